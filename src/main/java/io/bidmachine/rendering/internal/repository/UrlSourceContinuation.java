package io.bidmachine.rendering.internal.repository;

public final class UrlSourceContinuation extends Eb.c_2 {
    public int label;
    public Object result;
    public final MediaRepository repository;

    public UrlSourceContinuation(MediaRepository mediaRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object urlSource = this.repository.getUrlSource(null, null, this);
        // COROUTINE_SUSPENDED is passed up untouched so the caller suspends too; other results go
        // into a new yb.v_2.
        return urlSource == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? urlSource : new yb.v_2(urlSource);
    }
}
