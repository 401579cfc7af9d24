/*
 * Shows a list of follower users and lets the viewer follow or unfollow each one from its row.
 * onCreateViewHolder inflates a row, and ItemViewHolder.bind fills it from one ItemUserInfoBean.
 * bind picks a frozen, missing or normal look by status and sets a gender badge. Tapping the
 * follow button calls user_follow, which posts the opposite of the current follow state. On
 * success it writes the new state into that same bean and rebinds the row, so the bean list held
 * by the base adapter decides how the button looks.
 */
package com.galnobex.app.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MyFansAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    public MyFansAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data is set.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it names a slot rather than a user and shifts when
        // rows are inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The cast holds because onCreateViewHolder creates only ItemViewHolder, whatever the view
        // type.
        itemViewHolder.bind(position, mDatas.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        ImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_attention)
        TextView tv_attention;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only status 0 opens the profile on a row tap. Statuses 1 and 2 replace avatar and name
         * with placeholders and hide the follow button. Any other status is drawn like a normal
         * account but cannot be opened.
         */
        public void bind(int position, ItemUserInfoBean bean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getStatus() == 0) {
                        UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                    }
                }
            });
            if (bean.getStatus() == 1) {//已冻结
                // Gender 1 picks the male default avatar and any other value the female one, since
                // no real avatar is loaded for these accounts.
                civ_head.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                tv_name.setText("该账户已冻结");
                tv_attention.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {//不存在的
                civ_head.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                tv_name.setText("该用户不存在");
                tv_attention.setVisibility(View.GONE);
            } else {
                // Normal accounts load the remote avatar and nickname. The follow button's text,
                // color and background follow is_followed, where 1 means already followed.
                ImageLoadeUtils.loadImage(bean.getAvatar(), civ_head);
                tv_name.setText(bean.getNick_name());
                tv_attention.setVisibility(View.VISIBLE);
                if (bean.getIs_followed() == 1) {
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(Color.parseColor("#666666"));
                    tv_attention.setBackgroundResource(R.drawable.base_bg_f4f4f4_solid_30);
                } else {

                    tv_attention.setText("关注");
                    tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_attention.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }

            Drawable drawable;
            if (bean.getGender() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
            }

            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Concatenating with an empty string passes the age to setText as text.
            tv_sex.setText(bean.getAge() + "");

            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and bean captured here belong to this bind call, and
                    // user_follow uses them to update and redraw this row.
                    user_follow(position, bean);

                }
            });

        }


    }

    /**
     * Toggles the follow state. A followed user (is_followed 1) gets op 0 and a target state of 0;
     * anyone else gets op 1 and target 1. For example, is_followed 0 sends op=1, then on success
     * sets is_followed to 1 and shows the follow-success toast. The request is tagged with the
     * context, so it can be cancelled by that tag.
     */
    private void user_follow(int position, ItemUserInfoBean bean) {
        int op;
        final int followed;
        if (bean.getIs_followed() == 1) {
            op = 0;
            followed = 0;
        } else {
            op = 1;
            followed = 1;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", bean.getUser_id(), new boolean[0])).params("op", op, new boolean[0]))
                .tag(mContext)).execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                // The bean changes only after the server reports success, so a failed request
                // leaves the button as it was. notifyItemChanged then reruns bind for this
                // position to redraw it.
                bean.setIs_followed(followed);
                if (followed == 1) {
                    ToastUtil.showToast("关注成功");
                } else {
                    ToastUtil.showToast("取消关注成功");
                }
                notifyItemChanged(position);
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                // Errors are left to JsonCallback's handling and change no row state.
                super.onError(response);
            }
        });
    }


}
