package com.veldavex.cookingmasterchef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A section of the detail screen; its layout gives its content.
 */
public class RecommendViews extends LinearLayout {

    /**
     * The two-argument constructor is what lets layout XML inflate this view.
     */
    public RecommendViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
