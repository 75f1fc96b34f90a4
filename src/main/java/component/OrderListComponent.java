/*
 * Injector view of the activity component for OrderListActivity; nothing is injected into it.
 */
package component;

public interface OrderListComponent {
}
