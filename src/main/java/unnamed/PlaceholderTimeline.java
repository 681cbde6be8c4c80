package unnamed;

/**
 * Forwards to the wrapped timeline but flags every filled Window and Period as a placeholder,
 * changing the object passed in.
 */
public final class PlaceholderTimeline extends ForwardingTimeline {
   public PlaceholderTimeline(Timeline timeline) {
      super(timeline);
   }

   @Override
   public final Window getWindow(int windowIndex, Window window, long defaultPosition) {
      super.timeline.getWindow(windowIndex, window, defaultPosition);
      window.isPlaceholder = true;
      return window;
   }

   @Override
   public final Period getPeriod(int periodIndex, Period period, boolean option) {
      super.timeline.getPeriod(periodIndex, period, option);
      period.isPlaceholder = true;
      return period;
   }
}
