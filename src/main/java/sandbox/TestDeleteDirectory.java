/*
 * Deletes a fixed directory that lies under the copy test's destination and prints whether it
 * worked.
 */
package sandbox;

import java.io.File;

import net.norriren.fileutilities.DwdFileUtilities;

public class TestDeleteDirectory {
    
    public static void main(String[] strArgs){
        
        DwdFileUtilities dfu =  new DwdFileUtilities();
        
        File fleJava = new File("c:/Resonance Journal 1.6/jre8");
        
        // The outcome comes back as a boolean. Both branches print the absolute path, so the
        // message shows the full location that was tried.
        if(dfu.deleteDirectory(fleJava)){
           
            System.out.println("Successfully deleted directory: " + fleJava.getAbsolutePath());
            
        } //end if
        else{
            
            System.out.println("Failed to delete directory: " + fleJava.getAbsolutePath());
            
        }//end else
        
    }//end method
    
}//end class
