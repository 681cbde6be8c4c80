/*
 * Wraps a Source by handing it to ForwardingSource and adds no behaviour of its own.
 */
package unnamed;

public final class WrappedSource extends ForwardingSource {
   public WrappedSource(Source source) {
      super(source);
   }
}
