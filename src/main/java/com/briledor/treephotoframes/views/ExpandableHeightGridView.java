/*
 * A GridView that measures like any other until setExpanded(true), after which onMeasure asks for
 * the full height of all its rows.
 */
package com.briledor.treephotoframes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that, when expanded, measures to the full height of all its rows, so it can sit inside
 * a scrolling parent such as a ListView header.
 */
public class ExpandableHeightGridView extends GridView {
    /**
     * The flag starts false, and setExpanded requests no layout of its own, so a change takes
     * effect on the next measure pass.
     */
    private boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height AT_MOST can carry, so every row is measured.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
