// Stand-in for the navigator program that hosts the plug-in: for one selected system it does what
// the navigator does, offering SystemStatusManager's context-menu items and choosing the first.
import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ActionDescriptor;
import com.ibm.as400.opnav.ActionsManager;
import com.ibm.as400.opnav.ObjectName;

import java.awt.Frame;

public class OpNavHost
{

    public static void main (String[] args)
    {
        ActionsManager manager = new SystemStatusManager();
        manager.initialize(new ObjectName[]{ new ObjectName("AS4", new AS400()) }, null);
        ActionDescriptor[] actions = manager.queryActions(0x10000);
        for (ActionDescriptor action : actions)
            System.out.println(action.getText() + ": " + action.getHelpText());
        if (actions.length > 0)
            manager.actionSelected(actions[0].getId(), new Frame());
    }

}
