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
	
        public String CallItemId(String vote, String pid , String RegID) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME6);
        PropertyInfo unameProp = new PropertyInfo();
        unameProp.setName("vote");
        Log.e("" , vote);
        unameProp.setValue(vote);
        unameProp.setType(String.class);
        request.addProperty(unameProp);
        
        PropertyInfo RegIDProp = new PropertyInfo();
        RegIDProp.setName("pid");
        RegIDProp.setValue(pid);
        RegIDProp.setType(String.class);
        request.addProperty(RegIDProp);
        
        PropertyInfo RegIDProp2 = new PropertyInfo();
        RegIDProp2.setName("RegID");
        RegIDProp2.setValue(RegID);
        RegIDProp2.setType(String.class);
        request.addProperty(RegIDProp2);
        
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
         return   result.toString();
    }
}
