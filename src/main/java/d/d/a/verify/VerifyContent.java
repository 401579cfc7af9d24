/*
 * Bundles one verification request: a biz id and token, two lists of upload entries (a main list
 * and an extra list), a flag for whether extras go up in the same batch as the main list, and a
 * validation-params object. Entries are appended through the add methods. getContentFileName looks
 * an entry up by its order across both lists, checking the main list first.
 */
package d.d.a.verify;

import android.text.TextUtils;

import com.dtf.face.config.OSSConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VerifyContent {

    public String bizId;
    public String token;
    public List<com.dtf.face.network.i.a_2.b_2> uploadContents;
    public List<com.dtf.face.network.i.a_2.b_2> extraContents;
    public boolean uploadExtraSameTime;
    public com.dtf.face.network.h.a_2 validateParams;

    /**
     * Fields are set and the lists created only for a non-empty bizId. With a null or empty bizId
     * every field stays null, including token and both lists, which getContentFileName guards
     * against.
     */
    public VerifyContent(String bizId, String token) {
        if (!TextUtils.isEmpty(bizId)) {
            this.bizId = bizId;
            this.token = token;
            // CopyOnWriteArrayList lets a background upload iterate a list while another thread
            // appends to it.
            uploadContents = new CopyOnWriteArrayList<>();
            extraContents = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * Always appends a new entry; orders are not checked, so duplicate orders are kept side by
     * side.
     */
    public void addExtraContent(int order, String name, String path, byte[] data, OSSConfig config) {
        extraContents.add(new com.dtf.face.network.i.a_2.b_2(order, name, path, data, config));
    }

    public void addExtraContent(com.dtf.face.network.i.a_2.b_2 content) {
        if (content == null) return;
        extraContents.add(content);
    }

    public void addUploadContent(int order, String name, String path, byte[] data, OSSConfig config) {
        uploadContents.add(new com.dtf.face.network.i.a_2.b_2(order, name, path, data, config));
    }

    public void addUploadContent(com.dtf.face.network.i.a_2.b_2 content) {
        if (content == null) return;
        uploadContents.add(content);
    }

    /**
     * Returns field c of the first entry whose field a equals order. If both lists hold order 3,
     * the main-list entry wins. Returns an empty string when nothing matches or both lists are
     * null.
     */
    public String getContentFileName(int order) {
        if (uploadContents != null) {
            for (com.dtf.face.network.i.a_2.b_2 content :
                    uploadContents) {
                if (content.a == order) {
                    return content.c;
                }
            }
        }
        if (extraContents != null) {
            for (com.dtf.face.network.i.a_2.b_2 content :
                    extraContents) {
                if (content.a == order) {
                    return content.c;
                }
            }
        }
        return "";
    }

    public List<com.dtf.face.network.i.a_2.b_2> getExtraContents() {
        return extraContents;
    }

    public List<com.dtf.face.network.i.a_2.b_2> getUploadContents() {
        return uploadContents;
    }

    public com.dtf.face.network.h.a_2 getValidateParams() {
        return validateParams;
    }

    public boolean isUploadExtraSameTime() {
        return uploadExtraSameTime;
    }

    /**
     * Returns this so the setters can be chained onto the constructor.
     */
    public VerifyContent setUploadExtraSameTime(boolean uploadExtraSameTime) {
        this.uploadExtraSameTime = uploadExtraSameTime;
        return this;
    }

    public VerifyContent setValidateParams(com.dtf.face.network.h.a_2 validateParams) {
        this.validateParams = validateParams;
        return this;
    }
}
