/*
 * Serves four feed requests through one Function1, choosing the branch by an action number fixed
 * at construction. The two toggles read the item at the given index from the view model's feed
 * state and change it through updateItem. They also add the video id to a pending set, so a second
 * tap for the same video does nothing while the id stays there. Each toggle then passes a toggle
 * coroutine to F_2.E and, while the fragment page is active, sends an EpisodeLikeFollow tracking
 * event. The argument is always cast to Integer, so any other type throws ClassCastException.
 */
package app.feed;

import analytics2.EventTracker;
import analytics2.PageType;
import analytics2.TrackOptions;
import analytics2.TrackPage;
import analytics2.TrackSource;

import app.util.ListUtils;
import app.viewmodel.CollectToggleCoroutine;
import feed.EpisodeFeedState;
import app.viewmodel.LikeToggleCoroutine;

import Wb.F_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.X_2;

import com.aliyun.player.IPlayer;
import com.zenritro.drama.app.lib_common.model.EpisodeSummary;
import com.zenritro.drama.app.lib_common.model.FeedVideoItem;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.Y_2;
import kotlin.jvm.functions.Function1;

/**
 * Per-index feed action: 0 toggles like, 1 toggles collect, 2 checks for the current index,
 * anything else saves the player state for the current index.
 */
public final class EpisodeActionFunction implements Function1 {
    /**
     * Fixed for the instance's lifetime, so each object serves only one action; separate instances
     * share the same fragment.
     */
    public final int action;
    /**
     * Supplies the feed items, view model, tracking context and player. Every branch reads them at
     * call time, so they reflect the fragment's current state.
     */
    public final ForYouFragment fragment;

