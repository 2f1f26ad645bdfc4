/*
 * Binds the views of a MeFragment layout to the fragment's fields and routes clicks on fourteen
 * views to its handler methods; unbind undoes both. The constructor finds each view by id in the
 * source root, stores it in the fragment, and for clickable views also keeps it in one of this
 * class's fields. It then attaches a debouncing listener that calls the fragment method. Calls
 * must go constructor first, then unbind once: unbind clears the target and throws if it is called
 * again. Fields and listeners are dropped in the same groups they were set up in.
 */
package com.tool.module_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private MeFragment target;

  /**
   * These references exist only so unbind can detach the listeners later. For ll_people,
   * team_ll_system_mange, tv_quit and ll_share they are the only references this class holds,
   * because the fragment has no field for those views.
   */
  private View teamHeadClickView;
  private View infoMangeClickView;
  private View carMangeClickView;
  private View wallerClickView;
  private View zhanghaoClickView;
  private View teamClickView;
  private View facebackClickView;
  private View tvPathClickView;
  private View zhuanshuClickView;
  private View escClickView;
  private View peopleClickView;
  private View systemClickView;
  private View quitClickView;
  private View shareClickView;

  /**
   * source is the inflated root the ids are looked up in. Every lookup here is a required one and
   * fails with an exception naming the description string, so the layout must contain every id
   * below.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable fields take two steps: find the raw View, then cast it to the field's type. The
    // same View object is then reused for the listener.
    view = Utils.findRequiredView(source, R.id.team_head, "field 'teamHead' and method 'onViewHeaderClicked'");
    target.teamHead = Utils.castView(view, R.id.team_head, "field 'teamHead'", ImageView.class);
    teamHeadClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler once.
    // Each anonymous listener captures target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHeaderClicked();
      }
    });
    // Views with no click handler use the single-step lookup that finds and casts at once.
    target.teamTvName = Utils.findRequiredViewAsType(source, R.id.team_tv_name, "field 'teamTvName'", TextView.class);
    target.teamTvTel = Utils.findRequiredViewAsType(source, R.id.team_tv_tel, "field 'teamTvTel'", TextView.class);
    target.teamTvTeg = Utils.findRequiredViewAsType(source, R.id.team_tv_teg, "field 'teamTvTeg'", TextView.class);
    target.tvXinNum = Utils.findRequiredViewAsType(source, R.id.tv_xin_num, "field 'tvXinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_ll_info_mange, "field 'teamLlInfoMange' and method 'onViewInfoClicked'");
    target.teamLlInfoMange = Utils.castView(view, R.id.team_ll_info_mange, "field 'teamLlInfoMange'", LinearLayout.class);
    infoMangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_car_mange, "field 'teamLlCarMange' and method 'onViewCarClicked'");
    target.teamLlCarMange = Utils.castView(view, R.id.team_ll_car_mange, "field 'teamLlCarMange'", LinearLayout.class);
    carMangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_waller, "field 'teamLlWaller' and method 'onViewWallerClicked'");
    target.teamLlWaller = Utils.castView(view, R.id.team_ll_waller, "field 'teamLlWaller'", LinearLayout.class);
    wallerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewWallerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_zhanghao, "field 'llSetZhanghao' and method 'onViewZhuanhaoClicked'");
    target.llSetZhanghao = Utils.castView(view, R.id.ll_set_zhanghao, "field 'llSetZhanghao'", LinearLayout.class);
    zhanghaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewZhuanhaoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam' and method 'onViewTeamClicked'");
    target.llTeam = Utils.castView(view, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    teamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faceback, "field 'llFaceback' and method 'onViewFaceClicked'");
    target.llFaceback = Utils.castView(view, R.id.ll_faceback, "field 'llFaceback'", LinearLayout.class);
    facebackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFaceClicked();
      }
    });
    target.tvTeamYunName = Utils.findRequiredViewAsType(source, R.id.tv_team_yun_name, "field 'tvTeamYunName'", TextView.class);
    // A click on the tv_path text routes to the fragment's Test method.
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tv_path' and method 'Test'");
    target.tv_path = Utils.castView(view, R.id.tv_path, "field 'tv_path'", TextView.class);
    tvPathClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Test();
      }
    });
    target.little_red_spot = Utils.findRequiredViewAsType(source, R.id.little_red_spot, "field 'little_red_spot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanshu, "field 'llZhuanshu' and method 'onViewZhuanshuClicked'");
    target.llZhuanshu = Utils.castView(view, R.id.ll_zhuanshu, "field 'llZhuanshu'", LinearLayout.class);
    zhuanshuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewZhuanshuClicked();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    // view_line and viewLine1 are kept as plain View, so no cast is done.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.ll_icon_me_esc, "field 'llIconMeEsc' and method 'onViewEscClicked'");
    target.llIconMeEsc = Utils.castView(view, R.id.ll_icon_me_esc, "field 'llIconMeEsc'", LinearLayout.class);
    escClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEscClicked();
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // Here the description names only the method, since this view is wired for clicks and stored
    // in no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onViewPeopleClicked'");
    peopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPeopleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_ll_system_mange, "method 'onViewSysClicked'");
    systemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSysClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewQuitClicked'");
    quitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewQuitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewRightClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
  }

  /**
   * Releases the bound views and listeners so the fragment and this binding no longer reference
   * the layout.
   */
  @Override
  public void unbind() {
    // The member is copied to a local and nulled before any clearing, so a second call hits the
    // throw rather than nulling fields twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, including views bound only for display.
    target.teamHead = null;
    target.teamTvName = null;
    target.teamTvTel = null;
    target.teamTvTeg = null;
    target.tvXinNum = null;
    target.teamLlInfoMange = null;
    target.teamLlCarMange = null;
    target.teamLlWaller = null;
    target.llSetZhanghao = null;
    target.llTeam = null;
    target.llFaceback = null;
    target.tvTeamYunName = null;
    target.tv_path = null;
    target.little_red_spot = null;
    target.llZhuanshu = null;
    target.tvVersion = null;
    target.llUpload = null;
    target.view_line = null;
    target.llIconMeEsc = null;
    target.viewLine1 = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // listeners, and through them the fragment, reachable.
    teamHeadClickView.setOnClickListener(null);
    teamHeadClickView = null;
    infoMangeClickView.setOnClickListener(null);
    infoMangeClickView = null;
    carMangeClickView.setOnClickListener(null);
    carMangeClickView = null;
    wallerClickView.setOnClickListener(null);
    wallerClickView = null;
    zhanghaoClickView.setOnClickListener(null);
    zhanghaoClickView = null;
    teamClickView.setOnClickListener(null);
    teamClickView = null;
    facebackClickView.setOnClickListener(null);
    facebackClickView = null;
    tvPathClickView.setOnClickListener(null);
    tvPathClickView = null;
    zhuanshuClickView.setOnClickListener(null);
    zhuanshuClickView = null;
    escClickView.setOnClickListener(null);
    escClickView = null;
    peopleClickView.setOnClickListener(null);
    peopleClickView = null;
    systemClickView.setOnClickListener(null);
    systemClickView = null;
    quitClickView.setOnClickListener(null);
    quitClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
