package programs;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Makes one SOAP 1.1 call to GetAllProgramsAnd and returns the reply as text.
 */
public class CallSoap {
	
	// Web service settings
	
	
	public final String SOAP_ACTION = "http://service.example/GetAllProgramsAnd";
	public final String OPERATION_NAME = "GetAllProgramsAnd";
	public final String WSDL_TARGET_NAMESPACE = "http://service.example/";
	public final String SOAP_ADDRESS = "http://app.service.example/MobileService/MobileService.asmx";//if you need to change addresses, this is the one to change.

	/**
	 * Blocks until the HTTP call finishes, so it must run off the UI thread. A failure does not
	 * throw: the exception text is returned instead, so callers must spot errors by content, such
	 * as "Exception".
	 */
	public String Call() {
		SoapObject Request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		
		   SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				   SoapEnvelope.VER11);
		   envelope.dotNet = true;//<-- needed to access .NET source
		   
		   envelope.setOutputSoapObject(Request);//<-- puts the soap part into the soap data bundle
		   HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
			
	   	 Object response = null;
		try {
			androidHttpTransport.call(SOAP_ACTION, envelope);  //@NOTE SYNCHRONOUS!
			response = envelope.getResponse();
			//Response holds output.

		} catch (Exception exception ) {
			response = exception.toString();
		}
		
		return response.toString();
}
}
