package app.continuation;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending page steps whose states ControllerContinuation (resume),
 * LoaderContinuation (load) and DispatchContinuation (dispatch) keep. Each step is re-entered with
 * its continuation, passed last, after a suspension; a subclass supplies the bodies.
 */
public abstract class ResumePageTask {

    /** The static form of resume: runs task's resume with the same arguments. */
    public static Object resume(ResumePageTask task, Object a, Object b, Object c, Object d, Object e,
            Object f, Continuation continuation) {
        return task.resume(a, b, c, d, e, f, continuation);
    }

    public abstract Object resume(Object a, Object b, Object c, Object d, Object e, Object f,
            Continuation continuation);

    public abstract Object load(Object a, Object b, Object c, Object d, Object e, Continuation continuation);

    public abstract Object dispatch(Object value, Continuation continuation);

}
