/*
 * Injector view of the activity component for SettingsActivity; Hilt_SettingsActivity reads its fields through di.ActivityComponentImpl.
 */
package app.feedback;

public interface SettingsActivityComponent {
}
