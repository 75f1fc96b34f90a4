/*
 * Injector view of the activity component for PayActivity; Hilt_PayActivity reads the session store through di.ActivityComponentImpl.
 */
package app.dispatch3;

public interface PayActivityComponent {
}
