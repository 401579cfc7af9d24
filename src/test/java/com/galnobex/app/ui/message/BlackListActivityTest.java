/*
 * Blocks u12 from the chat's more dialog, then opens BlackListActivity and checks that the blocked
 * user is its only row. Tapping that row's tv_attention then removes it and shows the empty view.
 */
package com.galnobex.app.ui.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.ui.me.activity.BlackListActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The black list shows whom the user blocked in the chat; unblocking removes them. */
public class BlackListActivityTest extends ChatTestBase {

    @Test
    public void userBlockedInTheChatIsListedAndUnblockingRemovesThem() {
        ChatActivity chat = connectAndChat("13800000020", "u12");
        chat.findViewById(R.id.iv_more).performClick();
        // tv_ok on the more dialog does not block by itself; it opens the confirmation dialog used
        // on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();   // "拉黑" sits on the cancel button
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));

        BlackListActivity black = open(Robolectric.buildActivity(BlackListActivity.class));
        LinearLayout list = black.findViewById(R.id.ll_list);
        // The list is filled from an asynchronous answer, hence polling on the child count.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("星星", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        // The empty view appears once the unblock answer has arrived, after which the row has been
        // removed as well.
        waitFor(() -> black.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
    }
}
