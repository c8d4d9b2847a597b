/*
 * Wraps an Ed25519 private key together with its key format. createFromKeys builds one only after
 * checking that the key bytes are 32 long and that the public key derived from them matches the
 * format's stored public key.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import text.ConcatHelper;

public final class Ed25519Key extends PrivateKeyBase {
    public final Ed25519KeyFormat keyFormat;
    public final SecretKeyHolder key;

    public Ed25519Key(Ed25519KeyFormat keyFormat, SecretKeyHolder key) {
        // Passes the fixed value 11 to the base key type.
        super(11);
        this.keyFormat = keyFormat;
        this.key = key;
    }

    public static Ed25519Key createFromKeys(Ed25519KeyFormat keyFormat, SecretKeyHolder key)
            throws GeneralSecurityException {
        KeyBytes publicKey = (KeyBytes) key.keyBytes;
        if (publicKey.data.length != 32) {
            int length = publicKey.data.length;
            // The capacity covers the message text plus the digits of the length; for example, a
            // length of 16 gives 2 + 65 = 67.
            int capacity = String.valueOf(length).length() + 65;
            String message = ConcatHelper.build(new StringBuilder(capacity), length, "Ed25519 key must be constructed with key of length 32 bytes, not ");
            throw new GeneralSecurityException(message);
        }
        // The stored public key must match the one derived from the secret.
        if (!Arrays.equals(keyFormat.publicKeyData.toByteArray(), Ed25519Operations.derivePublicKey(Ed25519Operations.hashSecret(publicKey.toByteArray())))) {
            throw new GeneralSecurityException("Ed25519 keys mismatch");
        }
        return new Ed25519Key(keyFormat, key);
    }

    @Override
    public final KeyParameters getPublicKey() {
        // The public parameters come from the format, not from the secret bytes.
        Ed25519KeyFormat parameters = this.keyFormat;
        return parameters.keyParameters;
    }
}
