/*
 * Copies one fixed directory into another with DwdFileUtilities. Any exception thrown during the
 * copy is caught and printed to standard error, so the program ends normally instead of with a
 * stack trace.
 */
package sandbox;

import java.io.File;

import net.norriren.fileutilities.DwdFileUtilities;

public class TestCopyDirectory {
    
    public static void main(String[] strArgs){
        
        try{
        
        DwdFileUtilities dfu = new DwdFileUtilities();
        
        File fleDirSrc = new File("c:/jre8");
        File fleDirDest = new File("c:/Resonance Journal 1.6");
        
        dfu.copyDirectory(fleDirSrc, fleDirDest);
            
        }//end try
        catch(Exception ex){
           
            System.err.println("Error: " + ex);
            
        }//end catch
        
    }//end method
    
}//end class
