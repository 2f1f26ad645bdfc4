// Stand-in for JPush's custom (pass-through) message, as handed to onMessage.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
