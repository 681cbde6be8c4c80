/*
 * Holds an immutable list of TrackGroups that is compared by content and hashed with a lazily
 * cached value. Construction copies the given groups and only logs a warning for duplicate
 * entries, so duplicates are kept.
 */
package unnamed;

public final class TrackGroupArray {
   public static final TrackGroupArray EMPTY = new TrackGroupArray();
   public final int length;
   public int hash;
   public final ImmutableTrackList groups;

   static {
      Integer.toString(0, 36);
   }

   public TrackGroupArray(TrackGroup... trackGroups) {

      this.groups = ImmutableList2.copyOf(trackGroups);
      this.length = trackGroups.length;

      // This pairwise check is quadratic in the group count. It warns once for each identical pair
      // and never throws.
      for(int i = 0; i < this.groups.size; ++i) {
         for(int j = i + 1; j < this.groups.size; ++j) {
            if (this.groups.get(i).equals(this.groups.get(j))) {
               Logger2.warn("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
            }
         }
      }

   }

   public TrackGroup get(int index) {
      return (TrackGroup)this.groups.get(index);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            label29: {
               if (TrackGroupArray.class == other.getClass()) {
                  TrackGroupArray that = (TrackGroupArray)other;
                  if (this.length == that.length && this.groups.equals(that.groups)) {
                     result = true;
                     break label29;
                  }
               }

               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      int cached = this.hash;
      int result = cached;
      // Zero doubles as "not computed", so a list whose hash really is zero is rehashed on every
      // call. The field is not volatile, but a recomputation yields the same value.
      if (cached == 0) {
         result = this.groups.hashCode();
         this.hash = result;
      }

      return result;
   }

   @Override
   public String toString() {
      return this.groups.toString();
   }
}
