/*
 * Routes the RongIMClient callbacks for received messages, recalls, connection status and log info
 * through one lazily built singleton. That singleton re-broadcasts them to registered
 * java.util.Observer objects and, for command messages, to EventBus subscribers, dialogs and the
 * call proxy. onReceived first hops onto mHandler and then branches. Online RC:CmdMsg commands are
 * parsed as JSON and dispatched by their msg_type field. Online VC:PUSH_MSG messages go only to
 * the push notifier, and other online messages go to the push notifier and then to observers.
 * Offline messages are held back until a single outline-message EventBean marks the end of a
 * batch.
 */
package com.galnobex.app.bean.main;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.bean.db.GirlMsgRewardBean;
import com.galnobex.app.bean.gift.ReWardBean;
import com.galnobex.app.bean.guide.ClearMsgBean;
import com.galnobex.app.bean.guide.DialogGuideWomanCallBean;
import com.galnobex.app.bean.guide.DialogProhibitUserBean;
import com.galnobex.app.bean.home.MoonFlyPushBean;
import com.galnobex.app.bean.me.AccostAutoBean;
import com.galnobex.app.bean.me.TaskDoneBean;
import com.galnobex.app.bean.message.CallToPayBean;
import com.galnobex.app.bean.message.FreeTelTicket;
import com.galnobex.app.bean.message.MaleOnline;
import com.galnobex.app.db.DbManager;
import com.galnobex.app.dialog.BoyMsgRewardDialog;
import com.galnobex.app.dialog.RechargeTipDialog;
import com.galnobex.app.dialog.TaskRewardDialog;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.event.AccostAutoEvent;
import com.galnobex.app.event.CommentNotifyEvent;
import com.galnobex.app.event.FirstCallPayEvent;
import com.galnobex.app.event.GetUserInfoEvent;
import com.galnobex.app.event.GuideWomanCallEvent;
import com.galnobex.app.event.MsgFreeCount;
import com.galnobex.app.event.ReWardGiftEvent;
import com.galnobex.app.event.VideoCallGiftEvent;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.utils.PushUtil;
import com.galnobex.app.utils.ToastUtil;

import debug.log.base.AppLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云消息接收、撤回及连接状态监听，通过 Observable 分发给观察者
 */
