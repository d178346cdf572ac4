/*
 * Verifies a SHA1withRSA signature over the purchase data. The public key arrives as Base64 of an
 * X.509 encoding. A key that cannot be decoded or built is thrown as IOException. A signature
 * failure only logs a warning and returns false.
 */
package billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import logging.Logger2;

/**
 * Checks that purchase data was signed with the app's public key.
 */
public final class SignatureVerifier {
    public static final Logger2 LOG = new Logger2("SignatureVerifier");

    private SignatureVerifier() {
    }

    /**
     * False when data or signature is empty or the signature does not match; an unreadable key
     * throws IOException.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        // Checked before the key is parsed, so missing data returns false even when the key is
        // bad.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            LOG.warn("Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Covers both a key spec that RSA rejects and Base64 text that Base64.decode cannot
            // read.
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, so the signed bytes must have been
            // produced the same way.
            verifier.update(signedData.getBytes());
            // A signature that is not valid Base64 throws IllegalArgumentException, which the
            // catch below turns into false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LOG.warn("Signature verification failed: " + e);
            return false;
        }
    }
}
