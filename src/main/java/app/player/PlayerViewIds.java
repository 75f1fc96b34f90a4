/*
 * Holds integer view identifiers for the player screen, its page items, the recharge sheet and the
 * episode items as static fields of an abstract class, which cannot be instantiated. The fields
 * are not final, so they are not compile-time constants. Each read goes to the field at runtime,
 * any code can reassign them, and they cannot serve as switch case labels.
 */
package app.player;

/** holds the view ID constants used in the layout */
public abstract class PlayerViewIds {
    /**
     * Each value is used exactly as written. Nothing here derives or validates the values or
     * checks them for duplicates, so a changed identifier must be updated by hand.
     */
    public static int backButton = 2131361936;
    public static int qualityButton = 2131363431;
    public static int qualityButtonLabel = 2131363432;
    public static int likeButton = 2131362988;
    public static int likeTextView = 2131362990;
    public static int unlockNowButton = 2131364288;
    public static int speedButtonLabel = 2131364085;
    public static int centerPlayButton = 2131362088;
    public static int controlsPanel = 2131362265;
    public static int progressSeekBar = 2131363425;
    public static int topMaskView = 2131364229;
    public static int bottomTitleArrowView = 2131362035;
    public static int bottomTitleView = 2131362036;
    public static int seekTimeTextView = 2131364040;
    public static int followButton = 2131362561;
    public static int followTextView = 2131362563;
    public static int rightActionLayout = 2131363485;
    public static int pageRoot = 2131363381;
    public static int lottieView = 2131363025;
    public static int bottomInfoLayout = 2131362032;
    public static int tagContainerView = 2131364153;
    public static int tagOneView = 2131364154;
    public static int tagTwoView = 2131364156;
    public static int tagThreeView = 2131364155;
    public static int titleRowView = 2131364219;
    public static int titleView = 2131364221;
    public static int synopsisView = 2131364146;
    public static int rechargeSheetRoot = 2131363466;
    public static int rechargeGoodsRecyclerView = 2131363464;
    public static int rechargePayMethodRecyclerView = 2131363465;
    public static int rechargeSubscribeButton = 2131363467;
    public static int speedButton = 2131364084;
    public static int listButton = 2131362996;
    public static int listTextView = 2131362999;
    public static int playerRoot = 2131363413;
    public static int playerHostView = 2131363412;
    public static int loadingView = 2131363022;
    public static int viewPager = 2131364298;
    public static int bottomMaskView = 2131362033;
    public static int coverView = 2131362273;
    public static int ep_layout = 2131362443;
    public static int ep_text = 2131362444;
    public static int ep_total_text = 2131362445;
    public static int episodeView = 2131362472;
    public static int episodeTextView = 2131362470;
    public static int messageView = 2131363256;
    public static int topBar = 2131364228;
}
