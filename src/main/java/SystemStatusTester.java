/*
 * Standalone launcher that creates an engine for a new system object, loads its data and opens the
 * "SystemStatus" panel in a frame.
 */
import com.ibm.as400.access.AS400;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.DisplayManagerException;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.awt.Frame;

class SystemStatusTester extends Frame
{

    public static void main (String args[])
    {
        SystemStatusTester BrowserFrame = new SystemStatusTester();

        DataBean [] beans;
        PanelManager panelManager  = null;


        AS400 as400 = new AS400();
        SystemStatusEngine engine = new SystemStatusEngine(as400);

        // Loading first means the panel reads filled values rather than nulls.
        engine.load();
        beans = new DataBean[]{ engine };

	try
	{
            panelManager =  new PanelManager("SystemStatus", "SystemResources", beans, BrowserFrame);
       } catch (DisplayManagerException e) {
			e.displayUserMessage(BrowserFrame);
		}


        // The panel manager stays null if its constructor threw, so the panel is shown only after
        // a successful build.
        if (panelManager != null)
            panelManager.setVisible(true);

    }

}
