// Stand-in for IBM's AS400 class: a plain stand-in of the IBM i system, which can't be had here.
// It holds one program, /QSYS.LIB/QWCRSSTS.PGM, that answers in format SSTS0200 with the figures
// set by the system properties as400.<field>: raw integers in the API's units, 0 when unset.
package com.ibm.as400.access;

import java.nio.ByteBuffer;

public class AS400
{

    /** Runs the program at sPath; its first parameter, the receiver, is filled in place. */
    public void call (String sPath, byte[][] parameters) throws Exception
    {
        if (!sPath.equals("/QSYS.LIB/QWCRSSTS.PGM"))
            throw new Exception("Program " + sPath + " not found.");
        ByteBuffer receiver = ByteBuffer.allocate(56);
        receiver.putInt(0, 56).putInt(4, Math.min(56, ByteBuffer.wrap(parameters[1]).getInt()));
        receiver.position(32);
        for (String sField : new String[]{ "CpuUtilization", "JobsInSystem", "PermanentAddressesUsed",
            "TemporaryAddressesUsed", "SystemASPSize", "SystemASPPercent" })
            receiver.putInt(Integer.getInteger("as400." + sField, 0));
        System.arraycopy(receiver.array(), 0, parameters[0], 0,
            Math.min(parameters[0].length, receiver.getInt(4)));
    }

}
