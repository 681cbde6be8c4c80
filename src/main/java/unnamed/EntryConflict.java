/*
 * Holds one key and the two values that clashed under it, and turns them into an
 * IllegalArgumentException. The message prints the key twice, once beside each value, as "Multiple
 * entries with same key: k=v1 and k=v2".
 */
package unnamed;

public final class EntryConflict {
   public final Object key;
   public final Object value;
   public final Object otherValue;

   public EntryConflict(Object key, Object value, Object otherValue) {
      this.key = key;
      this.value = value;
      this.otherValue = otherValue;
   }

   public final IllegalArgumentException duplicateKeyException() {
      // String.valueOf lets null keys or values print as "null" instead of throwing.
      String str = String.valueOf(key);
      String str2 = String.valueOf(value);
      String str3 = String.valueOf(key);
      String str4 = String.valueOf(otherValue);
      String str5 = Strings.concat(
         new StringBuilder("Multiple entries with same key: ")
            .append(str)
            .append("=")
            .append(str2)
            .append(" and "),
         str3,
         "=",
         str4
      );
      return new IllegalArgumentException(str5);
   }
}
