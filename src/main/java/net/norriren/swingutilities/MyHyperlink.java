/*
 * A label styled as a link that opens its URL in the user's browser when clicked. Each constructor
 * registers the label as its own mouse listener and sets blue, plain text; the URL comes from the
 * third constructor or from setURL. mouseClicked calls executeURLLink, which uses java.awt.Desktop
 * when it is available and otherwise runs system open commands, showing an error dialog when
 * opening fails. Hovering switches to a bold font and a hand cursor, and leaving restores plain
 * text and the default cursor.
 */
package net.norriren.swingutilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URI;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class MyHyperlink extends JLabel
        implements MouseListener
{
    /**
     * Target address; null until it is set by the third constructor or by setURL.
     */
    private String strURL;

    public MyHyperlink()
    {
        addMouseListener(this);
        setForeground(Color.BLUE);
        // deriveFont keeps the current family and size and changes only the style.
        setFont(
            getFont().deriveFont(
                Font.PLAIN
            )
        );
    }

    public MyHyperlink(String strLinkText)
    {
        setText(strLinkText);
        addMouseListener(this);
        setForeground(Color.BLUE);
        setFont(
            getFont().deriveFont(
                Font.PLAIN
            )
        );
    }

    public MyHyperlink(String strLinkText,
                       String strURLIn
                      )
    {
        setText(strLinkText);
        // The URL is not checked here; a malformed one fails only when clicked.
        setURL(strURLIn);        
        addMouseListener(this);
        setForeground(Color.BLUE);
        setFont(
            getFont().deriveFont(
                Font.PLAIN
            )
        );
    }

    public void setURL(String str)
    {
        strURL =
            str;
    }

    public String getURL()
    {
        return
            strURL;
    }

    public void executeURLLink()
    {
        try
        {
            // isDesktopSupported reports whether Desktop can be used at all; browse can still
            // throw if browsing is unsupported or the string is not a valid URI.
            if (Desktop.isDesktopSupported())
            {
                Desktop desktop = Desktop.getDesktop();
                try
                {
                    desktop.browse(
                        new URI(
                            strURL
                        )
                    );
                }
                catch (Exception ex)
                {
                    JOptionPane.showMessageDialog(
                        null,
                        "Error opening hyperlink.",
                        "Hyperlink Error",
                        JOptionPane.ERROR_MESSAGE
                    );
                }
            }
            else
            {
                // no Desktop support: fall back to the Linux, then the macOS opener
                Runtime runtime = Runtime.getRuntime();
                try
                {
                    // exec(String) splits the command on whitespace, so a URL that contains spaces
                    // becomes several arguments.
                    runtime.exec(
                        "xdg-open " +
                        strURL
                    );
                }
                catch (Exception ex)
                {
                    try
                    {
                        // Reached only if starting xdg-open throws, e.g. when the command does not
                        // exist; a process that starts and then fails is not detected.
                        runtime.exec(
                            "open " +
                            strURL
                        );
                    }
                    catch
                    (Exception exception)
                    {
                        JOptionPane.showMessageDialog(
                            null,
                            "Error opening hyperlink.",
                            "Hyperlink Error",
                            JOptionPane.ERROR_MESSAGE
                        );
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Catches failures that the inner blocks do not handle, such as one from getDesktop.
            System.err
                .println(
                    "Error at "+
                    "MyHyperlink.executeURLLInk: " +
                    ex
            );
        }
    }

    @Override
    public void mouseClicked(MouseEvent me)
    {
        // Fires on every click event, so a double click opens the link twice.
        executeURLLink();
    }

    @Override
    public void mousePressed(MouseEvent me)
    {

    }

    @Override
    public void mouseReleased(MouseEvent me)
    {

    }

    @Override
    public void mouseEntered(MouseEvent me)
    {
        // The bold font on hover marks the link as active; mouseExited sets it back to plain.
        setFont(
            getFont().deriveFont(
                Font.BOLD
            )
        );
        setCursor(
            Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR
            )
        );
    }

    @Override
    public void mouseExited(MouseEvent me)
    {
        setFont(
            getFont().deriveFont(
                Font.PLAIN
            )
        );
        setCursor(
            Cursor.getPredefinedCursor(
                Cursor.DEFAULT_CURSOR
            )
        );
    }
}
