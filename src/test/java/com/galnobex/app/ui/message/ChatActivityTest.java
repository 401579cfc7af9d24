/*
 * Tests ChatActivity through ChatTestBase's helpers. connectAndChat logs in, connects and opens a
 * chat, type sends text, peerGot and peerRecalled gather what the peer receives, and
 * ImCloud.history reads the stored messages on either side. Covered are the chat card, text, blank
 * and blocked sends, paging history, the call suggestion, top-up, quick replies, voice, images,
 * video, intimacy locks, recall, copy and delete, gifts, youth mode, blocking and following. Most
 * tests chat as u20 with u10; answers and IM delivery arrive asynchronously, so checks after a
 * send poll with waitFor or settle.
 */
package com.galnobex.app.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.message.CustomImageBean;
import com.galnobex.app.bean.message.CustomSVGAMessage;
import com.galnobex.app.bean.message.CustomVideoMessageContent;
import com.galnobex.app.bean.message.SvgaMessage;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.GuideCompleteCallDialog;
import com.galnobex.app.dialog.HeartDetailDialog;
import com.galnobex.app.dialog.HeartNoteDialog;
import com.galnobex.app.dialog.UserMoreDialog;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.event.MsgFreeCount;
import com.galnobex.app.ui.gift.fragment.GiftDialog;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.SpUtilsTagKey;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.imlib.stub.ImCloud;

public class ChatActivityTest extends ChatTestBase {

    /**
     * Logs in as user 20, the sender in most tests.
     */
    private static final String MAN = "13800000020";   // 阿杰: 500 coins, 3 free messages

    /** Collects what the app posts on EventBus. */
    public static class Posted {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(MsgFreeCount e) {
            events.add(e);
        }
    }

