/*
 * Makes one SOAP 1.1 call, with no parameters, to the news service's GetPanorama operation and
 * returns the reply as text. Any exception during the call is turned into its toString text rather
 * than thrown, so callers can tell success from failure only by looking at the returned string.
 */
package newslist;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {

    public final String SOAP_ACTION = "http://newsservice.example/GetPanorama";
    public final String OPERATION_NAME = "GetPanorama";
    public final String WSDL_TARGET_NAMESPACE = "http://newsservice.example/";
    public final String SOAP_ADDRESS = "http://app.newsservice.example/Mobile/Mobile.asmx";

    public String Call() {
        Object response = null;
        SoapObject Request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 format the request the way an ASP.NET web service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = envelope.getResponse();
        } catch (Exception e) {
            // CopyOfLastprogWebTask looks for "Exception" or "SoapFault" in this text to fall back
            // to the saved copy.
            response = e.toString();
        }
        return response.toString();
    }
}
