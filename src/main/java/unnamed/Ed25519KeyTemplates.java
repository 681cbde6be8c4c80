package unnamed;

/**
 * Static registry for Ed25519: the signing key maps to the sign primitive and the verification key
 * maps to the verify primitive.
 */
public abstract class Ed25519KeyTemplates {
    public static final KeyManagerEntry ed25519PrivateKeyConverter;
    public static final KeyManagerEntry ed25519PublicKeyConverter;
    public static final PrivateKeyTypeEntry ed25519PrivateKeyManager;
    public static final PublicKeyTypeEntry ed25519PublicKeyManager;
    public static final PrivateKeyFormat ed25519PrivateKeyFormat;
    public static final KeyTemplateFormat ed25519PublicKeyFormat;

    static {
        KeyManagerEntry keyManagerEntry;
        Class privateKeyClass = Ed25519SigningKey.class;
        Class signerClass = SignPrimitive.class;
        Ed25519SignerFactory signerFactory = Ed25519SignerFactory.INSTANCE;
        keyManagerEntry = new KeyManagerEntry(privateKeyClass, signerClass, signerFactory);
        ed25519PrivateKeyConverter = keyManagerEntry;
        ed25519PublicKeyConverter = new KeyManagerEntry(Ed25519VerificationKey.class, VerifyPrimitive.class, Ed25519VerifierFactory.INSTANCE);
        // Each manager is initialized before its type entry is built, so keep that order.
        Ed25519PrivateKeyManager.initialize();
        // The type URLs must match the standard Tink Ed25519 key type strings exactly.
        ed25519PrivateKeyManager = new PrivateKeyTypeEntry("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", SignPrimitive.class, 3);
        Ed25519PublicKeyManager.initialize();
        ed25519PublicKeyManager = new PublicKeyTypeEntry("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", VerifyPrimitive.class, 4);
        ed25519PrivateKeyFormat = PrivateKeyFormat.DEFAULT;
        ed25519PublicKeyFormat = KeyTemplateFormat.DEFAULT;
    }
}
