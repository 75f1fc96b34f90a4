/*
 * Maps color resource names to integer ids. The fields are static but not final, so other code
 * could reassign them, and a switch cannot use them as case labels.
 */
package app.resources;

public abstract class ColorIds {
    public static int app_background = 2131100008;
    public static int app_divider = 2131100009;
    public static int app_primary = 2131100010;
    public static int app_surface = 2131100011;
    public static int app_surface_alt = 2131100012;
    public static int app_text_99ff = 2131100013;
    public static int app_text_hint = 2131100014;
    public static int app_text_primary = 2131100015;
    public static int app_text_secondary = 2131100016;
    public static int app_text_tag = 2131100017;
    /**
     * The ids are not one contiguous run: the app_ colors go from 2131100008 to 2131100017, and
     * the later entries sit far apart.
     */
    public static int common_left_text = 2131100143;
    public static int playback_speed_accent = 2131101125;
    public static int playback_speed_item_bg = 2131101126;
    public static int playback_speed_panel = 2131101127;
    public static int playback_speed_text_muted = 2131101128;
    public static int search_title = 2131101197;
    public static int search_title_a6 = 2131101198;
}
