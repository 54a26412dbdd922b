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
        dfu.copyDirectory(root.resolve("jre8").toFile(), dest);
        File copy = new File(dest, "jre8");
        assertEquals("classes", new String(Files.readAllBytes(new File(copy, "lib/rt.jar").toPath())));
        assertEquals("8", new String(Files.readAllBytes(new File(copy, "release").toPath())));

        assertTrue(dfu.deleteDirectory(copy));
        assertFalse(copy.exists());
        assertFalse(dfu.deleteDirectory(copy));
    }
}
