/*
 * Passes both strings straight to PurchaseVerifier.verify and returns its result. Any IOException
 * it throws reaches the caller.
 */
package unnamed;

import java.io.IOException;

/** ReklamKaldir's name for the purchase signature check; PurchaseVerifier holds it. */
public final class SignatureVerifier {
    public static boolean verify(String signedData, String signature) throws IOException {
        return PurchaseVerifier.verify(signedData, signature);
    }
}
