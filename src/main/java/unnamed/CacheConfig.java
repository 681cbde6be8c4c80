/*
 * Holds an immutable cache configuration that can travel in a Parcel. The first constructor builds
 * it from a CacheType and a policy name. The second rebuilds it from raw ints, deriving cacheType
 * and policyCode by array lookup. writeToParcel emits seven numbered fields and leaves out
 * context, cacheType and policyCode, which the second constructor derives again from type and
 * policy.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheConfig extends AbstractParcelable {
    public static final Parcelable.Creator<CacheConfig> CREATOR = new SafeParcelCreator(7);

    public final Context context;
    public final int type;
    public final CacheType cacheType;
    public final int maxEntries;
    public final int maxBytes;
    public final int ttlSeconds;
    public final String name;
    public final int policy;
    public final int policyCode;
    public final int flags;

    public CacheConfig(Context context, CacheType typeEnum, int maxEntries, int maxBytes, int ttlSeconds, String name, String policy) {
        int code;
        CacheType.values();
        this.context = context;
        this.type = typeEnum.ordinal();
        this.cacheType = typeEnum;
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        this.ttlSeconds = ttlSeconds;
        this.name = name;
        // Maps the policy name to a 1-based code: oldest is 1, lru is 2 and lfu is 3. Any other
        // name, null included, falls back to 2.
        if ("oldest".equals(policy)) {
            code = 1;
        } else if ("lru".equals(policy)) {
            code = 2;
        } else {
            code = "lfu".equals(policy) ? 3 : 2;
        }
        this.policyCode = code;
        // policy keeps the 0-based form and is the value written to the parcel, so lfu gives
        // policyCode 3 and policy 2.
        this.policy = code - 1;
        this.flags = 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.maxEntries);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.maxBytes);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.ttlSeconds);
        ParcelWriter.writeString(parcel, 5, this.name);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.policy);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public CacheConfig(int type, int maxEntries, int maxBytes, int ttlSeconds, String name, int policy, int flags) {
        CacheType[] values = CacheType.values();
        int[] policyCodes = {1, 2, 3};
        int[] flagValues = {1};
        this.context = null;
        this.type = type;
        // values[type] and policyCodes[policy] throw ArrayIndexOutOfBoundsException for a type
        // past the enum or a policy outside 0 to 2. Policy 1 maps back to policyCode 2, reversing
        // the first constructor.
        this.cacheType = values[type];
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        this.ttlSeconds = ttlSeconds;
        this.name = name;
        this.policy = policy;
        this.policyCode = policyCodes[policy];
        this.flags = flags;
        // Rejects flag values outside the known range
        int flagValue = flagValues[flags];
    }
}
