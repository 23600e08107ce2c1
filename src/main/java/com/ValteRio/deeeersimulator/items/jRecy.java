/*
 * A RecyclerView that always lays out its items in a single column. Construction reads
 * android:columnWidth from XML, if given, and installs a one-span GridLayoutManager. onMeasure
 * sets the span back to one after each measure when that width is positive.
 */
package com.ValteRio.deeeersimulator.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class jRecy extends RecyclerView {

    private GridLayoutManager manager;
    /**
     * Pixel width from android:columnWidth; it stays -1 when the attribute is absent or the view
     * is built in code, which turns off the span reset in onMeasure.
     */
    private int columnWidth = -1;

    public jRecy(Context context) {
        super(context);
        initialization(context, null);
    }

    public jRecy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialization(context, attrs);
    }

    public jRecy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialization(context, attrs);
    }

    private void initialization(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Index 0 is the only entry in attrsArray; -1 comes back when the attribute is
            // missing.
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
            // List layout: always a single column
            manager.setSpanCount(1);
        }
    }


}
