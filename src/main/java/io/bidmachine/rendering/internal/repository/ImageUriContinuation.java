package io.bidmachine.rendering.internal.repository;

public final class ImageUriContinuation extends Eb.c_2 {
    public int label;
    public Object result;
    public final MediaRepository repository;

    public ImageUriContinuation(MediaRepository mediaRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object imageUri_0E7RQCE = this.repository.getImageUri_0E7RQCE(null, null, this);
        // A COROUTINE_SUSPENDED marker passes up untouched so the caller suspends too; other
        // results go into a new yb.v_2.
        return imageUri_0E7RQCE == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? imageUri_0E7RQCE : new yb.v_2(imageUri_0E7RQCE);
    }
}
