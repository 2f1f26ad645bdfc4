// Stand-in for JPush's notification record, as handed to onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
