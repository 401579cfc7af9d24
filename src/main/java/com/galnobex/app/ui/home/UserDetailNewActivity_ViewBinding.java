/*
 * Binds UserDetailNewActivity to its layout. The two-argument constructor looks up each view by id
 * under a root and writes it into the matching activity field. Clickable views also get a
 * debouncing listener that forwards to the activity's single onClick. Those clickable views are
 * held in this binding's own fields as well, and some have no activity field at all. unbind clears
 * the activity fields, then detaches every listener through those held references, and can run
 * only once. Every listed id must be in the layout, or construction stops with an
 * IllegalStateException naming the field.
 */
package com.galnobex.app.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gavin.view.flexible.FlexibleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnobex.app.R;
import com.galnobex.app.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the caller can release the views through unbind once the activity is done
 * with them.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set at construction and nulled by unbind, which uses it to tell whether
     * the binding is still live.
     */
    private UserDetailNewActivity target;
    /**
     * Each clickable view is kept here apart from the activity's field, because unbind nulls the
     * activity fields first and still needs a handle to remove the listener; back, more, msg,
     * copyId, moreGift and voiceSet exist only here.
     */
    private View attentionView;
    private View myPhotoView;
    private View viewGiftView;
    private View flEditView;
    private View flVideoView;
    private View addMomentView;
    private View addTagsView;
    private View likeSetView;
    private View voiceView;
    private View chatWxView;
    private View realNameView;
    private View realPhotoView;
    private View addSocialView;
    private View chatAccostView;
    private View backView;
    private View moreView;
    private View msgView;
    private View copyIdView;
    private View moreGiftView;
    private View voiceSetView;

    @UiThread
    public UserDetailNewActivity_ViewBinding(UserDetailNewActivity userDetailNewActivity) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this is called or the first lookup fails.
        this(userDetailNewActivity, userDetailNewActivity.getWindow().getDecorView());
    }

    /**
     * The root passed as view is the one searched; it may be any view that contains every listed
     * id, not only the decor view.
     */
    @UiThread
    public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity userDetailNewActivity, View view) {
        // target is assigned before the lookups; if one of them throws, the constructor does not
        // return and there is no binding to unbind.
        this.target = userDetailNewActivity;
        // findRequiredViewAsType finds the id under view and casts it to the given class; the
        // quoted text is used in the IllegalStateException when the id is absent or the view has
        // another type.
        userDetailNewActivity.mFlexibleLayout = Utils.findRequiredViewAsType(view, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
        userDetailNewActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
        // clBottom is typed only as ViewGroup, so any layout class at that id passes.
        userDetailNewActivity.clBottom = Utils.findRequiredViewAsType(view, R.id.cl_bottom, "field 'clBottom'", ViewGroup.class);
        userDetailNewActivity.rvGift = Utils.findRequiredViewAsType(view, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        userDetailNewActivity.rvTags = Utils.findRequiredViewAsType(view, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        userDetailNewActivity.likeRv = Utils.findRequiredViewAsType(view, R.id.like_rv, "field 'likeRv'", RecyclerView.class);
        // likeView comes from findRequiredView, which skips the type check, so any View at
        // like_view is accepted.
        userDetailNewActivity.likeView = Utils.findRequiredView(view, R.id.like_view, "field 'likeView'");
        userDetailNewActivity.mMagicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        userDetailNewActivity.mBanner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'mBanner'", Banner.class);
        userDetailNewActivity.mTvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        // For a view that is both field and click target, findRequiredView fetches it once;
        // castView then checks it as an ImageView for the field, while the uncast View keeps the
        // listener and is held for unbind.
        View attention = Utils.findRequiredView(view, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
        userDetailNewActivity.mTvAttention = Utils.castView(attention, R.id.tv_attention, "field 'mTvAttention'", ImageView.class);
        this.attentionView = attention;
        // DebouncingOnClickListener ignores clicks until a reset it posts to the main thread has
        // run, so a quick double tap calls onClick once rather than twice.
        attention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All listeners in this binding call the same onClick with the clicked view, so
                // any choice between buttons is left to the activity, for example by view id.
                userDetailNewActivity.onClick(view2);
            }
        });
        userDetailNewActivity.mTvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        // mIvOnline, userDetailRedPack and levelLayout are plain Views: their ids must exist but
        // their classes are not checked.
        userDetailNewActivity.mIvOnline = Utils.findRequiredView(view, R.id.iv_online, "field 'mIvOnline'");
        userDetailNewActivity.userDetailRedPack = Utils.findRequiredView(view, R.id.user_detail_red_pack, "field 'userDetailRedPack'");
        userDetailNewActivity.idCode = Utils.findRequiredViewAsType(view, R.id.id_code, "field 'idCode'", TextView.class);
        userDetailNewActivity.levelLayout = Utils.findRequiredView(view, R.id.level_layout, "field 'levelLayout'");
        // The charm block binds two ImageViews and four TextViews, each checked by class.
        userDetailNewActivity.charmValue = Utils.findRequiredViewAsType(view, R.id.charm_value, "field 'charmValue'", ImageView.class);
        userDetailNewActivity.charmLevel = Utils.findRequiredViewAsType(view, R.id.charm_level, "field 'charmLevel'", ImageView.class);
        userDetailNewActivity.charmValueName = Utils.findRequiredViewAsType(view, R.id.charm_value_name, "field 'charmValueName'", TextView.class);
        userDetailNewActivity.charmLevelName = Utils.findRequiredViewAsType(view, R.id.charm_level_name, "field 'charmLevelName'", TextView.class);
        userDetailNewActivity.charmValueNum = Utils.findRequiredViewAsType(view, R.id.charm_value_num, "field 'charmValueNum'", TextView.class);
        userDetailNewActivity.charmLevelNum = Utils.findRequiredViewAsType(view, R.id.charm_level_num, "field 'charmLevelNum'", TextView.class);
        userDetailNewActivity.tvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // myPhoto is not cast: the activity field and myPhotoView hold the same plain View.
        View myPhoto = Utils.findRequiredView(view, R.id.my_photo, "field 'myPhoto' and method 'onClick'");
        userDetailNewActivity.myPhoto = myPhoto;
        this.myPhotoView = myPhoto;
        myPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        userDetailNewActivity.photoGold = Utils.findRequiredViewAsType(view, R.id.photo_gold, "field 'photoGold'", TextView.class);
        // The reality and real-name rows are bound as separate image and text views with no
        // listener; only the iv_real_name and iv_real_photo icons further down take clicks.
        userDetailNewActivity.realityImg = Utils.findRequiredViewAsType(view, R.id.user_details_reality_img, "field 'realityImg'", ImageView.class);
        userDetailNewActivity.realityName = Utils.findRequiredViewAsType(view, R.id.user_details_reality_name, "field 'realityName'", TextView.class);
        userDetailNewActivity.realityType = Utils.findRequiredViewAsType(view, R.id.user_details_reality_type, "field 'realityType'", TextView.class);
        userDetailNewActivity.realNameImg = Utils.findRequiredViewAsType(view, R.id.user_details_real_name_img, "field 'realNameImg'", ImageView.class);
        userDetailNewActivity.realNameText = Utils.findRequiredViewAsType(view, R.id.user_details_real_name_text, "field 'realNameText'", TextView.class);
        userDetailNewActivity.realNameType = Utils.findRequiredViewAsType(view, R.id.user_details_real_name_type, "field 'realNameType'", TextView.class);
        // The gift and edit targets follow the same uncast pattern as myPhoto.
        View gift = Utils.findRequiredView(view, R.id.view_gift, "field 'viewGift' and method 'onClick'");
        userDetailNewActivity.viewGift = gift;
        this.viewGiftView = gift;
        gift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        userDetailNewActivity.tvSign = Utils.findRequiredViewAsType(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        userDetailNewActivity.viewTags = Utils.findRequiredView(view, R.id.view_tags, "field 'viewTags'");
        View edit = Utils.findRequiredView(view, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
        userDetailNewActivity.flEdit = edit;
        this.flEditView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // flVideo, llAddMoment and llAddTags are stored uncast, so the activity gets them as plain
        // Views.
        View video = Utils.findRequiredView(view, R.id.fl_video, "field 'flVideo' and method 'onClick'");
        userDetailNewActivity.flVideo = video;
        this.flVideoView = video;
        video.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View addMoment = Utils.findRequiredView(view, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
        userDetailNewActivity.llAddMoment = addMoment;
        this.addMomentView = addMoment;
        addMoment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View addTags = Utils.findRequiredView(view, R.id.ll_add_tags, "field 'llAddTags' and method 'onClick'");
        userDetailNewActivity.llAddTags = addTags;
        this.addTagsView = addTags;
        addTags.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // labelGold, likeLlt and likeGold get no listener; in this part the only click target is
        // likeSet.
        userDetailNewActivity.labelGold = Utils.findRequiredViewAsType(view, R.id.label_gold, "field 'labelGold'", TextView.class);
        userDetailNewActivity.likeLlt = Utils.findRequiredView(view, R.id.like_llt, "field 'likeLlt'");
        userDetailNewActivity.likeGold = Utils.findRequiredViewAsType(view, R.id.like_gold, "field 'likeGold'", TextView.class);
        // likeSet is cast to TextView for the activity, and the same object, uncast, is stored for
        // unbind.
        View likeSet = Utils.findRequiredView(view, R.id.like_set, "field 'likeSet' and method 'onClick'");
        userDetailNewActivity.likeSet = Utils.castView(likeSet, R.id.like_set, "field 'likeSet'", TextView.class);
        this.likeSetView = likeSet;
        likeSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View voice = Utils.findRequiredView(view, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
        userDetailNewActivity.llVoice = voice;
        this.voiceView = voice;
        voice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // voiceLlt, ivVoiceBt and tvVoiceTime get no listener of their own; voice clicks arrive
        // through ll_voice and voice_set.
        userDetailNewActivity.voiceLlt = Utils.findRequiredView(view, R.id.voice_llt, "field 'voiceLlt'");
        userDetailNewActivity.ivVoiceBt = Utils.findRequiredViewAsType(view, R.id.iv_voice_bt, "field 'ivVoiceBt'", ImageView.class);
        userDetailNewActivity.tvVoiceTime = Utils.findRequiredViewAsType(view, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        userDetailNewActivity.ivNoteEdit = Utils.findRequiredViewAsType(view, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
        userDetailNewActivity.llAccost = Utils.findRequiredViewAsType(view, R.id.ll_accost, "field 'llAccost'", LinearLayout.class);
        userDetailNewActivity.ivGIft = Utils.findRequiredViewAsType(view, R.id.iv_gift, "field 'ivGIft'", ImageView.class);
        // tvChatWx is checked as a TextView; a different widget at tv_chat_wx makes castView
        // throw.
        View chatWx = Utils.findRequiredView(view, R.id.tv_chat_wx, "field 'tvChatWx' and method 'onClick'");
        userDetailNewActivity.tvChatWx = Utils.castView(chatWx, R.id.tv_chat_wx, "field 'tvChatWx'", TextView.class);
        this.chatWxView = chatWx;
        chatWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        userDetailNewActivity.tvCouponNote = Utils.findRequiredViewAsType(view, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
        // Both of these icons are checked as ImageView and, like the other targets, forward to
        // onClick.
        View realName = Utils.findRequiredView(view, R.id.iv_real_name, "field 'ivRealName' and method 'onClick'");
        userDetailNewActivity.ivRealName = Utils.castView(realName, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        this.realNameView = realName;
        realName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View realPhoto = Utils.findRequiredView(view, R.id.iv_real_photo, "field 'ivRealPhoto' and method 'onClick'");
        userDetailNewActivity.ivRealPhoto = Utils.castView(realPhoto, R.id.iv_real_photo, "field 'ivRealPhoto'", ImageView.class);
        this.realPhotoView = realPhoto;
        realPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // rvSocial takes no click here; ll_add_social below does.
        userDetailNewActivity.rvSocial = Utils.findRequiredViewAsType(view, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
        View addSocial = Utils.findRequiredView(view, R.id.ll_add_social, "field 'llAddSocial' and method 'onClick'");
        userDetailNewActivity.llAddSocial = addSocial;
        this.addSocialView = addSocial;
        addSocial.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        userDetailNewActivity.userInfoLlt = Utils.findRequiredView(view, R.id.user_info_llt, "field 'userInfoLlt'");
        // view_chat_accost2 is stored in the field tvChatAccost as a plain View, without a
        // TextView check.
        View chatAccost = Utils.findRequiredView(view, R.id.view_chat_accost2, "field 'tvChatAccost' and method 'onClick'");
        userDetailNewActivity.tvChatAccost = chatAccost;
        this.chatAccostView = chatAccost;
        chatAccost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // The remaining fields (progress bar, LineWaveVoiceView, image list, refresh layout, post
        // list and tvNull) get no listener.
        userDetailNewActivity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
        userDetailNewActivity.lvv = Utils.findRequiredViewAsType(view, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
        userDetailNewActivity.imgRecyclerView = Utils.findRequiredViewAsType(view, R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
        userDetailNewActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        userDetailNewActivity.dynamicList = Utils.findRequiredViewAsType(view, R.id.dynamic_list, "field 'dynamicList'", RecyclerView.class);
        userDetailNewActivity.tvNull = Utils.findRequiredView(view, R.id.tv_null, "field 'tvNull'");
        // From here on the views are click targets only: the activity keeps no field for them, so
        // these binding fields are their only references.
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        // iv_more, view_msg, copy_id, more_gift and voice_set follow the same pattern as iv_back.
        View more = Utils.findRequiredView(view, R.id.iv_more, "method 'onClick'");
        this.moreView = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View msg = Utils.findRequiredView(view, R.id.view_msg, "method 'onClick'");
        this.msgView = msg;
        msg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View copyId = Utils.findRequiredView(view, R.id.copy_id, "method 'onClick'");
        this.copyIdView = copyId;
        copyId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View moreGift = Utils.findRequiredView(view, R.id.more_gift, "method 'onClick'");
        this.moreGiftView = moreGift;
        moreGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
        View voiceSet = Utils.findRequiredView(view, R.id.voice_set, "method 'onClick'");
        this.voiceSetView = voiceSet;
        voiceSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userDetailNewActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the live flag: reading then nulling it first means a second call falls
        // through to the throw.
        UserDetailNewActivity userDetailNewActivity = this.target;
        if (userDetailNewActivity != null) {
            this.target = null;
            // Clearing the activity fields drops its references to views of the torn-down layout;
            // after this, any bound field read in the activity gives null.
            userDetailNewActivity.mFlexibleLayout = null;
            userDetailNewActivity.mScrollView = null;
            userDetailNewActivity.clBottom = null;
            userDetailNewActivity.rvGift = null;
            userDetailNewActivity.rvTags = null;
            userDetailNewActivity.likeRv = null;
            userDetailNewActivity.likeView = null;
            userDetailNewActivity.mMagicIndicator = null;
            userDetailNewActivity.mBanner = null;
            userDetailNewActivity.mTvUsername = null;
            userDetailNewActivity.mTvAttention = null;
            userDetailNewActivity.mTvSex = null;
            userDetailNewActivity.mIvOnline = null;
            userDetailNewActivity.userDetailRedPack = null;
            userDetailNewActivity.idCode = null;
            userDetailNewActivity.levelLayout = null;
            userDetailNewActivity.charmValue = null;
            userDetailNewActivity.charmLevel = null;
            userDetailNewActivity.charmValueName = null;
            userDetailNewActivity.charmLevelName = null;
            userDetailNewActivity.charmValueNum = null;
            userDetailNewActivity.charmLevelNum = null;
            userDetailNewActivity.tvLevel = null;
            userDetailNewActivity.myPhoto = null;
            userDetailNewActivity.photoGold = null;
            userDetailNewActivity.realityImg = null;
            userDetailNewActivity.realityName = null;
            userDetailNewActivity.realityType = null;
            userDetailNewActivity.realNameImg = null;
            userDetailNewActivity.realNameText = null;
            userDetailNewActivity.realNameType = null;
            userDetailNewActivity.viewGift = null;
            userDetailNewActivity.tvSign = null;
            userDetailNewActivity.viewTags = null;
            userDetailNewActivity.flEdit = null;
            userDetailNewActivity.flVideo = null;
            userDetailNewActivity.llAddMoment = null;
            userDetailNewActivity.llAddTags = null;
            userDetailNewActivity.labelGold = null;
            userDetailNewActivity.likeLlt = null;
            userDetailNewActivity.likeGold = null;
            userDetailNewActivity.likeSet = null;
            userDetailNewActivity.llVoice = null;
            userDetailNewActivity.voiceLlt = null;
            userDetailNewActivity.ivVoiceBt = null;
            userDetailNewActivity.tvVoiceTime = null;
            userDetailNewActivity.ivNoteEdit = null;
            userDetailNewActivity.llAccost = null;
            userDetailNewActivity.ivGIft = null;
            userDetailNewActivity.tvChatWx = null;
            userDetailNewActivity.tvCouponNote = null;
            userDetailNewActivity.ivRealName = null;
            userDetailNewActivity.ivRealPhoto = null;
            userDetailNewActivity.rvSocial = null;
            userDetailNewActivity.llAddSocial = null;
            userDetailNewActivity.userInfoLlt = null;
            userDetailNewActivity.tvChatAccost = null;
            userDetailNewActivity.progress = null;
            userDetailNewActivity.lvv = null;
            userDetailNewActivity.imgRecyclerView = null;
            userDetailNewActivity.refreshLayout = null;
            userDetailNewActivity.dynamicList = null;
            userDetailNewActivity.tvNull = null;
            // Listeners are removed through the binding's own references, since the activity
            // fields are null by now; each removal also drops the listener's link back to the
            // activity.
            this.attentionView.setOnClickListener(null);
            this.attentionView = null;
            this.myPhotoView.setOnClickListener(null);
            this.myPhotoView = null;
            this.viewGiftView.setOnClickListener(null);
            this.viewGiftView = null;
            this.flEditView.setOnClickListener(null);
            this.flEditView = null;
            this.flVideoView.setOnClickListener(null);
            this.flVideoView = null;
            this.addMomentView.setOnClickListener(null);
            this.addMomentView = null;
            this.addTagsView.setOnClickListener(null);
            this.addTagsView = null;
            this.likeSetView.setOnClickListener(null);
            this.likeSetView = null;
            this.voiceView.setOnClickListener(null);
            this.voiceView = null;
            this.chatWxView.setOnClickListener(null);
            this.chatWxView = null;
            this.realNameView.setOnClickListener(null);
            this.realNameView = null;
            this.realPhotoView.setOnClickListener(null);
            this.realPhotoView = null;
            this.addSocialView.setOnClickListener(null);
            this.addSocialView = null;
            this.chatAccostView.setOnClickListener(null);
            this.chatAccostView = null;
            // backView and the other click-only views are released here too, the only place their
            // listeners are removed.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.msgView.setOnClickListener(null);
            this.msgView = null;
            this.copyIdView.setOnClickListener(null);
            this.copyIdView = null;
            this.moreGiftView.setOnClickListener(null);
            this.moreGiftView = null;
            this.voiceSetView.setOnClickListener(null);
            this.voiceSetView = null;
            return;
        }
        // Reached only when unbind was already called on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
