import com.ibm.as400.access.AS400;
import com.ibm.as400.opnav.ActionDescriptor;
import com.ibm.as400.opnav.ObjectName;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SystemStatusTest
{

    /**
     * Raw integers as name=value pairs. setFigures sets them in this JVM, and the qwcrssts test
     * passes them again as -D options to its own JVM.
     */
    private static final String[] FIGURES = { "CpuUtilization=257", "SystemASPSize=70000",
        "SystemASPPercent=654321", "PermanentAddressesUsed=12", "TemporaryAddressesUsed=1500" };

    /**
     * Expected texts in window order, each caption followed by its value. For example, 257 shows
     * as 25.7 %, 654321 as 65.4321 %, 12 as 0.012 % and 1500 as 1.5 %, while 70000 MB is shown
     * unchanged.
     */
    private static final List<String> PANEL = List.of("CPU utilization:", "25.7 %",
        "System ASP size:", "70000 MB", "Percent system ASP used:", "65.4321 %",
        "Permanent system address utilization:", "0.012 %", "Temporary system address utilization:", "1.5 %");

    @BeforeClass
    public static void setFigures ()
    {
        for (String sFigure : FIGURES)
            System.setProperty("as400." + sFigure.split("=")[0], sFigure.split("=")[1]);
    }

    @After
    public void closeWindows ()
    {
        for (Window window : Window.getWindows())
            window.dispose();
    }

    /** The captions and values of the windows on screen, in order. */
    private static List<String> shown ()
    {
        List<String> texts = new ArrayList<>();
        // getWindows can still list disposed windows and the never-shown owner Frames, so only
        // showing windows count. Each of their components must be a Label or a TextComponent, or
        // the cast fails.
        for (Window window : Window.getWindows())
            for (Component component : window.isShowing() ? window.getComponents() : new Component[0])
                texts.add(component instanceof Label ? ((Label) component).getText() : ((TextComponent) component).getText());
        return texts;
    }

    @Test
    public void qwcrsstsPrintsTheFiveFigures () throws Exception
    {
        // A separate JVM does not see the properties set by setFigures, so each figure is passed
        // again. Standard error is merged so that a stack trace ends up in the assertion message.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        for (String sFigure : FIGURES)
            command.add("-Das400." + sFigure);
        command.addAll(List.of("-cp", "target/classes", "qwcrssts"));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child process from blocking on a full pipe.
        String sOutput = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        // The command-line format differs from the panel: there is no space before % or MB, and
        // Utilization is capitalised.
        for (String sLine : new String[]{ "CPU Utilization:  25.7%", "System ASP size:  70000MB",
            "Percent system ASP used:  65.4321%", "Permanent system address utilization:  0.012%",
            "Temporary system address utilization:  1.5%" })
            assertTrue(sOutput, sOutput.contains(sLine));
    }

    @Test
    public void testerShowsThePanel ()
    {
        SystemStatusTester.main(new String[0]);
        assertEquals(PANEL, shown());
    }

    @Test
    public void managerOffersSystemStatusForASystemAndOpensThePanel ()
    {
        SystemStatusManager manager = new SystemStatusManager();
        // A selection of object type LIB gets no action; only AS4 gets one.
        manager.initialize(new ObjectName[]{ new ObjectName("LIB", new AS400()) }, null);
        assertEquals(0, manager.queryActions(0x10000).length);
        // A second initialize replaces the selection on the same manager.
        manager.initialize(new ObjectName[]{ new ObjectName("AS4", new AS400()) }, null);
        ActionDescriptor[] actions = manager.queryActions(0x10000);
        assertEquals(1, actions.length);
        assertEquals("System Status", actions[0].getText());
        manager.actionSelected(actions[0].getId(), new Frame());
        assertEquals(PANEL, shown());
    }

    @Test
    public void managerOffersAndOpensNothingOnErrors ()
    {
        SystemStatusManager manager = new SystemStatusManager();
        assertEquals(0, manager.queryActions(0x10000).length);
        // A system object that is not an AS400 yields no actions. Selecting id 1, the action's id
        // as the last test shows, then opens nothing.
        manager.initialize(new ObjectName[]{ new ObjectName("AS4", "not a system") }, null);
        assertEquals(0, manager.queryActions(0x20000).length);
        manager.actionSelected(1, new Frame());
        manager.initialize(new ObjectName[]{ new ObjectName("AS4", new AS400()) }, null);
        // With a valid system, an unknown action id opens nothing. The empty list also shows that
        // no error dialog was left showing.
        manager.actionSelected(2, new Frame());
        assertEquals(List.of(), shown());
    }

    @Test
    public void failedLoadOpensThePanelEmpty ()
    {
        SystemStatusManager manager = new SystemStatusManager();
        // A null system makes the data load fail, yet the panel still opens with empty values;
        // only the first caption and value are checked.
        manager.initialize(new ObjectName[]{ new ObjectName("AS4", null) }, null);
        manager.actionSelected(1, new Frame());
        assertEquals(List.of("CPU utilization:", ""), shown().subList(0, 2));
    }

}
