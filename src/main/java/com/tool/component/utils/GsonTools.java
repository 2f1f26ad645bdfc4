package com.tool.component.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tool.component.model.Page;

import org.json.JSONObject;

/**
 * JSON to and from beans; JSON keys are the field names. fromJson gives null for null or
 * unparsable text.
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJsons(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Reads a page {content, totalElements}; content is kept as JSON text. Never null: missing keys
     * or unparsable text leave the fields empty.
     */
    public static Page fromCommJson(String json) {
        Page page = new Page();
        try {
            JSONObject object = new JSONObject(json);
            if (!object.isNull("content")) page.setContent(object.getString("content"));
            page.setTotalElements(object.optLong("totalElements"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }
}
