// Stand-in for RongCloud IMLib's io.rong.message.HQVoiceMessage ("RC:HQVCMsg"). There is no upload server:
// the local file Uri travels as the remote Uri.
package io.rong.message;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private String localPath;
    private String remoteUrl;
    private int duration;

    private HQVoiceMessage(Uri localUri, int duration) {
        this.localPath = localUri == null ? null : localUri.toString();
        this.duration = duration;
    }

    public HQVoiceMessage(byte[] data) {
        super(data);
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            localPath = o.optString("localPath", null);
            remoteUrl = o.optString("remoteUrl", null);
            duration = o.optInt("duration");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            localPath = null;
        }
    }

    public static HQVoiceMessage obtain(Uri localUri, int durationSeconds) {
        return new HQVoiceMessage(localUri, durationSeconds);
    }

    public Uri getLocalPath() {
        return localPath == null ? null : Uri.parse(localPath);
    }

    public Uri getMediaUrl() {
        return remoteUrl == null ? null : Uri.parse(remoteUrl);
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("localPath", localPath);
            o.putOpt("remoteUrl", remoteUrl != null ? remoteUrl : localPath);
            o.put("duration", duration);
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
