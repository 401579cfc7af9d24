/*
 * Tests real-name verification: the verification centre's status line, the face-check form and the
 * manual photo form. Before each test an OkHttp interceptor is added to OkGo's client. It records
 * every requested path and, for form bodies, the fields sent, then passes the request on
 * unchanged, so tests can check what reached the server as well as the toasts. openCenterAndCard
 * must run first in a test, because it sets the center and card fields the other helpers read.
 * After a submission, backToCenter pauses and resumes the centre to read its refreshed status.
 */
package com.galnobex.app.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.galnobex.app.ui.identity.fragment.IdentifyCardFragment;
import com.galnobex.app.ui.identity.fragment.IdentityManMadeFragment;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

/** Real-name verification from the verification centre (route in://identifyCenter). */
public class IdentityVerifyTest extends AppTestBase {

    private Application app;
    /** The paths the app requested, and the form of each (last one per path). */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    /**
     * Keyed by encoded path such as "/identity/token"; a later request to the same path replaces
     * the earlier form.
     */
    private final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();
    private ActivityController<IdentityCenterActivity> center;
    private IdentityCardActivity card;

    @Before
    public void recordRequests() {
        app = RuntimeEnvironment.getApplication();
        // Rebuilds OkGo's client from its current builder with the recording interceptor added, so
        // the app's later requests all pass through it.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String path = request.url().encodedPath();
            sent.add(path);
            // Only FormBody requests fill forms; other body types are still listed in sent.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                Map<String, String> form = new ConcurrentHashMap<>();
                for (int i = 0; i < body.size(); i++) form.put(body.name(i), body.value(i));
                forms.put(path, form);
            }
            return chain.proceed(request);
        }).build());
    }

    /** Opens the centre (its status shown), taps the real-name row and opens the verification screen. */
    private TextView openCenterAndCard(String phone) {
        login(phone);
        center = Robolectric.buildActivity(IdentityCenterActivity.class).setup();
        TextView status = center.get().findViewById(R.id.tv_identity_status);
        // The status text starts empty and is filled from the server, so a non-empty text means
        // the load finished.
        waitFor(() -> status.getText().length() > 0);
        center.get().findViewById(R.id.ll_identity).performClick();
        Intent next = shadowOf(center.get()).getNextStartedActivity();
        assertEquals(IdentityCardActivity.class.getName(), next.getComponent().getClassName());
        // Starts the verification screen with the intent the centre produced.
        card = Robolectric.buildActivity(IdentityCardActivity.class, next).setup().get();
        return status;
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment f : card.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of the given type on the verification screen.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type);
    }

    private static void fill(View page, String name, String id) {
        ((EditText) page.findViewById(R.id.ed_name)).setText(name);
        ((EditText) page.findViewById(R.id.ed_card)).setText(id);
    }

    /** Clicks, lets the click guard's interval pass, and returns the toast that followed. */
    private static String click(View view) {
        view.performClick();
        // Idles one second after each click so the click guard's interval has passed before the
        // next tap; otherwise that tap would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean sent(String endpoint) {
        // Matches by suffix, so "identity/token" matches the recorded "/identity/token".
        return sent.stream().anyMatch(p -> p.endsWith(endpoint));
    }

    /** Back on the centre, which reloads the status on resume. */
    private void backToCenter(TextView status) {
        // Clears the old text so the wait below only ends on a freshly loaded status.
        status.setText("");
        center.pause().resume();
        waitFor(() -> status.getText().length() > 0);
    }

    @Test
    public void faceChecksRefuseBadInputAndSendNothing() {
        openCenterAndCard("13800000020");
        View face = page(IdentifyCardFragment.class);
        // With an empty form, the name is the first thing checked.
        assertEquals("请输入名字", click(face.findViewById(R.id.tv_next)));
        fill(face, "张三", "");
        assertEquals("请输入身份证号", click(face.findViewById(R.id.tv_next)));
        fill(face, "张三", "11010519491231002Y");
        // An 18-character number ending in Y and a 13-character number are both refused with the
        // same toast.
        assertEquals("请输入正确的身份证号", click(face.findViewById(R.id.tv_next)));
        fill(face, "张三", "1101051949123");
        assertEquals("请输入正确的身份证号", click(face.findViewById(R.id.tv_next)));
        // None of the refused inputs sent a request to the token endpoint.
        assertFalse(sent("identity/token"));
        assertFalse(card.isFinishing());
    }

    @Test
    public void faceVerificationReachesTheResultAndCloses() {
        TextView status = openCenterAndCard("13800000020");
        assertEquals("请先完成实名认证", status.getText().toString());
        View face = page(IdentifyCardFragment.class);
        fill(face, "张三", "11010519491231002X");
        face.findViewById(R.id.tv_next).performClick();
        waitFor(card::isFinishing);
        assertEquals("认证通过", ShadowToast.getTextOfLatestToast());
        // The real name typed in the form is sent with the token request, along with meta info
        // mentioning android.
        assertEquals("张三", forms.get("/identity/token").get("real_name"));
        assertTrue(forms.get("/identity/token").get("meta_info").contains("android"));
        // the face check's token goes back as biz_no
        assertTrue(forms.get("/identity/result").get("biz_no").startsWith("verify-20-"));
        backToCenter(status);
        // After the face check passes, the reloaded centre shows the verified status.
        assertEquals("已认证", status.getText().toString());

        // a verified user asking again gets the server's refusal as a toast and stays
        card = Robolectric.buildActivity(IdentityCardActivity.class).setup().get();
        face = page(IdentifyCardFragment.class);
        fill(face, "张三", "11010519491231002X");
        face.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "您已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
    }

    /** Taps a photo slot, picks a file in the picker; it is compressed and uploaded into the slot's field. */
    private void pickPhoto(View manual, int slot, String field) throws IOException {
        // Tapping a slot starts the picker activity; the idle lets that start be recorded.
        manual.findViewById(slot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(card).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), field + ".jpg");
        // A three-byte file stands in for the picked photo; its content is never inspected.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> items = new ArrayList<>();
        items.add(photo.getPath());
        // Delivers the picker's answer: a string list extra "selectItems" holding the file's path.
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
        Fragment fragment = card.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IdentityManMadeFragment).findFirst().get();
        // Reads the fragment's String field named by field, and waits until the upload has filled
        // it.
        waitFor(() -> !ReflectionHelpers.<String>getField(fragment, field).isEmpty());
    }

    @Test
    public void manualVerificationNeedsThreePhotosThenPostsThem() throws IOException {
        // The camera and storage permissions are granted up front, so each slot tap goes straight
        // to the picker.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        TextView status = openCenterAndCard("13800000020");
        // Switches from the face check to the manual form.
        card.findViewById(R.id.tv_manual).performClick();
        View manual = page(IdentityManMadeFragment.class);
        fill(manual, "张三", "11010519491231002X");
        // With name and number filled but no photos, the front-side photo is asked for first.
        assertEquals("请添加身份证正面照", click(manual.findViewById(R.id.tv_submit)));
        pickPhoto(manual, R.id.icon_card_main_bg, "imgOutPos");
        pickPhoto(manual, R.id.icon_card_back_bg, "imgOutBack");
        // With the front and back photos set, the handheld photo is still required, and nothing
        // has been posted yet.
        assertEquals("请添加手持身份证", click(manual.findViewById(R.id.tv_submit)));
        assertFalse(sent("identity/manual"));

        pickPhoto(manual, R.id.icon_hand_card, "imgOutHand");
        manual.findViewById(R.id.tv_submit).performClick();
        waitFor(card::isFinishing);
        assertEquals("提交资料成功！", ShadowToast.getTextOfLatestToast());
        // The manual request sends the three uploaded file names as one comma-separated field.
        String[] pics = forms.get("/identity/manual").get("id_card_pics").split(",");
        assertEquals(3, pics.length);
        for (String name : pics) {
            // Each name must exist as a file under the app's files directory in oss/.
            assertTrue(name, new File(app.getFilesDir(), "oss/" + name).isFile());
        }
        backToCenter(status);
        // After the manual submission, the centre shows the under-review status.
        assertEquals("实名认证审核中，请耐心等待", status.getText().toString());
    }
}
