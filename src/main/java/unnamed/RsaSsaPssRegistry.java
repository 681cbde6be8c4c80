package unnamed;

public abstract class RsaSsaPssRegistry {
  public static final PrivateKeyTypeEntry privateKeyTypeEntry;
  public static final KeyFormatTemplate privateKeyManager;

  public static final PublicKeyTypeEntry publicKeyTypeEntry;
  public static final KeyFormatTemplate publicKeyManager;

  public static final KeyTemplateFormat keyTemplateFormat;

  public static final int keyVersion;

  static {
    // Each manager pairs a key class with the primitive class it builds.
    privateKeyManager =
        new KeyFormatTemplate(
            PssPrivateKey.class, PssSigner.class, SigningFactories.RSA_SSA_PSS);
    publicKeyManager =
        new KeyFormatTemplate(
            PssPublicKey.class, PssVerifier.class, VerifyingFactories.RSA_SSA_PSS);
    // Each proto class is loaded before the type entry naming its type URL is built. Keep that
    // order when adding entries.
    PssPrivateKeyProto.ensureLoaded();
    privateKeyTypeEntry =
        new PrivateKeyTypeEntry(
            "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
            PssSigner.class,
            3);
    PssPublicKeyProto.ensureLoaded();
    publicKeyTypeEntry =
        new PublicKeyTypeEntry(
            "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
            PssVerifier.class,
            4);
    keyTemplateFormat = KeyTemplateFormat.DEFAULT;
    keyVersion = 2;
  }

}
