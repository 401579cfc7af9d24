/*
 * Adapts a list of chat messages for a RecyclerView. It can add an optional profile card row above
 * the messages and an optional identity footer below them. The card appears once setChatCardBean
 * accepts a bean, and the footer appears only when that bean's real_avatar is 1. As a result,
 * adapter positions and indexes into mDatas differ by one while the card is present, and every
 * insert, remove and replace converts between the two. Message rows are drawn by the message
 * objects themselves through their showMessage calls. A long press opens a copy, delete, resend or
 * pull-back menu. The card row shows profile info, up to three posters and a closeness value,
 * whose dialog forwards to the listener given to setShowGift.
 */
package com.galnobex.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.message.ChatCardBean;
import com.galnobex.app.bean.message.ChatMenuBean;
import com.galnobex.app.bean.message.CustomCardMessage;
import com.galnobex.app.bean.message.CustomGiftMessage;
import com.galnobex.app.bean.message.CustomGiftReceiveMessage;
import com.galnobex.app.bean.message.CustomImageMessage;
import com.galnobex.app.bean.message.CustomSVGAMessage;
import com.galnobex.app.bean.message.CustomSystemMessage;
import com.galnobex.app.bean.message.CustomTellHintMessage;
import com.galnobex.app.bean.message.CustomVideoHintMessage;
import com.galnobex.app.bean.message.CustomVideoMessage;
import com.galnobex.app.bean.message.HighVoiceMessage;
import com.galnobex.app.bean.message.Message;
import com.galnobex.app.bean.message.SystemHeartMessage;
import com.galnobex.app.bean.message.SystemIdentifyMessage;
import com.galnobex.app.bean.message.TextMessage;
import com.galnobex.app.dialog.HeartDetailDialog;
import com.galnobex.app.popwindow.ChatMenuPopWindow;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.home.adapter.HomeItemImageAdapter;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.StringUtils;
import com.galnobex.app.widget.RoundImageView;

