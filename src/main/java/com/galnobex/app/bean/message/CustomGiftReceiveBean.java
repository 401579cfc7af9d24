/*
 * Defines the received-gift IM message content, tagged app:CustomGiftReceiveBean and flagged
 * persisted and counted. It uses the same wire form as CustomGiftBean: a UTF-8 JSON object with an
 * optional ext_info, parsed with org.json and mapped through Gson. encode writes that form back.
 * Parceling goes through encode and the byte constructor, so the parcel form and the wire form
 * never differ.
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
 * IM message: a gift was received (taken into the account).
 */
@MessageTag(value = "app:CustomGiftReceiveBean", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomGiftReceiveBean extends MessageContent {
    private ExtInfoBean ext_info;

    public CustomGiftReceiveBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject ext = json.optJSONObject("ext_info");
            // When ext_info is absent or not an object the field stays null, and
            // CustomGiftReceiveMessage passes nulls on to showGift.
            if (ext != null) {
                ext_info = new Gson().fromJson(ext.toString(), ExtInfoBean.class);
            }
        } catch (JSONException e) {
            // A parse failure is only printed, leaving an instance with ext_info null.
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // An empty instance encodes to {}, which decodes back to an empty instance.
            if (ext_info != null) {
                json.put("ext_info", new JSONObject(new Gson().toJson(ext_info)));
            }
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

    public static final Parcelable.Creator<CustomGiftReceiveBean> CREATOR = new Parcelable.Creator<CustomGiftReceiveBean>() {
        @Override
        public CustomGiftReceiveBean createFromParcel(Parcel source) {
            return new CustomGiftReceiveBean(source.createByteArray());
        }

        @Override
        public CustomGiftReceiveBean[] newArray(int size) {
            return new CustomGiftReceiveBean[size];
        }
    };

    /**
     * A separate type with the same three fields as CustomGiftBean.ExtInfoBean; changing one class
     * does not change the other.
     */
    public static class ExtInfoBean {
        private String gift_name;
        private String gift_image;
        private String gift_status_text;

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        /**
         * The new text is carried by the next encode or parcel write.
         */
        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }
    }
}
