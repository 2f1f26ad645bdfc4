package com.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

/**
 * Push set-up: registration with JPush, the registration id sent at login, and the in-app
 * receiver of custom messages.
 */
public class JpushUtils {
    /** Action of the in-app broadcast that carries a custom message ("message" and "extras"). */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private static final JpushUtils INSTANCE = new JpushUtils();
    private Context receiverContext;
    private BroadcastReceiver receiver;

    public static JpushUtils getInstance() {
        return INSTANCE;
    }

    public static void initUtils(Context context) {
        JPushInterface.init(context);
    }

    public String getRegId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * Registers the receiver on the activity for MESSAGE_RECEIVED_ACTION. A receiver registered
     * before is removed first, so one message is handled once.
     */
    public void registerMessageReceiver(Activity activity, BroadcastReceiver messageReceiver) {
        if (receiver != null) {
            try {
                receiverContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // its activity was destroyed, which already removed it
            }
        }
        IntentFilter filter = new IntentFilter(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(messageReceiver, filter);
        }
        receiverContext = activity;
        receiver = messageReceiver;
    }
}
