/*
 * Builds a scrollable, single-selection table from the rows an SQL query returns, and passes the
 * ID of a clicked row to a subclass. The constructor creates the table, fills it through
 * populateTable, and then wraps it in a scroll pane that it adds to this panel. populateTable
 * splits each record: its first value goes into strTableIndex and the values after it fill the
 * visible columns, so strTableIndex[i] holds the ID for table row i. On mouse release the row
 * under the pointer is looked up, its ID is parsed as an int and passed to rowClickedAction, which
 * subclasses implement.
 */
package net.norriren.swingutilities;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

import net.norriren.dataaccess.DataAccessClass;

abstract public class ClickableTableList extends JPanel implements MouseListener
{
    /**
     * The table shown in the scroll pane; populateTable replaces its model.
     */
    JTable jtb;
    /**
     * ID for each table row, matched to the model's rows by index; set by populateTable.
     */
    String[] strTableIndex;

    public ClickableTableList(String strDBPathIn,
                              String strSQLStatementIn,
                              String[] strColumnNamesIn)
    {
        // An exception here is only printed, and the panel may be left without its scroll pane.
        try
        {
            // The table must exist before populateTable runs, because that method calls setModel
            // on it.
            jtb = new JTable();
            populateTable(
                strDBPathIn,
                strSQLStatementIn,
                strColumnNamesIn
            );
            jtb.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtb.addMouseListener(this);
            jtb.setFillsViewportHeight(true);

            JScrollPane scrJtb =
                new JScrollPane(
                    jtb,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
                );

            add(scrJtb);
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren.swingutilities." +
                "ClickableList<init>: " +
                ex
            );
        }
    }

    private void populateTable(String strDBPath,
                               String strSQLStatement,
                               String[] strColumnNames)
    {
        try
        {
            DataAccessClass dac = new DataAccessClass(strDBPath);
            // The network server is started before the query is run.
            dac.startNetworkServer();
            String[][] strRecords =
                dac.retrieveData(strSQLStatement);
            // Each record must hold one ID value plus one value per column name; the table data is
            // sized to the column names, not to the record width.
            String[][] strTableData =
                new String[strRecords.length][strColumnNames.length];
            strTableIndex =
                new String[strRecords.length];

            // first column of each record is the row's ID, the rest is shown
            for (int iIndex = 0; iIndex <= strRecords.length-1; iIndex++)
            {
                strTableIndex[iIndex] = strRecords[iIndex][0];
                for (int iColumns =0; iColumns <= strColumnNames.length-1; iColumns++)
                {
                    // Shifted by one because index 0 holds the ID; e.g. column names
                    // {"Name","City"} and record {"7","Ann","Leeds"} give ID "7" and row
                    // {"Ann","Leeds"}. A record shorter than columns+1 throws, which is caught
                    // below and leaves the table model unchanged.
                    strTableData[iIndex][iColumns] =
                        strRecords[iIndex][iColumns+1];
                }
            }

            DefaultTableModel dtm =
                new DefaultTableModel(
                    strTableData,
                    strColumnNames
                );
            // Replacing the model discards any earlier rows and columns.
            jtb.setModel(dtm);
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren.swingutilities." +
                "ClickableList.populateTable: " +
                ex
            );
        }
    }

    abstract public void setColumnWidths();

    public void mouseClicked(MouseEvent me)
    {

    }

    public void mousePressed(MouseEvent me)
    {

    }

    /**
     * The row is taken from the pointer position at release, not at press.
     */
    public void mouseReleased(MouseEvent me)
    {
        Point pntMainEntryRow = me.getPoint();
        int intRowIndex = jtb.rowAtPoint(pntMainEntryRow);
        // rowAtPoint gives -1 for clicks below the last row
        if (intRowIndex >= 0)
        {
            // The stored ID string is parsed as an int; a non-numeric ID throws
            // NumberFormatException out of this listener.
            int intID = Integer.valueOf(strTableIndex[intRowIndex]);
            rowClickedAction(intID);
        }
    }

    public void mouseEntered(MouseEvent me)
    {

    }

    public void mouseExited(MouseEvent me)
    {

    }

    /**
     * Called with the ID of the row under the pointer at release; subclasses decide the response.
     */
    abstract public void rowClickedAction(int intID);
}
