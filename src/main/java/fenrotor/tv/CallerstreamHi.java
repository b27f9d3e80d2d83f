/*
 * Worker thread that fetches a stream link for type through CallStreamType and stores the reply,
 * or the error text, in Splash.resultHi.
 */
package fenrotor.tv;

public class CallerstreamHi extends Thread {
	public CallSoap cs;
	public int type;

	@Override
	public void run() {

		try {
			cs = new CallSoap();
			String resp = cs.CallStreamType(type);
			Splash.resultHi = resp;
		} catch (Exception ex) {
			Splash.resultHi = ex.toString();
		}
	}

}
