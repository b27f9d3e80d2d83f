/*
 * Runs one CallSoap.CallId request for dayId on its own separate thread and stores the reply or
 * error text in the shared CopyOfLastFMWebAPITaskThurs.result.
 */
package main;

public class CopyOfCallerThurs extends Thread{
	
	public CallSoap cs;
	public String extraValue;
	public String dayId; 
	
	@Override
	public void run() {
			try {
				cs = new CallSoap();
				String resp = cs.CallId(this.dayId);
				CopyOfLastFMWebAPITaskThurs.result = resp;
			}
			catch (Exception ex) {
				CopyOfLastFMWebAPITaskThurs.result = ex.toString();
			}
	}
}
