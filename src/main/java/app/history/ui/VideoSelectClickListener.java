/*
 * Click handler for a history list row, with two modes fixed by which constructor was used.
 * (adapter, video, holder) gives kind 0, which toggles the video's id in the adapter's
 * selectedIds, refreshes the row and fires onSelectionChanged. (holder, adapter, video) gives kind
 * 1, which passes the video and a position to the adapter's onItemClick.
 */
package app.history.ui;

import android.view.View;

import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.Set;

public final class VideoSelectClickListener implements View.OnClickListener {
  // 0 toggles the selection of the video, any other value opens it
  public final int kind;
  public final HistoryViewHolder holder;
  public final HistoryAdapter adapter;
  public final LibraryVideo video;

  public VideoSelectClickListener(HistoryAdapter adapter, LibraryVideo video, HistoryViewHolder holder) {
    this.kind = 0;
    this.adapter = adapter;
    this.video = video;
    this.holder = holder;
  }

  public VideoSelectClickListener(HistoryViewHolder holder, HistoryAdapter adapter, LibraryVideo video) {
    this.kind = 1;
    this.holder = holder;
    this.adapter = adapter;
    this.video = video;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        HistoryAdapter adapter = this.adapter;
        // Toggles the id: if it is present it is removed, otherwise it is added. Two clicks
        // therefore restore the original selection.
        boolean contains = adapter.selectedIds.contains(this.video.getVid());
        Set<Integer> selectedIds2 = adapter.selectedIds;
        if (contains) {
          selectedIds2.remove(this.video.getVid());
        } else {
          selectedIds2.add(this.video.getVid());
        }

        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, seen when the holder is not bound. In that case the
        // row refresh is skipped, but onSelectionChanged still fires.
        if (bindingAdapterPosition != -1) {
          adapter.notifyItemChanged(bindingAdapterPosition);
        }

        adapter.onSelectionChanged.invoke();
        return;
      }

      default: {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // The position passed on is one-based, so row 0 gives 1. An unbound holder gives null.
        Integer adaptedPosition = bindingAdapterPosition == -1 ? null : bindingAdapterPosition;
        Integer adaptedPositionPlus1 = adaptedPosition != null
          ? adaptedPosition + 1 : null;
        adapter.onItemClick.invoke(this.video, adaptedPositionPlus1);
        return;
      }
    }
  }
}
