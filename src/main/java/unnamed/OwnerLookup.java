/*
 * Returns the tree node's owner field as is, so it is null if never assigned.
 */
package unnamed;

public final class OwnerLookup {
   public static OwnerView requireOwner(TreeNode node) {
      return node.owner;
   }
}
