/*
 * Tracks a set of text components, each with its own list of exempt caption strings, and reports
 * whether the user has entered real text. addToTextComponentList appends a component and a copy of
 * its captions to two parallel lists, so index i in one matches index i in the other. formUsed
 * scans every registered component and returns true at the first one whose text is neither empty
 * nor equal to one of its captions. fieldUsed makes the same check for a single component. Errors
 * are printed, and the methods then return false.
 */
package net.norriren.swingutilities;

import java.util.ArrayList;

import javax.swing.text.JTextComponent;

public class FormUsedDetector
{
    /**
     * Registered components in order of registration; index-aligned with alExemptCaptions.
     */
    private ArrayList<JTextComponent> alTextComponentList =
        new ArrayList();
    /**
     * For each component, the texts that do not count as use, such as placeholder text.
     */
    private ArrayList<ArrayList<String>> alExemptCaptions =
        new ArrayList();

    public void addToTextComponentList
    (JTextComponent jtc,
     ArrayList<String> alCaptionsForComponentIn
    )
    {
        try
        {
            // Copying the captions means later changes to the caller's list, such as the shared
            // list in FormUsedClient, do not alter this entry.
            ArrayList<String> alCapsForComponent =
                new ArrayList();
            for (String strCaption
                :
                 alCaptionsForComponentIn
            )
            {
                alCapsForComponent.add(strCaption);
            }
            alTextComponentList.add(jtc);
            // indexOf returns the first equal entry, so a component registered twice gives a lower
            // index and the mismatch is printed; both entries stay added either way. Lists compare
            // by content, so the captions are looked up from the end, where the new list lies.
            int intComponentIndex = 
                alTextComponentList.indexOf(jtc);
            alExemptCaptions.add(alCapsForComponent);
            int intCaptionsIndex =
                alExemptCaptions.lastIndexOf(alCapsForComponent);
            if (intComponentIndex != intCaptionsIndex)
            {
                throw new Exception();
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "javaclasses.swingutilities." +
                "FormUsedDetector." +
                "addToTextComponentList: " +
                ex
            );
        }
    }

    public boolean formUsed()
    {
        // Starts false, so an empty registry or an error before any match reports the form as
        // unused.
        boolean blnFormUsed = false;
        String strText = "";
        try
        {
            for (int iComps =0; iComps <= alTextComponentList.size()-1; iComps++)
            {
                strText = alTextComponentList.get(iComps).getText();
                // Empty text never counts as use.
                if (!strText.equals(""))
                {
                    boolean blnCaptionMatch = false;
                    Object[] strCapsForComp =
                        alExemptCaptions.get(iComps).toArray();
                    for (int iCaptions =0; iCaptions <= strCapsForComp.length-1; iCaptions++)
                    {
                        // Exact, case-sensitive match against an exempt caption.
                        if (strText.equals(strCapsForComp[iCaptions]))
                        {
                            blnCaptionMatch = true;
                        }
                    }
                    if (!blnCaptionMatch)
                    {
                        // One field with real text is enough; e.g. captions {"Name"} with text
                        // "Bob" sets true and stops the scan.
                        blnFormUsed = true;
                        break;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "javaclasses.swingutilities." +
                "FormUsedDetector." +
                "formUsed: " +
                ex
            );
        }
        finally
        {
            // Returning from finally means a caught error never reaches the caller, which sees
            // only the flag.
            return blnFormUsed;
        }
    }

    public boolean fieldUsed(JTextComponent jtc)
    {
        boolean blnFieldUsed = false;
        String strText = jtc.getText();
        // Stays null unless jtc itself, compared by identity, was registered.
        ArrayList<String> alCaptionsForField = null;
        try
        {
            if (!strText.equals("")) //because "" is not 'used'
            {
                for
                (int i =0;
                     i <= alTextComponentList.size()-1;
                     i++)
                {
                    if (alTextComponentList.get(i) == jtc)
                    {
                        alCaptionsForField =
                            alExemptCaptions.get(i);
                        break;
                    }
                }
                if (alCaptionsForField == null)
                {
                    // An unregistered component with non-empty text ends in the catch and yields
                    // false.
                    throw new Exception();
                }
                else
                {
                    boolean blnCaptionMatch = false;
                    for (int i = 0; i <= alCaptionsForField.size()-1; i++)
                    {
                        if (alCaptionsForField.get(i).equals(strText))
                        {
                            blnCaptionMatch = true;
                        }
                    }
                    if (!blnCaptionMatch)
                    {
                        blnFieldUsed = true;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            System.err.println(
                "Error at " +
                "javaclasses.swingutilities." +
                "FormUsedDetector." +
                "fieldUsed: " +
                ex
            );
        }
        finally
        {
            return blnFieldUsed;
        }
    }
}
