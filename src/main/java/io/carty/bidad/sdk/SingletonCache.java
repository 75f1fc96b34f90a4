/*
 * Holds one lazily created shared instance with a concurrent map of request counts, created
 * through double-checked locking on the class.
 */
package io.carty.bidad.sdk;

import java.util.concurrent.ConcurrentHashMap;

public final class SingletonCache {
    public static SingletonCache instance;
    public final ConcurrentHashMap requestCounts = new ConcurrentHashMap<>();

    public static SingletonCache getInstance() {
        if (instance == null) {
            synchronized (SingletonCache.class) {
                if (instance == null) {
                    instance = new SingletonCache();
                }
            }
        }
        return instance;
    }
}
