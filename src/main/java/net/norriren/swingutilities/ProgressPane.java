/*
 * A dialog that, when run, shows an indeterminate progress bar centered on a TestProgPan window.
 * The constructor only stores that window; run builds and displays the dialog, so it can be passed
 * to a Thread or called directly.
 */
package net.norriren.swingutilities;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import sandbox.TestProgPan;

public class ProgressPane
    extends JDialog implements Runnable
{
    TestProgPan tpp;
    JProgressBar pBar;
    JPanel panProgressBar;

    public ProgressPane(TestProgPan  tppIn)
    {
        tpp = tppIn;
    }

    @Override
    public void run()
    {
        setSize(300, 100);
        setLocationRelativeTo(tpp);
        panProgressBar = new JPanel();        
        pBar = new JProgressBar();
        pBar.setSize(200, 10);
        pBar.setIndeterminate(true);
        panProgressBar.add(pBar);
        add(panProgressBar);
        setVisible(true);
    }
}
