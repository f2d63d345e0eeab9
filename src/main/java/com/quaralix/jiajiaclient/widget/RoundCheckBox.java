/*
 * A checkbox whose shorter constructors chain into the three-argument one, defaulting its style to
 * whatever the theme's radioButtonStyle attribute points to instead of the usual checkbox style.
 */
package com.quaralix.jiajiaclient.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quaralix.jiajiaclient.R;

public class RoundCheckBox extends AppCompatCheckBox {

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