    @Test
    public void chatInfoFillsTheScreenAndTextReachesThePeer() {
        Posted posted = new Posted();
        // Registered before the chat opens, so a count event posted during the send is not missed.
        EventBus.getDefault().register(posted);
        ChatActivity chat = connectAndChat(MAN, "u10");
        assertEquals("小雨", text(chat, R.id.tv_username));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_online).getVisibility());
        assertEquals("3.5", text(chat, R.id.tv_intimacy));
        assertEquals("已关注", text(chat, R.id.tv_attention));
        assertTrue(text(chat, R.id.tv_chat_hint).startsWith("消息10金币/条"));

        type(chat, "你好呀");
        // Waiting on the peer's list shows that the text crossed the IM layer, not just that it
        // was added to the local adapter.
        waitFor(() -> peerGot.size() == 1);
        TextMessage got = (TextMessage) peerGot.get(0).getContent();
        assertEquals("你好呀", got.getContent());
        assertEquals("阿杰", got.getUserInfo().getName());
        assertEquals("", text(chat, R.id.input));
        waitFor(() -> item(chat, 0).getSentStatus() == Message.SentStatus.SENT);
        // the man's first free message is spent; the server's remain_free_msg command reaches the app
        waitFor(() -> !posted.events.isEmpty());
        // Three free messages before and one spent gives 3 − 1 = 2 in the first posted
        // MsgFreeCount.
        assertEquals(2, ((MsgFreeCount) posted.events.get(0)).getCount());
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void blankTextToastsAndSendsNothing() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        type(chat, "   ");
        settle();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        // Three places are checked: the adapter, what the peer received, and the stored history.
        // So a blank text is neither shown, delivered nor stored.
        assertEquals(0, adapter(chat).getDataSize());
        assertTrue(peerGot.isEmpty());
        assertTrue(ImCloud.history("u10", "u20", -1, 10).isEmpty());
    }

    @Test
    public void blockedPeerRefuses() {
        // 小雨 blocks the man before he opens the chat: the chat refuses locally
        login("13900000010");
        // postAs sends as whoever is logged in, so logging in as user 10 first makes this user 10
        // blocking user 20.
        postAs(ApiUrls.USER_BLACK_ADD, "black_user_id", 20);
        ChatActivity chat = connectAndChat(MAN, "u10");
        type(chat, "hi");
        assertEquals("对方已把你拉黑，暂无法互动！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter(chat).getDataSize());

        // 晴天 blocks him while the chat is open: the IM refuses the send, the row fails and offers resend
        ChatActivity second = openChat("u11");
        login("13900000011");
        postAs(ApiUrls.USER_BLACK_ADD, "black_user_id", 20);
        // Logging back in as user 20 makes the send below go out as the original sender, after the
        // block has been set.
        login(MAN);
        type(second, "hello");
        waitFor(() -> "对方已把你拉黑，消息发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed row is kept in the adapter with FAILED status rather than removed, and
        // nothing is stored on the server.
        assertEquals(Message.SentStatus.FAILED, item(second, 0).getSentStatus());
        assertTrue(ImCloud.history("u11", "u20", -1, 10).isEmpty());
        row(second, 0).rightMessage.performLongClick();
        assertEquals(Arrays.asList("复制", "删除", "重新发送"), menu());
    }

    @Test
    public void historyShowsTheNewestPageAndOlderOnPull() {
        connect(MAN);
        // 25 messages with a page of 20: the first page starts at m5 (25 − 20 = 5), and a pull
        // loads m0 to m4.
        for (int i = 0; i < 25; i++) peerSends("u10", "u20", TextMessage.obtain("m" + i), null);
        settle();
        ChatActivity chat = openChat("u10");
        waitFor(() -> adapter(chat).getDataSize() == 20);
        // Index 0 is the oldest message shown, so the newest page is listed oldest first.
        assertEquals("m5", ((TextMessage) item(chat, 0).getContent()).getContent());
        SwipeRefreshLayout pull = chat.findViewById(R.id.refreshLayout);
        assertTrue(pull.isEnabled());
        // The listener is read by reflection from the private field mListener and called directly,
        // as if the user had pulled down.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitFor(() -> adapter(chat).getDataSize() == 25);
        assertEquals("m0", ((TextMessage) item(chat, 0).getContent()).getContent());
        // Pulling is turned off once a page brings fewer than a full page, here 5 of 20.
        assertFalse(pull.isEnabled());   // no more history
    }

    @Test
    public void thirdTypedMessageSuggestsAVideoCall() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        type(chat, "一");
        type(chat, "二");
        assertNull(ShadowDialog.getLatestDialog());
        // The call suggestion comes with the third typed message, not with the first two, which
        // leave no dialog.
        type(chat, "三");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideCompleteCallDialog);
    }

    @Test
    public void emptyWalletOffersTopUpInsteadOfSending() {
        ChatActivity chat = connectAndChat("13800000022", "u10");   // 5 coins, no free messages, 10 a message
        type(chat, "hi");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertEquals("去充值", ((TextView) dialog.findViewById(R.id.tv_ok)).getText().toString());
        // Following the offer starts TopUpMoneyActivity, and the message is never added to the
        // chat.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(TopUpMoneyActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, adapter(chat).getDataSize());
    }

    @Test
    public void quickReplyChipIsSentAndRemoved() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        RecyclerView topics = chat.findViewById(R.id.rv_topic);
        waitFor(() -> topics.getAdapter() != null);
        // The count is taken before the tap, so the check can show that exactly one chip was
        // removed.
        int before = topics.getAdapter().getItemCount();
        // The list is laid out so that getChildAt(0) returns a row view to click.
        layOut(topics);
        topics.getChildAt(0).performClick();
        waitFor(() -> peerGot.size() == 1);
        assertEquals("你好呀，小雨", ((TextMessage) peerGot.get(0).getContent()).getContent());
        assertEquals(before - 1, topics.getAdapter().getItemCount());
    }

    @Test
    public void voiceHeldOnThePanelIsSentAndDraggedOutIsDropped() throws Exception {
        ChatActivity chat = connectAndChat(MAN, "u10");
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_voice).performClick();
        idle();
        View panel = chat.findViewById(R.id.ll_voice_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        int[] at = new int[2];
        // The panel's screen position anchors the touch: the press lands 10 px inside its top-left
        // corner.
        panel.getLocationOnScreen(at);

        // With the panel at x = 100 the press is at 110 and the release at 50, outside the panel,
        // so the recording is dropped and nothing reaches the peer.
        hold(panel, at[0] + 10, at[1] + 10, at[0] - 50);   // released left of the panel
        assertTrue(peerGot.isEmpty());
        hold(panel, at[0] + 10, at[1] + 10, at[0] + 10);
        waitFor(() -> peerGot.size() == 1);
        HQVoiceMessage voice = (HQVoiceMessage) peerGot.get(0).getContent();
        // The 1.2 s hold gives a recorded duration of at least one second.
        assertTrue(voice.getDuration() >= 1);
        assertEquals(1, adapter(chat).getDataSize());
    }

    /**
     * Presses at (x, y) and releases at (releaseX, y) 1.2 s later; both events share the down time
     * t, and the up event's time is t + 1200 ms.
     */
    private static void hold(View panel, int x, int y, int releaseX) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A real sleep rather than looper time, so the hold lasts 1.2 s for any code that times it
        // by the clock; the idle after it runs work queued in the meantime.
        Thread.sleep(1200);
        idle();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, releaseX, y, 0));
        settle();
    }

    @Test
    public void pickedImageIsUploadedAndSent() throws Exception {
        ChatActivity chat = connectAndChat(MAN, "u10");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            // A 40 × 40 PNG in the app's pictures folder gives the picker exactly one image to
            // list.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.btn_image).performClick();
        idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        Activity picker = open(Robolectric.buildActivity(ImagePickerActivity.class, pick));
        // The picker's content root has a ListView as its first child; clicking position 0 selects
        // the only image.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        findText(root, "完成").performClick();
        // Robolectric does not pass the picker's result back by itself, so its result code and
        // intent are handed to the chat here.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor(() -> peerGot.size() == 1);
        CustomImageBean image = (CustomImageBean) peerGot.get(0).getContent();
        // The sent image points to the uploaded address under "photo/" rather than to the local
        // file.
        assertTrue(image.getExt_info().getImage().contains("photo/"));
        assertEquals(1, adapter(chat).getDataSize());
    }

    @Test
    public void pickedVideoIsUploadedAndSentByItsAddress() throws Exception {
        ChatActivity chat = connectAndChat(MAN, "u10");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The contents do not matter, since only the file's path is passed on to the chat.
            out.write(new byte[64]);
        }
        chat.findViewById(R.id.btn_video).performClick();
        idle();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The video picker screen is skipped: its result is fed in directly with a "selectItems"
        // list holding one path.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(video.getPath()))));

        waitFor(() -> peerGot.size() == 1);
        String sent = ((CustomVideoMessageContent) peerGot.get(0).getContent()).getVideo();
        // The failure message shows the sent address when it does not start with the OSS photo
        // path.
        assertTrue(sent, sent.startsWith(SpUtilsTagKey.getOssPhotoPath()));   // not a file of this device
    }

    @Test
    public void lockedPicturesShowTheIntimacyNote() {
        ChatActivity chat = connectAndChat(MAN, "u11");   // intimacy 0.5, pictures need 1
        chat.findViewById(R.id.btn_image).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HeartNoteDialog);
        // When the pictures are locked, the note dialog is shown instead, and no picker is
        // started.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void recallWithinSixtySecondsReplacesTheMessage() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        type(chat, "说错了");
        waitFor(() -> peerGot.size() == 1 && item(chat, 0).getSentStatus() == Message.SentStatus.SENT);
        row(chat, 0).rightMessage.performLongClick();
        // A recent message of one's own offers "撤回" in addition to copy and delete.
        assertEquals(Arrays.asList("复制", "删除", "撤回"), menu());
        pickMenu("撤回");
        waitFor(() -> peerRecalled.size() == 1);
        idle();
        assertTrue(item(chat, 0).getContent() instanceof RecallNotificationMessage);
        assertEquals("你撤回了一条消息", row(chat, 0).tv_custom_text.getText().toString());
        // The stored history also holds the recall notice in place of the text, not just the
        // screen.
        assertTrue(ImCloud.history("u10", "u20", -1, 1).get(0).getContent() instanceof RecallNotificationMessage);

        // a message older than 60 s can no longer be recalled
        type(chat, "旧消息");
        waitFor(() -> peerGot.size() == 2);
        // Backdating by 61 000 ms puts the message past the 60 000 ms limit, so its menu no longer
        // offers recall.
        item(chat, 1).setSentTime(System.currentTimeMillis() - 61_000);
        row(chat, 1).rightMessage.performLongClick();
        assertEquals(Arrays.asList("复制", "删除"), menu());
    }

    @Test
    public void longPressOnAReceivedTextCopiesAndDeletes() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        peerSends("u10", "u20", TextMessage.obtain("我的微信 abc"), null);
        waitFor(() -> adapter(chat).getDataSize() == 1);
        // Received messages are long-pressed on leftMessage and sent ones on rightMessage.
        row(chat, 0).leftMessage.performLongClick();
        assertEquals(Arrays.asList("复制", "删除"), menu());
        pickMenu("复制");
        ClipboardManager cm = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我的微信 abc", cm.getText().toString());

        row(chat, 0).leftMessage.performLongClick();
        pickMenu("删除");
        waitFor(() -> adapter(chat).getDataSize() == 0);
        // Delete also removes the message from the stored history on this user's side.
        assertTrue(ImCloud.history("u20", "u10", -1, 10).isEmpty());
    }

    @Test
    public void giftDialogSendsAGiftThePeerDecodes() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        chat.findViewById(R.id.btn_gifts).performClick();
        // Waits for both the dialog and its gift list, which fills after the dialog is already
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog
                && findText(ShadowDialog.getLatestDialog(), "玫瑰") != null);
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertNotNull(findText(gifts, "余额：500金币"));
        findText(gifts, "玫瑰").performClick();

        waitFor(() -> peerGot.size() == 1);
        Message got = peerGot.get(0);
        assertTrue(got.getContent() instanceof SvgaMessage);
        // Gift name and image travel in the message's expansion map rather than in its content.
        assertEquals("玫瑰", got.getExpansion().get("gift_name"));
        assertEquals("rose.svga", got.getExpansion().get("show_image"));
        assertEquals("阿杰", got.getContent().getUserInfo().getName());
        waitFor(() -> adapter(chat).getDataSize() == 1);
        assertTrue(adapter(chat).getDatas().get(0) instanceof CustomSVGAMessage);
    }

    @Test
    public void receivedGiftIsMarkedPlayedAndFlagsItsExpansion() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        // A gift with empty content; the expansion alone gives the image host and file.
        Message sent = peerSends("u10", "u20", new SvgaMessage(new byte[0]),
                Map.of("image_host", ApiUrls.BASE + "static/", "show_image", "rose.svga"));
        waitFor(() -> adapter(chat).getDataSize() == 1);
        settle();
        assertTrue(adapter(chat).getDatas().get(0) instanceof CustomSVGAMessage);
        // played once per message and user, and the played mark is written to the message's expansion
        Message mine = ImCloud.history("u20", "u10", -1, 1).get(0);
        // The played mark's key joins "IM_USER_ID", the message ID and user ID 20, with the sent
        // time as its value; for message ID 5 the key is "IM_USER_ID520".
        assertEquals(String.valueOf(mine.getSentTime()), SpUtils.getString("IM_USER_ID" + mine.getMessageId() + 20, ""));
        // showEnd is set on the receiver's copy and, through the expansion, on the sender's copy
        // too.
        assertEquals("true", mine.getExpansion().get("showEnd"));
        assertEquals("true", ImCloud.history("u10", "u20", -1, 1).get(0).getExpansion().get("showEnd"));
        // Equal UIds show that both copies are the same message.
        assertEquals(sent.getUId(), mine.getUId());
    }

    @Test
    public void youthModeKeepsTheGiftDialogShut() {
        ChatActivity chat = connectAndChat("13900000017", "u20");   // 糖糖 has youth mode on
        chat.findViewById(R.id.btn_gifts).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof YouthModeLimitDialog);
    }

    @Test
    public void blockAndUnblockThroughTheMoreDialog() {
        ChatActivity chat = connectAndChat(MAN, "u12");
        chat.findViewById(R.id.iv_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof UserMoreDialog);
        // Before the block the more dialog offers "拉黑" on tv_ok.
        assertEquals("拉黑", ((TextView) more.findViewById(R.id.tv_ok)).getText().toString());
        more.findViewById(R.id.tv_ok).performClick();
        // the confirmation's labels are swapped: "拉黑" sits on the cancel button
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("放过他", ((TextView) confirm.findViewById(R.id.tv_ok)).getText().toString());
        // Confirming takes tv_cancel, because the labels are swapped on this confirmation.
        confirm.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));

        // A one-element array lets the anonymous callback pass the error code out to the polling
        // check.
        io.rong.imlib.RongIMClient.ErrorCode[] refused = new io.rong.imlib.RongIMClient.ErrorCode[1];
        ImCloud.send("u12", Message.obtain("u20", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hey")), new io.rong.imlib.IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
            }

            @Override
            public void onError(Message m, io.rong.imlib.RongIMClient.ErrorCode e) {
                refused[0] = e;
            }
        });
        waitFor(() -> refused[0] != null);
        // A send from u12 to u20 is refused by the IM layer with REJECTED_BY_BLACKLIST, and
        // nothing reaches the chat.
        assertEquals(io.rong.imlib.RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST, refused[0]);
        assertEquals(0, adapter(chat).getDataSize());

        settle();   // CHAT_INFO again: is_blocking
        chat.findViewById(R.id.iv_more).performClick();
        more = ShadowDialog.getLatestDialog();
        // After the refetch the same button reads "取消拉黑", so the dialog's label follows
        // is_blocking.
        assertEquals("取消拉黑", ((TextView) more.findViewById(R.id.tv_ok)).getText().toString());
        more.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "已取消拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // Once unblocked, the peer's message is delivered and shows in the chat again.
        peerSends("u12", "u20", TextMessage.obtain("hey again"), null);
        waitFor(() -> adapter(chat).getDataSize() == 1);
    }

    @Test
    public void followFromTheCard() {
        ChatActivity chat = connectAndChat(MAN, "u12");
        assertEquals("加关注", text(chat, R.id.tv_attention));
        chat.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label flips right after the success toast, without a new chat info fetch.
        assertEquals("已关注", text(chat, R.id.tv_attention));
        chat.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加关注", text(chat, R.id.tv_attention));
    }

    @Test
    public void intimacyOpensItsDetailAndTheGiftButton() {
        ChatActivity chat = connectAndChat(MAN, "u10");
        chat.findViewById(R.id.tv_intimacy).performClick();
        // The detail dialog shows before its values load, so the wait is on the text as well as on
        // the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_value)).getText().length() > 0);
        Dialog heart = ShadowDialog.getLatestDialog();
        assertEquals("亲密值:3.5°C", ((TextView) heart.findViewById(R.id.tv_value)).getText().toString());
        // Pictures show as unlocked here, since this chat's intimacy of 3.5 is above the 1.0
        // needed.
        assertTrue(((TextView) heart.findViewById(R.id.tv_content)).getText().toString().contains("发送图片：1.0°C（已解锁）"));
        // Tapping the gift button closes the detail dialog and opens the GiftDialog.
        heart.findViewById(R.id.tv_send_gift).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertFalse(heart.isShowing());
    }

    /** Posts to the server as whoever is logged in now (as another user's device would). */
    private static void postAs(String url, String key, int value) {
        // The flag is set only in onSuccess, so a failed post leaves it false and the wait below
        // never sees it set.
        boolean[] done = new boolean[1];
        OkGo.<LzyResponse<Object>>post(url).params(key, value).execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }
}
