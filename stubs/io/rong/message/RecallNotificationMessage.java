// Stand-in for RongCloud IMLib's io.rong.message.RecallNotificationMessage ("RC:RcNtf"): replaces the content
// of a recalled message.
package io.rong.message;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        super(data);
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = o.optString("operatorId", null);
            recallTime = o.optLong("recallTime");
            originalObjectName = o.optString("originalObjectName", null);
        } catch (JSONException e) {
            operatorId = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("operatorId", operatorId);
            o.put("recallTime", recallTime);
            o.putOpt("originalObjectName", originalObjectName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
