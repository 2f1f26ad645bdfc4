/*
 * Handles a custom push-message broadcast. It parses the extras JSON through PushUtils.getMessage
 * and, for a message whose type is "4", posts a MessageBean with code 4 on RxBus, but only while
 * the app is in the foreground. Other type values and other actions lead to no action here, and
 * any exception raised along this path is only printed.
 */
package com.tool.component.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jpush.bean.Message;
import com.tool.component.base.BaseApp;
import com.tool.component.model.MessageBean;
import com.tool.component.utils.RxBus;

/**
 * 消息广播
 */

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Only this action string is handled; any other broadcast reaching the receiver falls
            // through and does nothing.
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messageString = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                // getMessage returns null for empty or malformed extras, so the getType call below
                // then throws, and the catch at the end absorbs it.
                Message jpushMessage = PushUtils.getMessage(extras);

                String type = jpushMessage.getType();
                //推送功能(1邀请消息，2申诉消息，3系统消息，4接单信息，5接单广场信息
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "1":
//                            邀请消息
                            break;
                        case "2":
//                            申诉消息
                            break;
                        case "3":
//                            系统消息
                            break;
                        case "4":
//                           接单信息
                            boolean background = BaseApp.getInstance().isBackground;
                            // isBackground is read from the app singleton; while it is true, the
                            // type 4 message is not posted from here.
                            if (!background) {
                                RxBus.get().post("", new MessageBean(4, jpushMessage));
                            }
                            break;
                        case "5":
//                            接单广场信息
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
