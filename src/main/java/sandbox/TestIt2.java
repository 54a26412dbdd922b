/*
 * Opens a frame holding a CTLInstance that lists rows from Journal_Database using a query and two
 * column captions; clicking a row shows that entry's id.
 */
package sandbox;

import javax.swing.JFrame;

public class TestIt2 {
    
    public TestIt2(){
    
    try{
    String strPath = "Journal_Database";
    String strSQLStatement = "SELECT ENTRY_ID_PK, ENTRY_ID_PK, TITLE FROM TBL_ENTRIES";
    String[] strColumnNames = {"Entry Id", "Title"};
        
    JFrame frm = new JFrame();
    frm.setSize(500, 500);
    frm.setTitle("List Test");
    frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
    CTLInstance ctl = new CTLInstance(strPath, strSQLStatement, strColumnNames);
    frm.add(ctl);
    // pack resizes the frame to the list's preferred size, replacing the 500 by 500 set above.
    frm.pack();
        
    frm.setVisible(true);
    
        
    }
    
    catch (Exception ex){
    
        // A failure while building the list or the frame is only printed to standard error.
        System.err.println("Error at Journal_Database.TestData.TestIt.main: " + ex);
    
    }
    
}
    
        public static void main(String[] args){
        new TestIt2();
    
}
    }
