/*
 * Connects UploadVehicleActivity's view fields to the views of its layout, routes clicks to its
 * handler methods and undoes both on unbind. The constructor looks up each view by id in the given
 * root, casts it to the field's type and stores it on the activity. Views with a handler also get
 * a debouncing click listener that calls that handler, and they are kept in a private field.
 * unbind clears the activity's fields and those listeners, and it may run only once per binding.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadVehicleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind clears it, and unbind's null check
   * makes a second call fail.
   */
  private UploadVehicleActivity target;
  /**
   * Each view field below holds a view that received a click listener and is kept only so unbind
   * can detach it; views bound without a handler have no such field.
   */
  private View viewCommonRight;
  private View viewTvGo;
  private View viewIvPhotoOne;
  private View viewIvPhotoOneDel;
  private View viewTvAddTwo;
  private View viewIvPhotoTwoDel;
  private View viewIvPhotoThree;
  private View viewIvPhotoThreeDel;
  private View viewIvPhotoFour;
  private View viewIvPhotoFourDel;
  private View viewIvPhotoFive;
  private View viewIvPhotoFiveDel;
  private View viewIvPhotoSex;
  private View viewIvPhotoSexDel;
  private View viewIvPhotoServer;
  private View viewIvPhotoServerDel;
  private View viewIvPhotoEight;
  private View viewIvPhotoEightDel;
  private View viewIvPhotoNine;
  private View viewIvPhotoNineDel;

  @UiThread
  public UploadVehicleActivity_ViewBinding(UploadVehicleActivity target) {
    // With only the activity given, lookups start from its window's decor view, so every id must
    // already be in that view tree, which in practice means setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVehicleActivity_ViewBinding(final UploadVehicleActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast for
    // the field, kept for unbind and then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout that drops or retypes a view fails here rather
    // than leaving a null field.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewRClicked'");
    // The cast happens before the listener is set, so a view of the wrong type fails without being
    // given a listener.
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    viewCommonRight = view;
    // DebouncingOnClickListener drops clicks on every debounced view that arrive before the main
    // thread has run again after the first one, so a quick double tap calls onViewRClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // tvGo is a TextView whose click goes to onViewClicked, the only handler here without a slot
    // name or the R prefix.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // imageview_path and each ivAdd view are only stored. They get no listener, so there is no
    // view field for them, and unbind only clears them on the activity.
    target.imageview_path = Utils.findRequiredViewAsType(source, R.id.imageview_path, "field 'imageview_path'", ImageView.class);
    target.ivAddOne = Utils.findRequiredViewAsType(source, R.id.iv_add_one, "field 'ivAddOne'", ImageView.class);
    // Slot one: ivPhotoOne calls onViewOneClicked and its delete view ivPhotoOneDel calls
    // onViewOneDelClicked; slots three to nine repeat this photo-and-delete pair with their own
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_photo_one, "field 'ivPhotoOne' and method 'onViewOneClicked'");
    target.ivPhotoOne = Utils.castView(view, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    viewIvPhotoOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_one_del, "field 'ivPhotoOneDel' and method 'onViewOneDelClicked'");
    target.ivPhotoOneDel = Utils.castView(view, R.id.iv_photo_one_del, "field 'ivPhotoOneDel'", ImageView.class);
    viewIvPhotoOneDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOneDelClicked();
      }
    });
    // Slot two differs: its click handler sits on tvAddTwo, bound as an ImageView, while
    // ivPhotoTwo is only stored and gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_add_two, "field 'tvAddTwo' and method 'onViewTwoClicked'");
    target.tvAddTwo = Utils.castView(view, R.id.tv_add_two, "field 'tvAddTwo'", ImageView.class);
    viewTvAddTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTwoClicked();
      }
    });
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    // ivPhotoTwoDel calls onViewTwoDelClicked, as the delete views of the other slots call their
    // own delete handlers.
    view = Utils.findRequiredView(source, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel' and method 'onViewTwoDelClicked'");
    target.ivPhotoTwoDel = Utils.castView(view, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel'", ImageView.class);
    viewIvPhotoTwoDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTwoDelClicked();
      }
    });
    target.ivAddThree = Utils.findRequiredViewAsType(source, R.id.iv_add_three, "field 'ivAddThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_three, "field 'ivPhotoThree' and method 'onViewThreeClicked'");
    target.ivPhotoThree = Utils.castView(view, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    viewIvPhotoThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel' and method 'onViewThreeDelClicked'");
    target.ivPhotoThreeDel = Utils.castView(view, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel'", ImageView.class);
    viewIvPhotoThreeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewThreeDelClicked();
      }
    });
    target.ivAddFour = Utils.findRequiredViewAsType(source, R.id.iv_add_four, "field 'ivAddFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_four, "field 'ivPhotoFour' and method 'onViewFourClicked'");
    target.ivPhotoFour = Utils.castView(view, R.id.iv_photo_four, "field 'ivPhotoFour'", ImageView.class);
    viewIvPhotoFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_four_del, "field 'ivPhotoFourDel' and method 'onViewFourDelClicked'");
    target.ivPhotoFourDel = Utils.castView(view, R.id.iv_photo_four_del, "field 'ivPhotoFourDel'", ImageView.class);
    viewIvPhotoFourDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFourDelClicked();
      }
    });
    target.ivAddFive = Utils.findRequiredViewAsType(source, R.id.iv_add_five, "field 'ivAddFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_five, "field 'ivPhotoFive' and method 'onViewFiveClicked'");
    target.ivPhotoFive = Utils.castView(view, R.id.iv_photo_five, "field 'ivPhotoFive'", ImageView.class);
    viewIvPhotoFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel' and method 'onViewFiveDelClicked'");
    target.ivPhotoFiveDel = Utils.castView(view, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel'", ImageView.class);
    viewIvPhotoFiveDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFiveDelClicked();
      }
    });
    target.ivAddSex = Utils.findRequiredViewAsType(source, R.id.iv_add_sex, "field 'ivAddSex'", ImageView.class);
    // Each handler name called here must match a method on the activity, or this class does not
    // compile; this slot calls onViewSixClicked and onViewSixDelClicked.
    view = Utils.findRequiredView(source, R.id.iv_photo_sex, "field 'ivPhotoSex' and method 'onViewSixClicked'");
    target.ivPhotoSex = Utils.castView(view, R.id.iv_photo_sex, "field 'ivPhotoSex'", ImageView.class);
    viewIvPhotoSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_sex_del, "field 'ivPhotoSexDel' and method 'onViewSixDelClicked'");
    target.ivPhotoSexDel = Utils.castView(view, R.id.iv_photo_sex_del, "field 'ivPhotoSexDel'", ImageView.class);
    viewIvPhotoSexDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSixDelClicked();
      }
    });
    target.ivAddServer = Utils.findRequiredViewAsType(source, R.id.iv_add_server, "field 'ivAddServer'", ImageView.class);
    // ivPhotoServer and its delete view call the seventh pair of handlers, onViewSevenClicked and
    // onViewSevenDelClicked.
    view = Utils.findRequiredView(source, R.id.iv_photo_server, "field 'ivPhotoServer' and method 'onViewSevenClicked'");
    target.ivPhotoServer = Utils.castView(view, R.id.iv_photo_server, "field 'ivPhotoServer'", ImageView.class);
    viewIvPhotoServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSevenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_server_del, "field 'ivPhotoServerDel' and method 'onViewSevenDelClicked'");
    target.ivPhotoServerDel = Utils.castView(view, R.id.iv_photo_server_del, "field 'ivPhotoServerDel'", ImageView.class);
    viewIvPhotoServerDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSevenDelClicked();
      }
    });
    target.ivAddEight = Utils.findRequiredViewAsType(source, R.id.iv_add_eight, "field 'ivAddEight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_eight, "field 'ivPhotoEight' and method 'onViewEightClicked'");
    target.ivPhotoEight = Utils.castView(view, R.id.iv_photo_eight, "field 'ivPhotoEight'", ImageView.class);
    viewIvPhotoEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_eight_del, "field 'ivPhotoEightDel' and method 'onViewEightDelClicked'");
    target.ivPhotoEightDel = Utils.castView(view, R.id.iv_photo_eight_del, "field 'ivPhotoEightDel'", ImageView.class);
    viewIvPhotoEightDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEightDelClicked();
      }
    });
    target.ivAddNine = Utils.findRequiredViewAsType(source, R.id.iv_add_nine, "field 'ivAddNine'", ImageView.class);
    // Slot nine's photo click goes to onViewImageNineClicked, which does not follow the
    // onView-number-Clicked naming of the other slots.
    view = Utils.findRequiredView(source, R.id.iv_photo_nine, "field 'ivPhotoNine' and method 'onViewImageNineClicked'");
    target.ivPhotoNine = Utils.castView(view, R.id.iv_photo_nine, "field 'ivPhotoNine'", ImageView.class);
    viewIvPhotoNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewImageNineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_nine_del, "field 'ivPhotoNineDel' and method 'onViewNineDelClicked'");
    target.ivPhotoNineDel = Utils.castView(view, R.id.iv_photo_nine_del, "field 'ivPhotoNineDel'", ImageView.class);
    viewIvPhotoNineDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNineDelClicked();
      }
    });
    // recyclerview and refreshLayout are stored without listeners; being required, either one
    // missing from the layout makes binding fail.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // call reaches the null check and throws instead of clearing again.
    UploadVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so activity code that
    // touches them after unbind sees null.
    target.commonBack = null;
    target.commonRight = null;
    target.commonTitle = null;
    target.tvGo = null;
    target.imageview_path = null;
    target.ivAddOne = null;
    target.ivPhotoOne = null;
    target.ivPhotoOneDel = null;
    target.tvAddTwo = null;
    target.ivPhotoTwo = null;
    target.ivPhotoTwoDel = null;
    target.ivAddThree = null;
    target.ivPhotoThree = null;
    target.ivPhotoThreeDel = null;
    target.ivAddFour = null;
    target.ivPhotoFour = null;
    target.ivPhotoFourDel = null;
    target.ivAddFive = null;
    target.ivPhotoFive = null;
    target.ivPhotoFiveDel = null;
    target.ivAddSex = null;
    target.ivPhotoSex = null;
    target.ivPhotoSexDel = null;
    target.ivAddServer = null;
    target.ivPhotoServer = null;
    target.ivPhotoServerDel = null;
    target.ivAddEight = null;
    target.ivPhotoEight = null;
    target.ivPhotoEightDel = null;
    target.ivAddNine = null;
    target.ivPhotoNine = null;
    target.ivPhotoNineDel = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Each listener captured the activity, so removing it from its view breaks the path from the
    // view to the activity; the view fields are then dropped so this binding keeps no views
    // either.
    viewCommonRight.setOnClickListener(null);
    viewCommonRight = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewIvPhotoOne.setOnClickListener(null);
    viewIvPhotoOne = null;
    viewIvPhotoOneDel.setOnClickListener(null);
    viewIvPhotoOneDel = null;
    viewTvAddTwo.setOnClickListener(null);
    viewTvAddTwo = null;
    viewIvPhotoTwoDel.setOnClickListener(null);
    viewIvPhotoTwoDel = null;
    viewIvPhotoThree.setOnClickListener(null);
    viewIvPhotoThree = null;
    viewIvPhotoThreeDel.setOnClickListener(null);
    viewIvPhotoThreeDel = null;
    viewIvPhotoFour.setOnClickListener(null);
    viewIvPhotoFour = null;
    viewIvPhotoFourDel.setOnClickListener(null);
    viewIvPhotoFourDel = null;
    viewIvPhotoFive.setOnClickListener(null);
    viewIvPhotoFive = null;
    viewIvPhotoFiveDel.setOnClickListener(null);
    viewIvPhotoFiveDel = null;
    viewIvPhotoSex.setOnClickListener(null);
    viewIvPhotoSex = null;
    viewIvPhotoSexDel.setOnClickListener(null);
    viewIvPhotoSexDel = null;
    viewIvPhotoServer.setOnClickListener(null);
    viewIvPhotoServer = null;
    viewIvPhotoServerDel.setOnClickListener(null);
    viewIvPhotoServerDel = null;
    viewIvPhotoEight.setOnClickListener(null);
    viewIvPhotoEight = null;
    viewIvPhotoEightDel.setOnClickListener(null);
    viewIvPhotoEightDel = null;
    viewIvPhotoNine.setOnClickListener(null);
    viewIvPhotoNine = null;
    viewIvPhotoNineDel.setOnClickListener(null);
    viewIvPhotoNineDel = null;
  }
}
