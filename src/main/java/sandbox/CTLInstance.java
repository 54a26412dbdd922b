/*
 * Adapts ClickableTableList by passing a path, SQL statement and column captions straight to its
 * constructor, and answers a row click with a dialog showing the clicked record's id.
 */
package sandbox;

import javax.swing.JOptionPane;

import net.norriren.swingutilities.ClickableTableList;

/*
 * Contains methods to build the ClickableTableList from the
 * abstract class.
 */
public class CTLInstance extends ClickableTableList{

    public CTLInstance(String strPathIn, String strSQLStatementIn, String[] strColumnNamesIn) {
        super(strPathIn, strSQLStatementIn, strColumnNamesIn);
    }

    @Override
    public void rowClickedAction(int intId) {
        
        // The dialog is owned by this list component, so it opens over it.
        JOptionPane.showMessageDialog(this, "The id of the record is: " + intId);
        
    }

    @Override
    public void setColumnWidths() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
