/*
 * Registers the official-account message type with Rong IM, stored and counted as unread. It has
 * no fields: decoding reads nothing and encoding writes an empty JSON object.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a message from the official account.
 */
@MessageTag(value = "app:OfficialMessageBean", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class OfficialMessageBean extends MessageContent {
    /**
     * The received bytes are not read, so nothing from the payload is kept on this object.
     */
    public OfficialMessageBean(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel round trip stores "{}" and rebuilds through the byte constructor, which ignores
        // it.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<OfficialMessageBean> CREATOR = new Parcelable.Creator<OfficialMessageBean>() {
        @Override
        public OfficialMessageBean createFromParcel(Parcel source) {
            return new OfficialMessageBean(source.createByteArray());
        }

        @Override
        public OfficialMessageBean[] newArray(int size) {
            return new OfficialMessageBean[size];
        }
    };
}
