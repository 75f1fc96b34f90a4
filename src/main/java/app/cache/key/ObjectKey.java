/*
 * Wraps any non-null object as a cache key whose equality and hash come from the wrapped object,
 * while its digest input is the bytes of the object's toString in CacheKey.CHARSET.
 */
package app.cache.key;

import app.cache.CacheKey;
import app.checks.ArgumentChecks;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object obj) {
        // Rejecting null here lets equals, hashCode and updateDigest dereference the object
        // without checks.
        ArgumentChecks.checkNotNull(obj, "Argument must not be null");
        object = obj;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest follows toString, not equals, so equal objects with different toString output
        // give different digests.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

}
