/*
 * Gives readable names to integer view identifiers, so code can look views up by name instead of
 * by raw number. The fields are public, static and not final. Their values are therefore read at
 * the point of use and could be reassigned; they are not compile-time constants.
 */
package app.drama.exposure;

public abstract class SearchIds {
    public static int backButton = 2131361936;
    public static int blockRecyclerView = 2131362020;
    public static int blockTitleView = 2131362021;
    public static int clearHistoryButton = 2131362111;
    public static int coverView = 2131362273;
    public static int descriptionView = 2131362368;
    public static int emptyTitleView = 2131362423;
    public static int errorView = 2131362473;
    public static int historyFlexbox = 2131362603;
    public static int historySection = 2131362605;
    public static int idleHintSection = 2131362663;
    public static int landingScrollView = 2131362956;
    public static int noResultsSection = 2131363332;
    public static int noResultsSubtitleView = 2131363333;
    public static int noResultsTitleView = 2131363334;
    public static int rankBadgeView = 2131363448;
    public static int rankView = 2131363449;
    public static int recommendSectionsContainer = 2131363468;
    public static int recyclerView = 2131363470;
    public static int saveButton = 2131363518;
    public static int searchInput = 2131363930;
    public static int searchRoot = 2131363931;
    public static int searchSubmitButton = 2131363932;
    public static int tagsRow = 2131364173;
    public static int titleView = 2131364221;
}
