package com.ValteRio.deeeersimulator.adLibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad slot of the guide screens (R.id.mytemplate): shows the headline and the body of
 * the native ad that it is given.
 */
public class TemplateView extends LinearLayout {
    private final TextView headline, body;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A NativeTemplateStyle holds no settings yet, so the template keeps its own look.
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
