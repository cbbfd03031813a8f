/*
 * An abstract node with attach and detach hooks and a link to its tree node.
 */
package unnamed;

public abstract class NodeBase {
   /** The node that delegates to this one: itself unless delegated. */
   public NodeBase node = this;
   public TreeNode treeNode;

   public abstract void onAttach();

   public abstract void onDetach();
}
