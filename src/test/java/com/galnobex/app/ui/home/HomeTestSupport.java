package com.galnobex.app.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.main.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the home tests: a clock that moves (refresh animations), server reads, rows of a list. */
public abstract class HomeTestSupport extends AppTestBase {

    /** Like waitFor, but lets the main looper's clock run (pull-to-refresh and dialogs are animated). */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static MainActivity openMain(String phone) {
        login(phone);
        MyApplication.getInstance().initSDK();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Reads one answer of the server as the logged-in user, e.g. {@code fetch(new Answer<LzyResponse<X>>() {}, url)}. */
    protected static <T> T fetch(Answer<LzyResponse<T>> answer, String url, Object... params) {
        PostRequest<LzyResponse<T>> request = OkGo.post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.params((String) params[i], String.valueOf(params[i + 1]));
        }
        request.execute(answer);
        waitFor(() -> answer.done);
        return answer.value == null ? null : answer.value.data;
    }

    protected abstract static class Answer<T> extends JsonCallback<T> {
        T value;
        boolean done;

        protected Answer() {
            super(false);
        }

        @Override
        public void onSuccess(Response<T> response) {
            value = response.body();
            done = true;
        }

        @Override
        public void onError(Response<T> response) {
            done = true;
        }
    }

    /** The view of one row of a list, scrolled into sight. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The profile page of a user, opened as the logged-in user. */
    protected static UserDetailNewActivity openDetail(int userId) {
        MyApplication.getInstance().initSDK();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailNewActivity.class).putExtra("user_id", userId);
        return Robolectric.buildActivity(UserDetailNewActivity.class, intent).setup().get();
    }

    /** The moments list of a profile page once it shows the given number of rows. */
    protected static RecyclerView moments(UserDetailNewActivity page, int rows) {
        RecyclerView list = page.findViewById(R.id.fl_dynamic).findViewById(R.id.rv_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * A click on a ButterKnife-bound view. ButterKnife blocks clicks until a runnable posted to a handler
     * it makes once per JVM runs; that handler may belong to the looper of an earlier test, so the block
     * is lifted here as AppTestBase does before each test.
     */
    protected static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }
}
