/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in the shared CopyOfLastFMWebAPITaskSat.result.
 */
package main;

public class CopyOfCallerSat extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				CopyOfLastFMWebAPITaskSat.result = resp;
			}
			catch (Exception ex) {
				CopyOfLastFMWebAPITaskSat.result = ex.toString();
			}
	}
}
