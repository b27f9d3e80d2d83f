/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in LastFMWebAPITask2.result.
 */
package main;

public class Caller2 extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				LastFMWebAPITask2.result = resp;
			}
			catch (Exception ex) {
				LastFMWebAPITask2.result = ex.toString();
			}
	}
}
