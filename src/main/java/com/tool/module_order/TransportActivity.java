/*
 * A transfer-order form screen with mobile and code inputs. initViews only sets the title, hides
 * the back button and labels the right header text as cancel, and both back and cancel simply
 * finish the activity.
 */
package com.tool.module_order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.component.activity.BaseActivity;
import com.tool.component.view.ContentWithSpaceEditText;

/**
 * 转运订单
 */
public class TransportActivity extends BaseActivity {

  @BindView(R2.id.common_back)
  RelativeLayout commonBack;
  @BindView(R2.id.et_mobile)
  ContentWithSpaceEditText etMobile;
  @BindView(R2.id.tv_go)
  TextView tvGo;
  @BindView(R2.id.common_title)
  TextView commonTitle;
  @BindView(R2.id.common_right)
  TextView commonRight;
  @BindView(R2.id.et_code)
  ContentWithSpaceEditText etCode;
  @BindView(R2.id.tv_send_code)
  TextView tvSendCode;

  /**
   * Starts the screen with no extras.
   */
  public static void StartActivity(Activity activity) {
    Intent intent = new Intent(activity, TransportActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_transport;
  }

  @Override
  public void initViews() {
    commonTitle.setText("转运订单");
    // INVISIBLE hides the button but keeps its space in the header, and a hidden view receives no
    // taps.
    commonBack.setVisibility(View.INVISIBLE);
    commonRight.setText("取消");
  }


  @OnClick(R2.id.common_back)
  public void onViewBackClicked() {
    finish();
  }

  @OnClick(R2.id.common_right)
  public void onViewRightClicked() {
    finish();
  }

  @OnClick(R2.id.tv_go)
  public void onViewGoClicked() {
  }

}
