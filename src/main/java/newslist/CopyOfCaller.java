/*
 * Works the same way as Caller, but writes the reply or the exception text into
 * CopyOfLastprogWebTask.result, the field that task polls.
 */
package newslist;

public class CopyOfCaller extends Thread {

    public int a, b;
    public CallSoap cs;

    @Override
    public void run() {
        try {
            cs = new CallSoap();
            String resp = cs.Call();
            CopyOfLastprogWebTask.result = resp;

        } catch (Exception e) {
            CopyOfLastprogWebTask.result = e.toString();
        }
    }
}
