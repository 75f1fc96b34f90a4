/*
 * Applies values emitted from a flow to the video list in a VideoViewModel's videosState, with
 * mode, fixed at construction, choosing the update: put one video first, drop videos by id, or
 * load a page. Each list branch reads the current value, builds a new list and sets it, returning
 * Unit without suspending.
 */
package app.library.videos;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import Zb.l_2;

import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.H_2;

public final class VideoListUpdater implements l_2 {
    public final int mode;
    public final VideoViewModel holder;

    public VideoListUpdater(VideoViewModel videoViewModel, int mode) {
        this.mode = mode;
        this.holder = videoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                LibraryVideo video = (LibraryVideo) obj;
                VideoViewModel viewModel = this.holder;
                // Copied into a new mutable list so the state's current value is not altered
                // before the new list is set.
                ArrayList currentItems = (ArrayList) CollectionsKt.toMutableList((Collection) viewModel.videosState.getValue());
                H_2.v(currentItems, new VideoIdPredicate(video, 0));
                currentItems.add(0, video);
                // Caps the list at 12: if 12 videos remain after the preceding step, inserting one
                // makes 13 and the last is dropped.
                List limitedItems = CollectionsKt.take(currentItems, 12);
                viewModel.videosState.setValue(limitedItems);
                return Unit.INSTANCE;
            case 1:
                Set vids = (Set) obj;
                MutableStateFlow mutableStateFlow = this.holder.videosState;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : (Iterable) mutableStateFlow.getValue()) {
                    // Keeps only videos whose vid is absent from the emitted set; an empty set
                    // keeps every video.
                    if (!vids.contains(new Integer(((LibraryVideo) obj2).getVid()))) {
                        arrayList.add(obj2);
                    }
                }
                mutableStateFlow.setValue(arrayList);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 or 1 ignores the emitted value and calls loadVideoPage.
                Unit unit = (Unit) obj;
                this.holder.loadVideoPage();
                return Unit.INSTANCE;
        }
    }
}
