/*
 * Defines a system-notice IM content type, tagged app:CustomSystemBean and flagged persisted and
 * counted, that has no payload. Parceling writes the encoded bytes and CREATOR rebuilds an empty
 * instance. Nothing is stored, so nothing is lost in a round trip.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a system notice in a private chat.
 */
@MessageTag(value = "app:CustomSystemBean", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomSystemBean extends MessageContent {
    /**
     * The data is never read, so null or malformed bytes still build an instance.
     */
    public CustomSystemBean(byte[] data) {
    }

    @Override
    public byte[] encode() {
        // A fixed output, the UTF-8 bytes of an empty JSON object, whatever the instance.
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same bytes as encode, so the parcel and wire forms match.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomSystemBean> CREATOR = new Parcelable.Creator<CustomSystemBean>() {
        @Override
        public CustomSystemBean createFromParcel(Parcel source) {
            return new CustomSystemBean(source.createByteArray());
        }

        @Override
        public CustomSystemBean[] newArray(int size) {
            return new CustomSystemBean[size];
        }
    };
}
