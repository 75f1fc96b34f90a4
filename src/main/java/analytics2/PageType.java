/*
 * Defines fixed TrackPage constants, each with an id, a display name and a null extCode, plus a
 * create factory for pages built at run time. The static block runs once when the class loads and
 * copies every constant's id and name into an insertion-ordered map.
 */
package analytics2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.C_2;
import kotlin.collections.D_2;
import kotlin.collections.X_2;
import kotlin.text.StringsKt;

/**
 * Fixed tracking pages, with the ids PageRegistry gives the same pages; they must stay unique.
 */
public abstract class PageType {

    public static final TrackPage HOME = new TrackPage("1", "首页", null);
    public static final TrackPage FORYOU = new TrackPage("2", "ForYou", null);
    public static final TrackPage PROFILE = new TrackPage("9", "Profile", null);
    public static final TrackPage MY_LIST_PROFILE = new TrackPage("3", "MyList-Profile", null);
    public static final TrackPage HISTORY_PROFILE = new TrackPage("4", "History-Profile", null);
    public static final TrackPage SEARCH = new TrackPage("6", "搜索页", null);
    public static final TrackPage SEARCH_RESULT = new TrackPage("7", "搜索结果页", null);
    public static final TrackPage DRAMA = new TrackPage("8", "拉剧", null);

    static {
        Iterable pages = (Iterable) C_2.j(new TrackPage[]{HOME, FORYOU, PROFILE, MY_LIST_PROFILE, HISTORY_PROFILE, SEARCH, SEARCH_RESULT, DRAMA});
        int capacity = X_2.b(D_2.o(pages, 10));
        // The capacity never drops below 16, so the eight fixed pages still get a table of 16.
        Map<String, String> values = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (TrackPage page : (Iterable<TrackPage>) pages) {
            values.put(page.getPageId(), page.getPageName());
        }
    }

    /**
     * Returns null when pageId is null or blank; a null pageName becomes "".
     */
    public static TrackPage create(String pageId, String pageName, String extCode) {
        // extCode is passed through as given, so create("5", null, null) yields a TrackPage with
        // id "5", name "" and a null extCode.
        return (pageId == null || StringsKt.isBlank(pageId)) ? null : new TrackPage(pageId, pageName != null ? pageName : "", extCode);
    }
}
