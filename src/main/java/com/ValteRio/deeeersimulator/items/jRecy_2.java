/*
 * A RecyclerView whose grid fits as many columns as its measured width allows. Construction reads
 * android:columnWidth from XML and installs a one-span GridLayoutManager. After each measure, a
 * positive column width sets the span count from the width; otherwise the span stays at one.
 */
package com.ValteRio.deeeersimulator.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class jRecy_2 extends RecyclerView {

    private GridLayoutManager manager;
    /**
     * -1 means no column width was given, so the span stays at one.
     */
    private int columnWidth = -1;

    public jRecy_2(Context context) {
        super(context);
        initialization(context, null);
    }

    public jRecy_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialization(context, attrs);
    }

    public jRecy_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialization(context, attrs);
    }

    private void initialization(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize( 0, -1 );
            array.recycle();
        }
        manager = new GridLayoutManager( context, 1 );
        setLayoutManager( manager );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division rounds down and max keeps at least one column: 1080 px wide with
            // 300 px columns gives 3, while 200 px wide gives 0, raised to 1.
            int spanCount = Math.max( 1, getMeasuredWidth() / columnWidth );
            manager.setSpanCount(spanCount);
        }
    }


}
