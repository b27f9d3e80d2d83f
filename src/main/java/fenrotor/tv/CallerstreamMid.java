/*
 * Worker thread that fetches the stream link for type through CallStreamType into
 * Splash.resultMid. The ID field is not sent.
 */
package fenrotor.tv;

public class CallerstreamMid extends Thread {
	public CallSoap cs;
	public String ID;
	public int type;

	@Override
	public void run() {

		try {
			cs = new CallSoap();
			String resp = cs.CallStreamType(type);
			Splash.resultMid = resp;
		} catch (Exception ex) {
			Splash.resultMid = ex.toString();
		}
	}

}
