/*
 * Loads the Derby client JDBC driver and opens a connection to whatever URL it is given. Any SQL
 * failure is printed and the method returns null instead of throwing.
 */
package net.norriren.dataaccess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** reference to access layer / connectivity utilities 
 */
public class ConnectTo {
        
    public Connection getConnection(String url) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        
        Class.forName("org.apache.derby.jdbc.ClientDriver");  // load the derby client driver
        Connection con = null;
        String user = "root";          // user name
        String pw   = "";              // password (empty)
        
        try {
            con = DriverManager.getConnection(url);
        } catch (SQLException ex) {
            // A failure with SQL state XJ015 is printed to standard output as a shutdown instead
            // of as an error, and in both branches con stays null.
            if(ex.getSQLState().equals("XJ015")) {
                    System.out.println("Database Shutdown");
                } else {
                System.err.println("Error at ConnectTo.getConnection: " + ex);
                } 
        }
        return con;
    }
}
