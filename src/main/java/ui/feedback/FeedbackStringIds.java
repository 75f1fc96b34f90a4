/*
 * Holds the string-array resource ID whose entries become DislikeDialog's option labels.
 */
package ui.feedback;

public abstract class FeedbackStringIds {
    public static int xout_feedback_content = 2130903043;
}
