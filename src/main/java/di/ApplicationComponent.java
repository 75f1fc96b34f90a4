/*
 * Injector view of the singleton component for the application class (Hilt's generated
 * YourDramaApp injector); Hilt_YourDramaApp reads the providers through di.AppComponentImpl.
 */
package di;

public interface ApplicationComponent {
}
