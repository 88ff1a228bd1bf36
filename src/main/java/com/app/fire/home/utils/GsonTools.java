package com.app.fire.home.utils;

import com.google.gson.Gson;

/**
 * Maps a JSON reply onto a model class.
 */
public class GsonTools {

    public static <T> T getVo(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
