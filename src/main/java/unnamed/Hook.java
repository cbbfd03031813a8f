/*
 * Builds an entry list from an environment, a group and offsets.
 */
package unnamed;

public interface Hook {
   EntryList create(int env, Group group, int[] offsets);
}
