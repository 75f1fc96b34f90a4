package frames;

/**
 * Hears the frames an analysis pipeline passes through one of its four stages.
 */
public interface FrameListener {
}
