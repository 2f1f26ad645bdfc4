// Stand-in for JPush's receiver base class: turns the push broadcasts of JPushInterface into
// onNotifyMessageOpened / onMessage calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // Only these two actions reach a callback in this stub; the JPush SDK's receiver also
        // reports registration, connection and notification arrivals.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage n = new NotificationMessage();
            n.notificationExtras = extras;
            onNotifyMessageOpened(context, n);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage m = new CustomMessage();
            m.message = message;
            m.extra = extras;
            onMessage(context, m);
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
