/*
 * Rebuilds a server envelope into an LzyResponse: it copies ret, result and res_info, AES-decrypts
 * the string in data, and lets Gson bind the rebuilt JSON to the requested type. Any exception
 * yields null.
 */
package com.galnobex.app.callback;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import debug.log.base.AppLog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert {


    public static LzyResponse normalDecrypt(JsonReader jsonReader, Type type, Type typeArgument) {
        try {
            JSONObject json = new JSONObject();
            // Only the four envelope keys are kept; every other key is skipped with skipValue.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name=jsonReader.nextName();
                if (name.equals("ret")){
                    json.put("ret",jsonReader.nextInt());
                    continue;
                }

                if (name.equals("result")){
                    json.put("result",jsonReader.nextInt());
                    continue;
                }

                if (name.equals("res_info")){
                    json.put("res_info",jsonReader.nextString());
                    continue;
                }

                if (name.equals("data")){
                    // data must be a JSON string or number; an object or null makes nextString
                    // throw, so the method returns null.
                    String dataString = jsonReader.nextString();
                    if(!TextUtils.isEmpty(dataString)){
                        dataString = AESEncrypt.decrypt(dataString);
                        if (!TextUtils.isEmpty(dataString)) {
                            // Array payloads survive only when typeArgument is List.class, as for
                            // LzyResponse<List<Foo>>; otherwise data is left out and stays null
                            // after binding.
                            if (dataString.startsWith("[")) {
                                if (typeArgument == List.class) {
                                    json.put("data", new JSONArray(dataString));
                                }
                            } else {
                                json.put("data",new JSONObject(dataString));
                            }
                        }
                    }
                    continue;
                }
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            jsonReader.close();
            // Round-trips through text so Gson binds data to the payload type inside type.
            LzyResponse dataResponse = Convert.fromJson(json.toString(), type);
            return dataResponse;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(" normalDecrypt JSONException = " + e.toString());
            return null;
        }
    }
}
