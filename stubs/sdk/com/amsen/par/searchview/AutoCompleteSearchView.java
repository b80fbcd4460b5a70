package com.amsen.par.searchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/**
 * Stand-in for the AutoCompleteSearchView widget: a plain AppCompat SearchView.
 */
public class AutoCompleteSearchView extends SearchView {

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
