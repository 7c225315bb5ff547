/*
 * Keeps two app preference values through FenlaZoApp: a ';'-separated, sorted list of test tags,
 * and a JSON map from layer id to tag. updateTestTags adds the layer's current tag from TestInfo.
 * When the layer has no current tag, it removes the tag recorded for that layer in the map and
 * drops the map entry too. saveOldTagsMap merges entries into the stored map, overwriting any
 * existing key for the same layer.
 */
package com.fenlazo.abtest.utils;

import android.os.Build;
import android.text.TextUtils;

import com.fenlazo.abtest.bean.TestInfo;
import com.fenlazo.FenlaZoApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.stream.Collectors;

public final class TestSPUtil {

    public static void updateTestTags(String layerId, TestInfo testInfo) {
        String testTagsSp = FenlaZoApp.Companion.getInstance().getString("sp_test_tags_key");
        String newTag = testInfo.getTag(layerId);
        if (!TextUtils.isEmpty(newTag)) {
            if (TextUtils.isEmpty(testTagsSp)) {
                // The first tag is stored as it is, without a trailing ';'; the next addition
                // rebuilds the list, e.g. "x" plus "y" becomes "x;y;".
                FenlaZoApp.Companion.getInstance().putString("sp_test_tags_key", newTag);
            }else if(!Arrays.asList(testTagsSp.split(";")).contains(newTag)){
                try {
                    String[] strings = testTagsSp.split(";");
                    ArrayList<String> arrL = new ArrayList<String>(strings.length);
                    for (String str : strings) {
                        if (!str.isEmpty()) arrL.add(str);
                    }
                    // Stripping ';' keeps the tag from splitting into several entries when it is
                    // read back.
                    newTag = newTag.replace(";", "");
                    arrL.add(newTag);
                    // Natural String order, e.g. "a;c;" plus "b" gives "a;b;c;".
                    Collections.sort(arrL);
                    // Both branches write each entry followed by ';'; the loop used below API 26
                    // also skips empty entries.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        testTagsSp = arrL.stream().collect(Collectors.joining(";")) + ";";
                    }else {
                        StringBuilder stringBuilder = new StringBuilder();
                        for(String str : arrL){
                            if(TextUtils.isEmpty(str)) continue;
                            stringBuilder.append(str).append(";");
                        }
                        testTagsSp = stringBuilder.toString();
                    }

                } catch (Exception e) {
                    // On failure testTagsSp still holds the previous value, so the write below
                    // stores the list unchanged.
                    e.printStackTrace();
                }
                FenlaZoApp.Companion.getInstance().putString("sp_test_tags_key", testTagsSp);
            }
        }else{
            // An empty tag list has nothing to remove.
            if(TextUtils.isEmpty(testTagsSp)) return;
            String oldMapStr = FenlaZoApp.Companion.getInstance().getString("sp_old_tags_map_key");
            Gson gson = new Gson();
            String removeTag = "";
            try {
                // If the stored map is missing or cannot be parsed, the catch leaves removeTag
                // empty, and nothing is removed from the map or the tag list.
                HashMap<String,String> hashMap = gson.fromJson(oldMapStr,new TypeToken<HashMap<String,String>>(){}.getType());
                removeTag = hashMap.remove(layerId);
                // The map entry is dropped and saved before the tag list is rewritten.
                FenlaZoApp.Companion.getInstance().putString("sp_old_tags_map_key", gson.toJson(hashMap));
            } catch (Exception e) {
                removeTag = "";
            }
            if(!TextUtils.isEmpty(removeTag)){
                // Only entries exactly equal to removeTag are dropped.
                StringBuilder stringBuilder = new StringBuilder();
                for (String str : testTagsSp.split(";")) {
                    if (str.isEmpty() || str.equals(removeTag)) continue;
                    stringBuilder.append(str).append(";");
                }
                // The result is empty or ends in ';', e.g. "a;b;c;" without "b" becomes "a;c;".
                testTagsSp = stringBuilder.toString();
                FenlaZoApp.Companion.getInstance().putString("sp_test_tags_key", testTagsSp);
            }
        }
    }

    public static void saveOldTagsMap(HashMap<String,String> ids){
        try {
            String str = FenlaZoApp.Companion.getInstance().getString("sp_old_tags_map_key");
            Gson gson = new Gson();
            HashMap<String,String> hashMap ;
            if(TextUtils.isEmpty(str)){
                hashMap = new HashMap<>();
            }else{
                // An empty stored value starts a new map instead of being parsed.
                hashMap = gson.fromJson(str,new TypeToken<HashMap<String,String>>(){}.getType());
            }
            // Entries in ids overwrite stored entries for the same layer id; if anything fails,
            // the stored map stays unchanged.
            hashMap.putAll(ids);
            FenlaZoApp.Companion.getInstance().putString("sp_old_tags_map_key", gson.toJson(hashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
