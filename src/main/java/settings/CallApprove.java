package settings;

public class CallApprove extends Thread {
    public String ID, active;
    public CallSoap cs;
    public void run(){
        try{
         cs=new CallSoap();
         String resp = cs.CallApprove(ID, active);
           settings.result =resp ;  
           
        }
        catch (Exception ex){
             settings.result = ex.toString();
        }

    }
}
