/*
 * Holds five layout ids as static int fields filled in a static initializer. Because they are
 * non-final, they are not constants and can be reassigned at runtime.
 */
package app.history.ui;

public abstract class LayoutIds {

  public static int activity_history;
  public static int activity_order_list;
  public static int item_history;
  public static int item_order_header;
  public static int item_order_record;

  static {
    activity_history = 2131558429;
    activity_order_list = 2131558433;
    item_history = 2131558809;
    item_order_header = 2131558812;
    item_order_record = 2131558813;
  }
}
