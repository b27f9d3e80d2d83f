/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITaskSat.result.
 */
package main;

public class CallerSat extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITaskSat.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITaskSat.result = ex.toString();
			}
	}
}
