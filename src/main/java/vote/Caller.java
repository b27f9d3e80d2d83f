/*
 * Runs the Vote request on its own thread, using the fields set before start, and writes the reply
 * or exception text into votting.result.
 */
package vote;

public class Caller extends Thread {

        public String vote , pid , RegID;
        public CallSoap cs;
    public void run(){
        try{
         cs=new CallSoap();
         String resp = cs.CallItemId(vote , pid , RegID);
         votting.result =resp ;  
           
        }
        catch (Exception ex){
             votting.result = ex.toString();
        }

    }
}
