/*
 * Base for SCTE-35 splice commands, whose toString names the concrete subclass.
 */
package unnamed;

public abstract class SpliceCommand implements MetadataEntry {
   @Override
   public String toString() {
      return "SCTE-35 splice command: type=".concat(this.getClass().getSimpleName());
   }
}
