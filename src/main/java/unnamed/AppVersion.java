/*
 * Represents a fixed application version whose ordering, equality and hash all come from one
 * integer code, while its text form is a fixed string.
 */
package unnamed;

public final class AppVersion implements Comparable {
   public static final AppVersion CURRENT = new AppVersion();
   public final int versionCode;

   public AppVersion() {
      this.versionCode = 131605;
   }

   @Override
   public int compareTo(Object other) {
      AppVersion version = (AppVersion)other;
      // Every instance gets the same code, so this difference is always zero and any two instances
      // compare as equal.
      return this.versionCode - version.versionCode;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         AppVersion version;
         if (other instanceof AppVersion) {
            version = (AppVersion)other;
         } else {
            version = null;
         }

         // A null or non-AppVersion argument ends up here and yields false.
         if (version == null) {
            result = false;
         } else if (this.versionCode != version.versionCode) {
            return false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      return this.versionCode;
   }

   @Override
   public String toString() {
      return "2.2.21";
   }
}
