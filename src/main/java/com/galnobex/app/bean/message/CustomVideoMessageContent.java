/*
 * Carries a short-video message as JSON holding the video URL and the sender's user info. encode()
 * and the byte constructor are inverses of each other, and Parcelable reuses them by storing the
 * encoded bytes.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM message: a short video; video is its URL.
 */
@MessageTag(value = "app:CustomVideoMessageContent", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomVideoMessageContent extends MessageContent {
    private String video;

    public CustomVideoMessageContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // With a null fallback, an absent key leaves video null, and CustomVideoMessage then
            // ignores taps.
            video = json.optString("video", null);
            // The user object restores the sender's info, which Message.getBubbleView reads for
            // the left-side portrait.
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a missing URL or missing user info drops that key
            // instead of writing null.
            json.putOpt("video", video);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getVideo() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelling stores the encoded JSON, so only the URL and user info survive a round trip.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomVideoMessageContent> CREATOR = new Parcelable.Creator<CustomVideoMessageContent>() {
        @Override
        public CustomVideoMessageContent createFromParcel(Parcel source) {
            return new CustomVideoMessageContent(source.createByteArray());
        }

        @Override
        public CustomVideoMessageContent[] newArray(int size) {
            return new CustomVideoMessageContent[size];
        }
    };
}
