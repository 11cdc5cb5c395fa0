package com.ralrobex.phonefast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll offset from the top to one listener.
 */
public class AnimationScrollView extends ScrollView {

    private OnScrollChangeListener listener;

    public AnimationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(t, t);
        }
    }

    public interface OnScrollChangeListener {
        /** dy: the distance scrolled from the top, in pixels. */
        void onScrollChanged(int scrollY, float dy);
    }
}
