/*
 * Stand-in for the ExpandableTextView library's io.github.glailton.expandabletextview
 * .ExpandableTextView (not served here): a plain TextView, which is all the app uses of it (text,
 * size and clipping set from outside).
 */
package io.github.glailton.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    /** The library's fade flag (obfuscated p0): when set, the text fades in as it expands. */
    public boolean p0;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
