/*
 * Defines the image IM message content, tagged app:CustomImageBean and flagged persisted and
 * counted. The wire form is a UTF-8 JSON object with an optional ext_info, mapped through Gson,
 * and an optional user object. Unlike the gift types, it also carries sender user info, read
 * through parseJsonToUserInfo and written through getJSONUserInfo from MessageContent. Parceling
 * goes through encode and the byte constructor, so both keys survive a parcel round trip.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM message: an image; ext_info.image is its URL, ext_info.oldMessageId the
 * local message it replaces once uploaded.
 */
@MessageTag(value = "app:CustomImageBean", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomImageBean extends MessageContent {
    private ExtInfoBean ext_info;

    public CustomImageBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject ext = json.optJSONObject("ext_info");
            if (ext != null) {
                ext_info = new Gson().fromJson(ext.toString(), ExtInfoBean.class);
            }
            // Runs even when ext_info is absent; if the outer JSON fails to parse, neither value
            // is set.
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (ext_info != null) {
                json.put("ext_info", new JSONObject(new Gson().toJson(ext_info)));
            }
            // putOpt skips a null value, so without user info the user key is left out rather than
            // written as null.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomImageBean> CREATOR = new Parcelable.Creator<CustomImageBean>() {
        @Override
        public CustomImageBean createFromParcel(Parcel source) {
            return new CustomImageBean(source.createByteArray());
        }

        @Override
        public CustomImageBean[] newArray(int size) {
            return new CustomImageBean[size];
        }
    };

    public static class ExtInfoBean {
        /**
         * An int that reads 0 when absent from ext_info, which cannot be told apart from a real id
         * of 0.
         */
        private int oldMessageId;
        private String image;

        public int getOldMessageId() {
            return oldMessageId;
        }

        public String getImage() {
            return image;
        }
    }
}
