package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.util.cache.MediaFileCacheManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnholdMediaFilesJob extends Eb.i_2 implements Function2 {
    public final MediaRepository repository;
    /**
     * Key object whose media files are released. It is stored as Object and is never inspected
     * here.
     */
    public final Object holder;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((UnholdMediaFilesJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public UnholdMediaFilesJob(MediaRepository mediaRepository, Object obj, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = mediaRepository;
        this.holder = obj;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new UnholdMediaFilesJob(this.repository, this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        MediaFileCacheManager cacheManager = MediaRepository.access$getCacheManager(this.repository);
        // The repository may have no cache manager. In that case the job does nothing and still
        // returns Unit, so callers need no null check of their own.
        if (cacheManager != null) {
            cacheManager.unholdMediaFiles(this.holder);
        }
        return Unit.INSTANCE;
    }
}
