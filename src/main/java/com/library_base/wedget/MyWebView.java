package com.library_base.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, inflatable from layouts.
 */
public class MyWebView extends WebView {
    /**
     * The constructor layout inflation calls; without it XML can't declare this view.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
