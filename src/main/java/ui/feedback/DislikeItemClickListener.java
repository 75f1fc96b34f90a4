/*
 * Handles a tap on one option row of a DislikeDialog. It walks each row's child views, toggles the
 * tapped item's selection, clears all the others and updates each row's icon. The submit button
 * follows the tapped item's state, so tapping a selected row again deselects it and disables
 * submit.
 */
package ui.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class DislikeItemClickListener implements View.OnClickListener {


    public DislikeItemClickListener(DislikeDialog Dialog, int position) {
        this.dialog = Dialog;
        this.position = position;

    }

        public final DislikeDialog dialog;
    public final int position;


    @Override
    public final void onClick(View view) {

        for(int i = 0; i < this.dialog.contentLayout.getChildCount(); ++i) {
            View item = this.dialog.contentLayout.getChildAt(i);
            // Assumes items and the contentLayout children line up index for index, as
            // DislikeDialog.onCreate builds them.
            DislikeItem itemData = (DislikeItem) this.dialog.items.get(i);
            ImageView iconImgView;
            if (item instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)item;

                for(int j = 0; j < viewGroup.getChildCount(); ++j) {
                    View childView = viewGroup.getChildAt(j);

                    if (childView instanceof ImageView) {
                         iconImgView = (ImageView)childView;
                        if (i == this.position) {

                            itemData.selected = !itemData.selected;

                            this.dialog.submitButton.setEnabled(itemData.selected);
                        } else {

                            itemData.selected = false;
                        }

                        iconImgView.setImageResource(itemData.selected ? DrawableIds.selected_icon : DrawableIds.unselected_icon);
                    }
                }
            }
        }


    }
}