import debug.log.base.AppLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class ChatAdapter extends BaseRecyclerMoreAdapter<Message> {
    private ChatCardBean mChatCardBean;
    private RecyclerView recyclerView;
    /**
     * View types are 0 for the card row at the top, 1 for a message row and 2 for the footer.
     * onCreateViewHolder builds the card holder for any type other than 1 or 2.
     */
    private static int VIEW_TYPE_TOP = 0;
    private static int VIEW_TYPE_NORMAL = 1;
    private static int VIEW_TYPE_FOOTER = 2;

    public ChatAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public void addTopItems(List<Message> topItems) {
        // The card stays at position 0, so prepended messages start at adapter position 1 when it
        // exists. For example, with a card present, adding 4 top items notifies positions 1 to 4.
        int startPositionChange = (mChatCardBean != null) ? 1 : 0;
        mDatas.addAll(0, topItems);
        notifyItemRangeInserted(startPositionChange, topItems.size());
    }

    @Override
    public int getItemCount() {
        // The card adds one row, and a card with real_avatar 1 adds a footer too. For example, 5
        // messages plus a card with real_avatar 1 give 7 rows: the card at 0, messages at 1 to 5
        // and the footer at 6.
        int count = mDatas.size();
        if (mChatCardBean != null) {
            count++;
        }
        if (mChatCardBean != null && mChatCardBean.getReal_avatar() == 1) {
            count++;
        }
        return count;
    }

    private Message getItem(int position) {
        // Maps an adapter position to an index in mDatas by skipping the card row. Only
        // message-row positions may be passed here.
        return mChatCardBean == null ? mDatas.get(position) : mDatas.get(position - 1);
    }

    private int getRawPosition(int position) {
        // Does the opposite of getItem: it turns an mDatas index into an adapter position. For
        // example, index 2 becomes position 3 while the card is shown.
        return (mChatCardBean == null) ? position : position + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mChatCardBean != null) {
            return VIEW_TYPE_TOP;
        } else if (mChatCardBean != null && position == getItemCount() - 1 && mChatCardBean.getReal_avatar() == 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TOP) {
            initCardHolder(holder);
        } else if (getItemViewType(position) != VIEW_TYPE_FOOTER) {
            initItemHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // The footer uses a plain anonymous ViewHolder because nothing in it is bound or
            // updated later.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_identity_view, parent, false)) {
            };
        }
        return new ChatCardTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_card_view, parent, false));
    }

    private void initCardHolder(RecyclerView.ViewHolder holder) {
        ChatCardTopHolder topHolder = (ChatCardTopHolder) holder;
        // The cast above runs first, so a holder of another type fails before this null check.
        if (mChatCardBean == null) {
            return;
        }
        // 个人信息
        StringBuilder userBuilder = new StringBuilder();
        // Builds text of the form "name | <age>岁 | gender". A gender of 0 shows 女, and any other
        // value shows 男.
        userBuilder.append(mChatCardBean.getNick_name()).append(" | ").append(mChatCardBean.getAge() + "岁").append(" | ").append(mChatCardBean.getGender() == 0 ? "女" : "男");
        topHolder.tvInfo.setText(userBuilder);
        // StringUtils.show receives the intro together with fallback text for the signature line.
        topHolder.tvSign.setText(StringUtils.show(mChatCardBean.getSelf_intro(), "暂无签名"));
        ImageLoadeUtils.loadImageDefault(mChatCardBean.getAvatar(), topHolder.ivHead);
        // The second head image shows the logged-in user's avatar, taken from the locally stored
        // own profile.
        ImageLoadeUtils.loadImageDefault(Shareds.getInstance().getMyInfo().getAvatar(), topHolder.ivHead2);
        // 相册
        if (mChatCardBean.getPosters() != null && mChatCardBean.getPosters().size() > 0) {
            topHolder.rvPhoto.setVisibility(View.VISIBLE);
            topHolder.photoImg.setVisibility(View.VISIBLE);
            List<String> posters = mChatCardBean.getPosters();
            // Only the first three posters are shown. subList returns a view backed by the bean's
            // list rather than a separate list.
            List<String> strings = (mChatCardBean.getPosters().size() > 3) ? posters.subList(0, 3) : posters;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topHolder.rvPhoto.setLayoutManager(linearLayoutManager);
            BaseRecyclerMoreAdapter<String> homeItemImageAdapter = new HomeItemImageAdapter(mContext, R.layout.item_user_card_photo_list);
            topHolder.rvPhoto.setAdapter(homeItemImageAdapter);
            // A new layout manager and image adapter are created on each bind of the card row.
            homeItemImageAdapter.updateItems(strings);

        } else {
            topHolder.rvPhoto.setVisibility(View.GONE);
            topHolder.photoImg.setVisibility(View.GONE);
        }
        // 好感值
        String closeValueStr = "";
        // Zero is shown as plain "0". Any other value is formatted with one decimal, so 12.34
        // becomes "12.3". Values above 999, such as 1200, are replaced by "999+" after formatting.
        if (mChatCardBean.getClose_value() == 0) {
            closeValueStr = "0";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            closeValueStr = decimalFormat.format(mChatCardBean.getClose_value());
            if (mChatCardBean.getClose_value() > 999) {
                closeValueStr = "999+";
            }
        }
        topHolder.tvHeartValue.setText(closeValueStr);
        topHolder.tvHeartValue.setOnClickListener(v -> {
            // The dialog opens only when ClickUtils.isFastClick() returns true. Otherwise the
            // click is ignored.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // The dialog's callback calls whatever listener setShowGift last stored in showGift.
            HeartDetailDialog heartDetailDialog = new HeartDetailDialog(mContext, mChatCardBean.getUser_id(), () -> showGift.show());
            heartDetailDialog.showNow();
        });
        // Tapping anywhere else on the card opens the detail page for the card's user.
        topHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(mContext, mChatCardBean.getUser_id());
            }
        });
    }


    private void initItemHolder(RecyclerView.ViewHolder holder_, int i_) {
        // i_ is an adapter position, so getItem removes the card offset before reading mDatas.
        Message message = getItem(i_);
        ChatViewHolder holder = (ChatViewHolder) holder_;
        // Holders are recycled, so both visibilities are reset here. Without this reset, a row
        // once used for a CustomCardMessage would stay hidden when it is reused.
        holder.flHeadLeft.setVisibility(View.VISIBLE);
        holder.itemView.setVisibility(View.VISIBLE);
        if (message instanceof TextMessage) {
            AppLog.d(" TextMessage -->> ");
            TextMessage textMessage = (TextMessage) message;
            // Text messages also get the menu listener on the message object itself, in addition
            // to the view listeners set below.
            textMessage.setOnLongClickListener(v -> {
                AppLog.d("  setOnLongClickListener -->>");
                showMenu(holder, message);
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still react.
                return false;
            });
            textMessage.showMessage(holder, mContext);
        } else if (message instanceof CustomImageMessage) {
            AppLog.d(" CustomImageMessage -->> ");
            ((CustomImageMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomTellHintMessage) {
            AppLog.d(" CustomTellHintMessage -->> ");
            ((CustomTellHintMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomVideoHintMessage) {
            AppLog.d(" CustomVideoHintMessage -->> ");
            ((CustomVideoHintMessage) message).showMessage(holder, mContext);
        } else if (message instanceof HighVoiceMessage) {
            AppLog.d(" HighVoiceMessage -->> ");
            ((HighVoiceMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomGiftMessage) {
            AppLog.d(" CustomGiftMessage -->> ");
            ((CustomGiftMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomSystemMessage) {
            AppLog.d(" CustomSystemMessage -->> ");
            ((CustomSystemMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomGiftReceiveMessage) {
            AppLog.d(" CustomGiftReceiveMessage -->> ");
            ((CustomGiftReceiveMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomSVGAMessage) {
            AppLog.d(" CustomSVGAMessage -->> ");
            ((CustomSVGAMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomVideoMessage) {
            AppLog.d(" CustomVideoMessage -->> ");
            ((CustomVideoMessage) message).showMessage(holder, mContext);
        } else if (message instanceof CustomCardMessage) {
            AppLog.d(" CustomCardMessage -->> ");
            // Card messages draw nothing in the list. Their row is hidden, since the card is shown
            // as the top row instead.
            holder.itemView.setVisibility(View.GONE);
        } else if (message instanceof SystemHeartMessage) {
            AppLog.d(" SystemHeartMessage -->> ");
            ((SystemHeartMessage) message).showMessage(holder, mContext);
        } else if (message instanceof SystemIdentifyMessage) {
            AppLog.d(" SystemIdentifyMessage -->> ");
            ((SystemIdentifyMessage) message).showMessage(holder, mContext);
        }
        // A new listener is set on all six panels and head frames on every bind. It replaces the
        // one left from the holder's previous message.
        View.OnLongClickListener onLongClickListener = v -> {
            AppLog.d(" onLongClick  i =  " + i_);
            showMenu(holder, message);
            return false;
        };
        holder.rightMessage.setOnLongClickListener(onLongClickListener);
        holder.leftMessage.setOnLongClickListener(onLongClickListener);
        holder.leftPanel.setOnLongClickListener(onLongClickListener);
        holder.rightPanel.setOnLongClickListener(onLongClickListener);
        holder.flHeadLeft.setOnLongClickListener(onLongClickListener);
        holder.flHeadRight.setOnLongClickListener(onLongClickListener);
    }

    private void showMenu(ChatViewHolder holder, Message message) {
        List<ChatMenuBean> chatMenuBeans = new ArrayList<>();
        // A null message shows no menu. The empty list created above is simply discarded.
        if (message == null) {
            return;
        }
        if (message instanceof TextMessage) {
            // The menu item ids are 0 for copy, which only text messages get, 1 for delete, which
            // every message gets, 3 for resend and 2 for pull back.
            chatMenuBeans.add(new ChatMenuBean(0, mContext.getString(R.string.chat_copy), message));
        }
        chatMenuBeans.add(new ChatMenuBean(1, mContext.getString(R.string.chat_del), message));
        if (message.isSendFail()) {
            chatMenuBeans.add(new ChatMenuBean(3, mContext.getString(R.string.chat_resend), message));
        } else if (message.isSelf()&&new Date().getTime()-message.getMessage().getSentTime()<60*1000) {
            chatMenuBeans.add(new ChatMenuBean(2, mContext.getString(R.string.chat_pullback), message));
        }
        ChatMenuPopWindow chatMenuPopWindow= new ChatMenuPopWindow(mContext);
        // The popup is anchored to the right head image for the user's own messages and to the
        // left head frame for everyone else's.
        if (message.isSelf()){
            chatMenuPopWindow.showPop(chatMenuBeans,holder.iv_head_right);
        }else {
            chatMenuPopWindow.showPop(chatMenuBeans,holder.flHeadLeft );
        }
    }

    public void setShowGift(GiftShowListener listener) {
        this.showGift = listener;
    }

    /**
     * Set through setShowGift and read only when the card's closeness dialog fires its callback.
     */
    private GiftShowListener showGift;

    public interface GiftShowListener {
        void show();
    }

    public void scrollToBottom() {
        // The last position is the footer when it exists, and otherwise the newest message.
        recyclerView.scrollToPosition(getItemCount() - 1);
    }

    public void setChatCardBean(ChatCardBean bean_) {
        // A null bean is ignored, and once a card is set, later beans are ignored too. The card
        // therefore cannot be replaced or removed through this method.
        if (bean_ == null || mChatCardBean != null) {
            return;
        }
        mChatCardBean = bean_;
        // With real_avatar 1, both a top row and a footer appear, so the whole list is refreshed
        // and scrolled to the bottom. Otherwise only the card row is inserted at 0.
        if (mChatCardBean.getReal_avatar() == 1) {
            notifyDataSetChanged();
            scrollToBottom();
        } else {
            notifyItemInserted(0);
        }
    }

    @Override
    public void addEndItem(Message message) {
        // The count is read before the add, which gives the new message's position when there is
        // no footer. With a footer, the message goes just before it. For example, a card with a
        // footer and 3 messages give 5 rows, so the new message lands at 4 and the footer moves to
        // 5.
        int endPosition = getItemCount();
        mDatas.add(message);
        if (mChatCardBean != null && mChatCardBean.getReal_avatar() == 1) {
            endPosition--;
        }
        notifyItemRangeInserted(endPosition, 1);
        scrollToBottom();
    }

    @Override
    public void removeItem(Message message) {
        if (message == null) {
            return;
        }
        int i = 0;
        ListIterator<Message> it = mDatas.listIterator();
        while (it.hasNext()) {
            Message next = it.next();
            // Matching uses reference identity rather than equals. Only the first match is
            // removed, and a message not in the list changes nothing.
            if (next == message) {
                it.remove();
                // i counts mDatas entries, so it is turned into an adapter position before
                // notifying.
                int realItemPosition = getRawPosition(i);
                notifyItemRemoved(realItemPosition);
                break;
            }
            i++;
        }
    }

    public void replaceItem(Message message, int itemPosition) {
        // itemPosition is an index into mDatas, not an adapter position. The card offset is added
        // only for the notification.
        mDatas.set(itemPosition, message);
        notifyItemChanged(getRawPosition(itemPosition));
    }

    public void replaceItem(io.rong.imlib.model.Message message, int itemPosition) {
        // Keeps the existing wrapper at that index and swaps only the io.rong.imlib message it
        // holds.
        mDatas.get(itemPosition).setMessage(message);
        notifyItemChanged(getRawPosition(itemPosition));
    }


    /**
     * Views of one message row. The fields are public so code outside this package can fill them,
     * and the message classes' showMessage methods receive this holder.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.leftMessage)
        public RelativeLayout leftMessage;
        @BindView(R.id.rightMessage)
        public RelativeLayout rightMessage;
        @BindView(R.id.leftPanel)
        public RelativeLayout leftPanel;
        @BindView(R.id.rightPanel)
        public RelativeLayout rightPanel;
        @BindView(R.id.sending)
        public ProgressBar sending;
        @BindView(R.id.sendError)
        public ImageView error;
        @BindView(R.id.systemMessage)
        public TextView systemMessage;
        @BindView(R.id.rl_custom)
        public RelativeLayout rl_custom;
        @BindView(R.id.tv_custom_text)
        public TextView tv_custom_text;
        @BindView(R.id.tv_read)
        public TextView tv_read;
        @BindView(R.id.iv_head_right)
        public ImageView iv_head_right;
        @BindView(R.id.iv_head_lelf)
        public ImageView iv_head_lelf;
        @BindView(R.id.fl_head_left)
        public FrameLayout flHeadLeft;
        @BindView(R.id.fl_head_right)
        public FrameLayout flHeadRight;
        @BindView(R.id.iv_head_left_bg)
        public ImageView ivHeadLeftBg;
        @BindView(R.id.iv_head_right_bg)
        public ImageView ivHeadRightBg;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Any id missing from the row layout fails
            // here, while the holder is being constructed.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views of the profile card row. The fields are package-private and are read only by
     * initCardHolder within this adapter.
     */
    public class ChatCardTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.iv_head2)
        RoundImageView ivHead2;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_heart_value)
        TextView tvHeartValue;
        @BindView(R.id.photo_img)
        RoundImageView photoImg;

        public ChatCardTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
