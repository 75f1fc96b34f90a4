/*
 * Integer view resource ids for the home navigation bar, the fragment container and the update
 * dialog, read by name from code. The fields are public static and not final, so any code can
 * reassign them and later readers see the new value.
 */
package app.ui;

public abstract class ViewIds {
    public static int bottomNavigation = 2131362034;
    public static int closeButton = 2131362121;
    public static int contentScroll = 2131362261;
    public static int dialogCard = 2131362383;
    public static int dialogContent = 2131362384;
    public static int dialogTitle = 2131362388;
    public static int fragmentContainer = 2131362566;
    public static int menu_discover = 2131363252;
    public static int menu_for_you = 2131363253;
    public static int menu_profile = 2131363254;
    public static int navDiscover = 2131363308;
    public static int navDiscoverIcon = 2131363309;
    public static int navDiscoverLabel = 2131363310;
    public static int navForYou = 2131363311;
    public static int navForYouIcon = 2131363312;
    public static int navForYouLabel = 2131363313;
    public static int navProfile = 2131363314;
    public static int navProfileIcon = 2131363315;
    public static int navProfileLabel = 2131363316;
    public static int updateButton = 2131364290;
}
