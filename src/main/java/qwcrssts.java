/*
 * Command-line check of the same program call the engine makes. It prints the five status values
 * with the same scaling, then exits with status 0. A PcmlException prints its message and stack
 * trace and exits with status 1. Any other exception is not caught and leaves main directly.
 */
import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

public class qwcrssts
{

    public static void main(String[] args)
    {

        AS400 as400 = new AS400();

        try
        {

         // Create a new ProgramCallDocument object.
         ProgramCallDocument pcd = new ProgramCallDocument(as400, "qwcrssts");

         // Call the program
         pcd.callProgram("qwcrssts_SSTS0200");

            // Rely on exceptions to detect errors during the program call

            // Get the values returned from the program call
            System.out.println("  Retrieving AS/400 data...");
            // Prefix for the receiver structure fields defined in the PCML document.
            String path = "qwcrssts_SSTS0200.receiver";

            Float cpuFloat = new Float( ((Integer)pcd.getValue(path + ".CpuUtilization")).floatValue() / 10 );
            System.out.println("    CPU Utilization:  " + cpuFloat + "%");

            Integer aspInt =  ((Integer)pcd.getValue(path + ".SystemASPSize"));
            System.out.println("    System ASP size:  " + aspInt + "MB");

            // Same 10000 divisor as the engine, so 452100 prints as 45.21%.
            Float aspFloat = new Float( ((Integer)pcd.getValue(path + ".SystemASPPercent")).floatValue() / 10000 );
            System.out.println("    Percent system ASP used:  " + aspFloat + "%");

            Float permFloat = new Float( ((Integer)pcd.getValue(path + ".PermanentAddressesUsed")).floatValue() / 1000 );
            System.out.println("    Permanent system address utilization:  " + permFloat + "%");

            Float tempFloat = new Float( ((Integer)pcd.getValue(path + ".TemporaryAddressesUsed")).floatValue() / 1000 );
            System.out.println("    Temporary system address utilization:  " + tempFloat + "%");



        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
            System.out.println("*** Call to QWCRSSTS failed. ***");
            // A nonzero status marks a failed call to any script that runs this class.
            System.exit(1);
        }


        System.exit(0);
    }

}
