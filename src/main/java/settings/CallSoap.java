/*
 * Builds SOAP 1.1 requests for the CheckRegID and UpdateRegID operations of one web service, sends
 * them, and returns the reply as text. Each method puts string properties into a SoapObject, wraps
 * it in a .NET-mode envelope, posts it over HTTP with the matching SOAP action, and reads the
 * response. Exceptions never leave these methods; the exception's text comes back in place of a
 * reply, so callers get a string either way. The calls block on the network, so CallerId and
 * CallApprove run them on worker threads.
 */
package settings;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {
	public final String SOAP_ACTION6 = "http://tvservice.example/CheckRegID";
        public final String SOAP_ACTION7 = "http://tvservice.example/UpdateRegID";
	public final String OPERATION_NAME6 = "CheckRegID";
        public final String OPERATION_NAME7 = "UpdateRegID";
	public final String WSDL_TARGET_NAMESPACE = "http://tvservice.example/";
	public final String SOAP_ADDRESS = "http://app.tvservice.example/MobileService/MobileService.asmx";
             
        public String CallId(String RegID) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME6);
        PropertyInfo regIdProp = new PropertyInfo();
        regIdProp.setName("RegID");
        regIdProp.setValue(RegID);
        regIdProp.setType(String.class);
        request.addProperty(regIdProp);
        

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // dotNet switches ksoap2 to the encoding that .NET web services expect.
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
         // A reply comes back as the response's text, and a failure as the exception's text.
         return   result.toString();
    }
        /**
         * Follows the same flow as CallId, but sends both RegID and active as strings to
         * UpdateRegID; the property names must match the service's parameter names.
         */
        public String CallApprove(String RegID , String approve) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME7);
        PropertyInfo regIdProp = new PropertyInfo();
        regIdProp.setName("RegID");
        regIdProp.setValue(RegID);
        regIdProp.setType(String.class);
        request.addProperty(regIdProp);
        
        PropertyInfo ActiveProp = new PropertyInfo();
        ActiveProp.setName("active");
        ActiveProp.setValue(approve);
        ActiveProp.setType(String.class);
        request.addProperty(ActiveProp);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

        Object result; 
        try {
            
            androidHttpTransport.call(SOAP_ACTION7, envelope);
            result = envelope.getResponse();
           

        } catch (Exception exception) {
            result = exception.toString();

        }
         return   result.toString();
    }

}
