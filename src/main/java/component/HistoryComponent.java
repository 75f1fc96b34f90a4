/*
 * Injector view of the activity component for HistoryActivity; nothing is injected into it.
 */
package component;

public interface HistoryComponent {
}
