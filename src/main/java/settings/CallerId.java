package settings;

public class CallerId extends Thread {
    public String ID;
    public CallSoap cs;
    public void run(){
        try{
         cs=new CallSoap();
         String resp = cs.CallId(ID);
         settings.result =resp ;  
           
        }
        catch (Exception ex){
             settings.result = ex.toString();
        }

    }
}
