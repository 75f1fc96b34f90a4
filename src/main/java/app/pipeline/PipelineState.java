package app.pipeline;

/**
 * The pipeline state app.continuation.ControllerContinuation keeps across a suspension of
 * ResumePageTask.resume; it holds it only as a value.
 */
public interface PipelineState {
}
