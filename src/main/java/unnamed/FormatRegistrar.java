/*
 * Singleton consumer whose accept throws instead of consuming. Initializing the class also
 * registers, with Registrar, a nested chain of RegisteredModel factories built from
 * SelectorFactory(1) with indexes 2 and 3.
 */
package unnamed;

public final class FormatRegistrar implements ErrorBiConsumer {
  public static final FormatRegistrar INSTANCE = new FormatRegistrar();

  static {
    // Runs once during class initialization, after INSTANCE has been created.
    Registrar.register(
        CommonUtils.forClass(
            RegisteredModel.class,
            CommonUtils.withIndex(
                CommonUtils.forClass(
                    RegisteredModel.class,
                    CommonUtils.withIndex(
                        CommonUtils.forClass(RegisteredModel.class, new SelectorFactory(1)), 2)),
                3)));
  }

  // Always fails with an error built from the first argument.
  @Override
  public final void accept(Object instance, Object details) {
    throw KindUtil.toFailure(instance);
  }

}
