/*
 * Public static int identifiers named after views of the settings, language and feedback screens.
 * Every field is non-final, and every value in this class is distinct from the others.
 */
package app.feedback;

public abstract class ViewIds {

    /**
     * Identifiers for the back button, version and language rows, terms and privacy buttons, and
     * the feedback form's inputs, counters, image list and submit controls.
     */
    public static int backButton = 2131361936;
    public static int versionView = 2131364294;
    public static int divider = 2131362402;
    public static int languageLabel = 2131362959;
    public static int languageCheck = 2131362958;
    public static int termsButton = 2131364185;
    public static int privacyButton = 2131363421;
    public static int contentInput = 2131362259;
    public static int contentCountView = 2131362257;
    public static int contactInput = 2131362253;
    public static int imageView = 2131362670;
    public static int removeButton = 2131363475;
    public static int imageCountView = 2131362668;
    public static int imageRecyclerView = 2131362669;
    public static int submitLoadingView = 2131364138;
    public static int submitButton = 2131364137;

    /**
     * Identifiers for the developer-mode and cache controls and for the password entry, followed
     * by the log, IP, port, save and environment settings.
     */
    public static int devSettingsLayout = 2131362380;
    public static int cacheValueView = 2131362066;
    public static int clearCacheButton = 2131362110;
    public static int passwordLayout = 2131363388;

    public static int passwordInput = 2131363387;

    public static int confirmPasswordButton = 2131362248;
    public static int devModeButton = 2131362378;
    public static int enableLogSwitch = 2131362426;
    public static int ipInput = 2131362903;
    public static int portInput = 2131363417;
    public static int saveButton = 2131363518;
    public static int enableEvnSwitch = 2131362425;
    /**
     * Identifiers for the type selector's parts, the app icon and developer-mode card, the capture
     * and picture-in-picture switches, and the root and list views of the settings, language and
     * feedback screens.
     */
    public static int typeSelector = 2131364281;
    public static int typeNameView = 2131364280;
    public static int typeValueView = 2131364282;
    public static int typeArrowView = 2131364279;
    public static int devModeCard = 2131362379;
    public static int appIconView = 2131361901;
    public static int appNameIconView = 2131361902;
    public static int allowScreenCaptureSwitch = 2131361894;
    public static int pictureInPictureSwitch = 2131363404;
    public static int settingsRoot = 2131364053;
    public static int settingsContent = 2131364052;
    public static int languageRecyclerView = 2131362960;
    public static int languageRoot = 2131362961;
    public static int feedbackRoot = 2131362532;
}
