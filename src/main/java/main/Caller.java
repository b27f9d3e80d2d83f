/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITask.result.
 */
package main;

public class Caller extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITask.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITask.result = ex.toString();
			}
	}
}
