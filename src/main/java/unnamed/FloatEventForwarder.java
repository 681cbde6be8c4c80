/*
 * Passes each float event it receives, with its type, unchanged to the target given at
 * construction through FloatTarget.forward.
 */
package unnamed;

public final class FloatEventForwarder extends EventBase {
   public final FloatTarget target;

   public FloatEventForwarder(FloatTarget target) {
      super(target);
      this.target = target;
   }

   @Override
   public final void onFloatEvent(int eventType, float value) {
      FloatTarget.forward(this.target, eventType, value);
   }
}
