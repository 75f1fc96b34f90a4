/*
 * Collects a flow on behalf of a ClassifyViewModel, with the kind choosing the reaction. Kind 0
 * writes each emitted LibraryVideo into the floating state as its recent-watch item. Every other
 * kind ignores the value and resets the view model.
 */
package app.classify.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.zenritro.drama.app.lib_common.model.LibraryVideo;
import com.zenritro.drama.app.module_classify.model.RecentFloatingState;
import com.zenritro.drama.app.module_classify.model.RecentWatchItem;

import java.util.Objects;

import kotlin.Unit;

public final class VideoCollector implements FlowCollector
{
    public final int kind;

    public final ClassifyViewModel owner;

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        switch (this.kind) {
            default: {
                final ClassifyViewModel owner = this.owner;
                owner.reset();
                return Unit.INSTANCE;
            }
            case 0: {
                final LibraryVideo libraryVideo = (LibraryVideo)o;
                final ClassifyViewModel owner2 = this.owner;
                // The current state is read fresh for each emission, so the copy is built from
                // whatever value is live at that moment.
                final Object value = owner2.getFloatingState().getValue();
                final RecentFloatingState recentFloatingState = (RecentFloatingState)value;
                // While the state is hidden for the session, emissions are dropped and the flow
                // value stays as it is.
                if (recentFloatingState.getHiddenForSession()) {
                    return Unit.INSTANCE;
                }
                // The play number goes through Objects.toString with an empty default, so a null
                // becomes "" rather than "null". The compact and hidden flags are carried over,
                // and true is passed for the second property.
                Object copy = recentFloatingState.copy(new RecentWatchItem(libraryVideo.getVid(), libraryVideo.getEid(), libraryVideo.getVideoName(), libraryVideo.getPicUrl(), libraryVideo.getEpisodeNum(), libraryVideo.getEpisodeCount(), (String)Objects.toString(libraryVideo.getPlayNum(), "")), true, recentFloatingState.getCompactMode(), recentFloatingState.getHiddenForSession());
                final MutableStateFlow floatingState = owner2.getFloatingState();
                // getClass throws NullPointerException if the getter returned null, before
                // setValue is reached.
                floatingState.getClass();
                floatingState.setValue(copy);
                return Unit.INSTANCE;
            }
        }
    }

    public VideoCollector(final ClassifyViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
