/*
 * Groups three dialog detail records, for a video call, a new-host guide and avatar completion,
 * each read-only and null unless filled by other means.
 */
package com.galnobex.app.bean.guide;

public class AllDialogDetailBean {
    private DialogVideoCallDetailBean call_video;
    private DialogGuideNewBean host_new;
    private DialogCompleteHeadBean user_avatar;

    public DialogVideoCallDetailBean getCall_video() {
        return call_video;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }
}
