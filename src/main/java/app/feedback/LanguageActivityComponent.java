/*
 * Injector view of the activity component for LanguageActivity; nothing is injected into it.
 */
package app.feedback;

public interface LanguageActivityComponent {
}
