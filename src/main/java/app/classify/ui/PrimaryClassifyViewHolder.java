/*
 * RecyclerView holder with no fields or binding; it only wraps the item view.
 */
package app.classify.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrimaryClassifyViewHolder extends RecyclerView.ViewHolder
{
    public PrimaryClassifyViewHolder(final View view) {
        super(view);
    }
}
