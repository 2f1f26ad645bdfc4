/*
 * Covers the feedback screen reached from the 我的 tab, using WalletTest's start, tap, click and
 * toast helpers, where start also resets the backend. One test submits tags, content and contact,
 * then reads what /stub/feedback kept. The other checks tag toggling and each field check, and
 * confirms nothing was stored.
 */
package com.ck.drivier.setting;

import static com.ck.drivier.wallet.WalletTest.api;
import static com.ck.drivier.wallet.WalletTest.click;
import static com.ck.drivier.wallet.WalletTest.start;
import static com.ck.drivier.wallet.WalletTest.tap;
import static com.ck.drivier.wallet.WalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ck.driver.app.R;
import com.tool.component.view.HintEditText;
import com.tool.module_main.activity.MainActivity;

import host.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceBackTest {

    @Test
    public void feedbackWithTagsReachesTheBackend() throws Exception {
        MainActivity main = start();
        tap(main, "意见反馈");
        FaceBackActivity face = Device.until(FaceBackActivity.class, 3000);
        tap(face, "功能异常");
        tap(face, "APP卡顿");
        tap(face, "其他");
        // Tapping APP卡顿 a second time unselects it, so the stored title keeps only 功能异常 and 其他,
        // joined by a comma.
        tap(face, "APP卡顿");
        ((HintEditText) face.findViewById(R.id.hint_admin)).setmEditText("货源列表打不开");
        ((EditText) face.findViewById(R.id.et_code)).setText("赵刚");
        ((EditText) face.findViewById(R.id.et_mobile)).setText("13800000003");
        tap(face, "提交");
        // A successful submit closes the screen and returns to main; waits up to 5000.
        assertTrue(Device.until(() -> Device.front() == main, 5000));
        assertEquals("感谢您的反馈", toast());
        JSONObject kept = new JSONObject(host.Backend.call("GET", "/stub/feedback", null, null)).getJSONArray("data").getJSONObject(0);
        assertEquals("功能异常,其他", kept.getString("title"));
        assertEquals("货源列表打不开", kept.getString("content"));
        assertEquals("赵刚 13800000003 1", kept.getString("contact") + " " + kept.getString("phone") + " " + kept.getString("kind"));
    }

    @Test
    public void contentAndContactAreCheckedAndTagsToggle() throws Exception {
        tap(start(), "意见反馈");
        FaceBackActivity face = Device.until(FaceBackActivity.class, 3000);
        TextView tag = face.findViewById(R.id.tv_zhangh);
        click(tag);
        // Selecting a tag turns its text white; unselecting it restores txt_color_9.
        assertTrue(tag.isSelected() && tag.getCurrentTextColor() == face.getResources().getColor(R.color.white));
        click(tag);
        assertTrue(!tag.isSelected() && tag.getCurrentTextColor() == face.getResources().getColor(R.color.txt_color_9));
        HintEditText content = face.findViewById(R.id.hint_admin);
        EditText mobile = face.findViewById(R.id.et_mobile), contact = face.findViewById(R.id.et_code);
        // Each case is content, mobile, contact and the expected toast; content of only spaces
        // counts as empty, and an empty mobile or an empty contact both give 请输入联系人.
        String[][] cases = {{"  ", "138", "赵刚", "请输入反馈内容"}, {"很好", "", "赵刚", "请输入联系人"}, {"很好", "138", "", "请输入联系人"}};
        for (String[] c : cases) {
            content.setmEditText(c[0]);
            mobile.setText(c[1]);
            contact.setText(c[2]);
            click(face.findViewById(R.id.tv_go));
            assertEquals(c[3], toast());
        }
        assertEquals(face, Device.front());
        // No case got past the checks, so the stub holds no feedback.
        assertEquals(0, new JSONObject(host.Backend.call("GET", "/stub/feedback", null, null)).getJSONArray("data").length());
    }
}
