/*
 * Connects ProfileActivity to its layout. The constructor looks up the required views by id,
 * stores them in the activity's fields, and attaches debounced click listeners for editing the
 * profile, changing the pin, going back and going home. unbind clears those fields and detaches
 * all four listeners, and it may run only once. The activity's private ivRight, ivLeft and
 * tvHeader are not bound here.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * The four views with click listeners are held here so that unbind can detach them.
   */
  private View view2131230868;

  private View view2131231096;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has another type, and the
    // description string appears in that error.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.ivProfileBack, "field 'ivProfileBack'", ImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivEditProfile, "field 'ivEditProfile' and method 'editProfileClick'");
    target.ivEditProfile = Utils.castView(view, R.id.ivEditProfile, "field 'ivEditProfile'", ImageView.class);
    view2131230868 = view;
    // The debounced listener ignores further clicks until the main thread has handled the first,
    // so a double tap opens EditProfileActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangePinNo, "field 'tvChangePinNo' and method 'changePinClick'");
    target.tvChangePinNo = Utils.castView(view, R.id.tvChangePinNo, "field 'tvChangePinNo'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePinClick(p0);
      }
    });
    target.tvMilestoneCount = Utils.findRequiredViewAsType(source, R.id.tvMilestoneCount, "field 'tvMilestoneCount'", TextView.class);
    target.tvContactCount = Utils.findRequiredViewAsType(source, R.id.tvContactCount, "field 'tvContactCount'", TextView.class);
    target.tvPropertyCount = Utils.findRequiredViewAsType(source, R.id.tvPropertyCount, "field 'tvPropertyCount'", TextView.class);
    // The back and home buttons have no field in the activity; only their views are kept here, so
    // that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; the four listener views are handled below.
    target.app_bar_title = null;
    target.ivProfileBack = null;
    target.ivProfilePic = null;
    target.ivEditProfile = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhoneNo = null;
    target.tvChangePinNo = null;
    target.tvMilestoneCount = null;
    target.tvContactCount = null;
    target.tvPropertyCount = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
