/*
 * Switches the panel's tab on click: variant 0 selects EpisodeTab.Intro and every other variant
 * selects EpisodeTab.Selections.
 */
package app.episode.ui;

import android.view.View;

public final class SelectionModeClickListener implements View.OnClickListener {
   public final int variant;
   public final EpisodeSelectionPanel panel;

   public SelectionModeClickListener(EpisodeSelectionPanel panel, int variant) {
      this.variant = variant;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
         case 0:
            EpisodeTab tab = EpisodeTab.Intro;
            this.panel.switchTab(tab);
            break;
         // Any variant other than 0, negatives included, lands here.
         default:
            tab = EpisodeTab.Selections;
            this.panel.switchTab(tab);
      }

   }
}
