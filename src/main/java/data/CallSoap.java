/*
 * Sends one SOAP 1.1 request to a fixed ASMX endpoint and returns the reply as text. CallItemId
 * puts its argument in a single string parameter named "a" and posts it with the GetProgramDetails
 * action. It turns whatever comes back, or the text of any exception, into a String.
 */
package data;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

	public class CallSoap
	{
		public final String SOAP_ACTION6 = "http://tvchannel.example/GetProgramDetails";
		public final String OPERATION_NAME6 = "GetProgramDetails";
		public final String WSDL_TARGET_NAMESPACE = "http://tvchannel.example/";
		public final String SOAP_ADDRESS = "http://app.tvchannel.example/TvMobile/TvMobile.asmx";
		  
		  public String CallItemId(String ItemID)

		  {
		    Object response = null;
		    SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, 
		      OPERATION_NAME6);
		    PropertyInfo pi = new PropertyInfo();
		    pi.setName("a");
		    Log.e("",ItemID);
		    pi.setValue(ItemID);
		    pi.setType(String.class);
		    request.addProperty(pi);
		     
		    SoapSerializationEnvelope envelope = 
		      new SoapSerializationEnvelope(SoapEnvelope.VER11);
		     
		    // With dotNet set, ksoap2 writes the parameters in the namespace-qualified form that
		    // .NET web services expect.
		    envelope.dotNet = true;
		    envelope.setOutputSoapObject(request);
		     
		    HttpTransportSE se = new HttpTransportSE(SOAP_ADDRESS);
		     
		    try
		    {
		      se.call(SOAP_ACTION6, envelope);
		       response = envelope.getResponse();
		    }
		    catch (Exception exception)
		    {
		       // A failed call returns the exception's text in place of a reply, so the network
		       // step does not throw out of this method.
		       response = exception.toString();
		    }
		     
		    return response.toString();
		  }
	}
