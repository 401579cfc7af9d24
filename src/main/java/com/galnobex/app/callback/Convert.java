/*
 * Static JSON helpers that all share one Gson instance from GsonFactory, so every parse and
 * serialise here uses the same configuration. The fromJson and toJson overloads forward straight
 * to that Gson and let its exceptions propagate. The two formatJson methods re-parse text into a
 * JsonElement and pretty-print it through Chuck's JsonConvertor.
 */
package com.galnobex.app.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.hjq.gson.factory.GsonFactory;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * Holder idiom: the nested class is initialised, and the Gson fetched, only on the first
     * create() call.
     */
    private static class GsonHolder {
        private static Gson gson = GsonFactory.getSingletonGson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }


    /**
     * Any parse or print failure is swallowed and the input string comes back unchanged, so
     * invalid JSON passes through as it is.
     */
    public static String formatJson(String jsonStr) {
        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(jsonStr);
            jsonStr = JsonConvertor.getInstance().toJson(je);
        } catch (Exception ex) {
        }
        return jsonStr;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return create().toJson(object);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }


    /**
     * Serialises the object with the shared Gson first; on any failure the exception message is
     * returned in place of JSON.
     */
    public static String formatJson(Object jsonObject) {
        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(toJson(jsonObject));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    public static <T> T fromJson(Reader reader, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, classOfT);
    }


    public static <T> T fromJson(Reader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }
}
