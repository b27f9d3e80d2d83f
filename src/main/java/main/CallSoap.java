package main;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap
{

    public final String SOAP_ACTION6 = "http://tvguide.example/GetWeeklyGrid";
    public final String OPERATION_NAME6 = "GetWeeklyGrid";
    public final String WSDL_TARGET_NAMESPACE = "http://tvguide.example/";
    public final String SOAP_ADDRESS = "http://app.tvguide.example/Mobile/Mobile.asmx";
	
	
	/**
	 * Sends dayId as the "dayID" parameter and returns the reply as text. On any failure it
	 * returns the exception's text instead of throwing.
	 */
	public String CallId(String dayId){
		// create request
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME6);
		{
		// Property which holds input parameters
		PropertyInfo dayPropInfo = new PropertyInfo();
		// Set name
		dayPropInfo.setName("dayID");
		// Set value
		Log.e("",dayId);
		dayPropInfo.setValue(dayId);
		// Set dataType
		dayPropInfo.setType(String.class);
		// Add the property to request object
		request.addProperty(dayPropInfo);
		}
		//Declare the version of the SOAP request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Encodes the request the way a .NET ASMX service expects.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		
		HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
		Object result;
		try
		{
			transport.call(SOAP_ACTION6, envelope);
			result = envelope.getResponse();
		} catch (Exception exception)
		{
			// Callers detect failures by searching this text for "Exception".
			result = exception.toString();
		}
		return result.toString();
	}
	
	
	
}
