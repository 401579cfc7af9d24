/*
 * Registers the gift-animation message type with Rong IM, stored and counted as unread. Its JSON
 * carries only the sender's user info under the key user: encode writes it and the byte
 * constructor reads it back.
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
 * IM message: a gift animation (SVGA).
 */
@MessageTag(value = "app:SvgaMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SvgaMessage extends MessageContent {
    /**
     * Invalid JSON leaves the content without user info instead of throwing.
     */
    public SvgaMessage(byte[] data) {
        try {
            // The sender info read here is what Message.getBubbleView uses for the left-side
            // portrait.
            setUserInfo(parseJsonToUserInfo(new JSONObject(new String(data, StandardCharsets.UTF_8)).optJSONObject("user")));
        } catch (JSONException e) {
            // no sender info
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt omits user when no user info is set, so the payload becomes {}.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry the encoded JSON, so only user info survives a round trip.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<SvgaMessage> CREATOR = new Parcelable.Creator<SvgaMessage>() {
        @Override
        public SvgaMessage createFromParcel(Parcel source) {
            return new SvgaMessage(source.createByteArray());
        }

        @Override
        public SvgaMessage[] newArray(int size) {
            return new SvgaMessage[size];
        }
    };
}
