/*
 * Shows a maximized frame with a text pane and starts a ProgressPane on its own thread. It then
 * counts from 0 to 10000 into the pane, pausing 50 milliseconds at each step.
 */
package sandbox;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JTextPane;

import net.norriren.swingutilities.ProgressPane;

public class TestProgPan extends JFrame{

ProgressPane pp;

JTextPane jtp;

    public TestProgPan() throws InterruptedException{
     
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        jtp = new JTextPane();
        jtp.setPreferredSize(new Dimension(100,100));
        add(jtp);
        
        setVisible(true);
        
        pp = new ProgressPane(this);
        new Thread(pp).start();
        
        // The loop runs inside the constructor on the calling thread. At 10001 steps of 50 ms, new
        // TestProgPan() returns only after about 500 seconds.
        for(int i = 0; i <= 10000; i++){
        
          jtp.setText("Count " + i);
          Thread.sleep(50);
            
        }//end forloop
        
    }//end constructor
    
       public static void main(String[] strArgs) throws InterruptedException{
    
           new TestProgPan();
           
       }
    
    
}