    public EpisodeActionFunction(ForYouFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Never set to true; case 2 returns it when the index does not match.
        boolean isCurrent = false;
        ForYouFragment forYouFragment = fragment;
        switch (action) {
            case 0:
                {
                    int intValue = (Integer) o;
                    // This read of the fragment's items captures the like state before the view
                    // model is changed below, for use in the tracking event. getOrNull gives null
                    // for an index out of range.
                    FeedVideoItem item = (FeedVideoItem) CollectionsKt.getOrNull(forYouFragment.getFeedItems(), intValue);
                    // Only getIfPraise() == 1 counts as liked. Any other value, or a missing item,
                    // counts as not liked.
                    int wasLiked = item != null && item.getIfPraise() == 1 ? 1 : 0;
                    EpisodeFeedState viewModel = forYouFragment.getViewModel();
                    MutableStateFlow itemsFlow = viewModel.getFeedItemsState();
                    List value = (List) itemsFlow.getValue();
                    // The toggle works on the view model's state list, which is read separately
                    // from the fragment's list. An index past its end skips the toggle, but the
                    // tracking step still runs.
                    FeedVideoItem current = (FeedVideoItem) CollectionsKt.getOrNull(value, intValue);
                    if (current != null) {
                        EpisodeSummary summary = current.getEpisode();
                        int videoId;
                        // A positive vid from the episode summary is preferred. A vid of zero or
                        // less, or a missing summary, falls back to the item's own id. Example:
                        // vid 0 and id 42 give a videoId of 42.
                        if (summary != null) {
                            int summaryVideoId = summary.getVid();
                            Integer integer = summaryVideoId;
                            if (summaryVideoId <= 0) {
                                integer = null;
                            }
                            if (integer != null) {
                                videoId = integer;
                            } else {
                                videoId = current.getId();
                            }
                        } else {
                            videoId = current.getId();
                        }
                        EpisodeSummary currentSummary = current.getEpisode();
                        // The episode number defaults to 0 when the item has no summary.
                        int episodeNo = currentSummary != null ? currentSummary.getSort() : 0;
                        // Only one like request per video at a time
                        if (videoId > 0 && viewModel.pendingLikeIds.add(videoId)) {
                            // liked holds the new state: 1 when the item is not praised now, 0
                            // when it is.
                            int liked = !current.isPraised() ? 1 : 0;
                            int likeCount = current.getPraiseNum();
                            // Example: 10 likes become 11 on a like and 9 on an unlike. An unlike
                            // at 0 stays at 0 instead of going to -1.
                            int newLikeCount;
                            if (liked != 0) {
                                newLikeCount = likeCount + 1;
                            } else {
                                newLikeCount = likeCount - 1;
                                if (newLikeCount < 0) {
                                    newLikeCount = 0;
                                }
                            }
                            // The follow flag is passed back unchanged, so only the like fields
                            // move.
                            viewModel.updateItem(intValue, liked, newLikeCount, current.getIfFollow());
                            // The coroutine receives the item object read before updateItem,
                            // together with the resolved video id, the episode number and the
                            // index.
                            F_2.E(X_2.j(viewModel), null, null, new LikeToggleCoroutine(current, viewModel, videoId, episodeNo, intValue, null), 3);
                        }
                    }
                    Unit result;
                    // Tracking is skipped while the page is inactive, but the toggle above has
                    // already been applied.
                    if (!forYouFragment.isPageActive()) {
                        result = Unit.INSTANCE;
                    } else {
                        // The item is read again from the fragment, and an item without an episode
                        // summary sends no event.
                        FeedVideoItem trackedItem = (FeedVideoItem) CollectionsKt.getOrNull(forYouFragment.getFeedItems(), intValue);
                        if (trackedItem != null) {
                            EpisodeSummary summary = trackedItem.getEpisode();
                            if (summary != null) {
                                ExecutorService executor = EventTracker.executor;
                                TrackPage pageType = PageType.FORYOU;
                                TrackSource page = forYouFragment.buildTrackingInfo(intValue, forYouFragment.getStopMethodLabel());
                                Integer integer = summary.getVid();
                                Pair pair = new Pair<>("vid", integer);
                                Integer integer1 = summary.getId();
                                Pair pair1 = new Pair<>("eid", integer1);
                                Integer integer2 = summary.getSort();
                                Pair pair2 = new Pair<>("ep_no", integer2);
                                Pair pair3 = new Pair<>("unlock_type", "\u514d\u8d39\u89e3\u9501");
                                // is_free_episode and is_free_drama are always sent as true, and
                                // ad_point as 0, whatever the episode.
                                Boolean trueValue = Boolean.TRUE;
                                Pair pair4 = new Pair<>("is_free_episode", trueValue);
                                Pair pair5 = new Pair<>("is_free_drama", trueValue);
                                Integer integer3 = 0;
                                Pair pair6 = new Pair<>("ad_point", integer3);
                                // episode_max_no is looked up from the fragment for this index.
                                Integer integer4 = forYouFragment.getMaxEpisodeNo(intValue);
                                Pair pair7 = new Pair<>("episode_max_no", integer4);
                                Pair pair8 = new Pair<>("keyword", "");
                                Pair pair9 = new Pair<>("favor_type", "\u70b9\u8d5e");
                                // Chooses between two fixed strings by wasLiked, the state read
                                // before the toggle, so the value describes the action just taken.
                                String operationType = wasLiked != 0 ? "\u53d6\u6d88\u559c\u6b22" : "\u6dfb\u52a0\u559c\u6b22";
                                // The array holds exactly 11 pairs in the order filled below, and
                                // the whole array goes to Y_2.h.
                                Pair[] pairs = new Pair[11];
                                Pair pair10 = new Pair<>("operation_type", operationType);
                                pairs[0] = pair;
                                pairs[1] = pair1;
                                pairs[2] = pair2;
                                pairs[3] = pair3;
                                pairs[4] = pair4;
                                pairs[5] = pair5;
                                pairs[6] = pair6;
                                pairs[7] = pair7;
                                pairs[8] = pair8;
                                pairs[9] = pair9;
                                pairs[10] = pair10;
                                // The collect branch uses the same event name; favor_type and
                                // operation_type tell the two apart.
                                EventTracker.track("EpisodeLikeFollow", pageType, page, Y_2.h(pairs), new TrackOptions());
                            }
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 1:
                {
                    int intValue = (Integer) o;
                    FeedVideoItem item = (FeedVideoItem) CollectionsKt.getOrNull(forYouFragment.getFeedItems(), intValue);
                    // Only getIfFollow() == 1 counts as collected. This pre-toggle value is used
                    // only for tracking.
                    int wasCollected = item != null && item.getIfFollow() == 1 ? 1 : 0;
                    EpisodeFeedState viewModel = forYouFragment.getViewModel();
                    MutableStateFlow itemsFlow = viewModel.getFeedItemsState();
                    List value = (List) itemsFlow.getValue();
                    FeedVideoItem current = (FeedVideoItem) CollectionsKt.getOrNull(value, intValue);
                    if (current != null) {
                        EpisodeSummary summary = current.getEpisode();
                        int videoId;
                        if (summary != null) {
                            int summaryVideoId = summary.getVid();
                            Integer integer = summaryVideoId;
                            if (summaryVideoId <= 0) {
                                integer = null;
                            }
                            if (integer != null) {
                                videoId = integer;
                            } else {
                                videoId = current.getId();
                            }
                        } else {
                            videoId = current.getId();
                        }
                        EpisodeSummary currentSummary = current.getEpisode();
                        int episodeNo = currentSummary != null ? currentSummary.getSort() : 0;
                        // Only one collect request per video at a time
                        if (videoId > 0 && viewModel.pendingCollectIds.add(videoId)) {
                            // Only the follow flag flips; the like flag and like count are passed
                            // back exactly as read.
                            viewModel.updateItem(intValue, current.getIfPraise(), current.getPraiseNum(), !current.isFollowed() ? 1 : 0);
                            // Same call shape as the like branch, but with a
                            // CollectToggleCoroutine built from the same five values.
                            F_2.E(X_2.j(viewModel), null, null, new CollectToggleCoroutine(current, viewModel, videoId, episodeNo, intValue, null), 3);
                        }
                    }
                    Unit result;
                    if (!forYouFragment.isPageActive()) {
                        result = Unit.INSTANCE;
                    } else {
                        FeedVideoItem trackedItem = (FeedVideoItem) CollectionsKt.getOrNull(forYouFragment.getFeedItems(), intValue);
                        if (trackedItem != null) {
                            EpisodeSummary summary = trackedItem.getEpisode();
                            if (summary != null) {
                                ExecutorService executor = EventTracker.executor;
                                TrackPage pageType = PageType.FORYOU;
                                TrackSource page = forYouFragment.buildTrackingInfo(intValue, forYouFragment.getStopMethodLabel());
                                Integer integer = summary.getVid();
                                Pair pair = new Pair<>("vid", integer);
                                Integer integer1 = summary.getId();
                                Pair pair1 = new Pair<>("eid", integer1);
                                Integer integer2 = summary.getSort();
                                Pair pair2 = new Pair<>("ep_no", integer2);
                                Pair pair3 = new Pair<>("unlock_type", "\u514d\u8d39\u89e3\u9501");
                                Boolean trueValue = Boolean.TRUE;
                                Pair pair4 = new Pair<>("is_free_episode", trueValue);
                                Pair pair5 = new Pair<>("is_free_drama", trueValue);
                                Integer integer3 = 0;
                                Pair pair6 = new Pair<>("ad_point", integer3);
                                Integer integer4 = forYouFragment.getMaxEpisodeNo(intValue);
                                Pair pair7 = new Pair<>("episode_max_no", integer4);
                                Pair pair8 = new Pair<>("keyword", "");
                                Pair pair9 = new Pair<>("favor_type", "\u6536\u85cf");
                                // Chooses between two fixed strings by wasCollected, the state
                                // captured before the toggle.
                                String operationType = wasCollected != 0 ? "\u53d6\u6d88\u6536\u85cf" : "\u6dfb\u52a0\u6536\u85cf";
                                Pair[] pairs = new Pair[11];
                                Pair pair10 = new Pair<>("operation_type", operationType);
                                pairs[0] = pair;
                                pairs[1] = pair1;
                                pairs[2] = pair2;
                                pairs[3] = pair3;
                                pairs[4] = pair4;
                                pairs[5] = pair5;
                                pairs[6] = pair6;
                                pairs[7] = pair7;
                                pairs[8] = pair8;
                                pairs[9] = pair9;
                                pairs[10] = pair10;
                                EventTracker.track("EpisodeLikeFollow", pageType, page, Y_2.h(pairs), new TrackOptions());
                            }
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 2:
                // Returns a boxed Boolean rather than Unit: true when the index matches the
                // fragment's current index, false otherwise.
                return ((Integer) o).intValue() == forYouFragment.getCurrentIndex() ? true : isCurrent;
            default:
                {
                    int intValue = (Integer) o;
                    IPlayer player = forYouFragment.player;
                    Unit result;
                    // Nothing is recorded when the fragment has no player, or when the index is
                    // not the current one.
                    if (player == null) {
                        result = Unit.INSTANCE;
                    } else if (intValue != forYouFragment.getCurrentIndex()) {
                        result = Unit.INSTANCE;
                    } else {
                        // Marks the saved position as present (the seek stop then resumes
                        // playback) and keeps it as the seek start.
                        forYouFragment.setHasLoadedFirst(true);
                        // The player's current position, passed through Sb.p_2.b with 0L, becomes
                        // lastSeekTimeMs.
                        forYouFragment.setLastSeekTimeMs(Sb.p_2.b(player.getCurrentPosition(), 0L));
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
        }
    }
}
