package com.zalvotor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The reminder spinner of the event dialogs, declared in their layouts; its prompt is set by
 * the screens.
 */
public class HintSpinner extends Spinner {

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
