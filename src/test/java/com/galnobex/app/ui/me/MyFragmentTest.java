/*
 * Checks the "me" tab of MainActivity against the test server. It covers the header (name, ID,
 * level and coin balance), the counters, icon row and menu list built from server data, the
 * banner, the avatar guide and upload, and the daily sign-in, both from the tab's sign block and
 * from the dialog offered on a later selection of the tab. Each test logs in a phone whose account
 * has known data, opens the tab through the overridden openMeTab and clicks through the base
 * class's click. Started screens are found through nextStarted, which looks at the application's
 * queue before MainActivity's.
 */
package com.galnobex.app.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.dialog.redPack.DaySignDialog;
import com.galnobex.app.dialog.redPack.DaySignSuccessDialog;
import com.galnobex.app.dialog.userGuide.GuideUpHeadDialog;
import com.galnobex.app.ui.account.activity.MyNewAccountActivity;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.home.UserEditInfoActivity;
import com.galnobex.app.ui.identity.IdentityCenterActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.me.activity.MyAttentionActivity;
import com.galnobex.app.ui.redPack.EveryRedPackActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.utils.OssUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtilsTagKey;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The "me" tab and the daily sign-in, reached as MainActivity's 5th tab. */
public class MyFragmentTest extends MeTestBase {

    /**
     * The tab fills the wallet, name and sign title from asynchronous requests, so this waits
     * until all three have text; the tests can then read them directly.
     */
    @Override
    protected MainActivity openMeTab(String phone) {
        super.openMeTab(phone);
        waitFor(() -> text(R.id.tv_wallet).length() > 0 && text(R.id.tv_name).length() > 0
                && text(R.id.tv_sign_title).length() > 0);
        return main;
    }

