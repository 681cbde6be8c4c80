/*
 * Evaluates to a fixed result chosen by its type index and ignores the context and arguments:
 * types 1 and 2 return this object, 3 returns the number 0, and any other type returns UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class ModeSelector extends BaseMode {
   public final int type;

   public ModeSelector(String s, int typeIndex) {
      super(s);
      this.type = typeIndex;
   }

   @Override
   public final Value evaluate(Interpreter context, List arguments) {
      if (this.type != 0) {
         if (this.type != 1) {
            if (this.type != 2) {
               return this.type != 3 ? Value.UNDEFINED : new NumberValue(0.0);
            } else {
               return this;
            }
         } else {
            return this;
         }
      } else {
         return Value.UNDEFINED;
      }
   }
}
