/*
 * Registers the intimacy notice type with the ISPERSISTED flag only, so it is stored but not
 * counted as unread. It has no fields: decoding ignores the bytes and encoding writes {}.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a system notice about intimacy.
 */
@MessageTag(value = "app:SystemHeartBean", flag = MessageTag.ISPERSISTED)
public class SystemHeartBean extends MessageContent {
    /**
     * Nothing is read from the payload; SystemHeartMessage shows a constant hint regardless of
     * what the message held.
     */
    public SystemHeartBean(byte[] data) {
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
        // The parcel stores "{}", and CREATOR rebuilds through the byte constructor, which ignores
        // it.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<SystemHeartBean> CREATOR = new Parcelable.Creator<SystemHeartBean>() {
        @Override
        public SystemHeartBean createFromParcel(Parcel source) {
            return new SystemHeartBean(source.createByteArray());
        }

        @Override
        public SystemHeartBean[] newArray(int size) {
            return new SystemHeartBean[size];
        }
    };
}
