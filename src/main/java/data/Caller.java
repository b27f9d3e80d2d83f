/*
 * Runs CallItemId for itemId on its own thread and stores the reply, or an error's text, in
 * LastFMWebTask.result.
 */
package data;

public class Caller extends Thread {

	public CallSoap soap;
	public String itemId;
	public String label;

	@Override
	public void run() {
		try {
			this.soap = new CallSoap();
			String resp = this.soap.CallItemId(itemId);
			LastFMWebTask.result = resp;
		}
		catch ( Exception ex )
		{
			LastFMWebTask.result = ex.toString();
		}
	}
}
