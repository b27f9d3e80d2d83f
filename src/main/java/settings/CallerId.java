/*
 * Runs the CheckRegID request on its own thread and stores the reply, or the exception text, in
 * settings_2.result.
 */
package settings;

public class CallerId extends Thread {
    public String ID;
    public CallSoap cs;
    public void run(){
        try{
         cs=new CallSoap();
         String resp = cs.CallId(ID);
         settings_2.result =resp ;  
           
        }
        catch (Exception ex){
             settings_2.result = ex.toString();
        }

    }
}
