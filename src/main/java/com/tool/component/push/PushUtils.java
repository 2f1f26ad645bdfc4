/*
 * Converts push extras JSON into a Message and maps a Message to app navigation. Both receivers
 * use getMessage to parse extras. goMessagePage turns the string type "1" to "5" into a position 0
 * to 4, then opens a routed screen, posts an RxBus event, or does both. For types 1 and 4, the
 * foreground flag in BaseApp decides whether the main screen is opened.
 */
package com.tool.component.push;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jpush.ExampleUtil;
import com.jpush.bean.Message;
import com.tool.component.base.BaseApp;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.route.MyRoute;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

    public static void goMessagePage(Message jpushMessage) {
        // Notifications without usable extras have nothing to open
        if (jpushMessage == null || jpushMessage.getType() == null) {
            return;
        }
        String type = jpushMessage.getType();
        // Stays -1 for any type outside "1" to "5", and no case below matches -1; for example,
        // type "7" leads to no navigation and no event.
        int position = -1;
        switch (type) {
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
            case "4":
                position = 3;
                break;
            case "5":
                position = 4;
                break;
        }
        switch (position) {
            case 0:
                // The main screen opens only in the foreground, but the MessageBean(1) event is
                // posted in either case.
                if (!BaseApp.getInstance().isBackground) {
                    ARouter.getInstance().build(MyRoute.mainActivity).navigation();
                }
                RxBus.get().post("", new MessageBean(1));
                break;
            case 1:
                ARouter.getInstance().build(MyRoute.verificationActivity).navigation();
                break;
            case 2:
                ARouter.getInstance().build(MyRoute.systemActivity).navigation();
                break;
            case 3:
                // Same pattern as type 1, except that the posted event carries the whole Message
                // along with code 4.
                if (!BaseApp.getInstance().isBackground) {
                    ARouter.getInstance().build(MyRoute.mainActivity).navigation();
                }
                RxBus.get().post("", new MessageBean(4, jpushMessage));
                break;
            case 4:
                // Builds JSON around the message id and deserializes it into a SourceOrderBean,
                // which is passed as the serializable "id" extra; for example, id 42 gives
                // {"id":42}.
                ARouter.getInstance().build(MyRoute.sourceDetailActivity)
                        .withSerializable("id", GsonTools.fromJson("{\"id\":" + jpushMessage.getId() + "}", SourceOrderBean.class))
                        .navigation();
                break;
        }
    }

    /**
     * Returns null when ExampleUtil.isEmpty reports the extras empty, or when the JSON cannot be
     * parsed. Each of id, msg, title and type is null when its key is absent or JSON null;
     * otherwise it is read with getString, which turns numbers into strings, so "type":4 becomes
     * "4".
     */
    public static Message getMessage(String extras) {
        if (ExampleUtil.isEmpty(extras)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(extras);
            String id = null;
            if (!json.isNull("id")) {
                id = json.getString("id");
            }
            String msg = null;
            if (!json.isNull("msg")) {
                msg = json.getString("msg");
            }
            String title = null;
            if (!json.isNull("title")) {
                title = json.getString("title");
            }
            String type = null;
            if (!json.isNull("type")) {
                type = json.getString("type");
            }
            return new Message(id, msg, title, type);
        } catch (JSONException e) {
            return null;
        }
    }
}
