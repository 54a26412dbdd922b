/*
 * Shows a light gray placeholder message in a text component while it holds no text of its own.
 * The constructor records the component's original font and color, registers itself as a focus
 * listener, and loads the message if the component starts empty. On focus gain the message is
 * cleared and the original look restored. On focus loss, an empty field, or one whose text equals
 * the message ignoring case, gets the message back, while any other text keeps the original look.
 */
package net.norriren.swingutilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

public class TextFieldMessage implements FocusListener
{
    JTextComponent txc;
    String strMessage;
    /**
     * Font and color captured at construction, before any placeholder styling, so that
     * restoreDefaults can put them back.
     */
    Font fntDefault;
    Color clrDefault;

    public TextFieldMessage(JTextComponent txcIn,
                            String strMessageIn)
    {
        try
        {
            txc = txcIn;
            strMessage = strMessageIn;
            fntDefault = txc.getFont();
            clrDefault = txc.getForeground();
            txc.addFocusListener(this);
            // A component that already has text keeps that text and its styling.
            if (txc.getText().equals(""))
            {
                loadTextFieldMessage();
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                "swingutilities." +
                "TextFieldMessage: " +
                ex
            );
        }
    }

    private void loadTextFieldMessage()
    {
        try
        {
            txc.setText(strMessage);
            txc.setForeground(Color.LIGHT_GRAY);
            // Fixed placeholder font, independent of the component's own font.
            txc.setFont(
                new Font(
                    "Serif",
                    Font.PLAIN,
                    12
                )
            );
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                "swingutilities." +
                "TextFieldMessage." +
                "loadTextFieldMessage: " +
                ex
            );
        }
    }

    /**
     * Sets the text only; font and color stay as they are, so a caption set while the placeholder
     * style is active appears gray.
     */
    public void changeCaption(String strNewCaption)
    {
        try
        {
            txc.setText(strNewCaption);
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                "swingutilities." +
                "TextFieldMessage." +
                "changeCaption: " +
                ex
            );
        }
    }

    public void restoreDefaults()
    {
        try
        {
            txc.setForeground(clrDefault);
            txc.setFont(fntDefault);
            // Exact match here, while the focus handlers compare ignoring case; e.g. with message
            // "Name", the text "NAME" is not cleared by this check.
            if (txc.getText().equals(strMessage))
            {
                txc.setText("");
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                ".swingutilities." +
                "TextFieldMessage." +
                "restoreDefaults: " +
                ex
            );
        }
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        try
        {
            if (txc.getText().equalsIgnoreCase(strMessage))
            {
                // Clearing first means restoreDefaults finds no message text to clear, so it only
                // resets the font and color.
                txc.setText("");
                restoreDefaults();
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                "swingutilities." +
                "TextFieldMessage.focusGained: " +
                ex
            );
        }
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        try
        {
            if (txc.getText().equals("") == false)
            {
                // Typed text equal to the message ignoring case is treated like empty text; e.g.
                // with message "Search", typing "search" turns back into the gray "Search"
                // placeholder.
                if (txc.getText().equalsIgnoreCase(strMessage)
                    == false
                    )
                {
                    restoreDefaults();
                }
                else
                {
                    loadTextFieldMessage();
                }
            }
            else
            {
                loadTextFieldMessage();
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "net.norriren." +
                "swingutilities." +
                "TextFieldMessage.focusLost: " +
                ex
            );
        }
    }  
}
