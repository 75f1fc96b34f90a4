/*
 * Injector view of the activity component for MyListActivity; nothing is injected into it.
 */
package app.mylist;

public interface MyListActivityComponent {
}
