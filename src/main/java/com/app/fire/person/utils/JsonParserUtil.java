package com.app.fire.person.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonParserUtil {
    /**
     * 将json字符串解析成实体类列表对象
     * 
     * @param json
     * @param c
     * @return
     */
    public static final <T> List<T> parseList(String json, Class<T> c) {
        // Parses a JSON array; the element type comes from c.
        return JSON.parseArray(json, c);
    }

    /**
     * 将json字符串解析成实体类对象，空字符串返回null
     *
     * @param json
     * @param clazz
     * @return
     */
    public static final <T> T parseModel(String json, Class<T> clazz) {
        // Returns null for null or empty input without calling fastjson.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    /**
     * 将json字符串解析成已知类的实体类Java对象
     * @param json
     * @param c
     * @return
     */
    public static final Object getObject(String json,Class c) {
        // No empty-input check here, unlike parseModel.
        Object obj = JSON.parseObject(json,c);
        return obj;
    }
}
