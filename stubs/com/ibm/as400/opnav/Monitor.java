// Stand-in for the navigator's Monitor: logs a plug-in's errors.
package com.ibm.as400.opnav;

public class Monitor
{

    /** Logs the error and its stack to standard error. */
    public static void logThrowable (Throwable t)
    {
        t.printStackTrace();
    }

}
