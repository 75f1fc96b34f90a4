package analysis;

/**
 * The analysis step of an analysis pipeline.
 */
public interface Analyzer {
}
