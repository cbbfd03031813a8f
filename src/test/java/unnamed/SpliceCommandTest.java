/*
 * Checks that SpliceCommand.toString names the runtime subclass, using an empty nested TimeSignal
 * subclass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpliceCommandTest {
   static final class TimeSignal extends SpliceCommand {
   }

   @Test
   public void textNamesConcreteClass() {
      assertEquals("SCTE-35 splice command: type=TimeSignal", new TimeSignal().toString());
   }
}
