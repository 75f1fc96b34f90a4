package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A key of the disk cache: it writes what identifies it into the digest the cache file name comes from. */
public interface CacheKey extends load.Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
