/*
 * Groups fifteen public, non-final static int view ids; because they are not final, readers see
 * whatever value the field holds at the time.
 */
package app.mylist;

public abstract class ViewIds {
    public static int backButton = 2131361936;
    public static int bottomBar = 2131362031;
    public static int cancelButton = 2131362069;
    public static int checkBox = 2131362095;
    public static int coverView = 2131362273;
    public static int deleteButton = 2131362362;
    public static int deleteConfirmButton = 2131362363;
    public static int emptyView = 2131362424;
    public static int myListRoot = 2131363299;
    public static int recyclerView = 2131363470;
    public static int selectAllButton = 2131364043;
    public static int selectAllCheckbox = 2131364044;
    public static int subtitleView = 2131364141;
    public static int swipeRefreshLayout = 2131364144;
    public static int titleView = 2131364221;
}
