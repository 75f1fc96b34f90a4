/*
 * Holds string resource ids for the classify screen as public, non-final static ints, each of
 * which must match the resource table.
 */
package app.classify.ui;

/** Application resource ids. */
public abstract class StringIds {
    public static int classify_block_load_failed = 2131886198;
    public static int classify_block_retry = 2131886199;
    public static int classify_continue_watch = 2131886200;
    public static int classify_empty = 2131886201;
    public static int classify_loading_more = 2131886202;
    public static int classify_more = 2131886203;
    public static int classify_no_more = 2131886204;
    /**
     * The values here are not contiguous, so no id should be computed from another.
     */
    public static int classify_search_hint = 2131886207;
    public static int classify_title = 2131886208;
    public static int classify_watch_now = 2131886209;
}
