// Stand-in for the panel framework's PanelManager, in AWT: it builds a dialog from a panel of a
// PDML document on the class path. Each LABEL becomes a caption (its TITLE), each TEXTFIELD a
// read-only field that shows the property ATTRIBUTE of the data bean of class DATACLASS.
package com.ibm.as400.ui.framework.java;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PanelManager
{

    private Dialog m_sDialog;

    /**
     * The real PanelManager builds Swing panels, calls each bean's load before showing, and calls
     * verifyChanges and save when the user commits. This stub builds a bare AWT dialog and calls
     * none of these.
     */
    public PanelManager (String sDocument, String sPanel, DataBean[] beans, Frame owner)
        throws DisplayManagerException
    {
        NodeList panels;
        try (InputStream in = PanelManager.class.getResourceAsStream("/" + sDocument + ".pdml"))
        {
            panels = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("PANEL");
        }
        catch (Exception e)
        {
            throw new DisplayManagerException("Cannot read " + sDocument + ".pdml: " + e);
        }
        for (int i = 0; i < panels.getLength() && m_sDialog == null; i++)
        {
            Element panel = (Element) panels.item(i);
            if (panel.getAttribute("name").equals(sPanel))
            {
                m_sDialog = closable(new Dialog(owner, text(panel, "TITLE")));
                m_sDialog.setLayout(new GridLayout(0, 2, 8, 4));
                for (Node node = panel.getFirstChild(); node != null; node = node.getNextSibling())
                {
                    if (node.getNodeName().equals("LABEL"))
                        m_sDialog.add(new Label(text((Element) node, "TITLE")));
                    else if (node.getNodeName().equals("TEXTFIELD"))
                        m_sDialog.add(field((Element) node, beans));
                }
                m_sDialog.pack();
            }
        }
        if (m_sDialog == null)
            throw new DisplayManagerException("No panel " + sPanel + " in " + sDocument + ".pdml");
    }

    public void setVisible (boolean bVisible)
    {
        m_sDialog.setVisible(bVisible);
    }

    /** Makes closing the dialog's window dispose it. */
    static Dialog closable (Dialog dialog)
    {
        dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing (WindowEvent e)
            {
                dialog.dispose();
            }
        });
        return dialog;
    }

    private static TextField field (Element textField, DataBean[] beans) throws DisplayManagerException
    {
        String sClass = text(textField, "DATACLASS");
        String sGetter = "get" + text(textField, "ATTRIBUTE");
        for (DataBean bean : beans)
        {
            try
            {
                if (bean.getClass().getName().equals(sClass))
                {
                    TextField field = new TextField((String) bean.getClass().getMethod(sGetter).invoke(bean), 12);
                    field.setEditable(false);
                    return field;
                }
            }
            catch (ReflectiveOperationException e)
            {
                throw new DisplayManagerException("Cannot call " + sGetter + ": " + e);
            }
        }
        throw new DisplayManagerException("No data bean of class " + sClass);
    }

    private static String text (Element element, String sTag)
    {
        return element.getElementsByTagName(sTag).item(0).getTextContent().trim();
    }

}
