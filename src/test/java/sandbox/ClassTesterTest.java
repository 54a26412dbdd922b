/*
 * The form-use detector and the text field messages as ClassTester joins them, in a real window.
 */
package sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class ClassTesterTest {

    @Test
    public void placeholdersAreUnusedAndTypedTextIsUsed() throws Exception {
        // Each text field starts out showing its own name in light gray as a placeholder.
        ClassTester ct = new ClassTester();
        assertEquals("txfDummy", ct.txfDummy.getText());
        assertEquals(Color.LIGHT_GRAY, ct.txfDummy.getForeground());
        // A form where only placeholders are showing counts as unused.
        assertFalse(ct.fud.formUsed());
        assertFalse(ct.fud.fieldUsed(ct.txfDummy2));

        // Gaining focus clears the placeholder and turns the text blue. Losing focus while the
        // field is empty puts the name back, so the field still counts as unused.
        ct.txm.focusGained(null);
        assertEquals("", ct.txf.getText());
        assertEquals(Color.BLUE, ct.txf.getForeground());
        ct.txm.focusLost(null);
        assertEquals("txf", ct.txf.getText());
        assertFalse(ct.fud.fieldUsed(ct.txf));

        // Text set directly, with no focus events, still marks this field as used.
        ct.txfDummy2.setText("entry");
        ct.txmDummy.focusGained(null);
        ct.txfDummy.setText("real text");
        // The typed text stays after focus is lost, and with it both fields and the form count as
        // used.
        ct.txmDummy.focusLost(null);
        assertEquals("real text", ct.txfDummy.getText());
        assertTrue(ct.fud.fieldUsed(ct.txfDummy2));
        assertTrue(ct.fud.fieldUsed(ct.txfDummy));
        assertTrue(ct.fud.formUsed());
    }
}
