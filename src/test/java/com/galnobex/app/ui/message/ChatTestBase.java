/*
 * Sets up chat tests with two parties: connect logs the app's user in and connects IM, peerOnline
 * registers the peer with ImCloud and records what reaches it, and openChat opens ChatActivity on
 * that peer. connectAndChat runs these three steps in that order. Every activity started through
 * open is remembered and torn down after each test, so subclasses should start screens only
 * through it. The static helpers read the chat's adapter and rows, type and send text, drive the
 * main looper, lay views out at a fixed 1080 by 1920 size, and read or click the latest popup
 * menu.
 */
package com.galnobex.app.ui.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.UserUtilKt;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.stub.ImCloud;

/**
 * Two users through the IM stand-in: the app's user (logged in and connected as the app does) and a peer
 * whose device the test plays through ImCloud.
 */
abstract class ChatTestBase extends AppTestBase {

    /** What reached the peer's device (server commands left out), and what it was told was recalled. */
    protected final List<Message> peerGot = new ArrayList<>();
    /**
     * Filled by the recall listener passed to ImCloud.online in peerOnline.
     */
    protected final List<Message> peerRecalled = new ArrayList<>();
    /**
     * Every controller started through open, in start order; closeScreens walks it after each
     * test.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each activity is paused, stopped and destroyed so it doesn't keep running into the next
        // test; JUnit builds a fresh instance per test, so the list only holds this test's
        // screens.
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Logs the user in and connects IM with the login's token, as MainActivity does. */
    protected void connect(String phone) {
        MyApplication.getInstance().initSDK();
        login(phone);
        // Both callback outcomes are ignored; success is instead detected by the IM client
        // reporting a current user id, so a failed IM login only shows as that waitFor condition
        // never holding.
        UserUtilKt.loginIM(new CallActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
    }

    protected void peerOnline(String im) {
        // The receive listener drops messages whose object name is RC:CmdMsg, so peerGot holds
        // only chat content and no server commands.
        ImCloud.online(im, new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (!"RC:CmdMsg".equals(message.getObjectName())) peerGot.add(message);
                return false;
            }
        }, (message, note) -> peerRecalled.add(message));
    }

    /** The peer's device sends content (with an optional expansion) to another user. */
    protected static Message peerSends(String from, String to, MessageContent content, Map<String, String> expansion) {
        // The message is addressed to `to` as a private conversation; a null expansion leaves none
        // set, and a non-null one is copied into a new HashMap so later edits to the caller's map
        // don't reach the sent message.
        Message m = Message.obtain(to, Conversation.ConversationType.PRIVATE, content);
        if (expansion != null) m.setExpansion(new java.util.HashMap<>(expansion));
        ImCloud.send(from, m, null);
        return m;
    }

    protected <T extends Activity> T open(ActivityController<T> controller) {
        // Recorded before setup so closeScreens still reaches the controller if setup or a later
        // step throws.
        opened.add(controller);
        // Robolectric's setup drives the activity through create, start and resume before it is
        // returned.
        return controller.setup().get();
    }

    /** Opens the chat as RouterUtil.navChat does and waits for CHAT_INFO. */
    protected ChatActivity openChat(String peer) {
        // The peer's IM id travels in the im_account extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("im_account", peer);
        ChatActivity chat = open(Robolectric.buildActivity(ChatActivity.class, i));
        // A non-empty username title is taken as the sign that the chat's info has loaded.
        waitFor(() -> text(chat, R.id.tv_username).length() > 0);
        return chat;
    }

    protected ChatActivity connectAndChat(String phone, String peer) {
        connect(phone);
        peerOnline(peer);
        return openChat(peer);
    }

    protected static ChatAdapter adapter(ChatActivity chat) {
        return (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
    }

    protected static Message item(ChatActivity chat, int index) {
        // The index counts the adapter's data list, not adapter positions; each entry wraps an IM
        // Message.
        return adapter(chat).getDatas().get(index).getMessage();
    }

    protected static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        // The text is placed in the input before send is clicked, and the looper is idled
        // afterwards so the work the send posted has run before the test checks.
        chat.findViewById(R.id.btn_send).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        // Runs the main-looper tasks due now; delayed tasks that aren't due yet stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets worker threads (uploads, compression) finish while the main looper runs. */
    protected static void settle() {
        // Thirty rounds of idling plus a 10 ms sleep give worker threads about 300 ms of real
        // time, and each idle runs what they posted back to the main thread; an interrupt fails
        // the test.
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The bound row of a message (index into the adapter's data), laid out on a phone-sized list. */
    protected static ChatAdapter.ChatViewHolder row(ChatActivity chat, int index) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        ChatAdapter a = adapter(chat);
        // When the adapter has more items than data, an extra row sits before the data, so data
        // index 0 maps to position 1; otherwise index and position match.
        int position = index + (a.getItemCount() > a.getDataSize() ? 1 : 0);
        rv.scrollToPosition(position);
        layOut(rv);
        // Scrolling and laying out first makes the holder exist; the result is null if that
        // position wasn't laid out.
        return (ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    protected static void layOut(View v) {
        // EXACTLY specs fix the list at 1080 by 1920 pixels whatever its content, so only the rows
        // that fit that height are bound.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The labels of the long-press menu now shown. */
    protected static List<String> menu() {
        // Each direct child of the latest popup's content view is taken as a TextView label; any
        // other child type throws ClassCastException.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) out.add(((TextView) items.getChildAt(i)).getText().toString());
        return out;
    }

    protected static void pickMenu(String label) {
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every item with a matching label is clicked, not only the first; with no match
            // nothing is clicked, and the looper is still idled.
            if (((TextView) items.getChildAt(i)).getText().toString().equals(label)) items.getChildAt(i).performClick();
        }
        idle();
    }

    /** The first view under root whose text contains part. */
    protected static View findText(View root, String part) {
        // Depth-first and pre-order: a view is checked before its children, children in order, so
        // the first match in that order wins; null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View findText(Dialog d, String part) {
        // Searches the dialog's whole decor view, including the window's own frame.
        return findText(d.getWindow().getDecorView(), part);
    }
}
