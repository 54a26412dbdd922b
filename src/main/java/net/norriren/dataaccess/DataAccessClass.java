/*
 * Wraps JDBC access to one Derby database reached through the network client. The constructor
 * appends a database path to a localhost URL, and each query or update method opens its own
 * connection through ConnectTo. retrieveData turns any SELECT into a String table, and the
 * combo-list, ID lookup and print methods build on that table. The three-argument
 * retrieveComboList also stores the row IDs in a field, so getComboListIndex must be called after
 * it. getIdFromComboIndex and getComboIndexFromId then translate between combo positions and IDs
 * in both directions.
 */
package net.norriren.dataaccess;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

import org.apache.derby.drda.NetworkServerControl;

/** Other Classes make use of DataAccessClass to carry out SQL operations on the database
 */

public class DataAccessClass {
    
    /**
     * Base URL of the network server on localhost. The constructor appends the database path, so
     * each instance is bound to one database, and create adds ';create = true' to it.
     */
    String strConnection = "jdbc:derby://localhost/";
    /**
     * ID values from the last three-argument retrieveComboList call, one per combo item in the
     * same order. It is null until that method runs and is replaced on each call.
     */
    private String[] prpComboListIndex;
    
    public DataAccessClass(String strPath) {
        strConnection += strPath;
        System.out.println("Connecting to " + strConnection);
    }
    
