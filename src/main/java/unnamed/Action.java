/*
 * Invoked with one context object; each implementation decides what it does.
 */
package unnamed;

public interface Action {
   void invoke(Object context);
}
