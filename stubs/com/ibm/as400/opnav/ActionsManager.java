// Stand-in for the navigator's ActionsManager interface: a plug-in that adds context-menu actions.
package com.ibm.as400.opnav;

import java.awt.Frame;

public interface ActionsManager
{

    void initialize (ObjectName[] initObjs, ObjectName dragDropObj);

    ActionDescriptor[] queryActions (int cap);

    void actionSelected (int action, Frame ifc);

}
