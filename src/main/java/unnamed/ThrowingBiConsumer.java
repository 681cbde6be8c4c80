package unnamed;

/**
 * Always throws the error KindUtil builds from the first argument. The second argument is ignored.
 */
public final class ThrowingBiConsumer implements ErrorBiConsumer {
   public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

   // Registration chain that runs once when the class loads.
   static {
      DescriptorChain.seal(DescriptorChain.link(FieldMarker.class, DescriptorChain.withIndex(DescriptorChain.link(FieldMarker.class, DescriptorChain.withIndex(DescriptorChain.link(FieldMarker.class, new FieldIndex(1)), 2)), 3)));
   }

   @Override
   public void accept(Object first, Object second) {
      throw KindUtil.errorFor(first);
   }
}
