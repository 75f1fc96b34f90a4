/*
 * Integer resource ids for layouts: dialogs, the episode selection bottom sheet and its grid item,
 * a loading include, and the no-network and server-error screens.
 */
package app.resources;

public abstract class LayoutIds {
    public static int bottom_sheet_episode_selection = 2131558633;
    public static int dialog_common = 2131558730;
    public static int dialog_episode_not_exist = 2131558732;
    public static int dialog_playback_speed = 2131558734;
    public static int dialog_quality_selector = 2131558736;
    public static int include_lottie_page_loading = 2131558772;
    public static int item_episode_detail_more_video = 2131558803;
    public static int item_episode_selection_grid = 2131558804;
    public static int layout_no_network = 2131558827;
    public static int layout_server_error = 2131558828;
}
