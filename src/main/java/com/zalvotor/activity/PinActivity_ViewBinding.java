/*
 * Connects PinActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's field, and attaches debounced click listeners that call getForgotPinClick and
 * getInClick. unbind reverses this, clearing the fields and detaching both listeners, and it may
 * run only once.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PinActivity_ViewBinding implements Unbinder {
  private PinActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131231116;

  private View view2131231121;

  @UiThread
  public PinActivity_ViewBinding(PinActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinActivity_ViewBinding(final PinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.etFirstNumber = Utils.findRequiredViewAsType(source, R.id.etFirstNumber, "field 'etFirstNumber'", EditText.class);
    target.etSecondNumber = Utils.findRequiredViewAsType(source, R.id.etSecondNumber, "field 'etSecondNumber'", EditText.class);
    target.etThirdNumber = Utils.findRequiredViewAsType(source, R.id.etThirdNumber, "field 'etThirdNumber'", EditText.class);
    target.etFourthNumber = Utils.findRequiredViewAsType(source, R.id.etFourthNumber, "field 'etFourthNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPin, "field 'tvForgotPin' and method 'getForgotPinClick'");
    target.tvForgotPin = Utils.castView(view, R.id.tvForgotPin, "field 'tvForgotPin'", TextView.class);
    view2131231116 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getForgotPinClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetIn, "field 'tvGetIn' and method 'getInClick'");
    target.tvGetIn = Utils.castView(view, R.id.tvGetIn, "field 'tvGetIn'", TextView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getInClick(p0);
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserImage = null;
    target.etFirstNumber = null;
    target.etSecondNumber = null;
    target.etThirdNumber = null;
    target.etFourthNumber = null;
    target.tvForgotPin = null;
    target.tvGetIn = null;
    target.pbLoader = null;

    // Removing the listeners drops their references to the activity.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
