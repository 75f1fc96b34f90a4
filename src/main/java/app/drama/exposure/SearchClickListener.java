/*
 * Dispatches a click to one of three unrelated handlers chosen by kind, reusing four untyped
 * fields whose meaning changes with kind. Kind 0 records a cover click on a search result and
 * forwards the video and its 1-based position to a callback. Kind 1 passes its values to b2_2.U
 * together with the clicked view. Any other kind applies a track selection to a media player and
 * closes the settings window. Each branch casts the fields to the types it needs, so constructor
 * arguments must be supplied in the order that branch expects.
 */
package app.drama.exposure;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.b2_2;
import com.google.common.collect.ImmutableList;
import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import analytics2.EventTracker;
import analytics2.PageType;
import analytics2.TrackOptions;
import analytics2.TrackPage;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.common.TrackSelectionParameters;

import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.Y_2;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object keyword;
    public final Object callback;

    public SearchClickListener(int kind, Object target, Object item, Object keyword, Object callback) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.keyword = keyword;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // 选中指定音轨/字幕轨道并关闭设置弹窗
                io.bidmachine.media3.ui.m adapter = (io.bidmachine.media3.ui.m) target;
                // In this branch target is the ui.m instance, item is the Player, keyword is the
                // TrackGroup and callback is the selection holder.
                adapter.getClass();

                Player player = (Player) item;
                // If the player does not report command 29 as available, the click is ignored and
                // the window stays open.
                if (player.isCommandAvailable(29)) {
                    TrackSelectionParameters.Builder buildUpon = player.getTrackSelectionParameters().buildUpon();
                    io.bidmachine.media3.ui.l_2 selection = (io.bidmachine.media3.ui.l_2) callback;
                    ImmutableList trackIndices = ImmutableList.of(Integer.valueOf(selection.b));
                    TrackGroup group = (TrackGroup) keyword;
                    // The override pins the group to the single index from selection.b. The track
                    // type of selection.a is re-enabled so the override is not skipped because
                    // that type was turned off.
                    player.setTrackSelectionParameters(buildUpon.setOverrideForType(new TrackSelectionOverride(group, trackIndices)).setTrackTypeDisabled(selection.a.getType(), false).build());
                    adapter.onTrackSelection(selection.c);
                    adapter.j.settingsWindow.dismiss();
                    break;
                }
                break;
            case 1:
                // In this branch keyword and callback carry the sdk object and the Activity, not a
                // keyword or a callback.
                com.applovin.impl.sdk.l_2 sdk = (com.applovin.impl.sdk.l_2) keyword;
                Activity activity = (Activity) callback;
                b2_2.U((b2_2) target, (com.applovin.impl.sdk.ad.b_2) item, sdk, activity, view);
                break;
            case 0:
                SearchResultViewHolder cardHolder = (SearchResultViewHolder) target;
                LibraryVideo videoItem = (LibraryVideo) item;
                cardHolder.getClass();
                if (videoItem.getVid() > 0) {
                    Integer innerIndex = null;
                    // getBindingAdapterPosition returns -1 when the holder is not bound to a
                    // position; in that case inner_index is sent as null.
                    int position = cardHolder.getBindingAdapterPosition();
                    if (position != -1) {
                        // Positions are reported 1-based, so the first card, at position 0, is
                        // sent as "1".
                        innerIndex = Integer.valueOf(position + 1);
                    }
                    ExecutorService executor = EventTracker.executor;
                    TrackPage page = PageType.SEARCH_RESULT;
                    // The module and outer fields are empty strings here. The keyword is cast from
                    // the Object field and trimmed.
                    Pair[] pairs = {new Pair("tab_id", (Integer) 0), new Pair("tab_name", ""), new Pair("tab_display_name", ""), new Pair("location", "推荐位"), new Pair("module_id", ""), new Pair("module_name", ""), new Pair("module_display_name", ""), new Pair("module_category", ""), new Pair("configure_id", ""), new Pair("outer_index", ""), new Pair("vid", Integer.valueOf(videoItem.getVid())), new Pair("eid", videoItem.getEid()), new Pair("keyword", StringsKt.trim((String) keyword).toString()), new Pair("inner_index", innerIndex != null ? innerIndex.toString() : null)};
                    EventTracker.track("DramaCoverClick", page, null, Y_2.h(pairs), new TrackOptions(11, 0L, 250L, null));
                }
                Integer num2 = null;
                // The position is read again for the callback, giving the same 1-based number, or
                // null when unbound. The callback runs whether or not the click was tracked.
                Integer blockIndex = cardHolder.getBindingAdapterPosition();
                if (blockIndex != -1) {
                    num2 = Integer.valueOf(blockIndex + 1);
                }
                Function2<LibraryVideo, Integer, kotlin.Unit> onItemClick = (Function2) callback;
                onItemClick.invoke(videoItem, num2);
                break;
        }
    }
}
