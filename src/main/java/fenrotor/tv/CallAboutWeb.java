/*
 * Worker thread that runs CallSoap.CallAboutWeb with type and puts the reply, or the exception
 * text, in Splash.resultaboutweb. Set type before start().
 */
package fenrotor.tv;

public class CallAboutWeb extends Thread {
	public CallSoap cs;
	public int type;
		
	@Override
	public void run()
	{
		
		try
		{
			cs = new CallSoap();
			String resp=cs.CallAboutWeb(type);
			Splash.resultaboutweb = resp;
		}
		catch (Exception ex) 
		{
			Splash.resultaboutweb = ex.toString();
		}
	}



}
