/*
 * RecyclerView holder with no fields or binding; it only wraps the item view.
 */
package app.classify.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondaryClassifyViewHolder extends RecyclerView.ViewHolder
{
    public SecondaryClassifyViewHolder(final View view) {
        super(view);
    }
}
