/*
 * Runs CallSoap.CallId on a thread; writing LastMainnewsWebTask.result ends that task's wait on
 * "START".
 */
package news;

public class Caller2 extends Thread {
	public String query;
	public String unusedValue;
	public CallSoap cs;

	public void run(){
		try
		{
			cs = new CallSoap();
		String resp=	cs.CallId( query );
		LastMainnewsWebTask.result=resp;
		
		}
		catch(Exception ex){
			LastMainnewsWebTask.result =ex.toString();
		}
	}
}
