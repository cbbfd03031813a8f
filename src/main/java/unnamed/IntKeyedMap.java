/*
 * A HashMap keyed by boxed ints that holds values of any type.
 */
package unnamed;

import java.util.HashMap;

public final class IntKeyedMap extends HashMap<Integer, Object> {
}
