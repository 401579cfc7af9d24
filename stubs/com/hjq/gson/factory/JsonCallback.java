// Stand-in for GsonFactory's (com.hjq.gson.factory, not served here) report of a JSON value that did not fit its
// Java type and was skipped.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {
    /**
     * @param typeToken the Java type expected
     * @param path      JSON path of the skipped value, e.g. {@code $.data.age}
     * @param jsonToken the JSON kind of the skipped value
     */
    void onTypeException(TypeToken<?> typeToken, String path, JsonToken jsonToken);
}
