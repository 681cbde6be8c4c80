/*
 * Registers a schema once, when the class is loaded, by nesting ScoreCalculator layers over
 * KeyFormatDef. It also exposes a singleton ErrorBiConsumer whose accept always throws.
 */
package unnamed;

public final class KeyFormatSchemaHolder implements ErrorBiConsumer {
    public static final KeyFormatSchemaHolder INSTANCE = new KeyFormatSchemaHolder();

    // Registers the nested KeyFormatDef schema with slots 2 to 14.
    static {
        // Built from the inside out: the innermost combine wraps KeyTemplateFactory(1), then each
        // withSlot adds the next slot. Slot 2 is therefore applied first and slot 14 last, and
        // reordering the numbers changes the registered structure.
        Registrar.register(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                ScoreCalculator.withSlot(ScoreCalculator.combine(KeyFormatDef.class,
                new KeyTemplateFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Never returns normally: the error built from obj is thrown, and obj2 is ignored.
        throw KindUtil.toError(obj);
    }
}
