/*
 * Runs CallSoap's blocking request on its own thread. It stores the reply, or the exception text,
 * in LastprogWebTaskp.result for the waiting task.
 */
package programs;

public class CopyOfCaller extends Thread{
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


		
			LastprogWebTaskp.result = resp;
		} catch (Exception e) {
			LastprogWebTaskp.result = e.toString();
		}
		
		return;
	}
}
