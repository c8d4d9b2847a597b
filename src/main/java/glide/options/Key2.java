/*
 * A cache-key contract: value equality, hashing, and writing the key's bytes into a MessageDigest.
 * CHARSET is UTF-8, used when encoding strings.
 */
package glide.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
