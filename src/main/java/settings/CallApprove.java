/*
 * Runs the UpdateRegID SOAP request on its own thread and puts the reply, or the exception text,
 * in settings_2.result.
 */
package settings;

public class CallApprove extends Thread {
    public String ID, active;
    public CallSoap cs;
    public void run(){
        try{
         cs=new CallSoap();
         String resp = cs.CallApprove(ID, active);
           settings_2.result =resp ;  
           
        }
        catch (Exception ex){
             settings_2.result = ex.toString();
        }

    }
}
