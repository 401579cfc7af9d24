package com.galnobex.app.event;

/**
 * The msg_obj of a msg_video_gift_tip command (gift tip during a call), parsed with Gson and
 * posted on EventBus.
 */
public class VideoCallGiftEvent {
}
