/*
 * Holds two public, non-final static int layout ids for this package.
 */
package app.mylist;

public abstract class LayoutIds {
    public static int activity_my_list = 2131558432;
    public static int item_my_list = 2131558811;
}
