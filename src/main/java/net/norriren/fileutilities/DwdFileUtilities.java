/*
 * Recursively deletes or copies directory trees using java.io.File listings, printing progress to
 * standard output. Both walks are depth-first. Deletion empties each subdirectory before removing
 * it, and copying creates each target directory before filling it.
 */
package net.norriren.fileutilities;

import java.io.File;
import java.nio.file.Files;

/**
 *  This class contains methods for common file utilities
 */
public class DwdFileUtilities {
    
    /**
     * User defined method to recursively delete directories and files
    * 
    * @param fleDir the directory to be deleted
    * @return boolean success
    */
    public boolean deleteDirectory(File fleDir) {
        // Reports only whether the top directory itself was removed. Results for nested entries
        // are ignored, but any entry left behind makes the final delete fail and so shows up as
        // false.
        boolean blnSuccess = true;
        try  {
            String strDirectory = fleDir.getPath();
            System.out.print(  "Directory: " + strDirectory);
            // array containing files in the current directory
            File[] fleDirectoryFiles = fleDir.listFiles();
            // listFiles returns null when fleDir is not a directory or cannot be read. The loop
            // then throws, and the catch turns that into false.
            for(File fle : fleDirectoryFiles) {
                // if is a directory pass the current directory to this method; a link to a
                // directory is not followed, so only the link itself is deleted below
                if(fle.isDirectory() && !Files.isSymbolicLink(fle.toPath())) {  
                    deleteDirectory(fle);
                }
                // For a subdirectory the recursive call has usually removed it already, so this
                // delete then just returns false.
                fle.delete();
            }
            // finally delete the current directory
            if(fleDir.delete()== true) {
                System.out.println(": DELETED");
            }
            else {
                System.out.println(": FAILED TO DELETE");
                blnSuccess = false;
            }
        }
        catch (Exception ex) {
            blnSuccess = false;
            System.err.println("Error at deleteDirectory: " + ex);
        }
        return blnSuccess;
    }
    
    /**
     * User defined method to recursively copy directories and files
     * 
     * @param fleSource, Directory containing files to be copied
     * @param fleDest,  The target directory to copy the files into
     * @return boolean success
     */
    public boolean copyDirectory(File fleSource, File fleDest) {
        
        boolean blnSuccess = true;
        try {
            
            // The copy lands inside fleDest under the source's own name, so copying /a/data to /b
            // yields /b/data.
            File fleNewFile = new File(fleDest.getAbsolutePath() + "/" + fleSource.getName() );
            System.out.println("\nNew Directory: " + fleNewFile.getAbsolutePath() );
            System.out.println("Attempting to copy: " + fleSource.getAbsolutePath() + "- to - " + fleNewFile.getAbsolutePath() );
            
                // copy the empty parent directorie
                Files.copy(fleSource.toPath(), fleNewFile.toPath());
            
                // Files.copy on a directory creates only an empty directory, and throws if the
                // target exists. An existing target therefore ends this call before any contents
                // are copied.
                File[] fleSourceContents = fleSource.listFiles();


                // copy the contents of the directory to the parent
                for(int iSc=0; iSc<=  fleSourceContents.length - 1;iSc++) {
                    if(fleSourceContents[iSc].isDirectory()) {

                            System.out.println("\tAttempting to copy new dir: " + fleSourceContents[iSc].getAbsolutePath() + "- to - " + fleNewFile.getAbsolutePath() );
                            // The new directory becomes the destination, so nested folders keep
                            // their relative layout. A failure inside a nested call is printed
                            // there, and this loop carries on with the remaining entries.
                            blnSuccess = copyDirectory(fleSourceContents[iSc], fleNewFile) && blnSuccess;
                    } else {

                            File fleCopyName= new File(fleNewFile.getAbsolutePath() + "/" + fleSourceContents[iSc].getName());
                            System.out.println("\tAttempting to copy: " + fleSourceContents[iSc].getAbsolutePath() + "- to - " + fleCopyName);
                            // A file that fails is printed too, and the loop carries on.
                            try {
                                Files.copy(fleSourceContents[iSc].toPath(), fleCopyName.toPath());
                            } catch (Exception exFile) {
                                blnSuccess = false;
                                System.err.println("Error at copyDirectory: " + exFile);
                            }
                        }
                    }
        }
        catch (Exception ex)  {
            blnSuccess = false;
            System.err.println("Error at copyDirectory: " + ex);
        }
        return blnSuccess;
    }
}
