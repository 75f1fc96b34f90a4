/*
 * Holds integer resource ids as static fields that callers read by name.
 */
package activity;

public abstract class ResourceIds {

    public static int report_drawn = 2131363477;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364303;

}
