package com.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Default push handling: a custom message is passed on in-app to the receiver that JpushUtils
 * registered. An opened notification is left to the subclass, which routes it by its type.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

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
