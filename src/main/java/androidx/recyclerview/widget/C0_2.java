package androidx.recyclerview.widget;

import android.view.View;

/** Own-tree name for RecyclerView.ViewHolder, as a base class for the app's holders. */
public abstract class C0_2 extends RecyclerView.ViewHolder {
    public C0_2(View itemView) {
        super(itemView);
    }
}
