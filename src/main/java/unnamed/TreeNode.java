/*
 * A plain mutable node with an id, an owner view and a tracked flag.
 */
package unnamed;

public final class TreeNode {
   public int id;
   public OwnerView owner;
   /** Whether the owner's rect registry holds this node's rect. */
   public boolean tracked;
}