    /**
     * Reads a text view of the main page by id, as a string.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheUserCoinsMenusAndBanner() {
        openMeTab("13800000020");
        assertEquals("阿杰", text(R.id.tv_name));
        assertEquals("ID:20", text(R.id.tv_id));
        // Account 20 starts with 500 coins, and the sign-in test's arithmetic builds on that
        // number.
        assertEquals("500", text(R.id.tv_wallet));
        assertEquals("5", text(R.id.tv_level));
        ViewGroup counters = main.findViewById(R.id.ll_attention_about);
        ViewGroup icons = main.findViewById(R.id.ll_normal);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The counters row and the menu list are filled after the page loads, so both are waited
        // for before they are indexed.
        waitFor(() -> counters.getChildCount() == 4 && list.getAdapter().getItemCount() > 0);
        // counters: number over title, the visitor count from the user info
        ViewGroup visitor = (ViewGroup) counters.getChildAt(2);
        // The third counter (index 2) holds the visitor count: its number is the first child and
        // its title the second.
        assertEquals("5", ((TextView) visitor.getChildAt(0)).getText().toString());
        assertEquals("访客", ((TextView) visitor.getChildAt(1)).getText().toString());
        assertEquals(3, icons.getChildCount());
        // groups 2 and 3 make the list; the invite entry of group 3 becomes the share icon
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.share_img).getVisibility());
        waitFor(() -> main.findViewById(R.id.ad_banner).getVisibility() == View.VISIBLE);

        click(counters.getChildAt(0));
        assertOpens(MyAttentionActivity.class);
        click(icons.getChildAt(0));
        assertOpens(EveryRedPackActivity.class);
        // Measuring and laying out the list makes it bind view holders; without that,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The first list entry opens the identity center.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertOpens(IdentityCenterActivity.class);
    }

    @Test
    public void headerButtonsCopyIdAndOpenTheirScreens() {
        openMeTab("13800000020");
        click(main.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare id, 20, on the clipboard, without the prefix shown in
        // tv_id.
        assertEquals("20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.iv_head));
        Intent detail = nextStarted();
        assertEquals(UserDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The avatar opens the user's own detail page and passes the id as the user_id extra.
        assertEquals(20, detail.getIntExtra("user_id", 0));
        click(main.findViewById(R.id.edit_info));
        assertOpens(UserEditInfoActivity.class);
        click(main.findViewById(R.id.ll_wallet));
        assertOpens(MyNewAccountActivity.class);
        // The share icon depends on the menu data, so the click waits for it to appear.
        waitFor(() -> main.findViewById(R.id.share_img).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.share_img));
        Intent share = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), share.getComponent().getClassName());
        // The invite page's URL ends with the logged-in user's id as a query parameter.
        assertTrue(share.getStringExtra("url").endsWith("h5/invite.html?user_id=20"));
    }

    @Test
    public void userWithoutAvatarIsGuidedToEditInfoAndTheUploadedHeadIsSaved() throws Exception {
        openMeTab("13800000023");
        // Account 23 has no avatar, so the tab offers the guide dialog, and its OK button leads to
        // the edit screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GuideUpHeadDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent edit = nextStarted();
        assertEquals(UserEditInfoActivity.class.getName(), edit.getComponent().getClassName());

        UserEditInfoActivity editor = open(UserEditInfoActivity.class, edit);
        click(editor.findViewById(R.id.ll_head));
        // The head area starts the image picker for a result, and the test answers that request
        // itself instead of running the picker.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(editor.getCacheDir(), "head.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // A small file is written to the cache directory and returned as the picked image.
        Files.write(photo.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        // Delivers the picked path back to the editor as the picker's result, under the library's
        // selected-images key.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));

        // the me tab compresses (small files stay as they are), stores it and reports the object name
        String prefix = SpUtilsTagKey.getOssPhotoPath();
        // The upload is asynchronous; once it completes, the stored avatar becomes the storage
        // path prefix followed by the object name.
        waitFor(() -> Shareds.getInstance().getMyInfo().getAvatar().startsWith(prefix));
        String name = Shareds.getInstance().getMyInfo().getAvatar().substring(prefix.length());
        assertTrue(name.startsWith("photo/"));
        // The object is looked up in the local bucket directory and must hold exactly the bytes
        // written above.
        assertArrayEquals(bytes, Files.readAllBytes(new File(OssUtils.bucket(main), name).toPath()));
        // the server keeps the new head, to be reviewed: the page drops the verified badge on its next load
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_head_verify).getVisibility());
        // Switching to another tab and back makes the tab load again, and that load drops the
        // badge.
        main.findViewById(R.id.tv_tab_rec).performClick();
        main.findViewById(R.id.tv_tab_me).performClick();
        waitFor(() -> main.findViewById(R.id.view_head_verify).getVisibility() == View.GONE);
    }

    @Test
    public void signInWorksOnceADay() {
        openMeTab("13800000020");
        TextView sign = main.findViewById(R.id.tv_sign_title);
        assertEquals("签到", sign.getText().toString());
        assertTrue(sign.isEnabled());
        // The first click signs in, and the success dialog reports the reward and the streak.
        click(sign);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DaySignSuccessDialog);
        // signed the two days before: the third day's reward
        assertEquals("获得20金币\n已连续签到3天",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        // After signing, the title switches to the signed label and the view is disabled.
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertFalse(sign.isEnabled());

        // a repeated request (the button is disabled now) is refused by the server
        click(sign);
        // performClick reaches the listener even on a disabled view, so the request is sent again
        // and the refusal comes back as a toast.
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // coming back to the page shows the coins the sign-in added
        assertEquals("500", text(R.id.tv_wallet));
        // Pausing and resuming makes the tab load again, and the balance then reads 520: the
        // earlier 500 plus the third day's 20.
        mainController.pause().resume();
        waitFor(() -> "520".equals(text(R.id.tv_wallet)));
    }

    @Test
    public void secondSelectionOfTheTabOffersTheDaySignDialog() {
        // Account 24 has not signed today; the dialog is expected after leaving to another tab and
        // selecting this one again.
        openMeTab("13800000024");
        main.findViewById(R.id.tv_tab_rec).performClick();
        main.findViewById(R.id.tv_tab_me).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DaySignDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.tv_sign);
        // The dialog's sign button becomes enabled only once its data arrives, so the click waits
        // for it.
        waitFor(() -> button.isEnabled());
        assertEquals("立即签到", button.getText().toString());
        click(button);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DaySignSuccessDialog);
        // Signing from the dialog closes it and shows the success dialog in its place.
        assertFalse(dialog.isShowing());
        // closing the sign dialog reloads the tab's sign block
        waitFor(() -> "已签到".equals(text(R.id.tv_sign_title)));
        // A user without an earlier streak gets the first day's reward: 10 coins and a streak of
        // one.
        assertEquals("获得10金币\n已连续签到1天",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void signBlockAndBannerStayHiddenWithoutTheServer() {
        login("13800000020");
        // The server is stopped after login and before the page opens, so every request the tab
        // makes fails.
        server.stop();
        main = open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_me).performClick();
        // With its requests failing, the tab leaves the sign block, its title and the banner gone.
        waitFor(() -> main.findViewById(R.id.fl_sign).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_sign_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ad_banner).getVisibility());
    }
}
