/*
 * Runs one deferred change on an EpisodeSelectionPanel, picked by variant: 0 clears the panel's
 * introVisible flag, 1 calls updateTopIndicator(true), and 2 or any other value calls
 * updateRangeIndicator(true).
 */
package app.episode.ui;

public final class DeferredActionRunnable implements Runnable {
   public final int variant;
   public final EpisodeSelectionPanel panel;

   public DeferredActionRunnable(EpisodeSelectionPanel panel, int variant) {
      this.variant = variant;
      this.panel = panel;
   }

   @Override
   public final void run() {
      switch(this.variant) {
         case 0:
            this.panel.introVisible = false;
            break;
         case 1:
            this.panel.updateTopIndicator(true);
            break;
         case 2:
            this.panel.updateRangeIndicator(true);
            break;
         default:
            this.panel.updateRangeIndicator(true);
      }

   }
}
