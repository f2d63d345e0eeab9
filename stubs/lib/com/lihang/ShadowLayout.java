// Stand-in for lihangleo's ShadowLayout (com.lihang), which no registry here serves: a plain frame
// (no shadow drawn). Reads no custom attrs.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
