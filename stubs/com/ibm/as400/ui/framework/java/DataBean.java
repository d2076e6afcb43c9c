// Stand-in for the panel framework's DataBean interface: the object that supplies a panel's data.
package com.ibm.as400.ui.framework.java;

public interface DataBean
{

    Capabilities getCapabilities ();

    void verifyChanges ();

    void save ();

    void load ();

}
