/*
 * Fills the panel's tag row once, after a layout pass: the listener unregisters itself, clears
 * tagsContainer and, when the container has a positive width, adds one styled single-line TextView
 * per tag that UiHelper.fitTagsInWidth returns. Padding and end margin come from the constructor,
 * so the caller fixes those pixel sizes.
 */
package app.episode.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeTagLayoutListener implements View.OnLayoutChangeListener {
   public final EpisodeSelectionPanel panel;
   public final List tags;
   public final int horizontalPadding;
   public final int verticalPadding;
   public final int marginEnd;

   public EpisodeTagLayoutListener(EpisodeSelectionPanel panel, ArrayList tags, int horizontalPadding, int verticalPadding, int marginEnd) {
      this.panel = panel;
      this.tags = tags;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.marginEnd = marginEnd;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Removing itself first makes this a one-shot listener; later layout changes never rebuild
      // the tags.
      view.removeOnLayoutChangeListener(this);
      EpisodeSelectionPanel panel = this.panel;
      LinearLayout container = panel.tagsContainer;
      container.removeAllViews();
      // This reads the same tagsContainer field as container, so the width checked is that of the
      // row being filled.
      LinearLayout measured = panel.tagsContainer;
      int width = measured.getWidth();
      // A width of 0 means the container has no measured size yet; the row then stays empty, since
      // its views were already removed above.
      if (width > 0) {
         // Only the tags that fit into the available width are shown
         List<String> fittedTags = (List<String>) UiHelper.fitTagsInWidth(panel.activity, width, (ArrayList) this.tags);

         for(String tag : fittedTags) {
            TextView tagView = new TextView(panel.activity);
            tagView.setText(tag);
            // -1 is the colour int 0xFFFFFFFF, opaque white.
            tagView.setTextColor(-1);
            tagView.setTextSize(10.0F);
            tagView.setMaxLines(1);
            tagView.setBackgroundResource(DrawableIds.bg_episode_selection_tag);
            tagView.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
            // -2 is WRAP_CONTENT for both width and height, so each tag is sized by its text plus
            // the padding set above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMarginEnd(this.marginEnd);
            container.addView(tagView, params);
         }
      }

   }
}
