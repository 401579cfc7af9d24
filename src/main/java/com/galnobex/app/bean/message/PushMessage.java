/*
 * Registers the VC:PUSH_MSG object name with the NONE flag, so per the library's flags it is
 * neither stored nor counted as unread. MessageFactory has no case for it, so it never becomes a
 * chat row.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a push that only raises a notification (MessageEvent checks this object name).
 */
@MessageTag(value = "VC:PUSH_MSG", flag = MessageTag.NONE)
public class PushMessage extends MessageContent {
    /**
     * The payload is not read, and encode writes an empty object, so the message carries only its
     * type.
     */
    public PushMessage(byte[] data) {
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
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source.createByteArray());
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
