/*
 * Each field copies one R.id value when the class loads. Because the fields are not final, they
 * are not compile-time constants, so Java code that reads them gets the value at run time instead
 * of an inlined number. The class is abstract and holds only these statics.
 */
package app.profile;

/** View ids of the Profile tab and its watch-history cards (numbers from the linked R). */
public abstract class ViewIds {
    /**
     * Each right-hand side must name an existing R.id entry, so renaming an id in a layout breaks
     * compilation here until the matching line changes too.
     */
    public static int avatarView = R.id.avatarView;
    public static int copyView = R.id.copyView;
    public static int coverView = R.id.coverView;
    public static int episodeCurrentView = R.id.episodeCurrentView;
    public static int episodeTotalView = R.id.episodeTotalView;
    public static int feedbackButton = R.id.feedbackButton;
    public static int historyButton = R.id.historyButton;
    public static int languageButton = R.id.languageButton;
    public static int myListButton = R.id.myListButton;
    public static int nameView = R.id.nameView;
    public static int payVipGuestContent = R.id.payVipGuestContent;
    public static int payVipMemberContent = R.id.payVipMemberContent;
    /**
     * The mix of camel and snake case follows the ids as the layouts name them.
     */
    public static int pay_vip_layout = R.id.pay_vip_layout;
    public static int payment_button = R.id.payment_button;
    public static int profileScrollView = R.id.profileScrollView;
    public static int settingsButton = R.id.settingsButton;
    public static int text_height = R.id.text_height;
    public static int text_height_un_vip = R.id.text_height_un_vip;
    public static int titleView = R.id.titleView;
    public static int uidView = R.id.uidView;
    public static int vipCardBenefitView = R.id.vipCardBenefitView;
    public static int vipCardExpiresView = R.id.vipCardExpiresView;
    public static int vipCardIconView = R.id.vipCardIconView;
    public static int vipCardTitleView = R.id.vipCardTitleView;
    public static int watchHistoryRecyclerView = R.id.watchHistoryRecyclerView;
}
