/*
 * Shared callback whose throwError throws what KindUtil.failure builds from the first argument and
 * ignores the second. Loading the class also runs one Registrar build over four nested, tagged
 * FieldProperty entries.
 */
package unnamed;

public final class FailingCallback implements ErrorBiConsumer {
    public static final FailingCallback INSTANCE = new FailingCallback();
    static {
        Registrar.build(Registrar.entry(FieldProperty.class, Registrar.tagged(Registrar.entry(FieldProperty.class, Registrar.tagged(Registrar.entry(FieldProperty.class, Registrar.tagged(Registrar.entry(FieldProperty.class, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void throwError(Object obj, Object obj2) {
        throw KindUtil.failure(obj);
    }
}
