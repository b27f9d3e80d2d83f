/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in the shared CopyOfLastFMWebAPITaskFri.result.
 */
package main;

public class CopyOfCallerFri extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				CopyOfLastFMWebAPITaskFri.result = resp;
			}
			catch (Exception ex) {
				CopyOfLastFMWebAPITaskFri.result = ex.toString();
			}
	}
}
