// Stand-in for IBM's ProgramCallDocument: a small PCML interpreter. It reads <name>.pcml from the
// class path, calls a program of the document on the system with the parameters laid out there,
// and reads the fields of its output by their offsets in the document's structs.
package com.ibm.as400.data;

import com.ibm.as400.access.AS400;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProgramCallDocument
{

    /**
     * Every char field is converted with CCSID 37 here, whereas the real class uses the CCSID
     * given for the field or by the system.
     */
    private static final Charset CCSID = Charset.forName("Cp037");

    private AS400               m_sAS400;
    private Element             m_sDocument;
    private Map<String, byte[]> m_sOutputs = new HashMap<>();

    public ProgramCallDocument (AS400 sAS400, String sName) throws PcmlException
    {
        m_sAS400 = sAS400;
        try (InputStream in = ProgramCallDocument.class.getResourceAsStream("/" + sName + ".pcml"))
        {
            m_sDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new PcmlException("Cannot read " + sName + ".pcml: " + e);
        }
    }

    /**
     * The real callProgram returns a boolean that is false when the program ends with error
     * messages. This one returns nothing and turns every failure into a PcmlException.
     */
    public void callProgram (String sProgram) throws PcmlException
    {
        Element program = child(m_sDocument, "program", sProgram);
        Element[] data = fields(program);
        byte[][] parameters = new byte[data.length][];
        for (int i = 0; i < data.length; i++)
        {
            String sInit = data[i].getAttribute("init");
            parameters[i] = new byte[length(data[i])];
            if (data[i].getAttribute("type").equals("int") && !sInit.isEmpty())
                ByteBuffer.wrap(parameters[i]).putInt(Integer.parseInt(sInit));
            else if (data[i].getAttribute("type").equals("char"))
                parameters[i] = String.format("%-" + parameters[i].length + "s", sInit).getBytes(CCSID);
        }
        try
        {
            m_sAS400.call(program.getAttribute("path"), parameters);
        }
        catch (Exception e)
        {
            throw new PcmlException("Call to " + program.getAttribute("path") + " failed: " + e.getMessage());
        }
        for (int i = 0; i < data.length; i++)
            if (data[i].getAttribute("usage").contains("output"))
                m_sOutputs.put(sProgram + "." + data[i].getAttribute("name"), parameters[i]);
    }

    /** Returns an int field as an Integer and a char field as a String without trailing blanks. */
    public Object getValue (String sName) throws PcmlException
    {
        String[] names = sName.split("\\.");
        byte[] bytes = m_sOutputs.get(names[0] + "." + names[1]);
        if (bytes == null)
            throw new PcmlException("No output " + sName + ": the program has not been called.");
        Element data = child(child(m_sDocument, "program", names[0]), "data", names[1]);
        int offset = 0;
        for (int i = 2; i < names.length; i++)
        {
            Element struct = child(m_sDocument, "struct", data.getAttribute("struct"));
            data = child(struct, "data", names[i]);
            for (Element field : fields(struct))
            {
                if (field == data)
                    break;
                offset += length(field);
            }
        }
        byte[] value = Arrays.copyOfRange(bytes, offset, offset + length(data));
        if (data.getAttribute("type").equals("int"))
            return new BigInteger(value).intValue();
        return new String(value, CCSID).stripTrailing();
    }

    private int length (Element data) throws PcmlException
    {
        if (!data.getAttribute("type").equals("struct"))
            return Integer.parseInt(data.getAttribute("length"));
        int length = 0;
        for (Element field : fields(child(m_sDocument, "struct", data.getAttribute("struct"))))
            length += length(field);
        return length;
    }

    private static Element child (Element parent, String sTag, String sName) throws PcmlException
    {
        NodeList nodes = parent.getElementsByTagName(sTag);
        for (int i = 0; i < nodes.getLength(); i++)
            if (((Element) nodes.item(i)).getAttribute("name").equals(sName))
                return (Element) nodes.item(i);
        throw new PcmlException("No " + sTag + " " + sName + " in the document.");
    }

    private static Element[] fields (Element parent)
    {
        NodeList nodes = parent.getElementsByTagName("data");
        Element[] fields = new Element[nodes.getLength()];
        for (int i = 0; i < fields.length; i++)
            fields[i] = (Element) nodes.item(i);
        return fields;
    }

}
