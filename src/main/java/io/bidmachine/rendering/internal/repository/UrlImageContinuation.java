package io.bidmachine.rendering.internal.repository;

public final class UrlImageContinuation extends Eb.c_2 {
    public int label;
    public Object result;
    public final MediaRepository repository;

    public UrlImageContinuation(MediaRepository mediaRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object urlImage = this.repository.getUrlImage(null, null, null, this);
        // COROUTINE_SUSPENDED is passed up untouched so the caller suspends too; other results go
        // into a new yb.v_2.
        return urlImage == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? urlImage : new yb.v_2(urlImage);
    }
}
