/*
 * A text view that loads the AvenirNextLTPro-Demi asset font in every constructor, so code and XML
 * inflation both get that face. Setting it after super replaces any family applied by the
 * attributes, and onDraw only calls the parent.
 */
package com.zalvotor.customFont;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontTextViewBold extends AppCompatTextView {
	public FontTextViewBold(Context context) {
		
		super(context);
		this.setTypeface(Typeface
				.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}
	
	public FontTextViewBold(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		this.setTypeface(Typeface
				.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}

	public FontTextViewBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setTypeface(Typeface
				.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
