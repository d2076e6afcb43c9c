// Stand-in for IBM's PcmlException: thrown by the ProgramCallDocument stand-in.
package com.ibm.as400.data;

public class PcmlException extends Exception
{

    public PcmlException (String sMessage)
    {
        super(sMessage);
    }

}
