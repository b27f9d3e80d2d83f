/*
 * Builds blocking SOAP 1.1 calls to one ASMX endpoint with ksoap2. Each method creates a
 * SoapObject for one operation in the shared namespace, adds typed parameters, and wraps it in an
 * envelope. It then posts the envelope with the matching SOAPAction. Every method returns a
 * String: the response's toString() on success, or the exception's toString() on any failure.
 * Callers therefore get errors and replies as the same type and must tell them apart by content.
 * The Caller* thread classes run these methods off the calling thread.
 */
package fenrotor.tv;

import android.util.Log;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {

	// Method to call
	public final String SOAP_ACTION1 = "http://channel.example/AddRegID";

	public final String OPERATION_NAME1 = "AddRegID";
	// Namespace of the Webservice - can be found in WSDL
	public final String WSDL_TARGET_NAMESPACE = "http://channel.example/";
	
	public final String SOAP_ACTION2 = "http://channel.example/GetWhoWeAre";
	public final String OPERATION_NAME2 = "GetWhoWeAre";
	public final String SOAP_ACTION3 = "http://channel.example/GetStreamingLink";
	public final String OPERATION_NAME3 = "GetStreamingLink";
	
	
	
	public final String SOAP_ADDRESS = "http://app.channel.example/Mobile/Mobile.asmx";

	/**
	 * Sends ID and type as string parameters to the AddRegID operation, and returns the service
	 * reply or the error text.
	 */
	public String CallId(String ID , String type) {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME1);

		PropertyInfo p1 = new PropertyInfo();
		p1.setName("ID");
		Log.e("", ID);
		p1.setValue(ID);
		p1.setType(String.class);
		request.addProperty(p1);

		PropertyInfo p2 = new PropertyInfo();
		p2.setName("type");
		p2.setValue(type);
		p2.setType(String.class);
		request.addProperty(p2);
		

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		// dotNet makes ksoap2 write parameters in the namespace-qualified form that .NET ASMX
		// services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response;
		try {
			httpTransport.call(SOAP_ACTION1, envelope);
			response = envelope.getResponse();
		} catch (Exception exception) {
			response = exception.toString();
		}
		return response.toString();
	}
	
	/**
	 * Asks GetStreamingLink for the stream whose integer ID is type. The Hi, Mid and Low threads
	 * differ only in the type they pass.
	 */
	public String CallStreamType(int type) {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME3);

		PropertyInfo p1 = new PropertyInfo();
		p1.setName("streamID");
		p1.setValue(type);
		p1.setType(Integer.class);
		request.addProperty(p1);

		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response;
		try {
			httpTransport.call(SOAP_ACTION3, envelope);
			response = envelope.getResponse();
		} catch (Exception exception) {
			response = exception.toString();
		}
		
		Log.e("streeeeeeeeeeeeeeem", response.toString());
		return response.toString();
	}
	/**
	 * Calls GetWhoWeAre with no parameters.
	 */
	public String CallAbout() {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME2);

		

		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response;
		try {
			httpTransport.call(SOAP_ACTION2, envelope);
			response = envelope.getResponse();
		} catch (Exception exception) {
			response = exception.toString();
		}
		return response.toString();
	}
	/**
	 * Sends the same GetStreamingLink request as CallStreamType, but without logging the reply.
	 */
	public String CallAboutWeb(int type) {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME3);

		PropertyInfo p1 = new PropertyInfo();
		p1.setName("streamID");
		p1.setValue(type);
		p1.setType(Integer.class);
		request.addProperty(p1);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response;
		try {
			httpTransport.call(SOAP_ACTION3, envelope);
			response = envelope.getResponse();
		} catch (Exception exception) {
			response = exception.toString();
		}
		return response.toString();
	}

}
