// Stand-in for the circular text button of a third-party UI library not served here: a plain
// AppCompatButton, written from this project's callers (layouts, binding classes, dial pads).
package com.apachat.circularbutton.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularButtonText extends AppCompatButton {
    public CircularButtonText(Context context) {
        super(context);
    }

    public CircularButtonText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularButtonText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
