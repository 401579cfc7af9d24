// Stand-in for RongCloud IMLib's io.rong.message.TextMessage ("RC:TxtMsg").
package io.rong.message;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(byte[] data) {
        super(data);
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = o.optString("content", null);
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            content = null;
        }
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // Only content and user are written; the library's text message also carries an extra
            // string and mention info, which this stub drops.
            o.putOpt("content", content);
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
