/*
 * Runs when the user opens a push notification: it parses the notification extras and routes to
 * the matching screen through PushUtils.goMessagePage, before the base receiver's own handling
 * runs.
 */
package com.tool.component.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;

/**
 * 消息打开响应
 */
public class PushMessageReceiver extends com.jpush.PushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String extras = notificationMessage.notificationExtras;
        PushUtils.goMessagePage(PushUtils.getMessage(extras));
        super.onNotifyMessageOpened(context, notificationMessage);
    }
}
