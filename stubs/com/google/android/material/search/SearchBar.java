/* Stand-in for Material's SearchBar (com.google.android.material.search.SearchBar, Material 1.8+; the
 * served Material 1.4.0 has no search package). A toolbar that stands for the search field. */
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
