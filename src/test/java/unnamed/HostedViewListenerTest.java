/*
 * Checks HostedViewListener's attach and detach against the RectRegistry of its tree node's owner.
 * Attaching with a host callback registers a listener node under the tree node's id and chains
 * later listeners after the first. It also marks the rect value and queues a dispatch on the main
 * looper. Detaching unlinks the entry, and clears the host's current node only if it still points
 * at the detaching listener. All tests share tree node 7 and its registry.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostedViewListenerTest {
   final TreeNode treeNode = new TreeNode();
   final RectRegistry registry;
   int calls;

   {
      treeNode.id = 7;
      treeNode.owner = new OwnerView();
      registry = treeNode.owner.getRectManager();
   }

   HostedViewListener attach(ListenerHost host) {
      HostedViewListener node = new HostedViewListener(host);
      node.treeNode = treeNode;
      node.onAttach();
      return node;
   }

   ListenerHost host() {
      ListenerHost host = new ListenerHost();
      host.callback = () -> calls++;
      return host;
   }

   @Test
   public void attachRegistersAfterEarlierOneMarksRectAndDispatches() {
      treeNode.tracked = true;
      // Only the last value is expected to change on attach, gaining the high bits shown in the
      // expected array below; the others stay as set here.
      registry.rects.values = new long[] {0, 0, 3, 1, 2, 7};
      HostedViewListener first = attach(host()), second = attach(host());
      assertSame(first.listenerNode, registry.listeners.byId.get(7));
      assertSame(second.listenerNode, first.listenerNode.next);
      assertArrayEquals(new long[] {0, 0, 3, 1, 2, 7 | 0x9000000000000000L}, registry.rects.values);
      assertTrue(registry.dirty);
      // Both attached listeners' callbacks run once the queued main-looper work is drained, giving
      // two calls.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(2, calls);
   }

   @Test
   public void attachWithoutCallbackRegistersNothing() {
      assertNull(attach(new ListenerHost()).listenerNode);
      assertTrue(registry.listeners.byId.isEmpty());
   }

   @Test
   public void detachRemovesEntryAndClearsHostOnlyIfStillItsNode() {
      ListenerHost host = host();
      HostedViewListener first = attach(host), second = attach(host);
      // After the first detaches, host.currentNode still names the second, since only the listener
      // the host points at clears it.
      first.onDetach();
      assertSame(second, host.currentNode);
      assertSame(second.listenerNode, registry.listeners.byId.get(7));
      second.onDetach();
      assertNull(host.currentNode);
      assertTrue(registry.listeners.byId.isEmpty());
   }
}
