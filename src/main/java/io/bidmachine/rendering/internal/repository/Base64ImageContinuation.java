/*
 * Resumes MediaRepository.getBase64Image after a suspension, holding the owning repository, the
 * value handed back on resume, and a label that is flagged before the call re-enters.
 */
package io.bidmachine.rendering.internal.repository;

public final class Base64ImageContinuation extends Eb.c_2 {
    public int label;
    public Object result;
    public final MediaRepository repository;

    public Base64ImageContinuation(MediaRepository mediaRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object base64Image = this.repository.getBase64Image(null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends as well; any other
        // result is wrapped in a new yb.v_2.
        return base64Image == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? base64Image : new yb.v_2(base64Image);
    }
}
