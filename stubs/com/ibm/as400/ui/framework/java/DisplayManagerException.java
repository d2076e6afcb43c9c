// Stand-in for the panel framework's DisplayManagerException: a panel that could not be built.
package com.ibm.as400.ui.framework.java;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;

public class DisplayManagerException extends Exception
{

    public DisplayManagerException (String sMessage)
    {
        super(sMessage);
    }

    /** Shows the message to the user in a dialog over frame. */
    public void displayUserMessage (Frame frame)
    {
        Dialog dialog = new Dialog(frame, "Error");
        dialog.add(new Label(getMessage()));
        dialog.pack();
        PanelManager.closable(dialog).setVisible(true);
    }

}
