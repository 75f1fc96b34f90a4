/*
 * When invoked, records one cover exposure on the search page, as a Function0 that returns Unit.
 * The constructor captures the video item, search keyword, module fields, outer and inner indexes
 * and a sequence number. invoke turns these into page properties and a deduplication id, then
 * passes both to EventTracker.track under the event name DramaCoverExpose. A new task has to be
 * built for each exposure, because every value is fixed at construction.
 */
package app.drama.exposure;

import analytics2.EventTracker;
import analytics2.PageType;
import analytics2.TrackOptions;
import analytics2.TrackPage;
import app.text.StringFormatter;
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.Y_2;
import kotlin.jvm.functions.Function0;

public final class CoverExposeTask implements Function0 {
    public final ClassifyVideoItem item;
    public final String keyword;
    public final String moduleId;
    public final String moduleName;
    public final String moduleDisplayName;
    public final String moduleCategory;
    public final String outerIndex;
    public final int innerIndex;
    public final long seq;

    public CoverExposeTask(ClassifyVideoItem item, String keyword, String moduleId,
                           String moduleName, String moduleDisplayName, String moduleCategory,
                           String outerIndex, int innerIndex, long seq) {
        this.item = item;
        this.keyword = keyword;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleDisplayName = moduleDisplayName;
        this.moduleCategory = moduleCategory;
        this.outerIndex = outerIndex;
        this.innerIndex = innerIndex;
        this.seq = seq;
    }

    @Override
    public final Object invoke() {
        ExecutorService executor = EventTracker.executor;
        TrackPage searchPage = PageType.SEARCH;
        // The tab and configure fields are fixed at 0 or empty. inner_index is sent as a string,
        // while tab_id stays an int.
        Map pageProps = Y_2.h( new Pair[]{
                new Pair( "tab_id", 0 ),
                new Pair( "tab_name", "" ),
                new Pair( "tab_display_name", "" ),
                new Pair( "location", "\u63a8\u8350\u4f4d" ),
                new Pair( "vid", item.getVid() ),
                new Pair( "eid", item.getEid() ),
                new Pair( "keyword", keyword ),
                new Pair( "module_id", moduleId ),
                new Pair( "module_name", moduleName ),
                new Pair( "module_display_name", moduleDisplayName ),
                new Pair( "module_category", moduleCategory ),
                new Pair( "configure_id", "" ),
                new Pair( "outer_index", outerIndex ),
                new Pair( "inner_index", String.valueOf( innerIndex ) )
        } );
        int vid = item.getVid();
        // With seq 3, moduleId m1, keyword love and vid 42, the builder holds
        // DramaCoverExpose-search-recommend-s3-m1-love-42, and StringFormatter then combines it
        // with the eid and a dash.
        String dedupId = StringFormatter.appendAndBuild( item.getEid(), "-",
                new StringBuilder( "DramaCoverExpose-search-recommend-s" )
                        .append( seq ).append( "-" ).append( moduleId ).append( "-" ).append( keyword ).append( "-" ).append( vid ) );
        // The options carry the dedup id built above along with fixed numeric settings.
        TrackOptions options = new TrackOptions( 12, 800L, 0L, dedupId );
        EventTracker.track( "DramaCoverExpose", searchPage, null, pageProps, options );
        // Unit.INSTANCE is the value a Kotlin Function0 returns when it has no result.
        return Unit.INSTANCE;
    }
}
