/*
 * Integer layout resource ids looked up by name; the fields are static but not final.
 */
package app.ui;

public abstract class LayoutIds {

    public static int activity_home = 2131558430;
    public static int dialog_version_update = 2131558737;
}
