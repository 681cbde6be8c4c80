/*
 * Checks a purchase's signature with the RSA key decoded from PUBLIC_KEY, using the SHA1withRSA
 * algorithm.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's check of a Play purchase: the Base64 SHA1withRSA signature of the purchase JSON must
 * verify against the app's Play licence key. The key is not in the sources, so no purchase passes.
 */
public final class PurchaseVerifier {
    public static final String PUBLIC_KEY = "";

    public static boolean verify(String signedData, String signature) throws IOException {
        // Any empty input returns false at once, before any key is built.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is Base64 text of an X.509 public key; text that cannot be decoded or parsed
            // ends in the IOException below.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            check.update(signedData.getBytes());
            // A well-formed signature that does not match returns false; only malformed input
            // throws.
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Every failure inside the try, including a missing algorithm, is rethrown wrapped
            // with its cause.
            throw new IOException("Invalid purchase signature", e);
        }
    }
}
