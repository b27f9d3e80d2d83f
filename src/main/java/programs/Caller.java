/*
 * Runs CallSoap's blocking request on its own thread. It stores the reply, or the exception text,
 * in LastprogWebTask.result for the waiting task.
 */
package programs;

public class Caller extends Thread{
	/*
	 * Thread Call SOAP
	 */
	
	public int a;
	public int b;
	//Connector to SOAP
	public CallSoap cs;
	
	@Override
	public void run() {
	
		try {

			
			cs = new CallSoap();
			
			String resp = cs.Call();


		
			LastprogWebTask.result = resp;
		} catch (Exception e) {
			LastprogWebTask.result = e.toString();
		}
		
		return;
	}
}
