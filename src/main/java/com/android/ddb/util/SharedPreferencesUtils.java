package com.android.ddb.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：SP  存取值的工具类
 */
public class SharedPreferencesUtils {
    private static String ISFIRSTINSTALL = "isFirstInstallFileName";                              // 存放第一次安装 log, Name
    private static String ISFIRSTINSTALL_KEY = "isFirstInstall_Key";

    /**
     * 写入第一次安装标志
     *
     * @param context
     */
    public static void setIsFirst(Context context) {
        SharedPreferences preference = context.getSharedPreferences(ISFIRSTINSTALL, Context.MODE_PRIVATE);
        // Android applies clear() before the puts of the same edit, whatever the call order. The
        // file ends up holding only this key, with value "1".
        preference.edit().putString(ISFIRSTINSTALL_KEY, "1").clear().commit();
    }

    /**
     * 从配置文件里获取是否是第一次安装
     *
     * @param context
     * @return
     */
    public static String getIsFirst(Context context) {
        SharedPreferences preference = context.getSharedPreferences(ISFIRSTINSTALL, Context.MODE_PRIVATE);
        // "0" is returned when the flag was never written, so any value other than "1" means first
        // install.
        return preference.getString(ISFIRSTINSTALL_KEY, "0");
    }

    /**
     * 写入String类型的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param v
     */
    public static void write(Context context, String fileName, String k, String v){

    	// Writes one String. commit() blocks until it is on disk, so avoid calling it in a loop on
    	// the main thread.
    	SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(k, v);
        editor.commit();
    }
    /**
     * 写入int类型的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param v
     */
    public static void write(Context context, String fileName, String k, int v){

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(k, v);
        editor.commit();
    }
    /**
     * 写入long类型的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param v
     */
    public static void write(Context context, String fileName, String k, long v){

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(k, v);
        editor.commit();
    }
    /**
     * 写入参数为list的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param datalist
     * @param <T>
     */
    public static <T> void writeList(Context context, String fileName, String k, List<T> datalist){
        // A null or empty list writes nothing and leaves any earlier value under k. Use remove()
        // to clear it.
        if (datalist == null || datalist.size() <= 0)
            return;

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        // The whole list is stored as one JSON string under k. Reads must use the matching nesting
        // depth: readList for this one, readListTwo for wwriteListTwo.
        String strJson = gson.toJson(datalist);

        SharedPreferences.Editor editor = preference.edit();
        editor.putString(k, strJson);
        editor.commit();
    }
    /**
     * 写入参数为list的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param datalist
     * @param <T>
     */
    public static <T> void wwriteListTwo(Context context, String fileName, String k, List<List<T>> datalist){
        if (datalist == null || datalist.size() <= 0)
            return;

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        String strJson = gson.toJson(datalist);

        SharedPreferences.Editor editor = preference.edit();
        editor.putString(k, strJson);
        editor.commit();
    }
    /**
     * 写入参数为list的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param datalist
     * @param <T>
     */
    public static <T> void wwriteListThree(Context context, String fileName, String k, List<List<List<T>>> datalist){
        if (datalist == null || datalist.size() <= 0)
            return;

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        Gson gson = new Gson();

        String strJson = gson.toJson(datalist);

        SharedPreferences.Editor editor = preference.edit();
        editor.putString(k, strJson);
        editor.commit();
    }
    /**
     * 读取参数为list的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param clazz 元素类型
     * @param <T>
     * @return List<T>
     */
    public static <T> List<T> readList(Context context, String fileName, String k, Class<T> clazz){
        List<T> datalist = new ArrayList<T>();

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A null default separates "never written" from a stored value.
        String strJson = preference.getString(k, null);
        if (strJson == null)
            return datalist;

        Gson gson = new Gson();

        // T is erased at run time, so the element class is passed in for Gson to build elements as T.
        datalist=gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;
    }
    /**
     * 获取参数为String的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @return String
     */
    public static String readString(Context context, String fileName, String k){
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getString(k, null);
    }
    /**
     * 获取参数为String的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @return String
     */
    public static String readAndDetaultString(Context context, String fileName, String k){
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // "212" comes back when k is absent, so a stored "212" cannot be told apart from no value.
        return preference.getString(k, "212");
    }
    /**
     * 获取参数为int的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @return int
     */
    public static int readInt(Context context, String fileName, String k){
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns 0 when k is absent, and a stored 0 reads the same.
        return preference.getInt(k, 0);
    }
    /**
     * 获取参数为long的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @return long
     */
    public static long readLong(Context context, String fileName, String k){
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getLong(k, 0);
    }
    /**
     * 根据key删除SP文件里的内容
     * @param context
     * @param fileName SP文件名字
     * @param k
     */
    public static void remove(Context context, String fileName, String k){
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.remove(k);
        editor.commit();
    }

    /**
     * 读取参数为list的值
     * @param context
     * @param fileName SP文件名字
     * @param k
     * @param clazz 元素类型
     * @param <T>
     * @return List<List<T>>
     */
    public static <T> List<List<T>> readListTwo(Context context, String fileName, String k, Class<T> clazz){
        List<List<T>> datalist = new ArrayList<>();

        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String strJson = preference.getString(k, null);
        if (strJson == null)
            return datalist;

        Gson gson = new Gson();

        // The same erasure applies here, so the inner elements are built from clazz as well.
        datalist=gson.fromJson(strJson, TypeToken.getParameterized(List.class,
                TypeToken.getParameterized(List.class, clazz).getType()).getType());
        return datalist;
    }
}
