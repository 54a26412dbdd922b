package sandbox;

import java.util.ArrayList;

public class TestArrayList {

    /**
     * Prints three strings with their indexes. indexOf returns the first match, so the indexes
     * line up with loop order only because the values all differ.
     */
    public static void main(String[] args){
    ArrayList<String> al = new ArrayList<>(10);
    
    al.add("number 5");
    al.add("number 7");
    al.add("number 8");
    
        for(String strElement : al){
            
            System.out.println("Index: " + al.indexOf(strElement) + " Message = " + strElement);
            
        }
    
    }
    
}
