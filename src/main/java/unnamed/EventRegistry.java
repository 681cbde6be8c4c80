/*
 * Keeps the event registrations for one config, builds the timing stages for its pipeline, and
 * hands batches of events to registrations by kind. The constructor picks a limiting stage from
 * the config settings, runs the stages on the given pipeline's endpoint timestamps and stores the
 * resulting Pipeline. expandEvents sends events through the Processor in five ordered passes.
 * unregister detaches one or all registrations, optionally building cancellations first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EventRegistry {
   public final Config config;
   public final DispatchHolder limiter;
   public Pipeline pipeline;
   public final ArrayList registrations = new ArrayList<>();
   public final Processor processor;

   public EventRegistry(Config config, Pipeline pipeline2) {
      ConfigSettings b;
      Stage limiterChild;
      this.config = config;
      b = config.settings;
      DispatchHolder baseStage = new DispatchHolder(11, b.scheduler);

      // An unfiltered config gets a second DispatchHolder, a limited one wraps an Interpreter in a
      // LimitStage, and any other uses a bare Interpreter.
      if (b.isUnfiltered()) {
         limiterChild = new DispatchHolder(11, b.scheduler);
      } else if (b.hasLimit()) {
         LimitStage limitStage = new LimitStage();
         limiterChild = limitStage;
         limitStage.inner = new Interpreter(b);
         limitStage.scheduler = b.scheduler;
         // This branch is only entered when hasLimit is true; forward is the inverse of the
         // reversed flag.
         if (b.hasLimit()) {
            limitStage.limit = b.limit;
            limitStage.forward = !b.isReversed();
         } else {
            DebugLog.fail("Cannot get limit if limit has not been set");
            throw null;
         }
      } else {
         limiterChild = new Interpreter(b);
      }

      this.limiter = new DispatchHolder(1, limiterChild);
      Endpoints endpoints = (Endpoints) pipeline2.primary;
      Endpoints endpoints2 = (Endpoints) pipeline2.secondary;
      ClockMode clock = ClockMode.DEFAULT;
      Timestamp timestamp = new Timestamp(clock, config.settings.scheduler);
      Timestamp timestamp2 = (Timestamp) endpoints.timestamp;
      // baseStage's return value is dropped; only limiterChild's output replaces timestamp and
      // becomes the new secondary endpoint.
      baseStage.apply(timestamp, timestamp2, null);
      timestamp = limiterChild.apply(timestamp, (Timestamp) endpoints2.timestamp, null);
      // The primary endpoint keeps its original timestamp and is never deferred, while the
      // secondary one is deferred whenever the limiter reports it.
      Endpoints endpoints3 = new Endpoints(timestamp2, endpoints.complete, false);
      Endpoints endpoints4 = new Endpoints(timestamp, endpoints2.complete, limiterChild.isDeferred());
      this.pipeline = new Pipeline(endpoints4, 16, endpoints3);
      this.processor = new Processor(config);
   }

   public final ArrayList expandEvents(ArrayList arrayList, Timestamp timestamp, Registration registration) {
      List registrations2;
      // A null registration sends the batches to every current registration; otherwise only the
      // given one receives them.
      if (registration == null) {
         registrations2 = this.registrations;
      } else {
         registrations2 = Arrays.asList(registration);
      }

      Processor processor = this.processor;
      ArrayList result = new ArrayList();
      ArrayList list4 = new ArrayList();
      Iterator iterator = arrayList.iterator();
      while (iterator.hasNext()) {
         Event event = (Event) iterator.next();
         int flags = event.kind;
         Timestamp timestamp2 = event.timestamp;

         // Only events carrying flag 4 in their kind can yield a derived kind-3 event.
         if (!KindUtil.hasFlag(flags, 4)) {
            continue;
         }

         // A kind-3 event with the new timestamp and state is added only when the comparator finds
         // the previous and current timestamp values differ; equal values add nothing.
         if (((Scheduler) processor.comparator).compare(new Pair(State.NONE, event.previousTimestamp.value), new Pair(State.NONE, timestamp2.value)) != 0) {
            State completion2 = event.state;
            list4.add(new Event(3, timestamp2, completion2, null));
         }
      }

      // Passes run in order 1 to 5 into the same result list; pass 3 uses only the derived events,
      // the others use the input list.
      processor.addBatch(result, 1, arrayList, registrations2, timestamp);
      processor.addBatch(result, 2, arrayList, registrations2, timestamp);
      processor.addBatch(result, 3, list4, registrations2, timestamp);
      processor.addBatch(result, 4, arrayList, registrations2, timestamp);
      processor.addBatch(result, 5, arrayList, registrations2, timestamp);
      return result;
   }

   public final List unregister(Registration reg, CancelSignal cancelSignal) {
      List cancellations;
      // With a cancel signal, a Cancellation is built for every registration before anything is
      // removed, and reg must be null. Without one, the shared immutable empty list is returned.
      if (cancelSignal != null) {
         cancellations = new ArrayList<>();
         Checks.check("A cancel should cancel all event registrations", reg == null);
         Environment env = this.config.environment;
         Iterator iterator = this.registrations.iterator();
         while (iterator.hasNext()) {
            Registration r = (Registration) iterator.next();
            cancellations.add(new Cancellation(r, cancelSignal, env));
         }
      } else {
         cancellations = Collections.EMPTY_LIST;
      }

      ArrayList regList = this.registrations;
      int idx = -1;
      int start = 0;

      if (reg != null) {
         // Prefer a matching registration whose flag is set; otherwise take the last match.
         for (int i = 0; i < regList.size(); i++) {
            Registration existing = (Registration) regList.get(i);
            // Example: matches at 0 (not attached) and 2 (attached) pick 2; matches at 0 and 2,
            // both not attached, pick 2 as the last.
            if (reg.key.equals(existing.key)) {
               if (!existing.attached.get()) {
                  idx = i;
               } else {
                  idx = i;
                  break;
               }
            }
         }

         // When no key matches, nothing is removed.
         if (idx != -1) {
            Registration removed = (Registration) regList.get(idx);
            regList.remove(idx);
            removed.detach();
         }

         return cancellations;
      }

      // Without a key, every registration is detached in order and then the list is cleared.
      while (start < regList.size()) {
         Registration r = (Registration) regList.get(start);
         r.detach();
         start++;
      }

      regList.clear();
      return cancellations;
   }
}
