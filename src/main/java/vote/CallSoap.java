/*
 * Sends one Vote SOAP request carrying the vote, pid and RegID strings, and returns the reply as
 * text. The request is built one property at a time, wrapped in a SOAP 1.1 envelope in .NET mode,
 * and posted with the Vote action. Any exception during the call comes back as its text and is not
 * thrown.
 */
package vote;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {
	public final String SOAP_ACTION6 = "http://tvservice.example/Vote";
	public final String OPERATION_NAME6 = "Vote";
	public final String WSDL_TARGET_NAMESPACE = "http://tvservice.example/";
	public final String SOAP_ADDRESS = "http://app.tvservice.example/MobileService/MobileService.asmx";
	
        /**
         * Blocks on the network, so Caller runs it on a worker thread.
         */
        public String CallItemId(String vote, String pid , String RegID) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME6);
        PropertyInfo voteProp = new PropertyInfo();
        voteProp.setName("vote");
        // Logs the vote value at error level before it is added to the request.
        Log.e("" , vote);
        voteProp.setValue(vote);
        voteProp.setType(String.class);
        request.addProperty(voteProp);
        
        PropertyInfo pidProp = new PropertyInfo();
        pidProp.setName("pid");
        pidProp.setValue(pid);
        pidProp.setType(String.class);
        request.addProperty(pidProp);
        
        PropertyInfo regIdProp = new PropertyInfo();
        regIdProp.setName("RegID");
        regIdProp.setValue(RegID);
        regIdProp.setType(String.class);
        request.addProperty(regIdProp);
        
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

        Object result; 
        try {
            
            androidHttpTransport.call(SOAP_ACTION6, envelope);
            result = envelope.getResponse();
           

        } catch (Exception exception) {
            result = exception.toString();

        }
         // Callers receive plain text either way: the service reply or the exception string.
         return   result.toString();
    }
}
