/*
 * Shows a fixed message in a modal dialog with no parent window.
 */
package net.norriren.importtest;

import javax.swing.JOptionPane;

public class TestLibrary
{
    public void displayMessage()
    {
        JOptionPane.showMessageDialog(null, "Test this Library");
    }
}
