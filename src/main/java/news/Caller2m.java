/*
 * Runs CallSoap.CallId on a thread; writing LastMainnewsWebTaskm.result ends that task's wait on
 * "START".
 */
package news;

public class Caller2m extends Thread {
	public String query;
	public String unusedValue;
	public CallSoap cs;

	public void run(){
		try
		{
			cs = new CallSoap();
		String resp=	cs.CallId( query );
		LastMainnewsWebTaskm.result=resp;
		
		}
		catch(Exception ex){
			LastMainnewsWebTaskm.result =ex.toString();
		}
	}
}
