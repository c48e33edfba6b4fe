/*
 * Fills ten SettingActivity fields with views found by id under a root view, casting each to its
 * field's type. unbind sets them back to null. No listeners are set here, because SettingActivity
 * attaches its own in initClick, so binding must happen before that method runs.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xstone.chengyuv3.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Uses the decor view as the root, so the lookup covers the whole window layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class throws at once, with the quoted field name in the
   * message.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.setting_head_img_iv, "field 'mHeadImgIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.setting_nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mUserIdLayout = Utils.findRequiredViewAsType(source, R.id.setting_userid_rl, "field 'mUserIdLayout'", RelativeLayout.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.setting_userid_tv, "field 'mUserIdTv'", TextView.class);
    target.mUserAgreement = Utils.findRequiredViewAsType(source, R.id.setting_user_agreement, "field 'mUserAgreement'", RelativeLayout.class);
    target.mPrivacypolicy = Utils.findRequiredViewAsType(source, R.id.setting_privacy_policy, "field 'mPrivacypolicy'", RelativeLayout.class);
    target.mFeedback1Btn = Utils.findRequiredViewAsType(source, R.id.setting_feedback1_btn, "field 'mFeedback1Btn'", RelativeLayout.class);
    // The bind button is bound as an ImageView, whose visibility SettingActivity switches by bind
    // state.
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.setting_login_btn, "field 'mLoginBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Only one unbind is allowed, because the cleared target makes a repeat throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners set by SettingActivity stay on the views. Only the activity's references are
    // dropped.
    target.mSystemBar = null;
    target.mBackBtn = null;
    target.mHeadImgIv = null;
    target.mNicknameTv = null;
    target.mUserIdLayout = null;
    target.mUserIdTv = null;
    target.mUserAgreement = null;
    target.mPrivacypolicy = null;
    target.mFeedback1Btn = null;
    target.mLoginBtn = null;
  }
}
