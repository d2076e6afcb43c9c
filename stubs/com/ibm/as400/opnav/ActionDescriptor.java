// Stand-in for the navigator's ActionDescriptor: one context-menu item offered by a plug-in.
package com.ibm.as400.opnav;

public class ActionDescriptor
{

    private int    m_sId;
    private String m_sText;
    private String m_sHelpText;
    private String m_sVerb;

    public ActionDescriptor (int sId)
    {
        m_sId = sId;
    }

    public int getId ()
    {
        return m_sId;
    }

    public String getText ()
    {
        return m_sText;
    }

    public void setText (String sText)
    {
        m_sText = sText;
    }

    public String getHelpText ()
    {
        return m_sHelpText;
    }

    public void setHelpText (String sHelpText)
    {
        m_sHelpText = sHelpText;
    }

    public void setVerb (String sVerb)
    {
        m_sVerb = sVerb;
    }

}
