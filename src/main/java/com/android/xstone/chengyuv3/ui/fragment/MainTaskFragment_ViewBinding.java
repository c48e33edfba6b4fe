/*
 * Binds the task list RecyclerView into MainTaskFragment.mTaskRv from the inflated view, and
 * clears it again on unbind.
 */
package com.android.xstone.chengyuv3.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xstone.chengyuv3.R;

/**
 * Binds the task list of the task screen. The lookup is required.
 */
public class MainTaskFragment_ViewBinding implements Unbinder {
  private MainTaskFragment target;

  public MainTaskFragment_ViewBinding(MainTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists in the layout.
    target.mTaskRv = Utils.findRequiredViewAsType(source, R.id.task_list_rv, "field 'mTaskRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainTaskFragment target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskRv = null;
  }
}
