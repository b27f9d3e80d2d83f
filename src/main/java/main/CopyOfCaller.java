/*
 * Runs one CallSoap.CallId request for dayId on its own thread and stores the reply or error text
 * in the shared CopyOfLastFMWebAPITask.result.
 */
package main;

public class CopyOfCaller extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				CopyOfLastFMWebAPITask.result = resp;
			}
			catch (Exception ex) {
				CopyOfLastFMWebAPITask.result = ex.toString();
			}
	}
}
