/*
 * Worker thread that submits ID and type through CallSoap.CallId and stores the reply, or the
 * exception text, in Splash.result. Set both fields before start().
 */
package fenrotor.tv;

public class CallerId extends Thread {
	public CallSoap cs;
	public String ID;
	public String type;
		
	@Override
	public void run()
	{
		
		try
		{
			cs = new CallSoap();
			String resp=cs.CallId(ID , type);
			Splash.result = resp;
		}
		catch (Exception ex) 
		{
			Splash.result = ex.toString();
		}
	}



}
