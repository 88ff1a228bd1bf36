/*
 * Wraps one shared Gson instance behind a lazily created singleton: instance() builds both on the
 * first call, and the parse methods turn JSON text into objects, returning null instead of
 * throwing when Gson fails. Callers must go through instance() first, because the static gson
 * field stays null until then.
 */
package com.app.fire.known.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json工具类
 */
public class JSONUtil {
    private static Gson gson;
    private static JSONUtil jsonUtil=null;

    /*单例对象*/
    public static JSONUtil instance(){
        if(jsonUtil==null){
            synchronized (JSONUtil.class){
                if(jsonUtil==null){
                    gson=new Gson();
                    jsonUtil=new JSONUtil();
                }
            }
        }
        return jsonUtil;
    }


    public <T>  T parseJSONToObject(String json,Class<T> classOfT){
        T t=null;
        try{
           t=gson.fromJson(json,classOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    public  Object parseJSONList(String result, Type type) {
         Object entity=null;
        try{
            entity=gson.fromJson(result, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 对象转成json字符串
     * @param src
     * @return
     */
    public   String toJson(Object src){
        return gson.toJson(src);
    }

}
