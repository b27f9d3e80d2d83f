/*
 * Runs CallSoap.CallId on its own thread and publishes the reply or error text in
 * LastnewsWebTask.result.
 */
package news;

public class Caller extends Thread {
	public String query;
	public String unusedValue;
	public CallSoap cs;

	public void run(){
		try
		{
			cs = new CallSoap();
		String resp=	cs.CallId( query );
		LastnewsWebTask.result=resp;
		
		}
		catch(Exception ex){
		LastnewsWebTask.result =ex.toString();
		}
	}
}
