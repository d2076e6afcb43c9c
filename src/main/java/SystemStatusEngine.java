/*
 * Calls a system program through the PCML document "qwcrssts" and turns the returned status
 * figures into display strings for a panel framework data bean. load() must run before the getters
 * return anything but null; it calls the program once, reads five receiver fields, scales them and
 * stores them with units attached. Save, verification and capabilities do nothing here.
 */
import com.ibm.as400.access.AS400;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.as400.opnav.Monitor;
import com.ibm.as400.ui.framework.java.Capabilities;
import com.ibm.as400.ui.framework.java.DataBean;

public class SystemStatusEngine implements DataBean
{

        /**
         * Each of these five fields stays null until load() reaches its assignment; a failure
         * part-way leaves the later fields unchanged.
         */
        private String  m_sCpuUtilization;
        private String  m_sSystemASPSize;
        private String  m_sSystemASPPercent;
        private String  m_sPermanentAddressesUsed;
        private String  m_sTemporaryAddressesUsed;
        private AS400   m_sAS400;

        /**
         * Only stores the system object; nothing is contacted until load().
         */
        public SystemStatusEngine (AS400 sAS400)
        {
            m_sAS400 = sAS400;
        }

        public String getCpuUtilization ()
        {
             return m_sCpuUtilization;
        }

        public String getSystemASPSize ()
        {
             return m_sSystemASPSize;
        }

        public String getSystemASPPercent ()
        {
             return m_sSystemASPPercent;
        }

        public String getPermanentAddressesUsed()
        {
             return m_sPermanentAddressesUsed;
        }


        public String getTemporaryAddressesUsed()
        {
             return m_sTemporaryAddressesUsed;
        }

        public Capabilities getCapabilities ()
        {
            // No capabilities are reported; callers receive null.
            return null;
        }

        public void verifyChanges ()
        {
        }

        public void save ()
        {
        }

        public void load ()
        {

                try{

                  // Create a new ProgramCallDocument object.
                  ProgramCallDocument pcd = new ProgramCallDocument(m_sAS400, "qwcrssts");

                  // Call the program
                  pcd.callProgram("qwcrssts_SSTS0200");

                  // Rely on exceptions to detect errors during the program call

                  // Get the values returned from the program call
                  String path = "qwcrssts_SSTS0200.receiver";

                  // The raw value is in tenths of a percent and the division is done in float, so
                  // 253 gives 25.3 %.
                  Float cpuFloat = new Float( ((Integer)pcd.getValue(path + ".CpuUtilization")).floatValue() / 10 );
                  m_sCpuUtilization = new String (cpuFloat.toString()+" %");

                  // Used as returned, with no scaling.
                  Integer aspInt =  ((Integer)pcd.getValue(path + ".SystemASPSize"));
                  m_sSystemASPSize = new String (aspInt.toString() + " MB");

                  // This field uses a divisor of 10000, so 452100 gives 45.21 %.
                  Float aspFloat = new Float( ((Integer)pcd.getValue(path + ".SystemASPPercent")).floatValue() / 10000 );
                  m_sSystemASPPercent = new String (aspFloat.toString() + " %");

                  // Divided by 1000, so 12 gives 0.012 %; the temporary address figure below is
                  // scaled the same way.
                  Float permFloat = new Float( ((Integer)pcd.getValue(path + ".PermanentAddressesUsed")).floatValue() / 1000 );
                  m_sPermanentAddressesUsed = new String (permFloat.toString() + " %");

                  Float tempFloat = new Float( ((Integer)pcd.getValue(path + ".TemporaryAddressesUsed")).floatValue() / 1000 );
                  m_sTemporaryAddressesUsed = new String (tempFloat.toString() + " %");



                } catch (Exception e) {
                    // Any exception lands here and is only logged, including a ClassCastException
                    // if a field is not an Integer, so load() always returns normally.
                    Monitor.logThrowable(e);
                }

        }

}
