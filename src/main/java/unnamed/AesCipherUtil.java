/*
 * Decrypts a Base64 string whose first 16 decoded bytes are the AES-CBC IV and whose remaining
 * bytes are the ciphertext, using one shared Cipher object. getCipher creates that cipher lazily
 * under cacheLock. decrypt splits the decoded bytes, then holds cipherLock across init and doFinal
 * so that no other thread can re-initialise the shared cipher between those two calls. Errors from
 * Base64 decoding or from the cipher are wrapped in CryptoException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtil {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Created on first use by getCipher and reused by every decrypt call. A Cipher keeps state
     * from init until doFinal, which is why decrypt guards that pair with its own lock.
     */
    public static Cipher cipher = null;
    public static final Object cipherLock = new Object();
    public static final Object cacheLock = new Object();

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cacheLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }

            return cipher;
        }
    }

    public static byte[] decrypt(String encryptedBase64, byte[] key) throws CryptoException {
        // Fails early on a null key
        int keyLength = key.length;

        try {
            byte[] decoded = Base64Codec.decode(encryptedBase64, false);
            int length = decoded.length;
            // Sixteen bytes or fewer cannot hold an IV plus any ciphertext. For example, exactly
            // 16 decoded bytes would leave a zero-length cipherText, so such input is rejected
            // with code 0.
            if (length <= 16) {
                throw new CryptoException(0);
            }
            ByteBuffer buffer = ByteBuffer.allocate(length);
            buffer.put(decoded);
            ((Buffer) buffer).flip();
            byte[] iv = new byte[16];
            byte[] cipherText = new byte[length - 16];
            buffer.get(iv);
            buffer.get(cipherText);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // Init and doFinal must run under the same lock, or another thread could re-initialise
            // the shared cipher with its own key and IV in between.
            synchronized (cipherLock) {
                getCipher().init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                return getCipher().doFinal(cipherText);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }
}
