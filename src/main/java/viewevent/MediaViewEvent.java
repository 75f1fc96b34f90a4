package viewevent;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Own-tree name for androidx.core's AccessibilityViewCommand.CommandArguments: the arguments of
 * an accessibility action performed on a view (null when the action takes none).
 */
public final class MediaViewEvent {
    public final AccessibilityViewCommand.CommandArguments arguments;

    public MediaViewEvent(AccessibilityViewCommand.CommandArguments arguments) {
        this.arguments = arguments;
    }
}
