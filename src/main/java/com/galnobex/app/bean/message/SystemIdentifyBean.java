/*
 * Registers the identity-verification notice type with ISPERSISTED alone, so it is kept in storage
 * but not counted as unread. It carries no fields: decoding skips the bytes and encoding produces
 * {}.
 */
package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a system notice about identity verification.
 */
@MessageTag(value = "app:SystemIdentifyBean", flag = MessageTag.ISPERSISTED)
public class SystemIdentifyBean extends MessageContent {
    /**
     * The incoming bytes are not parsed; SystemIdentifyMessage shows fixed text whatever the
     * payload contains.
     */
    public SystemIdentifyBean(byte[] data) {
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
        // Parcelling writes "{}" and rebuilds via the byte constructor, which reads nothing from
        // it.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<SystemIdentifyBean> CREATOR = new Parcelable.Creator<SystemIdentifyBean>() {
        @Override
        public SystemIdentifyBean createFromParcel(Parcel source) {
            return new SystemIdentifyBean(source.createByteArray());
        }

        @Override
        public SystemIdentifyBean[] newArray(int size) {
            return new SystemIdentifyBean[size];
        }
    };
}
