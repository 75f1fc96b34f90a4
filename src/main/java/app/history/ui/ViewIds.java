/*
 * Holds 24 view ids as static int fields, each set once in a static initializer. They are plain
 * non-final fields, so they cannot serve as switch case labels, and any caller could overwrite
 * one.
 */
package app.history.ui;

public abstract class ViewIds {

  public static int backButton;
  public static int bottomBar;
  public static int cancelButton;
  public static int checkBox;
  public static int coverView;
  public static int deleteButton;
  public static int deleteConfirmButton;
  public static int emptyView;
  public static int epTotalTxt;
  public static int epTxt;
  public static int headerText;
  public static int historyRoot;
  public static int metaView;
  public static int orderAmount;
  public static int orderDate;
  public static int orderListRoot;
  public static int orderStatus;
  public static int orderTitle;
  public static int playButton;
  public static int recyclerView;
  public static int selectAllButton;
  public static int selectAllCheckbox;
  public static int swipeRefreshLayout;
  public static int titleView;

  static {
    // The assignments run when the class is first initialized, before any other code can read the
    // fields through it.
    backButton = 2131361936;
    bottomBar = 2131362031;
    cancelButton = 2131362069;
    checkBox = 2131362095;
    coverView = 2131362273;
    deleteButton = 2131362362;
    deleteConfirmButton = 2131362363;
    emptyView = 2131362424;
    epTotalTxt = 2131362441;
    epTxt = 2131362442;
    headerText = 2131362593;
    historyRoot = 2131362604;
    metaView = 2131363258;
    orderAmount = 2131363371;
    orderDate = 2131363372;
    orderListRoot = 2131363373;
    orderStatus = 2131363374;
    orderTitle = 2131363375;
    playButton = 2131363406;
    recyclerView = 2131363470;
    selectAllButton = 2131364043;
    selectAllCheckbox = 2131364044;
    swipeRefreshLayout = 2131364144;
    titleView = 2131364221;
  }
}
