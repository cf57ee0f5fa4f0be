/*
 * Parses a JSON array text into a list of T, one element at a time.
 */
package com.quabenia.astore.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final  class GsonListUtils {

    public  static <T> List<T> parseList(String json,Class<T> type){
        List<T> mList = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        // Each element is decoded with an explicit Class, which a single List<T> call could not
        // carry. JSON that is not an array makes getAsJsonArray throw.
        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
        for (JsonElement element : jsonArray) {
            mList.add(GsonUtils.getGson().fromJson(element, type));
        }
        return mList;
    }
}
