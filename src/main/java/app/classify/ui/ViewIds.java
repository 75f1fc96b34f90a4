/*
 * Holds integer view ids for the classify screen as public static fields, one for each named view.
 * They are not final, so any code can reassign them. Each must equal the id the resource table
 * gives the view of the same name, or a lookup by that id will not find the view. The fields are
 * ordered by name rather than by value.
 */
package app.classify.ui;

/** Application resource ids. */
public abstract class ViewIds {
    /**
     * The banner ids have consecutive values, as do other name groups here, but code should always
     * use each field by name rather than doing arithmetic on a neighbouring id.
     */
    public static int bannerBackgroundView = 2131361937;
    public static int bannerImageView = 2131361938;
    public static int bannerIndicatorContainer = 2131361939;
    public static int bannerPager = 2131361940;
    public static int bannerRatioFrame = 2131361941;
    public static int blurTarget = 2131362023;
    /**
     * The card group holds badges, containers, a cover, a scrim, a subtitle, tags and a title; the
     * badge id with a 2 suffix is its own id, separate from the one without.
     */
    public static int cardBadgeView = 2131362072;
    public static int cardBadgeView2 = 2131362073;
    public static int cardContainer = 2131362074;
    public static int cardCoverContainer = 2131362075;
    public static int cardCoverView = 2131362076;
    public static int cardInfoContainer = 2131362077;
    public static int cardPlayCountScrimView = 2131362078;
    public static int cardSubtitleView = 2131362079;
    public static int cardTagContainer = 2131362080;
    public static int cardTitleView = 2131362081;
    public static int centerCoverView = 2131362085;
    public static int classify_drama_cover_expose_tracker = 2131362103;
    public static int classify_recommend_block_overlay = 2131362104;
    public static int classify_style10_combo_holder = 2131362105;
    public static int classify_style10_playback_coordinator = 2131362106;
    public static int classify_style7_intro_holder = 2131362107;
    public static int classify_style8_refresh_holder = 2131362108;
    public static int classify_style9_background_holder = 2131362109;
    /**
     * The order is by name, not by value: classifyHeaderLogo (2131362101) follows
     * classify_style9_background_holder (2131362109).
     */
    public static int classifyHeaderLogo = 2131362101;
    public static int classifySearchButton = 2131362102;
    public static int contentFrame = 2131362258;
    public static int coverContainer = 2131362272;
    public static int coverView = 2131362273;
    public static int descView = 2131362367;
    public static int emptyView = 2131362424;
    public static int endSlotContainer = 2131362429;
    public static int footerView = 2131362564;
    /**
     * Each header id is a separate id for a separate view; headerView is not an alias for
     * headerContent or any other header field.
     */
    public static int headerBlurView = 2131362587;
    public static int headerContent = 2131362588;
    public static int headerDecorationView = 2131362589;
    public static int headerMaskView = 2131362590;
    public static int headerOverlay = 2131362591;
    public static int headerScrimView = 2131362592;
    public static int headerView = 2131362594;
    public static int hotIcon = 2131362611;
    public static int infoContainer = 2131362679;
    /**
     * The left and right groups mirror each other field for field, with ten ids each and matching
     * suffixes, and the card group uses the same ten suffixes.
     */
    public static int leftBadgeView = 2131362972;
    public static int leftBadgeView2 = 2131362973;
    public static int leftContainer = 2131362974;
    public static int leftCoverContainer = 2131362975;
    public static int leftCoverView = 2131362976;
    public static int leftInfoContainer = 2131362977;
    public static int leftPlayCountScrimView = 2131362978;
    public static int leftSubtitleView = 2131362979;
    public static int leftTagContainer = 2131362980;
    public static int leftTitleView = 2131362981;
    /**
     * The main group names a card container, a click overlay, a cover and a player surface.
     */
    public static int mainCardContainer = 2131363030;
    public static int mainClickOverlayView = 2131363031;
    public static int mainCoverView = 2131363032;
    public static int mainPlayerSurfaceView = 2131363033;
    public static int moreContainer = 2131363268;
    public static int moreView = 2131363269;
    public static int playButton = 2131363406;
    public static int playCountScrimView = 2131363407;
    public static int rankBadgeView = 2131363448;
    public static int rankView = 2131363449;
    /**
     * The recent ids cover two forms, normal and compact, each with its own blur view id and close
     * button id.
     */
    public static int recentCloseButton = 2131363451;
    public static int recentCompactCloseButton = 2131363452;
    public static int recentCompactCoverView = 2131363453;
    public static int recentCompactLabelView = 2131363454;
    public static int recentCoverView = 2131363455;
    public static int recentEpisodeView = 2131363456;
    public static int recentFloatingCompact = 2131363457;
    public static int recentFloatingCompactBlurView = 2131363458;
    public static int recentFloatingNormal = 2131363459;
    public static int recentFloatingNormalBlurView = 2131363460;
    public static int recentFloatingNormalContent = 2131363461;
    public static int recentPlayButton = 2131363462;
    public static int recentTitleView = 2131363463;
    public static int recyclerView = 2131363470;
    public static int refreshActionContainer = 2131363472;
    public static int refreshIconView = 2131363473;
    public static int refreshTextView = 2131363474;
    public static int rightBadgeView = 2131363486;
    public static int rightBadgeView2 = 2131363487;
    public static int rightContainer = 2131363488;
    public static int rightCoverContainer = 2131363489;
    public static int rightCoverView = 2131363490;
    public static int rightInfoContainer = 2131363491;
    public static int rightPlayCountScrimView = 2131363492;
    public static int rightSubtitleView = 2131363493;
    public static int rightTagContainer = 2131363494;
    public static int rightTitleView = 2131363495;
    public static int rootView = 2131363512;
    /**
     * Style-numbered ids group by their number; style8 and style9 each have a background image id
     * and an overlay id.
     */
    public static int style10ComboRoot = 2131364119;
    public static int style7CoverView = 2131364120;
    public static int style7IntroContainer = 2131364121;
    public static int style7IntroPager = 2131364122;
    /**
     * Some style7 names use underscores and others use camelCase, so lookups must use the exact
     * field name.
     */
    public static int style7_desc_view = 2131364123;
    public static int style7_info_container = 2131364124;
    public static int style7_intro_clip_container = 2131364125;
    public static int style7_title_view = 2131364126;
    public static int style8BackgroundImageView = 2131364127;
    public static int style8BackgroundOverlayView = 2131364128;
    public static int style9BackgroundImageView = 2131364129;
    public static int style9BackgroundOverlayView = 2131364130;
    /**
     * subCard1 to subCard3 are three separate ids with consecutive values; refer to each one by
     * name rather than by offsetting from subCard1.
     */
    public static int subCard1 = 2131364131;
    public static int subCard2 = 2131364132;
    public static int subCard3 = 2131364133;
    public static int subCardContainer = 2131364134;
    public static int subCardsColumn = 2131364135;
    public static int subtitleView = 2131364141;
    public static int swipeRefreshLayout = 2131364144;
    public static int tabContainer = 2131364147;
    public static int tabFrame = 2131364148;
    public static int tabIndicator = 2131364149;
    public static int tabScrollView = 2131364151;
    public static int tagContainer = 2131364152;
    public static int tagView = 2131364157;
    /**
     * tagView, tagView1 and tagView2 are three distinct ids, and tagView is not an alias of
     * tagView1.
     */
    public static int tagView1 = 2131364158;
    public static int tagView2 = 2131364159;
    public static int titleView = 2131364221;
    public static int viewPager = 2131364298;
}
