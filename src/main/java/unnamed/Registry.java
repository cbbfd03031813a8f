/*
 * Holds a shared lock object and an entries collection that starts as an empty list and can be
 * reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class Registry {
   public static final Object lock = new Object();
   public static Iterable<Object> entries = new ArrayList<>();
}
