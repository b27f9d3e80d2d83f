/*
 * Thread that runs one CallSoap call and puts its reply, or a thrown exception's text, into
 * LastprogWebTask.result.
 */
package newslist;

public class Caller extends Thread {

    public int a, b;
    public CallSoap cs;

    @Override
    public void run() {
        try {
            cs = new CallSoap();
            String resp = cs.Call();
            LastprogWebTask.result = resp;

        } catch (Exception e) {
            LastprogWebTask.result = e.toString();
        }
    }
}
