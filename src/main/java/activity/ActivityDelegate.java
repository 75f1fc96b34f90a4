/*
 * The holder of view-model creation extras under the name the history and order-list activities
 * use; the same holder as delegate.ActivityDelegate.
 */
package activity;

public class ActivityDelegate extends delegate.ActivityDelegate {
}
