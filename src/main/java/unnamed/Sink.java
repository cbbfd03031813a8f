/*
 * Has one method that takes any object, so a lambda can serve as a Sink.
 */
package unnamed;

public interface Sink {
   void accept(Object item);
}
