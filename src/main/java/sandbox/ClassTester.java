/*
 * Builds a test window with four stacked text fields and a Test button, then registers each field
 * with the form-use detector reached through FormUsedClient. Three fields also get a
 * TextFieldMessage bound to them under their own name, but txfDummy2 gets none. Pressing the
 * button asks the detector whether txfDummy2 has been used and prints the answer. The constructor
 * creates the fields before it calls initializeFormUsedDetector, because registration needs them
 * to exist.
 */
package sandbox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import net.norriren.swingutilities.FormUsedClient;
import net.norriren.swingutilities.TextFieldMessage;

public class ClassTester implements FormUsedClient, ActionListener {

    /*Test fixture to test FormUsed class
     *Instance fields start here
     */
        JTextField txf, txfDummy, txfDummy1, txfDummy2;
        TextFieldMessage txm, txmDummy, txmDummy1, txmDummy2;
    //Begin constructor

    public ClassTester(){
        JFrame jf = new JFrame();
        jf.setTitle("Class Tester Sandbox");
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setSize(500, 500);
        
        GridBagLayout gb = new GridBagLayout();
        // One constraints object is reused for every component and only gridy changes;
        // GridBagLayout keeps a copy at each add, so later changes do not move earlier components.
        GridBagConstraints gc = new GridBagConstraints();
        jf.setLayout(gb);
        
            
        //create the first instance of the text field with a message
        //Note the "txf" prefix
            gc.gridy = 0;
                txfDummy = new JTextField();
                txfDummy.setPreferredSize(new Dimension(100, 25));
                txfDummy.setMaximumSize(new Dimension(100, 25));
                jf.add(txfDummy, gc);
                txmDummy = new TextFieldMessage(txfDummy, "txfDummy");
            
                gc.gridy = 1;
                txfDummy1 = new JTextField();
                txfDummy1.setPreferredSize(new Dimension(100, 25));
                txfDummy1.setMaximumSize(new Dimension(100, 25));
                jf.add(txfDummy1, gc);
                txmDummy1 = new TextFieldMessage(txfDummy1, "txfDummy1");
            
                // This field is never paired with a TextFieldMessage and is later registered with
                // no caption, which makes it the one field the button checks.
                gc.gridy = 2;
                txfDummy2 = new JTextField();
                txfDummy2.setPreferredSize(new Dimension(100, 25));
                txfDummy2.setMaximumSize(new Dimension(100, 25));
                jf.add(txfDummy2, gc);
                
            gc.gridy = 3;
                txf = new JTextField();
                txf.setPreferredSize(new Dimension(100, 25));
                txf.setMaximumSize(new Dimension(100, 25));
                txf.setForeground(Color.BLUE);
                jf.add(txf, gc);
                txm = new TextFieldMessage(txf, "txf");

            jf.setVisible(true);
            
        //Button that tests value of text field
        //This button is placed on the same grid row as txf
        JButton btn = new JButton("Test");
        btn.addActionListener(this);
        // Row 3 is reused, so the button sits beside txf rather than below it.
        gc.gridy = 3;
        jf.add(btn, gc);
        
        btn.requestFocusInWindow();//keeps focus off the text fields
        
        initializeFormUsedDetector();
    }
    
    //Enter all text components on the form into FormUsed
    //Instance fields start with txf and txm prefix
    //txf = text field, txm = text field message
    //Captions for the components in the group list are defined in the
    //begining of each body of code using the array list alCaptionsForComponent
    //Captions are listed without an underscore
  
      @Override
      public void initializeFormUsedDetector() {
        // alCaptionsForComponent and fud are not declared in this class, so they come from
        // FormUsedClient. The list is shared and reused, so it is cleared before each later
        // registration, and this first registration relies on it starting empty.
        alCaptionsForComponent.add("txf");
        fud.addToTextComponentList(txf, alCaptionsForComponent);
        
        alCaptionsForComponent.clear();
        alCaptionsForComponent.add("txfDummy");
        fud.addToTextComponentList(txfDummy, alCaptionsForComponent);
        
        alCaptionsForComponent.clear();
        alCaptionsForComponent.add("txfDummy1");
        fud.addToTextComponentList(txfDummy1, alCaptionsForComponent);
        
        alCaptionsForComponent.clear();
        // The list is left empty here, so txfDummy2 is registered without a caption.
        fud.addToTextComponentList(txfDummy2, alCaptionsForComponent);
    }
    
    public static void main(String[] args){
        new ClassTester();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
       // Runs on each button press and reports only txfDummy2, not the other three fields.
       System.out.println("Field used: " + fud.fieldUsed(txfDummy2));
    }
    
}
