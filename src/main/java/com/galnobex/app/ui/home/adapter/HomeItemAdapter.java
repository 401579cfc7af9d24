/*
 * Home-page list of users, each row showing an avatar, name, age (plus city on the nearby list),
 * signature and online dot. Tapping a row opens UserDetailNewActivity. The row button reads "搭讪"
 * when chat_type is "2" and starts an accost; for any other value it reads "聊天" and opens the chat
 * directly. After a successful accost, the item is switched to chat mode, and if the row still
 * shows that item, the button is relabelled and an AccostGiftEvent is posted with the avatar's
 * screen position.
 */
package com.galnobex.app.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.base.ChatAccostBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.event.AccostGiftEvent;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页用户列表：点击行进入用户详情；按钮在可搭讪时（chat_type "2"）搭讪，否则进入聊天
 */
public class HomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    /**
     * Used to inflate rows, start screens and check isFinishing in the accost callback.
     */
    private final FragmentActivity mActivity;
    //页面类型 rec：推荐  nearby：附近（显示城市）
    private final String type;

    public HomeItemAdapter(FragmentActivity activity, String type) {
        super(activity);
        this.mActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_home_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        ItemUserInfoBean item = mDatas.get(position);
        ImageLoadeUtils.loadImage(item.getAvatar(), holder.ivHead);
        holder.tvName.setText(item.getNick_name());
        String info = item.getAge() + "岁";
        // The city is added only on the "nearby" list and only when it is not empty. Example: age
        // 22 and city "X" give "22岁 · X"; the same item on the "rec" list gives "22岁".
        if (TextUtils.equals(type, "nearby") && !TextUtils.isEmpty(item.getCity())) {
            info += " · " + item.getCity();
        }
        holder.tvInfo.setText(info);
        holder.tvSign.setText(StringUtils.show(item.getSelf_intro(), "暂无签名~"));
        holder.online.setVisibility(item.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        // The label follows the same "2" test as the click handler, so the text and the action
        // always agree.
        holder.tvAccost.setText(TextUtils.equals("2", item.getChat_type()) ? "搭讪" : "聊天");

        holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mActivity, item.getUser_id()));
        holder.tvAccost.setOnClickListener(v -> {
            // Clicks are ignored when ClickUtils.isFastClick returns false.
            if (!ClickUtils.isFastClick()) return;
            if (!TextUtils.equals("2", item.getChat_type())) {
                RouterUtilKt.navChat(mActivity, item.getIm_account());
                return;
            }
            // The accost is asynchronous; the callback captures this holder and item, and the
            // holder may show another user by the time it runs.
            RouterUtilKt.startAccostChat(mActivity, item.getUser_id(), new CallBack<ChatAccostBean>() {
                @Override
                public void onSuccess(ChatAccostBean data) {
                    if (mActivity.isFinishing() || data == null) return;
                    // The item is updated before the view check, so even when the row has been
                    // recycled, a later bind shows "聊天".
                    item.setChat_type("1");
                    int pos = holder.getAdapterPosition();
                    // The label is changed only if the holder is still bound to this same item:
                    // the position must be valid, still in range, and point to an identical object
                    // reference.
                    if (pos == RecyclerView.NO_POSITION || pos >= mDatas.size() || mDatas.get(pos) != item) return;
                    holder.tvAccost.setText("聊天");
                    // 礼物飞向被搭讪的这一行
                    int[] location = new int[2];
                    // The avatar's screen coordinates go into the event so the gift effect can be
                    // placed at this row.
                    holder.ivHead.getLocationOnScreen(location);
                    EventBus.getDefault().post(new AccostGiftEvent(data.getGift_url(), 1, location));
                }
            });
        });
    }

    /**
     * Looks up each row view once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvSign;
        final View online;
        final TextView tvAccost;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvSign = itemView.findViewById(R.id.tv_sign);
            online = itemView.findViewById(R.id.ll_online);
            tvAccost = itemView.findViewById(R.id.tv_accost);
        }
    }
}
