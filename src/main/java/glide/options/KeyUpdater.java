/*
 * Feeds an option's key bytes and its value into a MessageDigest.
 */
package glide.options;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
