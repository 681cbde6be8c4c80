package unnamed;

public final class ConsentFlags {
   public static final FlagValue storageConsentSupportVersion;

   static {
      FlagBase base = (FlagBase) FlagSource.instance.base;
      // The flag falls back to 203600 and is read through the shared base.
      FlagValue flag = new FlagValue("measurement.service.storage_consent_support_version", base, 203600L);
      storageConsentSupportVersion = flag;
   }
}
