package com.galnobex.app.ui.message.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.db.ConversationBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.MsgTopBean;
import com.galnobex.app.bean.message.NomalConversation;
import com.galnobex.app.db.DbManager;
import com.galnobex.app.event.MessageRefreshEvent;
import com.galnobex.app.event.NextClickMsgEvent;
import com.galnobex.app.event.ReadMsgEvent;
import com.galnobex.app.ui.friends.FriendsActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.utils.IMUtil;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.MsgHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 消息页：会话列表（对方、最后一条消息摘要、时间、未读数），点一项进入聊天。
 * 收到消息、撤回、已读和手动刷新（MessageEvent 观察者、ReadMsgEvent、MessageRefreshEvent）时重新读取。
 */
public class MessageFragment extends BaseFragment implements Observer {

    private RecyclerView rvConversation;
    private TextView tvEmpty;
    private ConversationAdapter adapter;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message, null);
        rvConversation = view.findViewById(R.id.rv_conversation);
        tvEmpty = view.findViewById(R.id.tv_empty);
        view.findViewById(R.id.tv_friends).setOnClickListener(v -> startActivity(new Intent(mContext, FriendsActivity.class)));
        return view;
    }

    @Override
    protected void init() {
        adapter = new ConversationAdapter();
        rvConversation.setLayoutManager(new LinearLayoutManager(mContext));
        rvConversation.setAdapter(adapter);
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                showConversations(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showConversations(new ArrayList<>());
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void showConversations(List<Conversation> conversations) {
        if (!isAdded() || adapter == null) return;
        List<NomalConversation> items = new ArrayList<>();
        MsgHelper.mList.clear();
        for (Conversation c : conversations) {
            items.add(new NomalConversation(c));
            if (c.getUnreadMessageCount() > 0) MsgHelper.mList.add(new MsgTopBean(c.getTargetId()));
        }
        adapter.updateItems(items);
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (getActivity() != null) initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadMsgEvent(ReadMsgEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        initData();
    }

    /** 聊天页的“下一条未读”：打开另一个有未读的会话 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextClickMsgEvent(NextClickMsgEvent event) {
        for (MsgTopBean bean : MsgHelper.mList) {
            if (!TextUtils.equals(bean.getTargetId(), event.getImAccount())) {
                openChat(bean.getTargetId());
                return;
            }
        }
    }

    private void openChat(String imAccount) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("im_account", imAccount);
        startActivity(intent);
    }

    private class ConversationAdapter extends BaseRecyclerMoreAdapter<NomalConversation> {

        ConversationAdapter() {
            super(MessageFragment.this.mContext);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation c = mDatas.get(position).getConversation();
            View v = holder.itemView;
            String name = c.getTargetId();
            String avatar = null;
            ConversationBean bean = DbManager.getInstance().getConversationDataDao().queryOne(c.getTargetId());
            UserInfo info = c.getLatestMessage() == null ? null : c.getLatestMessage().getUserInfo();
            if (bean != null && !TextUtils.isEmpty(bean.getNick_name())) {
                name = bean.getNick_name();
                avatar = bean.getAvatar();
            } else if (info != null && TextUtils.equals(c.getSenderUserId(), c.getTargetId()) && info.getName() != null) {
                name = info.getName();
                avatar = info.getPortraitUri() == null ? null : info.getPortraitUri().toString();
            }
            boolean mine = !TextUtils.equals(c.getSenderUserId(), c.getTargetId());
            String summary = !TextUtils.isEmpty(c.getDraft()) ? "[草稿] " + c.getDraft()
                    : IMUtil.getMsgSummary(c.getLatestMessage(), mine, false);
            ((TextView) v.findViewById(R.id.tv_name)).setText(name);
            ((TextView) v.findViewById(R.id.tv_msg)).setText(summary);
            ((TextView) v.findViewById(R.id.tv_time)).setText(c.getSentTime() > 0 ? IMUtil.getDate(c.getSentTime()) : "");
            TextView unread = v.findViewById(R.id.tv_unread);
            int count = c.getUnreadMessageCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            ImageLoadeUtils.loadImageDefault(avatar, (ImageView) v.findViewById(R.id.iv_avatar));
            v.setOnClickListener(view -> openChat(c.getTargetId()));
        }
    }
}
