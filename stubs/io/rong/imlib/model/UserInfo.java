// Stand-in for RongCloud IMLib's io.rong.imlib.model.UserInfo: the sender's profile carried inside a message.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String id;
    private final String name;
    // kept as text so the message serialises plainly (Gson) and encodes into JSON
    private final String portrait;
    private String extra;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portrait = portraitUri == null ? null : portraitUri.toString();
    }

    public String getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portrait == null ? null : Uri.parse(portrait);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
