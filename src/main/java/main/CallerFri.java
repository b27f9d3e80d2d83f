/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITaskFri.result.
 */
package main;

public class CallerFri extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITaskFri.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITaskFri.result = ex.toString();
			}
	}
}
