/*
 * Reads treeNode straight from the field, so it is null if never assigned.
 */
package unnamed;

public final class NodeUtils {
   public static TreeNode requireTreeNode(NodeBase node) {
      return node.treeNode;
   }
}
