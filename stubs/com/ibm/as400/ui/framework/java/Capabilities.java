// Stand-in for the panel framework's Capabilities: what a data bean can do (none is read here).
package com.ibm.as400.ui.framework.java;

public class Capabilities
{
}
