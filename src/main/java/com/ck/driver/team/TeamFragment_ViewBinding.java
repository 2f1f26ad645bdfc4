/*
 * Binds the views of a TeamFragment layout to the fragment's fields and routes clicks on its rows
 * and buttons to the fragment's handler methods, using ButterKnife. The constructor looks up every
 * view in the given source view once and fails fast if a required one is missing. Views that get a
 * click listener are also kept in this object's own fields. That lets unbind() later detach those
 * listeners and clear the fragment's view fields. unbind() must run at most once, after the
 * constructor.
 */
package com.ck.driver.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in and whose handlers are called; set to null by unbind() to
   * mark the bindings as cleared.
   */
  private TeamFragment target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so unbind() can
   * remove that listener.
   */
  private View view7f0b0136;

  private View view7f0b0137;

  private View view7f0b00bd;

  private View view7f0b0138;

  private View view7f0b0139;

  private View view7f0b013a;

  private View view7f0b00ca;

  private View view7f0b00d0;

  private View view7f0b00bb;

  private View view7f0b00cc;

  private View view7f0b017a;

  private View view7f0b00cb;

  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    // If the id is absent from source, or the view is not a TextView, this throws
    // IllegalStateException and the quoted description appears in the message.
    target.tvTeamYunName = Utils.findRequiredViewAsType(source, R.id.tv_team_yun_name, "field 'tvTeamYunName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // team_head is both a field and a click target, so it is looked up once untyped and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.team_head, "field 'teamHead' and method 'onViewHeaderClicked'");
    target.teamHead = Utils.castView(view, R.id.team_head, "field 'teamHead'", ImageView.class);
    view7f0b0136 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewHeaderClicked is called here, while the ll_header row below calls
        // the overload that takes the clicked view.
        target.onViewHeaderClicked();
      }
    });
    target.teamTvName = Utils.findRequiredViewAsType(source, R.id.team_tv_name, "field 'teamTvName'", TextView.class);
    target.teamTvTel = Utils.findRequiredViewAsType(source, R.id.team_tv_tel, "field 'teamTvTel'", TextView.class);
    target.teamTvTeg = Utils.findRequiredViewAsType(source, R.id.team_tv_teg, "field 'teamTvTeg'", TextView.class);
    target.little_red_spot = Utils.findRequiredViewAsType(source, R.id.little_red_spot, "field 'little_red_spot'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    // Views that only carry a handler are not stored on the fragment; this binding's field is
    // their only reference.
    view = Utils.findRequiredView(source, R.id.team_ll_car_mange, "method 'onViewCarClicked'");
    view7f0b0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewHeaderClicked'");
    view7f0b00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHeaderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_drivier_mange, "method 'onViewDriverClicked'");
    view7f0b0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDriverClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_system_mange, "method 'onViewSystemClicked'");
    view7f0b0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSystemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_verification_mange, "method 'onViewVerificationClicked'");
    view7f0b013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewVerificationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_zhanghao, "method 'onViewSetClicked'");
    view7f0b00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSetClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuanshu, "method 'onViewZhuanshuClicked'");
    view7f0b00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewZhuanshuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faceback, "method 'onViewFacebackClicked'");
    view7f0b00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFacebackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian, "method 'onViewTiClicked'");
    view7f0b00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTiClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewQuitClicked'");
    view7f0b017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers for quit and share take no arguments, so the clicked view p0 is not passed
        // on.
        target.onViewQuitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewRightClicked'");
    view7f0b00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so it can be cleared on this object first and still be used
    // below to null its fields.
    TeamFragment target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that runs after unbinding
    // must not touch them.
    target.tvTeamYunName = null;
    target.tvVersion = null;
    target.teamHead = null;
    target.teamTvName = null;
    target.teamTvTel = null;
    target.teamTvTeg = null;
    target.little_red_spot = null;
    target.llUpload = null;
    target.refreshLayout = null;
    target.tv_path = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // fragment from holding the fragment in memory.
    view7f0b0136.setOnClickListener(null);
    view7f0b0136 = null;
    view7f0b0137.setOnClickListener(null);
    view7f0b0137 = null;
    view7f0b00bd.setOnClickListener(null);
    view7f0b00bd = null;
    view7f0b0138.setOnClickListener(null);
    view7f0b0138 = null;
    view7f0b0139.setOnClickListener(null);
    view7f0b0139 = null;
    view7f0b013a.setOnClickListener(null);
    view7f0b013a = null;
    view7f0b00ca.setOnClickListener(null);
    view7f0b00ca = null;
    view7f0b00d0.setOnClickListener(null);
    view7f0b00d0 = null;
    view7f0b00bb.setOnClickListener(null);
    view7f0b00bb = null;
    view7f0b00cc.setOnClickListener(null);
    view7f0b00cc = null;
    view7f0b017a.setOnClickListener(null);
    view7f0b017a = null;
    view7f0b00cb.setOnClickListener(null);
    view7f0b00cb = null;
  }
}
