/*
 * Worker thread that submits ID and type through CallSoap.CallId and writes the outcome to
 * GCMIntentService.result, where onRegistered polls for it.
 */
package fenrotor.tv;

public class CallerReg extends Thread {
	public CallSoap cs;
	public String ID;
	public String type;

	@Override
	public void run() {

		try {
			cs = new CallSoap();
			String resp = cs.CallId(ID, type);
			GCMIntentService.result = resp;
		} catch (Exception ex) {
			GCMIntentService.result = ex.toString();
		}
	}

}
