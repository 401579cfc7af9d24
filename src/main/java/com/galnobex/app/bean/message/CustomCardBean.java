/*
 * Defines an IM message content type, tagged app:CustomCardBean, that carries no payload. It is
 * flagged persisted only, not counted, unlike the gift, image and system types. The byte
 * constructor ignores its input and encode always yields an empty JSON object. A parcel round trip
 * through writeToParcel and CREATOR therefore rebuilds an equivalent empty instance.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a profile card (not drawn as a chat row).
 */
@MessageTag(value = "app:CustomCardBean", flag = MessageTag.ISPERSISTED)
public class CustomCardBean extends MessageContent {
    /**
     * The bytes are never read, so any input, including null, gives the same empty instance.
     */
    public CustomCardBean(byte[] data) {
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
        // Writes the encoded bytes; createFromParcel reads them back with createByteArray, so both
        // sides use one byte-array slot.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomCardBean> CREATOR = new Parcelable.Creator<CustomCardBean>() {
        @Override
        public CustomCardBean createFromParcel(Parcel source) {
            return new CustomCardBean(source.createByteArray());
        }

        @Override
        public CustomCardBean[] newArray(int size) {
            return new CustomCardBean[size];
        }
    };
}
