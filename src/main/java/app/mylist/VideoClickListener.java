/*
 * Handles a click on a video row in one of two ways, chosen by which constructor built it. Built
 * as (holder, adapter, video), it reports an item click with a 1-based position; built as
 * (adapter, video, holder), it toggles the video's selection. The row position is read at click
 * time, so a row that has since left the adapter (position -1) gets special handling.
 */
package app.mylist;

import android.view.View;

import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.Set;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoItemViewHolder holder;
    public final LibraryVideo video;
    public final int mode;
    public final LibraryVideoAdapter adapter;

    public VideoClickListener(VideoItemViewHolder videoItemViewHolder, LibraryVideoAdapter libraryVideoAdapter, LibraryVideo libraryVideo) {
        // This argument order selects item-click mode; the other constructor selects selection
        // mode.
        this.mode = 1;
        holder = videoItemViewHolder;
        adapter = libraryVideoAdapter;
        video = libraryVideo;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // 切换该条目的选中状态
                Set selectedIds = adapter.selectedIds;
                if (selectedIds.contains(video.getVid())) {
                    selectedIds.remove(video.getVid());
                } else {
                    selectedIds.add(video.getVid());
                }
                // After toggling, only the row is redrawn, and only if it is still bound;
                // onSelectionChanged fires either way.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                }
                adapter.onSelectionChanged.invoke();
                return;
            }
            default: {
                // 点击条目，位置按从 1 开始传出
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // Position -1 becomes null. Otherwise it shifts by one, so the first row (position
                // 0) is reported as 1.
                Integer position2 = bindingAdapterPosition == -1 ? null : Integer.valueOf(bindingAdapterPosition);
                adapter.onItemClick.invoke(video, position2 != null ? Integer.valueOf(position2 + 1) : null);
                return;
            }
        }
    }

    public VideoClickListener(LibraryVideoAdapter adapter, LibraryVideo video, VideoItemViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }
}
