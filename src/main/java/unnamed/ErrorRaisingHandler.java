/*
 * Provides a stateless BiHandler whose accept always throws the exception that KindUtil.fail
 * builds from its first argument. Loading the class also registers, once, a nested ScoreCalculator
 * chain for KeyFormatDef tagged 2 and then 3.
 */
package unnamed;

public final class ErrorRaisingHandler implements BiHandler {
   public static final ErrorRaisingHandler INSTANCE = new ErrorRaisingHandler();

   static {
      Class<KeyFormatDef> cls = KeyFormatDef.class;
      Class<KeyFormatDef> cls2 = KeyFormatDef.class;
      Registrar.register(
         ScoreCalculator.create(
            KeyFormatDef.class,
            ScoreCalculator.withTag(
               ScoreCalculator.create(
                  cls2,
                  ScoreCalculator.withTag(ScoreCalculator.create(cls, new KeyTemplateFactory(1)), 2)
               ),
               3
            )
         )
      );
   }

   @Override
   public final void accept(Object field, Object message) {
      // The message argument is ignored.
      throw KindUtil.fail(field);
   }
}
