/*
 * Runs CallSoap.CallId on its own thread and publishes the reply or error text in
 * LastnewsWebTaskn.result.
 */
package news;

public class Callern extends Thread {
	public String query;
	public String unusedValue;
	public CallSoap cs;

	public void run(){
		try
		{
			cs = new CallSoap();
		String resp=	cs.CallId( query );
		LastnewsWebTaskn.result=resp;
		
		}
		catch(Exception ex){
		LastnewsWebTaskn.result =ex.toString();
		}
	}
}
