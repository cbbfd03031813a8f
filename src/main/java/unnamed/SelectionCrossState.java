/*
 * Three named states: CROSSED, NOT_CROSSED and COLLAPSED.
 */
package unnamed;

public enum SelectionCrossState {
   CROSSED,
   NOT_CROSSED,
   COLLAPSED
}
