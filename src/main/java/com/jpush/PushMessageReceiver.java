package com.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Default push handling: an opened notification brings the app to the front, and a custom
 * message is passed on in-app to the receiver that JpushUtils registered.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        Intent intent = new Intent(JpushUtils.MESSAGE_RECEIVED_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JpushUtils.KEY_MESSAGE, message.message);
        if (!ExampleUtil.isEmpty(message.extra)) {
            intent.putExtra(JpushUtils.KEY_EXTRAS, message.extra);
        }
        context.sendBroadcast(intent);
    }
}
