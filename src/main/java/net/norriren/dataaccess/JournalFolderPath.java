/*
 * Shows a directory-only chooser and returns the chosen folder's absolute path. It returns the
 * empty string when the dialog is cancelled, reports an error or throws.
 */
package net.norriren.dataaccess;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;

/**
 * Call this class to select the path to your RJ folder.
 */
public class JournalFolderPath {
    
    /**
     *
     * @return string
     * @throws BadLocationException
     */
    public String pathToRJFolder() throws BadLocationException {
        
        boolean blnPathSet= false;    // flags when target set
        String strPathToRJFolder = "";

        try {
            
            JFileChooser fc = new JFileChooser();
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.setDialogTitle("Select Journal Folder");
            // showOpenDialog blocks until the dialog closes; a null parent means the dialog has no
            // owner window.
            int intResult = fc.showOpenDialog(null);
            
            if(intResult == JFileChooser.APPROVE_OPTION){       
                File f = fc.getSelectedFile();
                strPathToRJFolder = f.getAbsolutePath();
                blnPathSet = true;

            } else if(intResult == JFileChooser.ERROR_OPTION) {
                // An error result gets a message dialog while a cancel is only printed; both leave
                // the returned path empty.
                JOptionPane.showMessageDialog(fc, "Error selecting directory", "Error", JOptionPane.ERROR_MESSAGE);
            }else{
                System.out.println("User cancelled file chooser to select RJ directory");
                }

        } catch (Exception ex){
            System.err.println("Error at setPathToRJFolder: " + ex);
        }
        return strPathToRJFolder;
    }
}
