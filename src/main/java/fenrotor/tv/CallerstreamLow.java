/*
 * Worker thread that fetches the stream link for type through CallStreamType into
 * Splash.resultLow. The ID field is not sent.
 */
package fenrotor.tv;

public class CallerstreamLow extends Thread {
	public CallSoap cs;
	public String ID;
	public int type;

	@Override
	public void run() {

		try {
			cs = new CallSoap();
			String resp = cs.CallStreamType(type);
			Splash.resultLow = resp;
		} catch (Exception ex) {
			Splash.resultLow = ex.toString();
		}
	}

}
