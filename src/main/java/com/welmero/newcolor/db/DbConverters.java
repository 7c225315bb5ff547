/*
 * Room type converters between JSON text columns and ArrayMap or List values, using the shared
 * Gson instance from GsonHolder. Parsing maps null to null, and on any exception it prints the
 * stack trace and returns null, so a malformed column reads as null instead of failing the query.
 */
package com.welmero.newcolor.db;

import android.util.ArrayMap;

import androidx.room.TypeConverter;

import app.coloring2.GsonHolder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class DbConverters {

    @TypeConverter
    public static ArrayMap<String, String> fromStringToArrayMap(String json) {
        if (json == null) return null;
        try {
            // The anonymous TypeToken subclass keeps the generic arguments that erasure would
            // drop, so Gson builds an ArrayMap of String to String.
            Type type = new TypeToken<ArrayMap<String, String>>() {
            }.getType();
            return GsonHolder.INSTANCE.gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static List<String> fromStringToStringList(String json) {
        if (json == null) return null;
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return GsonHolder.INSTANCE.gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static List<Integer> fromStringToIntegerList(String json) {
        if (json == null) return null;
        try {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            return GsonHolder.INSTANCE.gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static String fromStringListToString(List<String> target) {
        if (target == null) return null;
        // Writes JSON such as ["a","b"], which fromStringToStringList reads back into the same
        // list.
        return GsonHolder.INSTANCE.gson.toJson(target);
    }

}
