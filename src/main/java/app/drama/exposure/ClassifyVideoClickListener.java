/*
 * Handles a tap on a video cover inside a search-page module. It reports a DramaCoverClick event
 * for the tapped video, then passes the item and its module context to a seven-argument callback.
 * All click context is captured once in the constructor as final fields, so the listener reports
 * the values it was built with, not the view's current state.
 */
package app.drama.exposure;

import android.view.View;

import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem;

import analytics2.EventTracker;
import analytics2.PageType;
import analytics2.TrackOptions;
import analytics2.TrackPage;

import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.Y_2;
import kotlin.text.StringsKt;

public final class ClassifyVideoClickListener implements View.OnClickListener {
    /**
     * The tapped video. Its vid decides whether a click event is tracked, but the item always
     * reaches the callback.
     */
    public final ClassifyVideoItem item;
    public final int index;
    public final String keyword;
    public final String moduleId;
    public final String moduleName;
    public final String moduleDisplayName;
    public final String moduleCategory;
    /**
     * outerIndex is passed through as a string, while index is an int that is converted with
     * String.valueOf for the event's inner_index.
     */
    public final String outerIndex;
    public final kotlin.jvm.functions.Function7 callback;
    public final CoverViewHolder adapter;

    public ClassifyVideoClickListener(CoverViewHolder coverViewHolder, ClassifyVideoItem classifyVideoItem, int index, String keyword, String moduleId, String moduleName, String moduleDisplayName, String moduleCategory, String outerIndex, kotlin.jvm.functions.Function7 callback) {
        this.adapter = coverViewHolder;
        this.item = classifyVideoItem;
        this.index = index;
        this.keyword = keyword;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleDisplayName = moduleDisplayName;
        this.moduleCategory = moduleCategory;
        this.outerIndex = outerIndex;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        CoverViewHolder coverViewHolder = this.adapter;
        // Throws NullPointerException here if the holder is null, before any tracking or callback
        // runs.
        coverViewHolder.getClass();
        ClassifyVideoItem classifyVideoItem = this.item;
        int index = this.index;
        String moduleId = this.moduleId;
        String moduleName = this.moduleName;
        String moduleDisplayName = this.moduleDisplayName;
        String moduleCategory = this.moduleCategory;
        String outerIndex = this.outerIndex;
        // Only items with a positive vid are tracked. An item with a vid of 0 or below skips the
        // event but still reaches the callback below.
        if (classifyVideoItem.getVid() > 0) {
            ExecutorService executor = EventTracker.executor;
            TrackPage page = PageType.SEARCH;
            // The keyword is trimmed before it is reported, so "  romance " is sent as "romance".
            // The tab and configure fields are fixed as 0 or empty strings on this page.
            Pair[] pairs = {new Pair("tab_id", (Integer) 0), new Pair("tab_name", ""), new Pair("tab_display_name", ""), new Pair("location", "推荐位"), new Pair("vid", Integer.valueOf(classifyVideoItem.getVid())), new Pair("eid", classifyVideoItem.getEid()), new Pair("keyword", StringsKt.trim(this.keyword).toString()), new Pair("module_id", moduleId), new Pair("module_name", moduleName), new Pair("module_display_name", moduleDisplayName), new Pair("module_category", moduleCategory), new Pair("configure_id", ""), new Pair("outer_index", outerIndex), new Pair("inner_index", String.valueOf(index))};
            EventTracker.track("DramaCoverClick", page, null, Y_2.h(pairs), new TrackOptions(11, 0L, 250L, null));
        }
        // The callback runs after tracking on every click, with the seven values in constructor
        // order except the keyword.
        this.callback.invoke(classifyVideoItem, Integer.valueOf(index), moduleId, moduleName, moduleDisplayName, moduleCategory, outerIndex);
    }
}
