package com.galnobex.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

/**
 * IM message: a short video.
 */
@MessageTag(value = "app:CustomVideoMessageContent", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomVideoMessageContent extends MessageContent {
    public CustomVideoMessageContent(byte[] data) {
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
