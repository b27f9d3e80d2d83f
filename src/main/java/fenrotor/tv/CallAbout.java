/*
 * Worker thread that runs CallSoap.CallAbout and stores the reply, or the exception text, in
 * Splash.resultabout.
 */
package fenrotor.tv;

public class CallAbout extends Thread {
	public CallSoap cs;
	
		
	@Override
	public void run()
	{
		
		try
		{
			cs = new CallSoap();
			String resp=cs.CallAbout();
			Splash.resultabout = resp;
		}
		catch (Exception ex) 
		{
			Splash.resultabout = ex.toString();
		}
	}



}
