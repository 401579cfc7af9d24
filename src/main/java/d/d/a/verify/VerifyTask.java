/*
 * Queues verification tasks and runs them one at a time. Each task uploads its content entries if
 * it has any, then submits a validation request built from its params map. A static
 * priority-sorted list holds the pending tasks. requestAll takes the head and hooks a callback
 * that chains to the next task on success and clears the queue on any other outcome. Each task
 * relays events to all its registered callbacks through callbackDispatcher, which setVerifyParams
 * stores under "zimValidateCallback" so the validation call reports back to it.
 */
package d.d.a.verify;

import static com.dtf.face.log.RecordLevel.LOG_ERROR;
import static com.dtf.face.log.RecordLevel.LOG_INFO;

import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;

import face.sdk.core.Constants2.ResultCodes;
import face.sdk.core.SdkContext;
import face.sdk.core.utils.ThreadUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VerifyTask {

    public static final String TAG = "VerifyTask";
    public static int DEFAULT_PRIORITY = 2;
    public static int NO_PRIORITY = -1;
    /**
     * Shared by all tasks and kept sorted highest priority first by addTask. The copy-on-write
     * list lets callbacks read its size while other code removes from it.
     */
    public static volatile List<VerifyTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Starts equal to NO_PRIORITY; setPriority must run before addTask for the value to affect
     * ordering.
     */
    public int priority = -1;
    public VerifyContent verifyContent;
    /**
     * Every listener registered on this task. Only listeners that are also Callback instances
     * receive the four upload events.
     */
    public List<com.dtf.face.network.g.a_2> callBacks = new CopyOnWriteArrayList<>();
    // 请求的回调通过注册来处理
    public Map<String, Object> verifyParams;
    /**
     * Forwards each event to every listener in registration order. The plain events reach all
     * listeners; the upload events skip listeners that are not Callback instances.
     */
    public Callback callbackDispatcher = new Callback() {
        @Override
        public void onSuccess() {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                cb.onSuccess();
            }
        }

        @Override
        public void onValidateFail(String code, String msg, String faceId) {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                cb.onValidateFail(code, msg, faceId);
            }
        }

        @Override
        public void onNextVerify(int type, String params) {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                cb.onNextVerify(type, params);
            }
        }

        @Override
        public void onError(String errorCode, String msg) {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                cb.onError(errorCode, msg);
            }
        }

        @Override
        public void onServerError(String errorCode, String msg) {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                cb.onServerError(errorCode, msg);
            }
        }

        @Override
        public boolean onContentUploadFailed() {
            // The result is the OR of all answers, so one true drops the task. For example,
            // answers false, true, false give true. With no Callback-type listeners the result is
            // false.
            boolean dropTask = false;
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                if (cb instanceof Callback) dropTask |= ((Callback) cb).onContentUploadFailed();
            }
            return dropTask;
        }

        @Override
        public void onContentUploadSuccess() {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                if (cb instanceof Callback) ((Callback) cb).onContentUploadSuccess();
            }
        }

        @Override
        public boolean onExtraContentUploadFailed() {
            boolean dropTask = false;
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                if (cb instanceof Callback)
                    dropTask |= ((Callback) cb).onExtraContentUploadFailed();
            }
            return dropTask;
        }

        @Override
        public void onExtraContentUploadSuccess() {
            for (com.dtf.face.network.g.a_2 cb :
                    callBacks) {
                if (cb instanceof Callback) ((Callback) cb).onExtraContentUploadSuccess();
            }
        }
    };

    /**
     * Appends, then re-sorts the whole queue in descending priority. Collections.sort is stable,
     * so equal priorities keep insertion order. For example, queued priorities 2 and -1 plus a new
     * task at 5 give 5, 2, -1.
     */
    public static void addTask(VerifyTask verifyTask) {
        if (verifyTask == null) return;
        tasks.add(verifyTask);
        if (tasks.size() > 1) {
            Collections.sort(tasks, new Comparator<VerifyTask>() {
                @Override
                public int compare(VerifyTask o1, VerifyTask o2) {
                    // Subtraction yields descending order. With o1 at 2 and o2 at 5 the result is
                    // 3, which is positive, so o2 sorts first.
                    return o2.getPriority() - o1.getPriority();
                }
            });
        }
    }

    /**
     * Logs the leftover count only when tasks remain, then empties the queue.
     */
    public static void release() {
        if (tasks.size() > 0) {
            RecordService.getInstance().recordEvent(LOG_INFO, TAG, "leftTask", String.valueOf(tasks.size()));
        }
        tasks.clear();
    }

    // Runs the queued tasks one after another; the next one starts only after the previous succeeded
    public static boolean requestAll(final Callback callback) {
        // An empty queue returns false and fires no callback. Otherwise the head is removed before
        // it runs, so the recursive call on success picks up the following task.
        if (tasks.size() > 0) {
            VerifyTask next = tasks.remove(0);
            next.addCallBack(new Callback() {
                @Override
                public void onSuccess() {
                    // Success on a task that is not the last starts the next one. The caller's
                    // onSuccess fires only once, after the last task. For example, three queued
                    // tasks trigger two recursive requestAll calls and one caller onSuccess, then
                    // release.
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onSuccess", "leftTask", String.valueOf(tasks.size()));
                    if (tasks.size() > 0) {
                        requestAll(callback);
                    } else {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        release();
                    }
                }

                @Override
                public void onValidateFail(String code, String msg, String faceId) {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onValidateFail", "leftTask", String.valueOf(tasks.size()));
                    // Each non-success outcome is final: it is forwarded to the caller, and
                    // release discards the remaining tasks so they never run.
                    if (callback != null) {
                        callback.onValidateFail(code, msg, faceId);
                    }
                    release();
                }

                @Override
                public void onNextVerify(int type, String params) {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onNextVerify", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        callback.onNextVerify(type, params);
                    }
                    release();
                }

                @Override
                public void onError(String errorCode, String msg) {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onError", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                    release();
                }

                @Override
                public void onServerError(String errorCode, String msg) {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onServerError", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        callback.onServerError(errorCode, msg);
                    }
                    release();
                }

                @Override
                public boolean onContentUploadFailed() {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onContentUploadFailed", "leftTask", String.valueOf(tasks.size()));
                    // Upload failure is not final here. The caller's answer decides whether the
                    // task is dropped. Without a caller, super returns false and validation goes
                    // ahead flagged with the upload error.
                    if (callback != null) {
                        return callback.onContentUploadFailed();
                    }
                    return super.onContentUploadFailed();
                }

                @Override
                public void onContentUploadSuccess() {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onContentUploadSuccess", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        callback.onContentUploadSuccess();
                    }
                    // super here is the base Callback's no-op, so only the caller is notified.
                    super.onContentUploadSuccess();
                }

                @Override
                public boolean onExtraContentUploadFailed() {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onExtraContentUploadFailed", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        return callback.onExtraContentUploadFailed();
                    }
                    return super.onExtraContentUploadFailed();
                }

                @Override
                public void onExtraContentUploadSuccess() {
                    RecordService.getInstance().recordEvent(LOG_INFO, TAG, "status", "onExtraContentUploadSuccess", "leftTask", String.valueOf(tasks.size()));
                    if (callback != null) {
                        callback.onExtraContentUploadSuccess();
                    }
                    super.onExtraContentUploadSuccess();
                }
            });
            // request may hand the work to another thread, so outcomes arrive later through the
            // hooked callback.
            next.request();
            return true;
        }
        return false;
    }

    /**
     * No duplicate check, so the same listener added twice is notified twice.
     */
    public VerifyTask addCallBack(com.dtf.face.network.g.a_2 cb) {
        this.callBacks.add(cb);
        return this;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * When upload entries exist, the upload runs on a single background thread via ThreadUtils,
     * and validation follows from its onFinish. Otherwise validation is submitted directly on the
     * calling thread.
     */
    public void request() {
        if (verifyContent != null && verifyContent.getUploadContents() != null && verifyContent.getUploadContents().size() > 0) {
            ThreadUtils.runOnSingleThread(new Runnable() {
                @Override
                public void run() {
                    uploadOSSContent();
                }
            });
        } else {
            submitValidate();
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public VerifyTask setVerifyContent(VerifyContent verifyContent) {
        this.verifyContent = verifyContent;
        return this;
    }

    /**
     * The map must be non-null and mutable. Any listener already stored under
     * "zimValidateCallback" is moved into callBacks, then replaced by callbackDispatcher, so the
     * validation call notifies this task, which relays the event to every listener.
     */
    public VerifyTask setVerifyParams(Map<String, Object> verifyParams) {
        this.verifyParams = verifyParams;
        try {
            if (this.verifyParams.containsKey("zimValidateCallback")) {
                addCallBack((com.dtf.face.network.g.a_2) this.verifyParams.remove("zimValidateCallback"));
            }
        } catch (Throwable e) {
            // A value of the wrong type is already removed when the cast fails; it is only
            // recorded, and the dispatcher still takes its place below.
            RecordService.getInstance().recordException(e);
        }
        this.verifyParams.put("zimValidateCallback", callbackDispatcher);
        return this;
    }

    private void uploadOSSContent() {
        if (verifyContent == null) {
            RecordService.getInstance().recordEvent(LOG_INFO, TAG, "errMsg", "uploadOSSContentNull");
            return;
        }
        com.dtf.face.network.i.a_2.getInstance().release();
        if (verifyContent.getUploadContents() != null && verifyContent.getUploadContents().size() > 0) {
            for (com.dtf.face.network.i.a_2.b_2 content :
                    verifyContent.getUploadContents()) {
                com.dtf.face.network.i.a_2.getInstance().addUploadFile(content);
            }
        }
        // Extras join the main batch only when the same-time flag is set. Otherwise they wait for
        // uploadOSSExtraContent.
        if (verifyContent.isUploadExtraSameTime() && verifyContent.getExtraContents() != null && verifyContent.getUploadContents().size() > 0) {
            for (com.dtf.face.network.i.a_2.b_2 content :
                    verifyContent.getExtraContents()) {
                com.dtf.face.network.i.a_2.getInstance().addUploadFile(content);
            }
        }
        com.dtf.face.network.i.a_2.getInstance().startUploadFiles(SdkContext.getInstance().getContext(), new com.dtf.face.network.i.a_2.c_2() {

            // Holds the mapped code of the most recent failed file, defaulting to TYPE_0, and is
            // reported in onFinish.
            public String errorCode = ResultCodes.UPLOAD_ERROR_TYPE_0;

            @Override
            public boolean onUploadError(int order, String path, String fileName, String error) {
                errorCode = mapErrorCode(order);
                RecordService.getInstance().recordEvent(LOG_ERROR, "ossUploadFileError", "idx",
                        order + "", "fileName", fileName, "errMsg", error, "errCode", errorCode);
                // An InvalidAccessKeyId error, matched case-insensitively, reports
                // INVALID_ACCESS_KEY to the listeners right away. It is the only case that returns
                // true.
                if ("InvalidAccessKeyId".equalsIgnoreCase(error)) {
                    callbackDispatcher.onError(ResultCodes.INVALID_ACCESS_KEY, error);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onUploadSuccess(int order, String path, String fileName) {
                return false;
            }

            @Override
            public void onFinish(int successCount, int total) {
                // Full success clears the upload-error flag on the validate params, which must be
                // non-null here. On partial failure the listeners decide: a drop reports onError
                // with the last code and skips validation; otherwise validation proceeds flagged.
                // For example, 2 of 3 files succeed and the failure has order 5, so the code is
                // TYPE_5.
                if (successCount == total) {
                    RecordService.getInstance().recordEvent(LOG_INFO, "ossUploadFileSuccess",
                            "count", total + "");
                    callbackDispatcher.onContentUploadSuccess();
                    // ossErrorRetry mirrors the same flag inside the params map, so it travels
                    // with the validation call.
                    verifyContent.getValidateParams().setOssError(false);
                    if (verifyParams != null)
                        verifyParams.put("ossErrorRetry", false);
                } else {
                    RecordService.getInstance().recordEvent(LOG_INFO, "ossUploadFileFailed", "count",
                            total + "", "code", errorCode);
                    boolean dropTask = callbackDispatcher.onContentUploadFailed();
                    if (dropTask) {
                        callbackDispatcher.onError(errorCode, null);
                        return;
                    } else {
                        verifyContent.getValidateParams().setOssError(true);
                        if (verifyParams != null)
                            verifyParams.put("ossErrorRetry", true);
                    }
                }
                submitValidate();
            }
        });
    }

    /**
     * Without params, validation cannot be built and the listeners get VERIFY_PARAMS_NULL instead.
     * Otherwise the map and the APICallback stored under "callback" are passed on.
     */
    private void submitValidate() {
        if (verifyParams == null) {
            RecordService.getInstance().recordEvent(LOG_INFO, TAG, "msg", "verifyNull");
            callbackDispatcher.onError(ResultCodes.VERIFY_PARAMS_NULL, null);
            return;
        }
        com.dtf.face.network.b_2.getInstance().zimValidate(verifyParams, (APICallback) verifyParams.get("callback"));
    }

    /**
     * Uploads extras separately, for tasks that did not send them with the main batch. Files are
     * added only when the flag is clear and the list is non-empty, yet startUploadFiles is called
     * either way. Unlike uploadOSSContent, release is not called first.
     */
    public void uploadOSSExtraContent() {
        if (verifyContent == null) return;
        if (!verifyContent.isUploadExtraSameTime() && verifyContent.getExtraContents() != null && verifyContent.getExtraContents().size() > 0) {
            for (com.dtf.face.network.i.a_2.b_2 content :
                    verifyContent.getExtraContents()) {
                com.dtf.face.network.i.a_2.getInstance().addUploadFile(content);
            }
        }
        com.dtf.face.network.i.a_2.getInstance().startUploadFiles(SdkContext.getInstance().getContext(), new com.dtf.face.network.i.a_2.c_2() {

            public String errorCode = ResultCodes.UPLOAD_ERROR_TYPE_0;

            @Override
            public boolean onUploadError(int order, String path, String fileName, String error) {
                errorCode = mapErrorCode(order);
                RecordService.getInstance().recordEvent(LOG_ERROR, "ossUploadFileError", "idx",
                        order + "", "fileName", fileName, "errMsg", error, "errCode", errorCode);
                // Errors never stop this upload early. The outcome only reaches
                // onExtraContentUploadFailed or onExtraContentUploadSuccess, the drop answer is
                // ignored, and no validation follows.
                return false;
            }

            @Override
            public boolean onUploadSuccess(int order, String path, String fileName) {
                return false;
            }

            @Override
            public void onFinish(int successCount, int total) {
                if (successCount == total) {
                    RecordService.getInstance().recordEvent(LOG_INFO, "ossUploadFileSuccess",
                            "count", total + "");
                    callbackDispatcher.onExtraContentUploadSuccess();
                } else {
                    RecordService.getInstance().recordEvent(LOG_INFO, "ossUploadFileFailed", "count",
                            total + "", "code", errorCode);
                    callbackDispatcher.onExtraContentUploadFailed();
                }
            }
        });
    }

    /**
     * Orders 0, 1, 2, 5 and 6 have their own codes; any other order maps to UPLOAD_ERROR_OTHER.
     * For example, order 3 gives UPLOAD_ERROR_OTHER.
     */
    private String mapErrorCode(int order) {
        String errorCode;
        switch (order) {
            case 2:
                errorCode = ResultCodes.UPLOAD_ERROR_TYPE_2;
                break;
            case 1:
                errorCode = ResultCodes.UPLOAD_ERROR_TYPE_1;
                break;
            case 5:
                errorCode = ResultCodes.UPLOAD_ERROR_TYPE_5;
                break;
            case 6:
                errorCode = ResultCodes.UPLOAD_ERROR_TYPE_6;
                break;
            case 0:
                errorCode = ResultCodes.UPLOAD_ERROR_TYPE_0;
                break;
            default:
                errorCode = ResultCodes.UPLOAD_ERROR_OTHER;
        }
        return errorCode;
    }

    /**
     * Adds four upload hooks to the listener interface. Their defaults do nothing and answer
     * false, meaning keep the task. Subclasses implement the remaining interface methods.
     */
    public abstract static class Callback implements com.dtf.face.network.g.a_2 {
        public boolean onContentUploadFailed() {
            return false;
        }

        public void onContentUploadSuccess() {
        }

        public boolean onExtraContentUploadFailed() {
            return false;
        }

        public void onExtraContentUploadSuccess() {
        }
    }
}