public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener,
        RongIMClient.ConnectionStatusListener, RongIMClient.RCLogInfoListener {
    /**
     * Written once under the class lock in getInstance; volatile so another thread never sees a
     * reference to a partly constructed object.
     */
    private static volatile MessageEvent instance;
    /**
     * A Handler built with no Looper argument binds to the thread that runs the constructor, so
     * the first getInstance call must come from a thread with a Looper, or construction throws;
     * every received message is then handled on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Every broadcast below calls doSetChanged before notifyObservers, because
     * Observable.notifyObservers does nothing unless its changed flag is set and clears the flag
     * again afterwards.
     */
    private MyObservable mObservable;


    /**
     * Hands this object to RongIMClient as its receive, recall, connection and log listener; after
     * clear(), the next getInstance builds a new object and registers that one instead.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        mObservable = new MyObservable();
    }


    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two racing threads from each building one.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }


    /**
     * Holds the recharge prompt currently on screen, so a new prompt replaces the previous one
     * instead of stacking on top of it.
     */
    private RechargeTipDialog rechargeTipDialog;

    /**
     * Shows a non-cancelable prompt with three lines of text on the current top Activity; its
     * button dismisses the dialog and opens TopUpMoneyActivity. With no top Activity, any old
     * prompt is still dismissed and nothing new appears.
     */
    private void showPopRechargeTip(String contentStr, String contentStr2, String contentStr3) {
        // The reset to null matters: without it, a missing top Activity would leave the dismissed
        // dialog in the field, and the null check below would let it be shown again.
        if (rechargeTipDialog != null) {
            rechargeTipDialog.dismiss();
            rechargeTipDialog = null;
        }
        if (ActivityUtils.getTopActivity() != null) {
            rechargeTipDialog = new RechargeTipDialog(ActivityUtils.getTopActivity());
        }
        // 没有可用的页面时无法创建弹窗
        if (rechargeTipDialog == null) {
            return;
        }
        // With cancelable false, back press or an outside touch does not close it; only the button
        // does.
        rechargeTipDialog.setCancelable(false);
        rechargeTipDialog.setContentText(contentStr);
        rechargeTipDialog.setContentText2(contentStr2);
        rechargeTipDialog.setContentText3(contentStr3);
        rechargeTipDialog.setButtonListener((v) -> {
            rechargeTipDialog.dismiss();
            ActivityUtils.startActivity(TopUpMoneyActivity.class);
        });
        rechargeTipDialog.show();
    }


    /**
     * Its only addition makes the protected setChanged callable from MessageEvent.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            this.setChanged();
        }
    }

    /**
     * Observers receive a Message, a ConnectionStatus or an EventBean as the update argument, so
     * each observer has to check the argument type.
     */
    public void addObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    /**
     * Only resets the static reference; the next getInstance builds a new object, which registers
     * the listeners again and starts with no observers.
     */
    public void clear() {
        instance = null;
    }


    /**
     * Queues all work on mHandler and returns false at once, so parsing and dispatch run later on
     * the handler's thread, in arrival order.
     */
    @Override
    public boolean onReceived(final Message message, final int left, final boolean hasPackage, final boolean offline) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A return inside the Runnable only ends this task; the callback has already
                // returned.
                if (message == null) return;
                AppLog.d(" onReceived ", "offline = " + offline + ",message = " + GsonUtils.toJson(message));
                // Only online command messages reach the msg_type chain; an offline RC:CmdMsg
                // falls to the offline batch branch below and is never parsed.
                if (!offline && (message.getObjectName() != null) && message.getObjectName().equals("RC:CmdMsg")) {
                    CommandMessage commandMessage = null;
                    MessageContent content = message.getContent();
                    // Content of any other type leaves commandMessage null, which the check inside
                    // the try turns into an early return.
                    if (content instanceof CommandMessage) {
                        commandMessage = ((CommandMessage) message.getContent());
                    }

                    JSONObject data;
                    try {

                        if (commandMessage == null || commandMessage.getData() == null) {
                            return;
                        }
                        // getString throws JSONException when msg_type is missing, and the catch
                        // below logs it; a msg_type that matches none of the cases does nothing.
                        data = new JSONObject(commandMessage.getData());
                        String msg_type = data.getString("msg_type");
                        AppLog.d("onReceived = ", "msg_type=" + msg_type);

                        // Each balance case sends one flag EventBean to observers; the
                        // zero-balance case also leaves the call channel and shows a toast before
                        // sending.
                        if (msg_type.equals("msg_lack_coin")) {//余额不足

                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_lack_coin(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("msg_no_coin")) {//余额为0

                            AgoraCallProxy.getInstance().userLeaveChannel();
                            ToastUtil.showToast("您的账户没有余额了");
                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_leave(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("msg_enough_coin")) {//余额充足
                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_enough_coin(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("chat_room_system_tips")) {

                            // The tip goes out only when both msg_obj and its msg field exist;
                            // otherwise nothing is sent.
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj.has("msg")) {
                                    String msg = msg_obj.getString("msg");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setChatRoomSystemTips(msg);
                                    sendEventBean(eventBean);

                                }
                            }

                        } else if (msg_type.equals("msg_hangup_call")) {//服务端主动挂断

                            // Leaves the channel and sends the leave EventBean before reading
                            // msg_obj, so observers learn of the hang-up even without a tip; a
                            // msg_obj that is not an object throws only after the event has gone
                            // out.
                            AppLog.d(" msg_type = 服务端主动挂断 ");
                            AgoraCallProxy.getInstance().userLeaveChannel();
                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_leave(true);
                            sendEventBean(eventBean);

                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj.has("tip")) {
                                    String tip = msg_obj.getString("tip");
                                    ToastUtil.showToast(tip);
                                }
                            }
                        } else if (msg_type.equals("msg_hangup_called")) {//对方主动挂断
                            // Unlike the server hang-up, the peer hang-up leaves the channel
                            // without sending any EventBean to observers; only the optional tip is
                            // shown.
                            AgoraCallProxy.getInstance().userLeaveChannel();
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj.has("tip")) {
                                    String tip = msg_obj.getString("tip");
                                    ToastUtil.showToast(tip);
                                }
                            }

                        } else if (msg_type.equals("msg_change_host_for_new")) {
                            EventBean eventBean = new EventBean();
                            eventBean.setChange_host_for_new(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("msg_change_host_for_quick")) {
                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_change_host_for_quick(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("msg_chat_limit")) {
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                // getInt throws if chat_user_id is absent or not numeric, so a
                                // limit event is only ever sent with a user id.
                                int chat_user_id = msg_obj.getInt("chat_user_id");
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_chat_limit(true);
                                eventBean.setChat_user_id(chat_user_id);
                                sendEventBean(eventBean);
                            }
                        } else if (msg_type.equals("msg_call_over")) {//本次通话结束
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                // A new_free of 1 sends an extra new-user EventBean before the
                                // general call-over one, so observers get two updates in that
                                // order; if new_free is missing, getInt throws and neither is
                                // sent.
                                if (msg_obj.getInt("new_free") == 1) {//首次免费
                                    EventBean eventBean = new EventBean();

                                    eventBean.setNew_user_msg_call_over(true);
                                    sendEventBean(eventBean);
                                }
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_call_over(true);
                                sendEventBean(eventBean);
                            }
                        } else if (msg_type.equals("msg_keep_waiting")) {
                            EventBean eventBean = new EventBean();
                            eventBean.setMsg_keep_waiting(true);
                            sendEventBean(eventBean);

                        } else if (msg_type.equals("msg_online_tip")) {//男用户上线

                            if (data.has("msg_obj")) {

                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                // setMaleOnline is overloaded: the boolean flag is set first, then
                                // the parsed MaleOnline object is attached; a null Gson result
                                // drops the event.
                                EventBean b = new EventBean();
                                b.setMaleOnline(true);
                                MaleOnline maleOnline = GsonUtils.fromJson(msg_obj.toString(), MaleOnline.class);
                                AppLog.d(" 男用户上线 -->> ");

                                if (maleOnline != null) {
                                    b.setMaleOnline(maleOnline);
                                    sendEventBean(b);
                                }
                            }

                        } else if ("msg_new_notice".equals(msg_type)) {
                            EventBean event = new EventBean();
                            event.setMsg_new_notice(true);
                            sendEventBean(event);

                        } else if ("msg_auto_receive_gift".equals(msg_type)) {//礼物自动领取
                            // Gift auto-claim and gift expiry are posted on EventBus as
                            // com.galnobex.app.bean.message.EventBean, a different class from the
                            // observer EventBean, each carrying its refresh key.
                            EventBus.getDefault().post(new com.galnobex.app.bean.message.EventBean("refresh_message"));
                        } else if ("msg_auto_expire_gift".equals(msg_type)) {//礼物超时未领取
                            EventBus.getDefault().post(new com.galnobex.app.bean.message.EventBean("refresh_out_time"));
                        } else if ("msg_pop_recharge_tip".equals(msg_type)) {//充值引导弹窗

                            // Defaults fill in any of tip1, tip2 or btn_text the server leaves
                            // out; btn_text goes into the third content line. Without msg_obj, no
                            // prompt is shown at all.
                            String contentStr = "今日充值即可获得以下特权";
                            String contentStr2 = "今日无限发送私信";
                            String contentStr3 = "获得3分钟免费音视频通话优惠券";

                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");

                                if (msg_obj.has("tip1")) {
                                    contentStr = msg_obj.getString("tip1");
                                }
                                if (msg_obj.has("tip2")) {
                                    contentStr2 = msg_obj.getString("tip2");
                                }
                                if (msg_obj.has("btn_text")) {
                                    contentStr3 = msg_obj.getString("btn_text");
                                }
                                showPopRechargeTip(contentStr, contentStr2, contentStr3);
                            }

                        } else if ("msg_user_coin_change".equals(msg_type)) {//金币有变动

                            // A coin change is reported twice: as a flag EventBean to observers
                            // and as a GetUserInfoEvent on EventBus.
                            EventBean event = new EventBean();
                            event.setMsg_user_coin_change(true);
                            sendEventBean(event);
                            EventBus.getDefault().post(new GetUserInfoEvent());

                        } else if ("msg_moment_msg".equals(msg_type)) {
                            EventBus.getDefault().post(new CommentNotifyEvent());
                        } else if ("msg_call_video_to_pay".equals(msg_type)) {
                            // Gson maps the whole raw command string into CallToPayBean, not just
                            // msg_obj, and only its msg_obj part is posted inside
                            // FirstCallPayEvent.
                            if (commandMessage.getData() != null) {
                                AppLog.d(" getData =  " + commandMessage.getData());
                                CallToPayBean callToPayBean = GsonUtils.fromJson(commandMessage.getData(), CallToPayBean.class);
                                if (callToPayBean != null) {
                                    EventBus.getDefault().post(new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                }
                            }
                        } else if ("msg_send_gift_tip".equals(msg_type)) {//透传 MSG_SEND_GIFT_TIP
                            AppLog.d(" 透传 MSG_SEND_GIFT_TIP ");
                            if (data.has("msg_obj")) {
                                JSONObject jsonObject = data.getJSONObject("msg_obj");
                                if (jsonObject != null) {
                                    // msg_obj is serialised back to a string so Gson can map it;
                                    // the bean is posted wrapped in ReWardGiftEvent.
                                    ReWardBean reWardBean = GsonUtils.fromJson(jsonObject.toString(), ReWardBean.class);
                                    if (reWardBean != null) {
                                        EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                    }
                                }
                            }
                        } else if ("msg_host_call_video_tip".equals(msg_type)) {//女用户打电话引导弹窗
                            if (data.has("msg_obj")) {
                                JSONObject jsonObject = data.getJSONObject("msg_obj");
                                if (jsonObject != null) {
                                    DialogGuideWomanCallBean reWardBean = GsonUtils.fromJson(jsonObject.toString(), DialogGuideWomanCallBean.class);
                                    if (reWardBean != null) {
                                        EventBus.getDefault().post(new GuideWomanCallEvent(reWardBean));
                                    }
                                }
                            }
                        } else if ("msg_clear_msg_list".equals(msg_type)) {//清理消息列表
                            if (data.has("msg_obj")) {
                                JSONObject jsonObject = data.getJSONObject("msg_obj");
                                if (jsonObject != null) {
                                    // The ClearMsgBean itself is the EventBus event, with no
                                    // wrapper.
                                    ClearMsgBean clearMsgBean = GsonUtils.fromJson(jsonObject.toString(), ClearMsgBean.class);
                                    if (clearMsgBean != null) {
                                        EventBus.getDefault().post(clearMsgBean);
                                    }
                                }
                            }

                        } else if ("msg_hit_loop".equals(msg_type)) {//自动搭讪
                            // When msg_obj exists, subscribers always get an AccostAutoEvent: true
                            // with the bean on a successful parse, and false with null when
                            // msg_obj is empty or Gson returns null. Nothing is posted when
                            // msg_obj is absent.
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj == null || TextUtils.isEmpty(msg_obj.toString())) {
                                    EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                    return;
                                }
                                AccostAutoBean accostAutoBean = GsonUtils.fromJson(msg_obj.toString(), AccostAutoBean.class);
                                if (accostAutoBean != null) {
                                    EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean, true));
                                } else {
                                    EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                }
                            }
                        } else if ("msg_video_gift_tip".equals(msg_type)) {//音视频礼物消息提示
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj == null || TextUtils.isEmpty(msg_obj.toString())) return;
                                // The event object is built straight from msg_obj by Gson and
                                // posted as it is.
                                VideoCallGiftEvent videoCallGiftEvent = GsonUtils.fromJson(msg_obj.toString(), VideoCallGiftEvent.class);
                                if (videoCallGiftEvent != null) {
                                    EventBus.getDefault().post(videoCallGiftEvent);
                                }
                            }
                        } else if ("msg_break_rule".equals(msg_type)) {// 不做处理

                        } else if ("msg_action_moon".equals(msg_type)) {//中秋活动透传
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                if (msg_obj == null || TextUtils.isEmpty(msg_obj.toString()))
                                    return;
                                // MoonFlyPushBean is posted directly; a null parse is only logged.
                                MoonFlyPushBean moonFlyPushBean = GsonUtils.fromJson(msg_obj.toString(), MoonFlyPushBean.class);
                                AppLog.d(" 中秋活动  bean   = " + GsonUtils.toJson(moonFlyPushBean));
                                if (moonFlyPushBean != null) {
                                    EventBus.getDefault().post(moonFlyPushBean);
                                }else {
                                    AppLog.d("  中秋活动  null  ");
                                }
                            }
                        } else if ("out".equals(msg_type)) {//禁言彈窗
                            if (data.has("msg_obj")) {
                                // msg_obj is mapped to DialogProhibitUserBean.ProhibitDTO and
                                // posted directly as the EventBus event.
                                DialogProhibitUserBean.ProhibitDTO prohibitDTO = GsonUtils.fromJson(data.getJSONObject("msg_obj").toString(), DialogProhibitUserBean.ProhibitDTO.class);
                                EventBus.getDefault().post(prohibitDTO);
                            }
                        } else if ("boy_msg_reward".equals(msg_type)) {//男用户消息奖励弹窗
                            // The dialog is built from the raw msg_obj only when an Activity is on
                            // top; otherwise this reward prompt is dropped, not queued.
                            if (data.has("msg_obj") && ActivityUtils.getTopActivity() != null) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                new BoyMsgRewardDialog(ActivityUtils.getTopActivity(), msg_obj).show();
                            }
                        } else if ("girl_msg_reward".equals(msg_type)) {//女用户消息奖励
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                GirlMsgRewardBean reward = GsonUtils.fromJson(msg_obj.toString(), GirlMsgRewardBean.class);
                                // Moves the reward window onto the device clock. cha is local
                                // seconds minus the server star_time and is added to end_time,
                                // then star_time becomes now. Example: now 1000, star_time 990 and
                                // end_time 1100 give cha 10, end_time 1110 and star_time 1000, so
                                // the window keeps its 110-second length.
                                long miao = System.currentTimeMillis() / 1000;
                                long cha = miao - reward.getStar_time();
                                long end_time = cha + reward.getEnd_time();
                                reward.setStar_time(miao);
                                reward.setEnd_time(end_time);
                                if (reward != null) {
                                    // The adjusted reward is stored through DbManager first, then
                                    // the same object is posted on EventBus.
                                    DbManager.getInstance().getGrilMsgRewardDataDao().insert(reward);
                                    EventBus.getDefault().post(reward);
                                }
                            }
                        } else if ("remain_free_msg".equals(msg_type)) {//剩余免费私信数
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                // free_msg_num must be present and numeric; otherwise getInt
                                // throws and no count is posted.
                                MsgFreeCount freeCount = new MsgFreeCount(msg_obj.getInt("free_msg_num"));
                                EventBus.getDefault().post(freeCount);
                            }
                        } else if ("free_call_tip".equals(msg_type)) {//免费通话券
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                FreeTelTicket freeTelTicket = GsonUtils.fromJson(msg_obj.toString(), FreeTelTicket.class);
                                if (freeTelTicket != null) {
                                    EventBus.getDefault().post(freeTelTicket);
                                }
                            }
                        } else if ("task_reward".equals(msg_type)) {//任务奖励弹窗
                            if (data.has("msg_obj")) {
                                JSONObject msg_obj = data.getJSONObject("msg_obj");
                                TaskDoneBean tasks = GsonUtils.fromJson(msg_obj.toString(), TaskDoneBean.class);
                                if (tasks != null) {
                                    // Shown 500 ms later on the application handler, and the top
                                    // Activity is looked up only then, so the dialog lands on
                                    // whichever screen is on top at that moment, or is skipped if
                                    // there is none.
                                    MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ActivityUtils.getTopActivity() != null) {
                                                TaskRewardDialog.show(ActivityUtils.getTopActivity(),  tasks);
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        }


                    } catch (JSONException e) {
                        // Only JSONException is caught; it ends this message's handling after
                        // logging, and any events a case already sent stay sent.
                        AppLog.d(" JSONException e = " + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    // Online VC:PUSH_MSG messages only raise a push notification and are not
                    // passed to observers.
                    if (!offline && (message.getObjectName() != null) && message.getObjectName().equals("VC:PUSH_MSG")) {
                        PushUtil.getInstance().PushNotify(message);
                    } else {
                        // Offline messages are not forwarded one by one. Observers get a single
                        // outline-message EventBean, on the callback whose left count is 0 and
                        // whose hasPackage is false.
                        if (offline) {
                            if (!hasPackage && left == 0) {
                                AppLog.d("main", "mObservable.doSetChanged()");
                                mObservable.doSetChanged();

                                EventBean eventBean = new EventBean();
                                eventBean.setOutLineMessage(true);
                                mObservable.notifyObservers(eventBean);

                            }
                        } else {
                            // Ordinary online messages first raise a push notification and then
                            // reach observers as the Message itself.
                            PushUtil.getInstance().PushNotify(message);
                            mObservable.doSetChanged();

                            mObservable.notifyObservers(message);
                        }
                    }
                }
            }
        });
        return false;
    }

    /**
     * Lets callers make observers refresh conversations with a handUpdate EventBean, without any
     * incoming message.
     */
    public void handUpdateConversation() {
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }

    /**
     * 收到消息进行监听 收到消息类型
     *
     * @param message
     */
    public void onNewMessage(Message message) {
        // Delivers a Message to observers in the same form as an online receive, but without a
        // push notification and on the caller's thread instead of mHandler's.
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        //该消息被撤回了
        mObservable.doSetChanged();
        // The recalled original Message is forwarded, not the RecallNotificationMessage, so
        // observers get the same argument type as for a received message.
        mObservable.notifyObservers(message);
        return false;
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        AppLog.d("MessageEvent", "连接监听 == " + status);
        mObservable.doSetChanged();
        // The ConnectionStatus value is forwarded to observers unchanged.
        mObservable.notifyObservers(status);//通知用户界面更新状态
    }


    /**
     * Registered in the constructor, but log callbacks are ignored.
     */
    @Override
    public void onRCLogInfoOccurred(String s) {

    }


    /**
     * Public entry used by the command cases above and open to outside callers; delivery is
     * synchronous, so every observer's update runs before this returns.
     */
    public void sendEventBean(EventBean eventBean) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }


}
