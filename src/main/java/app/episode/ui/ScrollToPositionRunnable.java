/*
 * Scrolls the panel's episode grid so the item at position lands at the top padding or the centre,
 * then schedules onDone; when the item has no laid-out view, onDone is invoked at once and nothing
 * scrolls.
 */
package app.episode.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DelayedCallback;

import kotlin.jvm.functions.Function0;

public final class ScrollToPositionRunnable implements Runnable {
   public final EpisodeSelectionPanel panel;
   public final int position;
   public final Function0 onDone;
   public final boolean alignTop;

   public ScrollToPositionRunnable(EpisodeSelectionPanel panel, int position, Function0 onDone, boolean alignTop) {
      this.panel = panel;
      this.position = position;
      this.onDone = onDone;
      this.alignTop = alignTop;
   }

   @Override
   public final void run() {
      EpisodeSelectionPanel panel = this.panel;
      View itemView = panel.gridLayoutManager.findViewByPosition(this.position);
      Function0 onDone = this.onDone;
      if(itemView == null) {
         onDone.invoke();
      } else {
         RecyclerView grid = panel.episodeGrid;
         boolean alignTop = this.alignTop;
         int offset;
         int top;
         // Scroll the item either to the top padding or to the vertical center
         if(alignTop) {
            top = itemView.getTop();
            offset = grid.getPaddingTop();
         } else {
            // For grid height 1000, item height 200 and item top 650, offset is 400 and the grid
            // scrolls by 250; with alignTop, top 650 and padding 24 give 626.
            offset = (grid.getHeight() - itemView.getHeight()) / 2;
            top = itemView.getTop();
         }

         grid.smoothScrollBy(0, top - offset);
         // onDone is not invoked directly here; it is wrapped in a DelayedCallback that the grid
         // posts 280 ms after the smooth scroll starts.
         grid.postDelayed(new DelayedCallback(onDone, 5), 280L);
      }

   }
}
