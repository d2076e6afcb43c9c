import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ActionDescriptor;
import com.ibm.as400.opnav.ActionsManager;
import com.ibm.as400.opnav.Monitor;
import com.ibm.as400.opnav.ObjectName;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.DisplayManagerException;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.awt.Frame;


/**
 * Adds one context-menu action for a selected system and opens the status panel when that action
 * is chosen.
 */
class SystemStatusManager implements ActionsManager
{

        private ObjectName[] initObjs;
        private ObjectName   dragDropObj;
        public SystemStatusManager ()
        {

        }


        /**
         * Only the first selected object is used later. Both queryActions and actionSelected read
         * initObjs[0].
         */
        public void initialize (ObjectName[] initObjs, ObjectName dragDropObj)
        {
               this.initObjs = initObjs;
               this.dragDropObj = dragDropObj;

        }


        public ActionDescriptor[] queryActions (int cap)
        {

                // The purpose of this method is to provide OpNav with a list of
                // ActionDescriptor's that describe the menu items we want on the OpNav UI.

                // By default an empty ActionDescriptor array is returned.

                ActionDescriptor [] descriptors = new ActionDescriptor[0];
                ActionDescriptor descriptor;

                // A null or empty initObjs, or an object type of null, throws here. The error is
                // logged and the empty array is returned, so no menu item appears.
                try
                {

                      // Check that the selected object is an AS/400 system and that the
                      // capability bit 0x10000 is set.

                      if((initObjs[0].getObjectType().equals("AS4"))&&
                      ((cap & 0x10000)==0x10000))
                      {

                           // Declare a local descriptor array that specifies the number of pop-up menu options
                           // we want on this particular invocation of this method. In our case, we're
                           // specifying that we want one descriptor for on menu item on our context menu

                           descriptors = new ActionDescriptor[1];

                           // Create a new descriptor
                           descriptor = new ActionDescriptor(1);

                           // Set the text of the pop-up menu item

                           descriptor.setText("System Status");

                           // Set the help text for the pop-up menu item
                           descriptor.setHelpText("Loads the ITSO System Status Plugin");

                           // Associate a verb with the action to be performed.
                           descriptor.setVerb("ITSOSysSts");

                           // ActionID constant...
                           // This is the value that is passed into the actionSelected() handler when
                           // this item is selected on the UI. In our case, we have only one pop-up
                           // menu item and we have assigned an ActionID of "1" to it.

                           descriptors[0] = descriptor;

                    }

                }
                catch(Exception e)
                {
                        Monitor.logThrowable(e);
                }
            // Never null: the caller gets either zero or one descriptor.
            return descriptors;

        }



        public void actionSelected (int action, Frame ifc)
        {

              // Must match the id passed to ActionDescriptor(1) in queryActions. Any other action
              // id is ignored.
              if (action == 1)
              {

                    DataBean [] beans;
                    PanelManager panelManager  = null;

                    try
                     {


                         // This is where you put the code to perform the action you want.
                         // We're doing something very simple here and in this line of code
                         // we are instantiating our engine and passing in the AS400
                         // object received in the initObjs array.

                         AS400 as400 = (AS400) initObjs[0].getSystemObject();
                         // load runs before the panel is built, so the getters already hold values
                         // when the panel reads them. If load fails they stay null.
                         SystemStatusEngine engine = new SystemStatusEngine(as400);

                         // load our engine with appropriate data

                         engine.load();

                         // Add our engine-object to the list of beans being held in the PanelManager

                         beans = new DataBean[]{ engine };


		     // Display errors are shown to the user over ifc. Any other exception, such as a
		     // failed cast of the system object, reaches the outer handler and is only logged.
		     try
		       {
                       
                                  panelManager =  new PanelManager("SystemStatus", "SystemResources", beans, ifc);

                                  panelManager.setVisible(true);


		       } catch (DisplayManagerException e1) {
			 e1.displayUserMessage(ifc);
		       }

                      }
                      catch (Exception e)
                      {
                      	Monitor.logThrowable(e);
                      }
             }
        }
}
