/*
 * Pairs a name string and a value string, either of which may be null, with equality on both, a
 * matching hash and a bracketed text form.
 */
package unnamed;

import android.text.TextUtils;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Equal when other is exactly a NameValuePair and both strings match by TextUtils.equals,
     * which counts two nulls as equal; null or any other class gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null) {
            Class otherClass = other.getClass();
            if(NameValuePair.class == otherClass) {
                NameValuePair pair = (NameValuePair)other;
                if(TextUtils.equals(this.name, pair.name) && TextUtils.equals(this.value, pair.value)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is name.hashCode() * 31 + value.hashCode(), a null string counting as 0. Pairs
        // equal by both strings therefore hash alike.
        int nameHash = (this.name == null ? 0 : this.name.hashCode()) * 31;
        return (this.value == null ? 0 : this.value.hashCode()) + nameHash;
    }

    /**
     * Builds the text Header[name=<name>,value= and then passes the builder, the value and the
     * closing bracket to StringHelpers.appendToString.
     */
    @Override
    public final String toString() {
        return StringHelpers.appendToString(new StringBuilder("Header[name=").append(this.name).append(",value="), this.value, "]");
    }
}
