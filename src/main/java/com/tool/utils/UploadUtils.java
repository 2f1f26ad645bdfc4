package com.tool.utils;

import com.google.gson.reflect.TypeToken;
import com.tool.bean.Quality;
import com.tool.bean.Vehicle;
import com.tool.component.utils.GsonTools;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helpers for the inspection upload screen and its photo grid, whose add tile has id -1.
 */
public class UploadUtils {

    /** Reads {insImg, quality} keeping each as JSON text; missing keys or bad text leave null. */
    public static Vehicle fromCommJson(String json) {
        Vehicle vehicle = new Vehicle();
        try {
            JSONObject object = new JSONObject(json);
            if (!object.isNull("insImg")) vehicle.setInsImg(object.getString("insImg"));
            if (!object.isNull("quality")) vehicle.setQuality(object.getString("quality"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vehicle;
    }

    /** Whether the grid holds its add tile. */
    public static boolean getEmplay(ArrayList<Quality> list) {
        for (Quality quality : list) {
            if (quality.getId() == -1) return true;
        }
        return false;
    }

    /** Removes the add tile from the grid. */
    public static void delEmpty(ArrayList<Quality> list) {
        Iterator<Quality> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == -1) iterator.remove();
        }
    }

    /** Grid entries from a JSON array of {id, url}; empty when the text does not parse. */
    public static ArrayList<Quality> String2Quality(String json) {
        ArrayList<Quality> list = GsonTools.fromJson(json, new TypeToken<ArrayList<Quality>>() {
        });
        return list == null ? new ArrayList<>() : list;
    }
}
