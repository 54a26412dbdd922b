/*
 * A demo window that fills a 0 to 100 progress bar one step at a time, pausing 50 ms per step. The
 * constructor builds the panel with createDeterminateProgBar, adds it under a GridBagLayout, shows
 * the frame and then calls doIt. The loop therefore runs on whichever thread called the
 * constructor, here the main thread.
 */
package net.norriren.swingutilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;

public class TestProgressBar extends JFrame
{
    JProgressBar pBar;
    JPanel jp;
    JTextPane jtp;
    
    public TestProgressBar()
        throws InterruptedException
    {
        super();
        setSize(500, 500);
        setDefaultCloseOperation
            (EXIT_ON_CLOSE);
        // jp must exist before the add call below uses it.
        createDeterminateProgBar();
        GridBagLayout gb =
            new GridBagLayout();
        GridBagConstraints gc =
            new GridBagConstraints();
        setLayout(gb);
        add(jp, gc);
        setVisible(true);

        doIt();
    }

    public void createProgBar()
    {
        jp = new JPanel();
        pBar = new JProgressBar();
        pBar.setSize(100, 10);
        jp.add(pBar);
    }

    public void createDeterminateProgBar()
    {
        jp = new JPanel();
        pBar = new JProgressBar(0, 100);
        pBar.setSize(100, 10);
        jp.add(pBar);
    }

    public void doIt()
        throws InterruptedException
    {
        // 101 steps of 50 ms take about five seconds.
        for (int i = 0; i <= 100; i++)
        {
            pBar.setValue(i);
            Thread.sleep(50);
        }
    }

    public static void main(String[] strArgs)
        throws InterruptedException
    {
        new TestProgressBar();
    }
}
