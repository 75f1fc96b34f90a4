/*
 * Integer view ids, grouped by name prefix: dialogs, episode cells, episode selection, the
 * playback speed and quality pickers, loading views and error overlays. Like the other id holders,
 * the fields are mutable statics, not constants.
 */
package app.resources;

public abstract class ViewIds {
    public static int checkNetworkButton = 2131362096;
    public static int detailMoreCover = 2131362375;
    public static int detailMorePlayCount = 2131362376;
    public static int detailMoreTitle = 2131362377;
    /**
     * The dialog-prefixed ids name a shared dialog's body, button bar, card, image, left and right
     * buttons, and title.
     */
    public static int dialogBody = 2131362381;
    public static int dialogButtonBar = 2131362382;
    public static int dialogCard = 2131362383;
    public static int dialogImage = 2131362385;
    public static int dialogLeftButton = 2131362386;
    public static int dialogRightButton = 2131362387;
    public static int dialogTitle = 2131362388;
    /**
     * Four ids for parts of an episode cell: inner content, lock, playing marker and sort.
     */
    public static int episodeCellInner = 2131362446;
    public static int episodeCellLock = 2131362447;
    public static int episodeCellPlaying = 2131362448;
    public static int episodeCellSort = 2131362449;
    public static int episodeNotExistCancel = 2131362451;
    public static int episodeNotExistTitle = 2131362452;
    public static int episodeNotExistTopImage = 2131362453;
    /**
     * The episodeSelection ids run consecutively from 2131362454 to 2131362469. They name art,
     * cover, grid, intro, range tabs and top tabs.
     */
    public static int episodeSelectionBgArt = 2131362454;
    public static int episodeSelectionCover = 2131362455;
    public static int episodeSelectionGrid = 2131362456;
    public static int episodeSelectionIntroScroll = 2131362457;
    public static int episodeSelectionIntroText = 2131362458;
    public static int episodeSelectionRangeIndicator = 2131362459;
    public static int episodeSelectionRangeScroll = 2131362460;
    public static int episodeSelectionRangeTabs = 2131362461;
    public static int episodeSelectionSelections = 2131362462;
    public static int episodeSelectionTabIntro = 2131362463;
    public static int episodeSelectionTabSelections = 2131362464;
    public static int episodeSelectionTags = 2131362465;
    public static int episodeSelectionTitle = 2131362466;
    public static int episodeSelectionTopTabIndicator = 2131362467;
    public static int episodeSelectionTopTabsContainer = 2131362468;
    public static int episodeSelectionTopTabsRow = 2131362469;
    public static int hot_text = 2131362612;
    public static int loading_text = 2131363023;
    public static int lottieView = 2131363025;
    /**
     * By name, noNetworkOverlay pairs with checkNetworkButton and serverErrorOverlay with
     * serverErrorRetryButton.
     */
    public static int noNetworkOverlay = 2131363331;
    /**
     * Close, table and title ids for playback speed; the quality selector has its own close and
     * title plus qualityRows.
     */
    public static int playbackSpeedClose = 2131363408;
    public static int playbackSpeedTable = 2131363409;
    public static int playbackSpeedTitle = 2131363410;
    public static int playerDataLoadingView = 2131363411;
    public static int qualityRows = 2131363433;
    public static int qualitySelectorClose = 2131363434;
    public static int qualitySelectorTitle = 2131363435;
    public static int serverErrorOverlay = 2131364049;
    public static int serverErrorRetryButton = 2131364050;
}
