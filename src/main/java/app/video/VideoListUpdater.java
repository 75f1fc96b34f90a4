/*
 * Collects flow emissions and rewrites the videos state flow of the view model; mode chooses how.
 * In mode 0 each emission is a LibraryVideo, and a copy stamped with the current time is placed
 * first. In any other mode the emission is a set of video ids, and those videos are removed. Each
 * update builds a new list and publishes it with setValue. emit returns Unit without suspending.
 */
package app.video;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import app.library.videos.VideoIdPredicate;

import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.H_2;

public final class VideoListUpdater implements FlowCollector {
    /**
     * 0 selects insert-at-front; every other value selects removal by id.
     */
    public final int mode;
    public final VideoFeedViewModel viewModel;

    public VideoListUpdater(VideoFeedViewModel videoFeedViewModel, int i) {
        this.mode = i;
        this.viewModel = videoFeedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Moves the emitted video to the front with the current time in seconds
                LibraryVideo video = (LibraryVideo) obj;
                VideoFeedViewModel vm = this.viewModel;
                // Working on a copy leaves the list held by the flow unchanged until setValue
                // publishes the new one.
                ArrayList currentList = new ArrayList((Collection) vm.videos.getValue());
                H_2.v(currentList, new VideoIdPredicate(video, 1));
                // The timestamp is in whole seconds: 5999 ms becomes 5 through integer division.
                currentList.add(0, LibraryVideo.copy(video, System.currentTimeMillis() / 1000));
                vm.videos.setValue(currentList);
                return Unit.INSTANCE;
            default:
                // Drops the videos whose ids were emitted
                Set<Integer> deletedIds = (Set) obj;
                MutableStateFlow videos = this.viewModel.videos;
                Iterable value = (Iterable) videos.getValue();
                ArrayList filtered = new ArrayList();
                for (Object element : value) {
                    // The vid is boxed to Integer so that contains matches the Integer elements of
                    // the set. Kept videos stay in their original order.
                    if (!deletedIds.contains(new Integer(((LibraryVideo) element).getVid()))) {
                        filtered.add(element);
                    }
                }
                videos.setValue(filtered);
                return Unit.INSTANCE;
        }
    }
}
