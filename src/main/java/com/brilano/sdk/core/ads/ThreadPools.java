package com.brilano.sdk.core.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 共享的线程池与主线程 Handler。 */
public abstract class ThreadPools {

    /** 串行线程池 */
    public static final ExecutorService singleThreadExecutor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder.decode(8371693206484876701L)));

    /** 缓存线程池 */
    public static final ExecutorService cachedThreadPool =
            Executors.newCachedThreadPool(new NamedThreadFactory(StringDecoder.decode(2964124722243929320L)));

    /** 主线程 Handler */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
