/*
 * Names the integer layout identifiers for the search activity, its recommendation block and its
 * item rows, as non-final static fields.
 */
package app.drama.exposure;

public abstract class SearchLayouts {
    public static int activity_search = 2131558436;
    public static int include_search_recommend_block = 2131558773;
    public static int item_search_history_chip = 2131558817;
    public static int item_search_result = 2131558818;
    public static int item_search_tag_chip = 2131558819;
    public static int item_search_top = 2131558820;
}
