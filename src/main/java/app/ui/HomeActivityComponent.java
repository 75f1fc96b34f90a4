/*
 * Injector view of the activity component for HomeActivity (Hilt's generated injector); HomeActivity has no injected fields, so it has no members.
 */
package app.ui;

public interface HomeActivityComponent {
}
