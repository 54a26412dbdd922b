/*
 * Checks that DwdFileUtilities copies a folder into a destination as a subfolder of the same name,
 * and that it deletes a tree; both methods report success as a boolean. Copying into a destination
 * that already holds the copy returns false. A source with a dangling symbolic link also returns
 * false, but its readable entries are still copied. Deleting a tree that holds a link to an
 * outside folder leaves that folder's files in place, and deleting a folder that is gone returns
 * false.
 */
package net.norriren.fileutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class DwdFileUtilitiesTest {

    @Test
    public void copiesAndDeletesATree() throws Exception {
        Path root = Files.createTempDirectory("dwd");
        Path src = Files.createDirectories(root.resolve("jre8/lib"));
        Files.write(root.resolve("jre8/release"), "8".getBytes());
        Files.write(src.resolve("rt.jar"), "classes".getBytes());
        File dest = Files.createDirectories(root.resolve("Resonance Journal 1.6")).toFile();

        DwdFileUtilities dfu = new DwdFileUtilities();
        // The source folder itself is copied, so its files end up under dest/jre8.
        assertTrue(dfu.copyDirectory(root.resolve("jre8").toFile(), dest));
        File copy = new File(dest, "jre8");
        assertEquals("classes", new String(Files.readAllBytes(new File(copy, "lib/rt.jar").toPath())));
        assertEquals("8", new String(Files.readAllBytes(new File(copy, "release").toPath())));
        assertFalse(dfu.copyDirectory(root.resolve("jre8").toFile(), dest));

        // a dangling link fails to copy, the other entries still are; a linked folder is kept
        Files.createSymbolicLink(root.resolve("jre8/a-missing"), root.resolve("missing"));
        Files.createSymbolicLink(copy.toPath().resolve("a-src"), src);
        File again = Files.createDirectories(root.resolve("again")).toFile();
        assertFalse(dfu.copyDirectory(root.resolve("jre8").toFile(), again));
        assertTrue(new File(again, "jre8/lib/rt.jar").exists());
        assertTrue(new File(again, "jre8/release").exists());
        assertTrue(dfu.deleteDirectory(copy));
        assertFalse(copy.exists());
        assertTrue(src.resolve("rt.jar").toFile().exists());
        assertFalse(dfu.deleteDirectory(copy));
    }
}
