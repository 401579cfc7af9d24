/*
 * Carries a video-call record through the Rong IM library as JSON. The byte constructor and
 * encode() read and write the same keys, so a change to one needs the matching change in the
 * other. Parcelable support stores the encoded bytes and rebuilds through the byte constructor.
 * The flags mark it as stored and counted as unread.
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
 * IM message: the record of a video call (msg_type 7); ext_info.content is the text shown.
 */
@MessageTag(value = "app:CustomVideoHintBean", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomVideoHintBean extends MessageContent {
    /**
     * Read and written under msg_type; when the key is absent, optInt yields 0.
     */
    private int msg_type;
    private ExtInfoBean ext_info;

    public CustomVideoHintBean() {
    }

    /**
     * On malformed JSON, the exception is logged and the object keeps msg_type 0 and a null
     * ext_info; an absent or non-object ext_info also leaves it null.
     */
    public CustomVideoHintBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            msg_type = json.optInt("msg_type");
            JSONObject ext = json.optJSONObject("ext_info");
            if (ext != null) {
                ext_info = new Gson().fromJson(ext.toString(), ExtInfoBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // If a put throws, the bytes returned contain only the keys added before that point.
        JSONObject json = new JSONObject();
        try {
            json.put("msg_type", msg_type);
            if (ext_info != null) {
                // Gson output is reparsed into a JSONObject so ext_info nests as an object, not as
                // a quoted string.
                json.put("ext_info", new JSONObject(new Gson().toJson(ext_info)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries encode()'s JSON bytes, so parcelling depends on encode and the byte
        // constructor matching.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomVideoHintBean> CREATOR = new Parcelable.Creator<CustomVideoHintBean>() {
        @Override
        public CustomVideoHintBean createFromParcel(Parcel source) {
            return new CustomVideoHintBean(source.createByteArray());
        }

        @Override
        public CustomVideoHintBean[] newArray(int size) {
            return new CustomVideoHintBean[size];
        }
    };

    /**
     * Gson binds by field name: media_type, connect_status and content are also the JSON keys, so
     * renames change the wire format.
     */
    public static class ExtInfoBean {
        private int media_type;
        private int connect_status;
        private String content;

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
