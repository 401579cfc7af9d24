// Stand-in for Chuck's com.readystatesoftware.chuck.internal.support.JsonConvertor (the served AAR needs the old
// support libraries): the shared pretty-printing Gson.
package com.readystatesoftware.chuck.internal.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonConvertor {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Gson getInstance() {
        return GSON;
    }
}
