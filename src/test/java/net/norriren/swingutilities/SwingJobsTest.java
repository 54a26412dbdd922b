/*
 * Runs the Swing parts as the sandbox programs use them, under Xvfb: the clickable list on a real
 * Derby network server, the hyperlink, the folder chooser, the progress dialog and the library's
 * message.
 */
package net.norriren.swingutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import net.norriren.dataaccess.DataAccessClass;
import net.norriren.dataaccess.JournalFolderPath;
import net.norriren.importtest.TestLibrary;
import sandbox.CTLInstance;

public class SwingJobsTest {

    /** Clicks the link in a JVM of its own, which is headless and so runs xdg-open. */
    public static void main(String[] args) {
        // A child JVM started by the hyperlink test runs this, with the URL as args[0]; the event
        // is null because the test has no real click to pass.
        new MyHyperlink("link", args[0]).mouseClicked(null);
    }

    /**
     * Dialogs are shown from other threads, so this polls every 100 ms, up to 100 times, for any
     * visible JDialog. It fails after about ten seconds.
     */
    static JDialog shownDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog shown");
    }

    static Object shownMessage() throws InterruptedException {
        JDialog d = shownDialog();
        // This expects a JOptionPane dialog whose first content component is the pane. Disposing
        // the dialog frees the thread that is blocked showing it.
        Object message = ((JOptionPane) d.getContentPane().getComponent(0)).getMessage();
        d.dispose();
        return message;
    }

    @Test(timeout = 60000)
    public void tableListShowsColumnsAfterIdAndPassesClickedId() throws Exception {
        // An absolute path is used as the database name, so the database lands in the temporary
        // folder.
        String db = Files.createTempDirectory("ctl").toAbsolutePath() + "/Journal_Database";
        DataAccessClass dac = new DataAccessClass(db);
        dac.startNetworkServer();
        try {
            dac.create();
            dac.runSQL("CREATE TABLE TBL_ENTRIES (ENTRY_ID_PK INTEGER NOT NULL PRIMARY KEY, TITLE VARCHAR(100))");
            dac.runSQL("INSERT INTO TBL_ENTRIES VALUES (4, 'First'), (11, 'Second')");
            // The first column holds the record id. It is not shown, so the one header given maps
            // to TITLE.
            ClickableTableList ctl = new CTLInstance(db, "SELECT ENTRY_ID_PK, TITLE FROM TBL_ENTRIES ORDER BY 1",
                    new String[] {"Title"});
            assertEquals(1, ctl.jtb.getColumnCount());
            assertEquals("Second", ctl.jtb.getValueAt(1, 0));
            int rowHeight = ctl.jtb.getRowHeight();
            // below the last row: nothing is passed, so no dialog blocks this thread
            ctl.mouseReleased(new MouseEvent(ctl.jtb, MouseEvent.MOUSE_RELEASED, 0, 0, 5, rowHeight * 2 + 1, 1, false));
            // y = rowHeight + 1 falls in row 1, which is id 11. The release opens a modal message
            // that blocks, so it runs on its own thread until shownMessage closes it.
            new Thread(() -> ctl.mouseReleased(
                    new MouseEvent(ctl.jtb, MouseEvent.MOUSE_RELEASED, 0, 0, 5, rowHeight + 1, 1, false))).start();
            assertEquals("The id of the record is: 11", shownMessage());
        } finally {
            dac.shutdownNetworkServer();
        }
    }

    @Test(timeout = 60000)
    public void hyperlinkHandsItsUrlToTheOpenerAndMarksHover() throws Exception {
        Path dir = Files.createTempDirectory("link");
        File bin = Files.createDirectory(dir.resolve("bin")).toFile();
        File opener = new File(bin, "xdg-open");
        // The fake opener writes to a temporary file and then renames it, so the poll below never
        // reads a half-written file.
        Files.write(opener.toPath(), "#!/bin/sh\necho \"$1\" > opened.tmp && mv opened.tmp opened\n".getBytes());
        assertTrue(opener.setExecutable(true));
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                SwingJobsTest.class.getName(), "http://localhost/entry?id=3");
        // Putting bin first on PATH makes the child find the fake xdg-open before any real one.
        pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
        pb.directory(dir.toFile()).inheritIO();
        assertEquals(0, pb.start().waitFor());
        File opened = dir.resolve("opened").toFile();
        // The opener may finish after the child JVM has exited, so this waits up to about ten
        // seconds for the file.
        for (int i = 0; i < 100 && !opened.exists(); i++) {
            Thread.sleep(100);
        }
        assertEquals("http://localhost/entry?id=3", new String(Files.readAllBytes(opened.toPath())).trim());

        MyHyperlink link = new MyHyperlink("link");
        link.mouseEntered(null);
        assertEquals(Font.BOLD, link.getFont().getStyle());
        assertEquals(Cursor.HAND_CURSOR, link.getCursor().getType());
        link.mouseExited(null);
        assertEquals(Font.PLAIN, link.getFont().getStyle());
        assertEquals(Cursor.DEFAULT_CURSOR, link.getCursor().getType());
    }

    /**
     * pathToRJFolder blocks on a modal chooser, so it runs in a FutureTask on another thread. The
     * choice is then made on the event thread, and path.get() waits for the result.
     */
    static String choose(boolean approve, File dir) throws Exception {
        FutureTask<String> path = new FutureTask<>(new JournalFolderPath()::pathToRJFolder);
        new Thread(path).start();
        JFileChooser fc = (JFileChooser) shownDialog().getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            if (approve) {
                fc.setSelectedFile(dir);
                fc.approveSelection();
            } else {
                fc.cancelSelection();
            }
        });
        return path.get();
    }

    @Test(timeout = 60000)
    public void folderChooserReturnsChosenPathOrEmptyOnCancel() throws Exception {
        File dir = Files.createTempDirectory("journal").toFile();
        assertEquals(dir.getAbsolutePath(), choose(true, dir));
        // Cancelling the chooser gives an empty string, not null.
        assertEquals("", choose(false, dir));
    }

    @Test(timeout = 60000)
    public void progressPaneAndLibraryMessageShowTheirDialogs() throws Exception {
        ProgressPane pp = new ProgressPane(null);
        // run() is expected to show the dialog and return, since the checks below run on this same
        // thread.
        pp.run();
        assertTrue(pp.isShowing());
        assertTrue(pp.pBar.isIndeterminate());
        pp.dispose();
        // displayMessage blocks on its message dialog, so it runs on its own thread while
        // shownMessage reads and closes the dialog.
        new Thread(new TestLibrary()::displayMessage).start();
        assertEquals("Test this Library", shownMessage());
    }
}
