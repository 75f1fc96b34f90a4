/*
 * Passes the item view straight to the C0_2 superclass and adds no fields or behavior.
 */
package app.mylist;

import android.view.View;

import androidx.recyclerview.widget.C0_2;

/**
 * 列表项 ViewHolder。
 */
public final class MyListViewHolder extends C0_2 {

    public MyListViewHolder(View view) {
        super(view);
    }
}
