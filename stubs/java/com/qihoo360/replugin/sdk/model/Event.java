// Stand-in for the RePlugin SDK's event record, stored as one JSON object per line.
package com.qihoo360.replugin.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Event {
    private String type;
    private int versionCode;
    private String packageName;
    private String time;
    private String errmsg;

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type).put("versionCode", versionCode).put("packageName", packageName)
                    .put("time", time).putOpt("errmsg", errmsg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public static Event fromJSON(JSONObject o) throws JSONException {
        Event e = new Event();
        e.type = o.getString("type");
        e.versionCode = o.getInt("versionCode");
        e.packageName = o.optString("packageName", null);
        e.time = o.optString("time", null);
        e.errmsg = o.optString("errmsg", null);
        return e;
    }
}
