/*
 * Every scroll change of the bound view calls updateRangeIndicator(false) on the panel, whereas
 * DeferredActionRunnable passes true.
 */
package app.episode.ui;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
   public final EpisodeSelectionPanel panel;

   public ScrollChangeListener(EpisodeSelectionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      this.panel.updateRangeIndicator(false);
   }
}
