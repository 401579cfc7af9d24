/*
 * Exercises VerifyTask's static queue. Tasks are added with priorities, and requestAll runs them
 * with a caller-supplied callback, while each task's own callback travels in its params under
 * "zimValidateCallback". Every callback appends "who event" to one shared log, so the tests assert
 * the exact order of events across a task's own callback and the caller's. Because the queue is
 * static, it is emptied before each test. One test calls uploadOSSExtraContent directly to check
 * extra uploads on their own.
 */
package d.d.a.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnobex.app.AppTestBase;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The face SDK's queue of upload + validate tasks. */
public class VerifyTaskTest extends AppTestBase {

    /**
     * The log is written by the callbacks while waitFor reads it, so a thread-safe list is used.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();
    private static final byte[] PHOTO = {1, 2, 3};
    /**
     * No file exists at this path, so any upload read from it fails.
     */
    private static final String MISSING = "/no/such/face.jpg";

    /** Records every callback as "who event"; asks to drop the task on a failed upload when told to. */
    private class Recorder extends VerifyTask.Callback {
        final String who;
        boolean drop;

        Recorder(String who) {
            this.who = who;
        }

        @Override public void onSuccess() { log.add(who + " success"); }
        @Override public void onValidateFail(String code, String msg, String faceId) { log.add(who + " validateFail " + code); }
        @Override public void onNextVerify(int type, String params) { log.add(who + " next"); }
        @Override public void onError(String code, String msg) { log.add(who + " error " + code); }
        @Override public void onServerError(String code, String msg) { log.add(who + " serverError"); }
        /**
         * The value returned here, set through drop, is what the test uses to ask that the task be
         * dropped after a failed upload. The extra-upload callback below always returns false.
         */
        @Override public boolean onContentUploadFailed() { log.add(who + " uploadFailed"); return drop; }
        @Override public void onContentUploadSuccess() { log.add(who + " uploaded"); }
        @Override public boolean onExtraContentUploadFailed() { log.add(who + " extraFailed"); return false; }
        @Override public void onExtraContentUploadSuccess() { log.add(who + " extraUploaded"); }
    }

    private VerifyTask task(Recorder own, int priority, VerifyContent content) {
        Map<String, Object> params = new HashMap<>();
        // The task's own recorder is placed in the params map, which is how it receives the same
        // events as the caller's recorder.
        params.put("zimValidateCallback", own);
        VerifyTask task = new VerifyTask().setVerifyContent(content).setVerifyParams(params);
        task.setPriority(priority);
        return task;
    }

    private static VerifyContent content() {
        return new VerifyContent("biz-1", "token-1").setValidateParams(new com.dtf.face.network.h.a_2());
    }

    @Before
    public void emptyQueue() {
        // release empties the static queue, so tasks left by an earlier test cannot run in this
        // one.
        VerifyTask.release();
    }

    @Test
    public void tasksRunByPriorityWithUploadAndValidateCallbacks() {
        VerifyContent photo = content();
        photo.addUploadContent(0, "face.jpg", null, PHOTO, null);
        VerifyTask.addTask(task(new Recorder("low"), 1, null));
        VerifyTask.addTask(task(new Recorder("none"), VerifyTask.NO_PRIORITY, null));
        VerifyTask.addTask(task(new Recorder("high"), 3, photo));
        VerifyTask.addTask(task(new Recorder("mid"), VerifyTask.DEFAULT_PRIORITY, null));

        // The tasks run from high (3) through mid (DEFAULT_PRIORITY) and low (1) to none
        // (NO_PRIORITY) last. Only high has content to upload, so it alone reports an upload,
        // heard by both callbacks. The caller's success comes once, after every task.
        assertTrue(VerifyTask.requestAll(new Recorder("all")));
        waitFor(() -> log.contains("all success"));
        assertEquals(Arrays.asList("high uploaded", "all uploaded", "high success", "mid success", "low success",
                "none success", "all success"), log);
        assertTrue(VerifyTask.tasks.isEmpty());
        // Once the queue has drained, requestAll returns false.
        assertFalse(VerifyTask.requestAll(new Recorder("again")));
    }

    @Test
    public void failedUploadValidatesAsRetryOrDropsWhenACallbackAsks() {
        VerifyContent missing = content();
        missing.addUploadContent(1, "face.jpg", MISSING, null, null);
        // The upload from the missing path fails, and with drop false the task is validated as a
        // retry with code ossErrorRetry. The queue then ends without running "later", which never
        // reports and is still removed from the queue.
        VerifyTask.addTask(task(new Recorder("t"), 2, missing));
        VerifyTask.addTask(task(new Recorder("later"), 1, null));
        VerifyTask.requestAll(new Recorder("all"));
        waitFor(() -> log.contains("all validateFail ossErrorRetry"));
        assertEquals(Arrays.asList("t uploadFailed", "all uploadFailed", "t validateFail ossErrorRetry",
                "all validateFail ossErrorRetry"), log);
        assertTrue(VerifyTask.tasks.isEmpty());

        // the extra file goes up with the photo; its failure is mapped by its order, and the task's
        // own callback asking to drop the task ends it even though the queue's caller does not
        log.clear();
        VerifyContent extra = content().setUploadExtraSameTime(true);
        extra.addUploadContent(0, "face.jpg", null, PHOTO, null);
        // With the extra sent at the same time as the photo, the extra's failure is reported
        // through its order 5 as UPLOAD_ERROR_TYPE_5. Because the task's own recorder asks to
        // drop, both callbacks get onError.
        extra.addExtraContent(5, "env.jpg", MISSING, null, null);
        Recorder own = new Recorder("t");
        own.drop = true;
        VerifyTask.addTask(task(own, 2, extra));
        VerifyTask.requestAll(new Recorder("all"));
        waitFor(() -> log.contains("all error UPLOAD_ERROR_TYPE_5"));
        assertEquals(Arrays.asList("t uploadFailed", "all uploadFailed", "t error UPLOAD_ERROR_TYPE_5",
                "all error UPLOAD_ERROR_TYPE_5"), log);
    }

    @Test
    public void extrasNotSentWithThePhotoAreUploadedOnTheirOwn() throws Exception {
        VerifyContent missing = content();
        missing.addExtraContent(6, "env.jpg", MISSING, null, null);
        // Both calls report before the assertion with no waiting. The missing path gives
        // extraFailed, and the empty temp file, which does exist, gives extraUploaded.
        task(new Recorder("missing"), 2, missing).uploadOSSExtraContent();
        File file = File.createTempFile("env", ".jpg");
        VerifyContent present = content();
        present.addExtraContent(6, "env.jpg", file.getPath(), null, null);
        task(new Recorder("present"), 2, present).uploadOSSExtraContent();
        assertEquals(Arrays.asList("missing extraFailed", "present extraUploaded"), log);
    }
}
