/*
 * An editable text field, not a plain label, that loads the AvenirNextLTPro-Demi asset font in
 * each of its three constructors, so it has that face whether built in code or inflated from XML.
 * The typeface is set after super, replacing any family from the attributes, and onDraw only
 * delegates.
 */
package com.zalvotor.customFont;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class FonttextViewDemi extends AppCompatEditText {
	public FonttextViewDemi(Context context) {
		super(context);
		this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}

	public FonttextViewDemi(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}
	
	public FonttextViewDemi(Context context, AttributeSet attrs,
                            int defStyle) {
		super(context, attrs, defStyle);
		this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);	
	}
}
