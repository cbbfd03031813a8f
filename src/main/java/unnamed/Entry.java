/*
 * An immutable record of five values fixed at construction; group is held by reference, so later
 * changes to its size are visible through it.
 */
package unnamed;

public final class Entry {
   public final int env;
   public final Group group;
   public final int index;
   public final Settings settings;
   public final int offset;

   public Entry(int env, Group group, int index, Settings settings, int offset) {
      this.env = env;
      this.group = group;
      this.index = index;
      this.settings = settings;
      this.offset = offset;
   }
}
