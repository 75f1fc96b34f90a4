/*
 * Injector view of the activity component for SearchActivity; nothing is injected into it.
 */
package app.drama.exposure;

public interface SearchActivityComponent {
}
