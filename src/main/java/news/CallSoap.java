/*
 * Sends one SOAP 1.1 request carrying a single string parameter named type and returns the reply
 * as text. Failures come back as the exception's text instead of being thrown, so callers must
 * inspect the string to tell data from an error.
 */
package news;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {
    public final String SOAP_ACTION = "http://news.example/GetAllNewsAnd";

    public final String OPERATION_NAME = "GetAllNewsAnd";

    public final String WSDL_TARGET_NAMESPACE = "http://news.example/";

    public final String SOAP_ADDRESS = "http://app.news.example/MobileService/MobileService.asmx";

    public String CallId(String type1) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("type");
        Log.e("", type1);
        pi.setValue(type1);
        pi.setType(String.class);
        request.addProperty(pi);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The endpoint is an ASMX service, so dotNet switches ksoap2 to the encoding .NET services
        // expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(SOAP_ADDRESS);
        Object response;
        try {
            ht.call(SOAP_ACTION, envelope);
            response = envelope.getResponse();
        } catch (Exception exception) {
            // The exception text replaces the reply, so callers always get a non-null string.
            response = exception.toString();
        }
        return response.toString();
    }
}
