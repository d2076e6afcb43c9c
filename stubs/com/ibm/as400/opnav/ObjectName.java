// Stand-in for the navigator's ObjectName: a selected object, its type and the system it is on.
package com.ibm.as400.opnav;

public class ObjectName
{

    private String m_sObjectType;
    private Object m_sSystemObject;

    public ObjectName (String sObjectType, Object sSystemObject)
    {
        m_sObjectType = sObjectType;
        m_sSystemObject = sSystemObject;
    }

    public String getObjectType ()
    {
        return m_sObjectType;
    }

    public Object getSystemObject ()
    {
        return m_sSystemObject;
    }

}
