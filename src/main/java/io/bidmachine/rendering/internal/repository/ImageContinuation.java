package io.bidmachine.rendering.internal.repository;

public final class ImageContinuation extends Eb.c_2 {
    public int label;
    public Object result;
    public final MediaRepository repository;

    public ImageContinuation(MediaRepository mediaRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object image = this.repository.getImage_0E7RQCE(null, null, this);
        // A COROUTINE_SUSPENDED marker passes up unchanged; any other result is wrapped in a new
        // yb.v_2.
        return image == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? image : new yb.v_2(image);
    }
}
