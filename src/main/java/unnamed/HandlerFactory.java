package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerFactory {
   private static volatile Choreographer choreographer;

   static {
      // Build the main-thread dispatcher eagerly; a failure is captured instead of thrown.
      Object result;
      try {
         // Async handlers are not held back by synchronization barriers in the main looper.
         result = new LooperDispatcher(createHandler(Looper.getMainLooper()), false);
      } catch (Throwable e) {
         result = new FailureHolder(e);
      }
      LooperDispatcher dispatcher = (LooperDispatcher) (result instanceof FailureHolder ? null : result);
   }

   public static final Handler createHandler(Looper looper) {
      try {
         // From API 28 the public createAsync factory exists.
         if (Build.VERSION.SDK_INT >= 28) {
            Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            return (Handler) handler;
         }
         // Before API 28 the async constructor is hidden, so it is reached reflectively when present.
         Constructor<Handler> constructor;
         try {
            constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
         } catch (NoSuchMethodException e) {
            // Falls back to an ordinary synchronous handler when the hidden constructor is absent.
            return new Handler(looper);
         }
         // Null callback; true marks the handler asynchronous.
         return constructor.newInstance(looper, null, Boolean.TRUE);
      } catch (Throwable thrown) {
         // Checked reflection exceptions escape unchecked, so the static initializer catches them
         // into a FailureHolder.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
