/*
 * Wraps the private "config" SharedPreferences file in two ways. The static saveObject and
 * getObject Java-serialize an object to a Base64 string under a key and reverse that, opening the
 * file through the Context passed in. The instance methods read and write plain string and int
 * values through a static preferences handle that getINSTANCE opens from MainApplication.
 * getINSTANCE must therefore run before any instance method, or that handle is still null. Both
 * paths share one file and one key space.
 */
package com.app.fire.person.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.app.fire.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharePreference数据存储的工具类
 */

public class SharePreferenceUtils {

    private static SharePreferenceUtils INSTANCE = null;

    /**
     * Static handle used only by the instance methods; it is assigned only inside getINSTANCE.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Created per write and reset to null after commit, so each put starts from a fresh edit.
     */
    private SharedPreferences.Editor editor;
    private static final String SHAREPREFERENCE_NAME = "config";

    public static final String USER = "user_info";

    public static final String UID = "uid";

    /**
     * The first call creates the instance and opens the preferences file. Later calls return the
     * same instance without touching the file.
     */
    public static SharePreferenceUtils getINSTANCE() {

        if(INSTANCE == null){
            INSTANCE = new SharePreferenceUtils();
            if (sharedPreferences == null) {
                sharedPreferences = MainApplication.getInstance().getSharedPreferences(SHAREPREFERENCE_NAME,
                        Context.MODE_PRIVATE);
            }
        }
        return INSTANCE;
    }


    /**
     * Returns true once the Base64 string is committed. Returns false if serialization throws
     * IOException, for example NotSerializableException when the object or anything it references
     * is not Serializable. A null object stores null, which SharedPreferences treats as removing
     * the key, so getObject later returns null.
     */
    public static final boolean saveObject(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if(object != null){
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                // 创建字节输出流
                baos = new ByteArrayOutputStream();
                // 创建对象输出流，并封装字节流
                oos = new ObjectOutputStream(baos);
                // 将对象写入字节流
                oos.writeObject(object);
                // 将字节流编码成base64的字符窜
                String objectStr = new String(Base64.encode(baos.toByteArray(),
                        Base64.DEFAULT));
                editor.putString(key, objectStr);
                // commit writes synchronously. Its boolean result is not checked, and true is
                // returned either way.
                editor.commit();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                // 释放资源
                try {
                    if (baos != null){
                        baos.close();
                    }
                    if (oos != null){
                        oos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an IOException was caught above.
            return false;
        }else{
            editor.putString(key, null);
            editor.commit();
            return true;
        }
    }

    /**
     * Decodes the Base64 text written by saveObject and deserializes it, leaving the cast to the
     * caller. Returns null when the key is absent, or when deserialization throws
     * ClassNotFoundException or IOException, for example after the stored class changed
     * incompatibly.
     */
    public static final Object getObject(Context context,String key) {
        SharedPreferences sp = context.getSharedPreferences(SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // getString throws ClassCastException if the key holds an int, as written by putIntValue,
        // so object keys and int keys must stay distinct.
        String productBase64 = sp.getString(key,null);
        //读取字节
        if(productBase64 == null){
            return null;
        }else{
            // Base64 text is ASCII, so getBytes with the platform charset gives back the same
            // bytes that saveObject encoded.
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            Object object = null;
            // 封装到字节流
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                bais = new ByteArrayInputStream(base64);
                // 创建对象输入流，并封装字节流
                ois = new ObjectInputStream(bais);
                // 从字节流读取对象
                object = ois.readObject();
                return object;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                try {
                    if (bais != null){
                        bais.close();
                    }
                    if (ois != null){
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Still null here, because the successful read returns immediately.
            return object;
        }
    }

    /**
     * Requires getINSTANCE to have set sharedPreferences. Each call opens an editor, commits
     * synchronously and drops it, so nothing carries over between calls.
     */
    public void putStringValue(String Key, String Value) {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        editor.putString(Key, Value);
        editor.commit();
        editor = null;
    }

    /**
     * Returns null when the key is absent, and throws ClassCastException if the key holds a
     * non-string value.
     */
    public String getStringValue(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putIntValue(String key, int value) {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        editor.putInt(key, value);
        editor.commit();
        editor = null;
    }

    /**
     * Returns 0 for a missing key, so a stored 0 and an absent key look the same.
     */
    public int getIntValue(String key) {
        return sharedPreferences.getInt(key, 0);
    }



}
