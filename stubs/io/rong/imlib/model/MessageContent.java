// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: base of every message type; a type
// encodes itself to bytes (encode()) and is decoded through its (byte[]) constructor.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The user info as JSON for encode(), or null when none is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            o.putOpt("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
            o.putOpt("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return o;
    }

    /** Reads back what getJSONUserInfo wrote. */
    public UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null) return null;
        String portrait = o.optString("portrait", null);
        UserInfo info = new UserInfo(o.optString("id", null), o.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
        info.setExtra(o.optString("extra", null));
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
