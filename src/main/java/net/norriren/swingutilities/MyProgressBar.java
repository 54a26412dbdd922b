/*
 * Declares an empty public class with no members or behavior.
 */
package net.norriren.swingutilities;

    public class MyProgressBar
{
    
}
