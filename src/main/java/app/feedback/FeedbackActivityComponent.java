/*
 * Injector view of the activity component for FeedbackActivity; nothing is injected into it.
 */
package app.feedback;

public interface FeedbackActivityComponent {
}
