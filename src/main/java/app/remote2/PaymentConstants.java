/*
 * Holds one string constant, decrypted once at class load through CryptoUtil.
 */
package app.remote2;

import app.crypto.CryptoUtil;

public abstract class PaymentConstants {

    public static final String cipherText = CryptoUtil.decryptTrimmed("mPeMbpQYrxK05AZyDKEyhN+jlfdsQOiEXNc7RNM=");
}
