/*
 * Wraps a Provider2 so its value is computed once and reused by every later get, across threads.
 * The factories of and asLazy avoid double wrapping by returning an argument that already has the
 * needed type. The UNINITIALIZED sentinel, not null, marks an empty cache, so a null result is
 * cached too.
 */
package unnamed;

import java.util.Objects;

public final class MemoizedProvider implements Provider2, LazyProvider {
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider2 delegate;
   public volatile Object instance;

   public MemoizedProvider(Provider2 delegate) {
      this.instance = UNINITIALIZED;
      this.delegate = delegate;
   }

   public static MemoizedProvider of(Provider2 provider) {
      if (!(provider instanceof MemoizedProvider)) {
         provider = new MemoizedProvider(provider);
      }

      return (MemoizedProvider)provider;
   }

   public static LazyProvider asLazy(Provider2 provider) {
      LazyProvider result;
      if (provider instanceof LazyProvider) {
         result = (LazyProvider)provider;
      } else {
         result = new MemoizedProvider(Objects.requireNonNull(provider));
      }

      return result;
   }

   // Double-checked locking; the delegate is dropped once the value is cached.
   @Override
   public Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         Object created;
         synchronized (this) {
            Object current = this.instance;
            if (current != uninitialized) {
               return current;
            }
            created = this.delegate.get();
            Object stored = this.instance;
            // A same-thread recursive get from the delegate has already stored a value here; the
            // same object is accepted, and a different one is reported as a cycle.
            if (stored != uninitialized && stored != created) {
               throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                       + stored + " & " + created + ". This is likely due to a circular dependency.");
            }
            this.instance = created;
            this.delegate = null;
         }
         return created;
      }
      return result;
   }
}
