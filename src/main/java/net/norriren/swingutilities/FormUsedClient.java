/*
 * Interface fields are static, so every implementer shares one FormUsedDetector and one caption
 * list.
 */
package net.norriren.swingutilities;

import java.util.ArrayList;

public interface FormUsedClient
{
    public FormUsedDetector fud =
        new FormUsedDetector();
    public ArrayList<String> alCaptionsForComponent =
        new ArrayList();
    public void initializeFormUsedDetector();
}
