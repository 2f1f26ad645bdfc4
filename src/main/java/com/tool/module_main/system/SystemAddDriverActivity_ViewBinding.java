/*
 * Binds all ten annotated fields of SystemAddDriverActivity by id from a root view. It connects
 * three click targets: back to onViewClicked, agree to onViewAgreeClicked and refuse to
 * onViewRefuseClicked. Each clickable view is also kept in its own field so that unbind can detach
 * its listener. unbind then nulls every field on the activity.
 */
package com.tool.module_main.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tool.module_main.R;

public class SystemAddDriverActivity_ViewBinding implements Unbinder {
  private SystemAddDriverActivity target;

  /**
   * view651, view3c0 and view3b7 hold the back, agree and refuse views so their listeners can be
   * removed in unbind.
   */
  private View view651;

  private View view3c0;

  private View view3b7;

  public SystemAddDriverActivity_ViewBinding(SystemAddDriverActivity target) {
    // With no root given, the activity's window decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SystemAddDriverActivity_ViewBinding(final SystemAddDriverActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the commonBack field and the click listener. castView throws if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view651 = view;
    // DebouncingOnClickListener ignores a repeat click within its debounce window, which keeps a
    // fast double tap from finishing the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The agree view is cast into tvAgree and kept for unbind. Its debounced click reaches
    // onViewAgreeClicked, so a double tap sends status "1" only once.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewAgreeClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view3c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAgreeClicked();
      }
    });
    // The refuse view follows the same pattern: it is cast into tvRefuse and kept as view3b7, and
    // its click leads to onViewRefuseClicked.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewRefuseClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view3b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRefuseClicked();
      }
    });
    // tvTime and tvAgreeAll are looked up by type only, with no listener attached;
    // findRequiredViewAsType throws if either id is missing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAgreeAll = Utils.findRequiredViewAsType(source, R.id.tv_agree_all, "field 'tvAgreeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemAddDriverActivity target = this.target;
    // A second unbind throws, because the target reference has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.ivCamera = null;
    target.teamName = null;
    target.content = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.tvTime = null;
    target.tvAgreeAll = null;

    // Clearing each listener and its stored view releases the references the anonymous listeners
    // hold to the activity.
    view651.setOnClickListener(null);
    view651 = null;
    view3c0.setOnClickListener(null);
    view3c0 = null;
    view3b7.setOnClickListener(null);
    view3b7 = null;
  }
}
