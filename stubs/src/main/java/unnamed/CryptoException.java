// Stand-in for Tink/crypto GeneralSecurityException-like failure.
package unnamed;

public final class CryptoException extends Exception {
    public CryptoException(int code) {
    }

    /**
     * The cause is dropped, so getCause gives null.
     */
    public CryptoException(Throwable cause) {
    }
}
