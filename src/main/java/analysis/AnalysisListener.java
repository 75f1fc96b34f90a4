package analysis;

/**
 * Hears the results of an analysis pipeline.
 */
public interface AnalysisListener {
}
