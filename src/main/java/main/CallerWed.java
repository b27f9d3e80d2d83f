/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITaskWed.result.
 */
package main;

public class CallerWed extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITaskWed.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITaskWed.result = ex.toString();
			}
	}
}