    /**
     * creates the database at the path to schemas
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException 
     */
    public void create() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        ConnectTo conTo = new ConnectTo();
        // Only the side effect of the connect call is used here; the returned connection is not
        // kept.
        conTo.getConnection(strConnection + ";create = true"); // connecting to None-existent db creates it.
        System.out.println("Database Created.");
    }
    
    public void startNetworkServer() {
        // Use the org.apache.derby.drda.NetworkServerControl class
        try {
            NetworkServerControl nsc = new NetworkServerControl();
            // Starts the Derby network server with default settings and sends its console output
            // to standard output through an auto-flushing writer. Failures are only printed.
            nsc.start(new PrintWriter(System.out, true));
            // start returns before the server listens, so wait (up to ten seconds) until it answers
            for (int i = 0; i < 100; i++) {
                try { nsc.ping(); break; } catch (Exception exPing) { Thread.sleep(100); }
            }
        } catch(Exception ex) {
            System.err.println("Error at DataAccessClass.startNetworkServer: " + ex);
        }
    }
    
    public void shutdownNetworkServer()  {
        // The String shuts the Derby engine down; NetworkServerControl then stops the server itself
        try {
            String s = "jdbc:derby://localhost/;shutdown=true";
            new ConnectTo().getConnection(s);
            new NetworkServerControl().shutdown();
        } catch(Exception ex) {
            System.err.println("Error at DataAccessClass.shutdownNetworkServer: " + ex);
        }
    }
    
    /**
     *
     * @param argSQL
     * @return 2D String Array
     */
    public String[][] retrieveData(String argSQL) 

            throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
               
        // Any exception is printed and passed on to the caller, and the finally block closes the
        // statement and the connection either way.
        String[][] strData = null;
        Connection con = null;
        Statement stmt = null;
        try {
        
            ResultSet rst = null;
            ResultSetMetaData rsmd = null;
            int intRows = 0;
            int intColumns = 0;
        
            // Establish connection & create statement
            ConnectTo conTo = new ConnectTo();
            con = conTo.getConnection(strConnection);
            // A scrollable cursor is needed so last() can reveal the row count and first() can
            // return to the start.
            stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        
            //execute the sql passed to this method
            rst = stmt.executeQuery(argSQL);
            //create meta data
            rsmd = rst.getMetaData();
        
            // move cursor to get resultset size - so you can dimension the array to an appropriate size
            rst.last();  
            // For an empty result last() returns false and getRow gives 0, so the array has zero
            // rows and the loops below do nothing.
            intRows = rst.getRow();
            intColumns = rsmd.getColumnCount();
            strData = new String[intRows][intColumns];  // establish 2D array for returned data table
            rst.first();
        
            // loop through the resultset
            for (int iRows=0; iRows <= intRows - 1; iRows++ ) {
                // Values are converted by the column's SQL type name, and JDBC columns are
                // 1-based, hence iCols + 1. A SQL NULL comes back as "0" for INTEGER and "false"
                // for BOOLEAN. For VARCHAR it is a null element, and for DATE or TIME it is the
                // text "null" via String.valueOf.
                for (int iCols=0; iCols <= intColumns -1; iCols++ ) {

                    // Deal with each of the SQL data types in turn
                    switch (rsmd.getColumnTypeName(iCols + 1)) 
                    {
                        case "INTEGER":
                            strData[iRows][iCols] = String.valueOf(rst.getInt(iCols + 1));
                        break;

                        case "VARCHAR":
                            strData[iRows][iCols] = rst.getString(iCols + 1);                        
                        break;

                        case "DATE":
                            strData[iRows][iCols] = String.valueOf(rst.getDate(iCols + 1));
                        break;

                        case "TIME":
                            strData[iRows][iCols] = String.valueOf(rst.getTime(iCols + 1));
                        break;

                        case "BOOLEAN":
                            strData[iRows][iCols] = String.valueOf(rst.getBoolean(iCols + 1));
                        break;

                        case "LONG VARCHAR":
                            strData[iRows][iCols] = rst.getString(iCols + 1);
                        break;

                        default:
                            // Columns of any other type name are not read at all; the cell holds
                            // this placeholder text instead.
                            strData[iRows][iCols] = "Database data-type not yet supported";
                        break;
                    }
                }
                // The loop count comes from intRows, so moving past the last row on the final pass
                // reads nothing further.
                rst.next();
        
            }
        
            return strData;
        } catch(Exception ex) {
            System.err.println("Error at DataAccessClass.retrieveData: " + ex);
            throw ex;
        } finally{
            // Close chain for good measure
            if (stmt != null) {
                // Closing the statement also closes its result set, which is why every cell is
                // copied into strData first.
                stmt.close(); 
            }
        
        if (con != null) {
            con.close();
        }
        }
    }
    
    /**
     * Returns a live scrollable, read-only result set whose statement and connection stay open.
     * This method keeps no reference to either, so closing them is left to the caller.
     */
    public ResultSet getResultSet(String argSQL)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
    
        Connection con = null;
        Statement stmt = null;  
        ResultSet rst = null;
    

        // Establish connection & create statement
        ConnectTo conTo = new ConnectTo();
        con = conTo.getConnection(strConnection);     
        stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    
        //execute the sql passed to this method
        rst = stmt.executeQuery(argSQL);
        
        return rst;
    
    }
    
    /**
     *
     * @param argSQL
     * @return String Array
     */    
    public String[] retrieveComboList (String argSQL) 

            throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        // Keeps only the first column of each row as the item text; an empty result gives an
        // empty list.
        String[][] strList = retrieveData(argSQL);
        
        int intListLength = strList.length;
        int intListColLen = intListLength == 0 ? 0 : strList[0].length;
        System.out.println("Rows = " + intListLength + "; Columns = " + intListColLen);
        String[] strComboList = new String[intListLength];
        for(int i=0; i<=intListLength-1; i++) {
            strComboList[i] = strList[i][0];
        }
        
        return strComboList;
    }
    
    /**
     *
     * @param argSQL
     * @param argIdCol
     * @param argSeparator
     * @return String Array
     */
    public String[] retrieveComboList(String argSQL, int argIdCol, boolean argSeparator) 

            throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        // Example: a row {"7","Smith","Ann"} with argIdCol 0 and argSeparator true gives item
        // "Smith, Ann" and index entry "7". The item at combo position i therefore maps to
        // prpComboListIndex[i].
        String[][] strList = retrieveData(argSQL);
        
        int intListLength = strList.length; // Rows
        int intListColLen = intListLength == 0 ? 0 : strList[0].length; //Columns
        System.out.println("Rows = " + intListLength + "; Columns = " + intListColLen);
        String[] strComboList = new String[intListLength];
        prpComboListIndex = new String[intListLength];
        // Reused across rows. The ID column's slot is never written, so it stays null and
        // condenseToComboListItem skips it through the same argIdCol.
        String[] condenseTempArray = new String[intListColLen];
        
        //loop through each 'row' of the 2D array - so you can add a combo item at the end of each row.
        for (int iRows=0; iRows <= intListLength - 1; iRows++ ) {
            
            // loop through the 'columns' in the current row of the 2D array  - and add the column values to a temp 1D array - this will be used to make up the combo list item
        for (int iCols=0; iCols <= intListColLen - 1; iCols++ ) {
            if(iCols == argIdCol) {
                prpComboListIndex[iRows] = strList[iRows][iCols];   //Adding the ID to the index array. 
            } else {
                condenseTempArray[iCols] = strList[iRows][iCols];

            }
            // The item is built only after the row's last column has been copied into the
            // temporary array.
            if (iCols == intListColLen - 1) {
                strComboList[iRows] = condenseToComboListItem(condenseTempArray,  argIdCol, argSeparator);
            }           
        }
        }
        
        return strComboList;
    }

    // Take a string array of combo box items and output into one string for combo box list.
    private String condenseToComboListItem(String[] argRowCols, int argIdCol, boolean argSeparator){
        // With argSeparator false each value is followed by a space, so "Smith","Ann" gives "Smith
        // Ann " with a trailing space.
        String strCondensedRow = "";
        // the last column shown, which is the one before the ID column when that comes last
        int intLastCol = argIdCol == argRowCols.length - 1 ? argRowCols.length - 2 : argRowCols.length - 1;
        for (int iCols=0; iCols<=argRowCols.length - 1; iCols++) {
            if(iCols == argIdCol) {
                //don't add to current combo list
            } else {
                strCondensedRow += argRowCols[iCols]; 
                if(argSeparator) {
                    // The separator is left out only after the last column shown.
                    if(iCols != intLastCol) {
                     strCondensedRow += ", ";
                    } 
                } else {
                    strCondensedRow += " ";
                } 
            }
        }
    return strCondensedRow;    
    }
    
    /**
     *
     * @return String Array
     */
    public String[] getComboListIndex() {
            // Returns the field's array itself, so it reflects the most recent three-argument
            // retrieveComboList call and is null before any such call.
            return prpComboListIndex;
    }
    
    /**
     *
     * @param argIndexPosition
     * @param argIndexArray
     * @return string
     */
    public String getIdFromComboIndex(int argIndexPosition,  String[] argIndexArray) {
       
        // Returns argIndexArray[argIndexPosition] when the position is in range. A negative or
        // too-large position, such as -1, returns the empty string instead of throwing.
        String strIdValue = "";
        
        for(int i=0; i<=argIndexArray.length-1; i++) {
            if(i==argIndexPosition) {
                strIdValue = argIndexArray[i];
                break;  // break out of for loop
            }
        }
        return strIdValue;
    }
    
    public int getComboIndexFromId(int argId, String[] argComboIndex) { 
        // The result stays -1 when nothing matches. The ID is compared as decimal text, so 42
        // matches "42" but not "042".
        int intIndexPosition = -1;
        for(int i=0; i<= argComboIndex.length - 1; i++) {
            if(String.valueOf(argId).equals(argComboIndex[i])) {
                intIndexPosition = i;
                break; // exit the loop
            }
        }
        return intIndexPosition;
    }
    
    /**
     *
     * @param argSQL
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws SQLException
     */
    public void runSQL(String argSQL) 

            throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
    
        Connection con = null;
        Statement stmt = null;

        // Establish connection & create statement
        ConnectTo conTo = new ConnectTo();
        con = conTo.getConnection(strConnection); //Connection to Database
        stmt = con.createStatement();
        
        // A failed update is printed and shown in an error dialog but not rethrown. The 'SQL
        // Executed' line is printed in both cases and the statement and connection are still
        // closed.
        try {
            // Execute Command
            stmt.executeUpdate(argSQL);
        }        
        catch (Exception ex) {
            System.err.println(ex.getMessage());
            JOptionPane.showMessageDialog(null,"Sorry  - there was a problem with the last database operation.\n\n  Error: - "+ ex + "   \n\nIf you were attempting to save this may not have been successful.","Database Error",JOptionPane.ERROR_MESSAGE); 
        }
        System.out.println("SQL Executed: \n" + argSQL + "\n");
        // Close chain
        if (stmt != null) {
            stmt.close(); 
        }
        
        if (con != null) {
            con.close();
        }
    }
    
    public int getTranslatorId (String argSurname, String argFirstName) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException{
        
        int intTranslatorId = 0;
        String[][] strTranslatorId = new String[1][1];
        
        // escape single quotes so the names cannot break out of the SQL literals
        String strSurname = argSurname == null ? null : argSurname.replace("'", "''");
        String strFirstName = argFirstName == null ? null : argFirstName.replace("'", "''");
        
        String strSQL = "SELECT TRANSLATOR_ID_PK FROM TBL_TRANSLATORS "  +
                "WHERE SURNAME = '" + strSurname + "'" +
                "AND FIRST_NAME = '" + strFirstName + "'";
        
        strTranslatorId = retrieveData(strSQL);
       
        // Uses the first matching row. No match gives a zero-row table, so [0][0] throws
        // ArrayIndexOutOfBoundsException, and a null cell makes parseInt throw
        // NumberFormatException.
        intTranslatorId = Integer.parseInt(strTranslatorId[0][0]);
        
        return intTranslatorId;
    
    }
    
    public int getLineId (int argHexagramNo, int argLineNo) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException{
                
        int intLineId = 0;
        String[][] strLineId = new String[1][1];
        String strSQL = "SELECT LINE_ID_PK FROM TBL_LINES "  +
               "WHERE HEXAGRAM_ID_FK = " + argHexagramNo +
                "AND LINE_POSITION = " + argLineNo;
                
        strLineId = retrieveData(strSQL);
       
        // As in getTranslatorId, only the first row is used, and an empty result throws here.
        intLineId = Integer.parseInt(strLineId[0][0]);
        
        return intLineId;
    
    }
    
    public void queryDatabase(String argSQL) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        
        String[][] strQuery = retrieveData(argSQL);
        
        for(int iRows=0; iRows<=strQuery.length -1; iRows++) {
            // The column count is read from the first row inside the row loop, so an empty result
            // prints nothing. Each row's cells print one per line, followed by the asterisk
            // divider.
            for(int iCols=0; iCols<= strQuery[0].length - 1; iCols++) {
                System.out.println(strQuery[iRows][iCols]);
            }
            System.out.println("********");
        }
    }
    
}
