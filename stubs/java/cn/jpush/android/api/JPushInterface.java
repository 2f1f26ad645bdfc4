// Stand-in for the JPush client API. There is no push service here: the registration id is made
// on this device and kept in its preferences, and a push reaches the app as a broadcast of one of
// the actions below (with EXTRA_MESSAGE / EXTRA_EXTRA) to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY_REG_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains(KEY_REG_ID)) {
            sp.edit().putString(KEY_REG_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 20)).apply();
        }
    }

    /** Empty until init has run, as with a device not yet registered. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, "");
    }
}
