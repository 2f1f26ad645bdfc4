/*
 * Feedback screen: the user toggles any of six category labels, enters feedback text, a mobile
 * number and a contact, then submits. Each label click goes through setTagView, which flips the
 * label's selected state and text colour. Those selected states later decide the request title.
 * Submit validates the three inputs in the click handler, shows a loading popup and starts a
 * thread. The thread reads the widgets again, builds a Feedback object, converts it to JSON and
 * sends it with the stored token. The response callback dismisses the popup, shows the server
 * message and closes the screen on success.
 */
package com.ck.drivier.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.app.R;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.HintEditText;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
@Route(path = "/faceback/activity")
public class FaceBackActivity extends BaseActivity {
    //标题旁边的箭头
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    //编辑框
    @BindView(R.id.hint_admin)
    HintEditText hintAdmin;
    /**
     * Holds the contact text even though its layout id is et_code.
     */
    @BindView(R.id.et_code)
    EditText etContact;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_app)
    TextView tvErrorApp;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_zhangh)
    TextView tvZhangh;
    //手机号
    @BindView(R.id.et_mobile)
    ContentWithSpaceEditText etMobile;
    @BindView(R.id.tv_tu_app)
    TextView tvTuApp;
    @BindView(R.id.tv_pay_error)
    TextView tvPayError;

    /**
     * INVISIBLE hides the right header view but keeps its space in the title bar; the title text
     * is then set.
     */
    @Override
    public void initViews() {
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("意见反馈");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_faceback;
    }

    /**
     * Closes the screen through the base class's finshActivity.
     */
    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    @OnClick(R.id.tv_error)
    public void onViewErrorClicked() {
        setTagView(tvError);
    }

    @OnClick(R.id.tv_error_app)
    public void onViewAppErrorClicked() {
        setTagView(tvErrorApp);
    }

    /**
     * Shared toggle for all six labels. The selected flag is the only record of which categories
     * are chosen, and the colour only mirrors it. Example: an unselected tvError becomes selected
     * with white text, and a second tap returns it to unselected with txt_color_9. Any view that
     * is not a TextView fails the cast with ClassCastException.
     */
    public void setTagView(View view) {
        TextView textView = (TextView) view;
        if (textView.isSelected()) {
            textView.setSelected(false);
            textView.setTextColor(getActivity().getResources().getColor(R.color.txt_color_9));
        } else {
            textView.setSelected(true);
            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.tv_other)
    public void onViewOtherClicked() {
        setTagView(tvOther);
    }

    @OnClick(R.id.tv_zhangh)
    public void onViewZhangClicked() {
        setTagView(tvZhangh);
    }


    @OnClick(R.id.tv_tu_app)
    public void onViewAppClicked() {
        setTagView(tvTuApp);
    }

    @OnClick(R.id.tv_pay_error)
    public void onViewPayClicked() {
        setTagView(tvPayError);
    }

    /**
     * Assigned in onViewGoClicked just before the worker thread starts and dismissed in the
     * response callback, so it is already set when that callback runs.
     */
    BasePopupView loadingPopup;

    /**
     * Checks run in order: content, mobile, contact. The first empty one shows a toast and returns
     * before the loading popup is shown or any request is made.
     */
    @OnClick(R.id.tv_go)
    public void onViewGoClicked() {
        if (TextUtils.isEmpty(hintAdmin.getEditTxt())) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        // The mobile number is read with its display spaces stripped, so input made only of spaces
        // counts as empty.
        String mobile = etMobile.getTextWithoutSpace();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入联系人");
            return;
        }
        String contact = etContact.getText().toString().trim();

        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show("请输入联系人");
            return;
        }
        // Joins the texts of the selected labels, adding a comma only when something comes before
        // it. The request title is built again in MyThread from the same selected states.
        StringBuffer stringBuffer = new StringBuffer();
        if (tvError.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvError.getText().toString());
        }
        if (tvErrorApp.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvErrorApp.getText().toString());

        }
        if (tvOther.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvOther.getText().toString());

        }
        if (tvZhangh.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvZhangh.getText().toString());

        }
        if (tvTuApp.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvTuApp.getText().toString());
        }
        if (tvPayError.isSelected()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(tvPayError.getText().toString());
        }

        // The popup attaches to AppManager's current activity. The network work then moves to a
        // new thread, so this click handler returns at once.
        loadingPopup = new XPopup.Builder(AppManager.getAppManager().currentActivity()).asLoading("正在加载中").show();

        new Thread(new MyThread()).start();
    }

    /**
     * Started by onViewGoClicked. It reads content, phone, contact and the label states from the
     * widgets itself rather than receiving them from the caller.
     */
    public class MyThread implements Runnable{
        @Override
        public void run() {
            Feedback feedback = new Feedback();
            String content = hintAdmin.getEditTxt();
            String phone = etMobile.getTextWithoutSpace();

            String contact = etContact.getText().toString().trim();

            // Every selected tag is followed by a comma, and the last comma is dropped, so tvError
            // and tvOther selected give the title "<tvError text>,<tvOther text>".
            StringBuffer stringBuffer = new StringBuffer();

            if (tvError.isSelected()) {
                stringBuffer.append(tvError.getText().toString() + ",");
            }
            if (tvErrorApp.isSelected()) {
                stringBuffer.append(tvErrorApp.getText().toString() + ",");
            }
            if (tvOther.isSelected()) {
                stringBuffer.append(tvOther.getText().toString() + ",");
            }
            if (tvZhangh.isSelected()) {
                stringBuffer.append(tvZhangh.getText().toString() + ",");
            }
            if (tvTuApp.isSelected()) {
                stringBuffer.append(tvTuApp.getText().toString() + ",");
            }
            if (tvPayError.isSelected()) {
                stringBuffer.append(tvPayError.getText().toString() + ",");
            }
            feedback.setContent(content);
            feedback.setPhone(phone);
            feedback.setContact(contact);
            feedback.setTitle(stringBuffer.length() == 0 ? "" : stringBuffer.substring(0, stringBuffer.length() - 1));
            // Feedback is serialised with GsonTools and parsed back into a JSONObject because
            // saveFeedback takes one. If parsing throws, the stack trace is printed and jsonObject
            // stays null, and it is still passed on.
            String json = GsonTools.toJsons(feedback);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sends the request with MmkvUtils.getTaken() and the fixed argument "1". The callback
            // posts its work through a Handler created in the callback. That work dismisses the
            // popup, shows the server message, finishes the screen only when isSuccess is true,
            // and logs the response in every case.
            NetWork.getInstance().saveFeedback(MmkvUtils.getTaken(), jsonObject, "1", (responCode, response) -> {
                new Handler().post(()->{
                    loadingPopup.dismiss();
                    ToastUtil.show(response.getMessage());
                    if (response.isSuccess()) {

                        finshActivity();
                    }
                    Utils.Logou(response);
                });
            });
        }
    }
}
