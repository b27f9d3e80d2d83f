/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITaskSun.result.
 */
package main;

public class CallerSun extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITaskSun.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITaskSun.result = ex.toString();
			}
	}
}
