/*
 * Tests the messages tab: startOnMessagesTab logs in as 13800000020, starts MainActivity, waits
 * until IM reports u20, and clicks the tab, after which peers send through peerSends. row lays the
 * list out fresh and renders one row as name, summary and unread badge, so tests compare a single
 * string. openRow clicks a row and builds ChatActivity from the intent MainActivity issued. Both
 * helpers read main and list, so startOnMessagesTab must run first in each test.
 */
package com.galnobex.app.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.stub.ImCloud;
import io.rong.message.TextMessage;

/** The messages tab of MainActivity: conversations with summary, time and unread count; a tap opens the chat. */
public class MessageFragmentTest extends ChatTestBase {

    private MainActivity main;
    private RecyclerView list;

    /** Logs in and starts MainActivity (which connects IM), then shows the messages tab. */
    private void startOnMessagesTab() {
        MyApplication.getInstance().initSDK();
        login("13800000020");
        main = open(Robolectric.buildActivity(MainActivity.class));
        // MainActivity connects IM itself here, so the test waits for the expected user id instead
        // of calling connect.
        waitFor(() -> "u20".equals(RongIMClient.getInstance().getCurrentUserId()));
        main.findViewById(R.id.tv_tab_msg).performClick();
        list = main.findViewById(R.id.rv_conversation);
        idle();
    }

    private static TextMessage text(String content, String userId, String name) {
        TextMessage t = TextMessage.obtain(content);
        // The UserInfo carries the sender's id and display name, with no portrait; the row's name
        // column shows this name.
        t.setUserInfo(new UserInfo(userId, name, null));
        return t;
    }

    /** name | summary | unread ("-" when the badge is hidden) of a row. */
    private String row(int index) {
        // Laid out on every call so the children reflect the latest adapter changes; getChildAt
        // takes a child index, which matches the adapter position only while the list isn't
        // scrolled.
        layOut(list);
        View item = list.getChildAt(index);
        TextView unread = item.findViewById(R.id.tv_unread);
        // A hidden badge, whether GONE or INVISIBLE, renders as "-", giving strings of the form
        // name | summary | 1.
        return ((TextView) item.findViewById(R.id.tv_name)).getText() + " | " + ((TextView) item.findViewById(R.id.tv_msg)).getText()
                + " | " + (unread.getVisibility() == View.VISIBLE ? unread.getText() : "-");
    }

    private ChatActivity openRow(int index) {
        layOut(list);
        list.getChildAt(index).performClick();
        // Robolectric only records the start, so the chat is built from the exact intent the list
        // issued.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, next);
        ChatActivity chat = open(c);
        waitFor(() -> text(chat, R.id.tv_username).length() > 0);
        return chat;
    }

    @Test
    public void peerTextShowsUnreadAndOpeningMarksItRead() {
        peerSends("u10", "u20", text("在吗", "10", "小雨"), null);   // while the app is offline
        startOnMessagesTab();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("小雨 | 在吗 | 1", row(0));
        peerSends("u10", "u20", text("人呢", "10", "小雨"), null);   // while the list shows
        // The second message replaces the summary and raises the badge from 1 to 2.
        waitFor(() -> row(0).equals("小雨 | 人呢 | 2"));
        layOut(list);
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().isEmpty());

        ChatActivity chat = openRow(0);
        assertEquals("u10", chat.getIm_account());
        // Once both peer messages have loaded in the chat, ImCloud counts no unread for u20 from
        // u10 and the row's badge is hidden.
        waitFor(() -> adapter(chat).getDataSize() == 2);
        assertEquals(0, ImCloud.unread("u20", "u10"));
        waitFor(() -> row(0).equals("小雨 | 人呢 | -"));
    }

    @Test
    public void backSavesADraftThatTheListAndTheChatShow() {
        startOnMessagesTab();
        peerSends("u10", "u20", text("在吗", "10", "小雨"), null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ChatActivity chat = openRow(0);
        ((EditText) chat.findViewById(R.id.input)).setText("等我一下");
        chat.findViewById(R.id.iv_back).performClick();
        waitFor(chat::isFinishing);
        // Text left in the input when leaving through back becomes the row's summary with a draft
        // prefix, and the badge stays hidden.
        waitFor(() -> row(0).equals("小雨 | [草稿] 等我一下 | -"));

        ChatActivity again = openRow(0);
        waitFor(() -> text(again, R.id.input).equals("等我一下"));
    }

    @Test
    public void nextUnreadBarOpensTheOtherUnreadConversation() {
        startOnMessagesTab();
        peerSends("u10", "u20", text("在吗", "10", "小雨"), null);
        peerSends("u11", "u20", text("hi", "11", "晴天"), null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The test doesn't fix the row order, so the u11 row is found by its name.
        int row = row(0).startsWith("晴天") ? 0 : 1;
        assertEquals("晴天 | hi | 1", row(row));

        ChatActivity chat = openRow(row);
        // Opening one unread conversation shows the next-unread bar with the other conversation's
        // count; Robolectric keeps one shared queue of started activities, so main's shadow
        // returns the intent the chat started from the bar.
        waitFor(() -> chat.findViewById(R.id.ll_next_msg_read).getVisibility() == View.VISIBLE);
        assertEquals("1", text(chat, R.id.tv_msg_count));
        chat.findViewById(R.id.ll_next_msg_read).performClick();
        idle();
        assertEquals("u10", shadowOf(main).getNextStartedActivity().getStringExtra("im_account"));
    }
}
