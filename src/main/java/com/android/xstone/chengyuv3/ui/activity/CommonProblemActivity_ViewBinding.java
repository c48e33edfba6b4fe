/*
 * Binds the views of a CommonProblemActivity layout to the activity's fields and sends clicks on
 * the back button and the contact entry to its OnClick method. unbind undoes both. The constructor
 * must run after the layout is set, because every lookup is required and Utils throws when an id
 * is absent. unbind may run only once, since a second call finds target null and throws.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.widget.MyStateLayout;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  /**
   * Holds the back button view so unbind can remove its listener even after the activity's field
   * has been nulled.
   */
  private View view2131230953;

  private View view2131231775;

  /**
   * Searches from the window's decor view, so the ids are looked up across the whole activity
   * layout.
   */
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'OnClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view2131230953 = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before it
    // re-enables itself. Both views share OnClick, which gets the clicked view and can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.problem_state_layout, "field 'mStateLayout'", MyStateLayout.class);
    target.mNavRv = Utils.findRequiredViewAsType(source, R.id.problem_nav_rv, "field 'mNavRv'", RecyclerView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.problem_list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.problem_contact_us, "field 'mContactUsBtn' and method 'OnClick'");
    target.mContactUsBtn = Utils.castView(view, R.id.problem_contact_us, "field 'mContactUsBtn'", LinearLayout.class);
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.mSystemBar = null;
    target.mBackBtn = null;
    target.mStateLayout = null;
    target.mNavRv = null;
    target.mListRv = null;
    target.mContactUsBtn = null;

    // Listeners are removed through the held views, not through target, whose fields are already
    // null here.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
  }
}
