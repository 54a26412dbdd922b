/*
 * Runs DataAccessClass against the real Derby network server, started in-process on localhost
 * with its databases in a temporary folder.
 */
package net.norriren.dataaccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.sql.SQLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every test shares this one object and the tables that startServer builds, so a test must not
 * change that data. Another test may need it unchanged, and JUnit does not fix the order in which
 * tests run.
 */
public class DataAccessClassTest {

    static DataAccessClass dac;

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before the server starts, so the databases go into a new temporary
        // folder. Each run therefore starts empty, and the CREATE TABLE statements cannot clash
        // with tables left by an earlier run.
        System.setProperty("derby.system.home", Files.createTempDirectory("derby").toString());
        dac = new DataAccessClass("Journal_Database");
        dac.startNetworkServer();
        // create() comes after startNetworkServer, so the new database is made through the running
        // server.
        dac.create();
        dac.runSQL("CREATE TABLE TBL_TRANSLATORS (TRANSLATOR_ID_PK INTEGER NOT NULL PRIMARY KEY, "
                + "SURNAME VARCHAR(100), FIRST_NAME VARCHAR(100), SINCE DATE, ACTIVE BOOLEAN)");
        // The doubled quote is SQL escaping for O'Brien. The second row leaves SINCE and ACTIVE
        // null, so the test can check how null values come back as text.
        dac.runSQL("INSERT INTO TBL_TRANSLATORS VALUES (7, 'Wilhelm', 'Richard', '1924-01-01', TRUE), "
                + "(9, 'O''Brien', 'Ann', NULL, NULL)");
        dac.runSQL("CREATE TABLE TBL_LINES (LINE_ID_PK INTEGER NOT NULL PRIMARY KEY, "
                + "HEXAGRAM_ID_FK INTEGER, LINE_POSITION INTEGER)");
        // Two rows share hexagram 1 and two share position 2, so a lookup has to match both
        // columns to find one row.
        dac.runSQL("INSERT INTO TBL_LINES VALUES (1, 1, 1), (2, 1, 2), (8, 2, 2)");
    }

    @AfterClass
    public static void stopServer() {
        dac.shutdownNetworkServer();
    }

    @Test
    public void retrieveDataReadsRowsByColumnType() throws Exception {
        // ORDER BY 1 fixes the row order, so rows[0] is always id 7.
        String[][] rows = dac.retrieveData("SELECT * FROM TBL_TRANSLATORS ORDER BY 1");
        assertArrayEquals(new String[] {"7", "Wilhelm", "Richard", "1924-01-01", "true"}, rows[0]);
        // A null DATE is expected back as the text "null", but a null BOOLEAN as "false".
        assertArrayEquals(new String[] {"9", "O'Brien", "Ann", "null", "false"}, rows[1]);
        // A query that matches no rows gives an empty array, not null.
        assertEquals(0, dac.retrieveData("SELECT * FROM TBL_LINES WHERE LINE_ID_PK < 0").length);
    }

    @Test(expected = SQLException.class)
    public void failedQueryIsPassedOn() throws Exception {
        // The SQLException from the missing table is expected to reach the caller instead of being
        // caught inside.
        dac.retrieveData("SELECT * FROM NO_SUCH_TABLE");
    }

    @Test
    public void comboListsMapPositionsToIds() throws Exception {
        String sql = "SELECT TRANSLATOR_ID_PK, SURNAME, FIRST_NAME FROM TBL_TRANSLATORS ORDER BY 1";
        // With only the query, the result holds the ids from the first column.
        assertArrayEquals(new String[] {"7", "9"}, dac.retrieveComboList(sql));
        // With 0 and true, each label joins the second and third columns with a comma. This call
        // also records the ids that getComboListIndex returns next.
        assertArrayEquals(new String[] {"Wilhelm, Richard", "O'Brien, Ann"}, dac.retrieveComboList(sql, 0, true));
        String[] index = dac.getComboListIndex();
        assertArrayEquals(new String[] {"7", "9"}, index);
        assertEquals("9", dac.getIdFromComboIndex(1, index));
        // A position outside the index, such as -1, gives an empty string instead of throwing.
        assertEquals("", dac.getIdFromComboIndex(-1, index));
        assertEquals(1, dac.getComboIndexFromId(9, index));
        // An id that is not in the index gives -1.
        assertEquals(-1, dac.getComboIndexFromId(8, index));
        // With false, the columns are joined with single spaces, and each label ends with a
        // trailing space.
        assertArrayEquals(new String[] {"Wilhelm Richard ", "O'Brien Ann "}, dac.retrieveComboList(sql, 0, false));
        // The added WHERE clause keeps the query shape but matches no rows.
        String empty = sql.replace("ORDER BY", "WHERE TRANSLATOR_ID_PK < 0 ORDER BY");
        assertEquals(0, dac.retrieveComboList(empty).length);
        assertEquals(0, dac.retrieveComboList(empty, 0, true).length);
    }

    @Test
    public void idLookupsFindTheMatchingRow() throws Exception {
        assertEquals(7, dac.getTranslatorId("Wilhelm", "Richard"));
        assertEquals(9, dac.getTranslatorId("O'Brien", "Ann"));
        // Hexagram 1 at position 2 is row 2, while position 2 under hexagram 2 is row 8, so both
        // arguments must be used.
        assertEquals(2, dac.getLineId(1, 2));
        assertEquals(8, dac.getLineId(2, 2));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void translatorNotFoundThrows() throws Exception {
        // A name with no match is expected to end in ArrayIndexOutOfBoundsException, not in a
        // value such as -1.
        dac.getTranslatorId("Nobody", "Here");
    }

    @Test
    public void shutdownStopsTheServer() throws Exception {
        // This test uses its own object and database, so it leaves the shared tables alone.
        DataAccessClass other = new DataAccessClass("Other_Database");
        other.create();
        other.runSQL("CREATE TABLE T (A INTEGER)");
        other.runSQL("INSERT INTO T VALUES (3)");
        assertEquals("3", other.retrieveData("SELECT A FROM T")[0][0]);
        other.shutdownNetworkServer();
        // Once the server is stopped, ConnectTo is expected to return null rather than throw.
        assertNull(new ConnectTo().getConnection("jdbc:derby://localhost/Other_Database"));
        // The server is started again so that tests running later can still connect.
        other.startNetworkServer();
    }
}
