/*
 * Wraps the views of the chat_input layout so callers reach each one through a typed final field
 * instead of searching the tree themselves. inflate builds the layout and hands its root to bind.
 * bind looks up each required child by id and casts it to the field's type, and only when every
 * lookup has succeeded does it pass them all to the private constructor. A missing id stops bind
 * at that point and throws with the id's resource name, so bind never returns a binding with a
 * null field.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galnobex.app.R;
import com.galnobex.app.view.KeyboardLayout;
import com.galnobex.app.view.MyTextView;
import com.vanniktech.emoji.EmojiEditText;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as LinearLayout; bind casts the
   * root to this type, so the chat_input root must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor and is non-null,
   * because bind builds a binding only after each of its lookups has found a view.
   */
  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final ConstraintLayout btnCallVideo;

  @NonNull
  public final ConstraintLayout btnCallVoice;

  @NonNull
  public final FrameLayout btnEmoticon;

  @NonNull
  public final ConstraintLayout btnGifts;

  @NonNull
  public final ConstraintLayout btnImage;

  @NonNull
  public final ImageButton btnKeyboard2;

  /**
   * Typed as TextView, so the view under btn_send may be any TextView subclass; a view of another
   * type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final FrameLayout btnTopic;

  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final LinearLayout emoticonPanel;

  @NonNull
  public final LinearLayout gifsPanel;

  /**
   * EmojiEditText comes from the vanniktech emoji library, and the view with id input must be that
   * class or a subclass of it for bind's cast to succeed.
   */
  @NonNull
  public final EmojiEditText input;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCallSoundLock;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivCallVideoLock;

  @NonNull
  public final ImageView ivMsgReward;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSoundCall;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llVoicePanel;

  @NonNull
  public final FrameLayout msgMore;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final TextView tvMsgReward;

  @NonNull
  public final MyTextView viewFreeTelVideo;

  @NonNull
  public final LinearLayout viewMsgReward;

  @NonNull
  public final LinearLayout voiceAndVideo;

  @NonNull
  public final ViewPager vpEmoji;

  @NonNull
  public final ViewPager vpGifts;

  /**
   * Private, so bind is the only caller here. The constructor makes no checks of its own and
   * relies on bind having rejected any null view. The argument order follows the field order, and
   * bind passes them in that order, so adding a view means changing the field list, this signature
   * and the call in bind together.
   */
  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnAdd,
      @NonNull ConstraintLayout btnCallVideo, @NonNull ConstraintLayout btnCallVoice,
      @NonNull FrameLayout btnEmoticon, @NonNull ConstraintLayout btnGifts,
      @NonNull ConstraintLayout btnImage, @NonNull ImageButton btnKeyboard2,
      @NonNull TextView btnSend, @NonNull FrameLayout btnTopic, @NonNull ConstraintLayout btnVideo,
      @NonNull LinearLayout emoticonPanel, @NonNull LinearLayout gifsPanel,
      @NonNull EmojiEditText input, @NonNull ImageView ivAdd, @NonNull ImageView ivCallSoundLock,
      @NonNull ImageView ivCallVideo, @NonNull ImageView ivCallVideoLock,
      @NonNull ImageView ivMsgReward, @NonNull ImageView ivPhoto, @NonNull ImageView ivSoundCall,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull KeyboardLayout keyboardLayout,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llVoicePanel,
      @NonNull FrameLayout msgMore, @NonNull LinearLayout textPanel, @NonNull TextView tvMsgReward,
      @NonNull MyTextView viewFreeTelVideo, @NonNull LinearLayout viewMsgReward,
      @NonNull LinearLayout voiceAndVideo, @NonNull ViewPager vpEmoji,
      @NonNull ViewPager vpGifts) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCallVideo = btnCallVideo;
    this.btnCallVoice = btnCallVoice;
    this.btnEmoticon = btnEmoticon;
    this.btnGifts = btnGifts;
    this.btnImage = btnImage;
    this.btnKeyboard2 = btnKeyboard2;
    this.btnSend = btnSend;
    this.btnTopic = btnTopic;
    this.btnVideo = btnVideo;
    this.emoticonPanel = emoticonPanel;
    this.gifsPanel = gifsPanel;
    this.input = input;
    this.ivAdd = ivAdd;
    this.ivCallSoundLock = ivCallSoundLock;
    this.ivCallVideo = ivCallVideo;
    this.ivCallVideoLock = ivCallVideoLock;
    this.ivMsgReward = ivMsgReward;
    this.ivPhoto = ivPhoto;
    this.ivSoundCall = ivSoundCall;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.keyboardLayout = keyboardLayout;
    this.llMore = llMore;
    this.llVoicePanel = llVoicePanel;
    this.msgMore = msgMore;
    this.textPanel = textPanel;
    this.tvMsgReward = tvMsgReward;
    this.viewFreeTelVideo = viewFreeTelVideo;
    this.viewMsgReward = viewMsgReward;
    this.voiceAndVideo = voiceAndVideo;
    this.vpEmoji = vpEmoji;
    this.vpGifts = vpGifts;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the LinearLayout without a
   * cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and the caller must add getRoot to a view tree
   * before it can be shown.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's LayoutParams from the
    // parent's type and still return the inflated root itself; with attachment on it would return
    // parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    // Attachment happens here instead, and parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root, because it is cast to LinearLayout and returned by
   * getRoot; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it names exactly the view
    // that was not found.
    int id;
    // Each break jumps past the return to the throwing code below the block; the block itself
    // always ends in that return.
    missingId: {
      // The 33 lookups run in field order and stop at the first miss, so only the first missing id
      // is reported; if both iv_photo and vp_gifts are absent, iv_photo breaks out and vp_gifts is
      // never looked up.
      id = R.id.btn_add;
      FrameLayout btnAdd = (FrameLayout) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_call_video;
      ConstraintLayout btnCallVideo = (ConstraintLayout) rootView.findViewById(id);
      if (btnCallVideo == null) {
        break missingId;
      }

      id = R.id.btn_call_voice;
      ConstraintLayout btnCallVoice = (ConstraintLayout) rootView.findViewById(id);
      if (btnCallVoice == null) {
        break missingId;
      }

      // btnEmoticon, emoticonPanel and gifsPanel use camel-case ids while the rest use snake_case;
      // each R.id name must match the layout's id exactly.
      id = R.id.btnEmoticon;
      FrameLayout btnEmoticon = (FrameLayout) rootView.findViewById(id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_gifts;
      ConstraintLayout btnGifts = (ConstraintLayout) rootView.findViewById(id);
      if (btnGifts == null) {
        break missingId;
      }

      id = R.id.btn_image;
      ConstraintLayout btnImage = (ConstraintLayout) rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_keyboard2;
      ImageButton btnKeyboard2 = (ImageButton) rootView.findViewById(id);
      if (btnKeyboard2 == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = (TextView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      FrameLayout btnTopic = (FrameLayout) rootView.findViewById(id);
      if (btnTopic == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ConstraintLayout btnVideo = (ConstraintLayout) rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.emoticonPanel;
      LinearLayout emoticonPanel = (LinearLayout) rootView.findViewById(id);
      if (emoticonPanel == null) {
        break missingId;
      }

      id = R.id.gifsPanel;
      LinearLayout gifsPanel = (LinearLayout) rootView.findViewById(id);
      if (gifsPanel == null) {
        break missingId;
      }

      id = R.id.input;
      EmojiEditText input = (EmojiEditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_call_sound_lock;
      ImageView ivCallSoundLock = (ImageView) rootView.findViewById(id);
      if (ivCallSoundLock == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = (ImageView) rootView.findViewById(id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_call_video_lock;
      ImageView ivCallVideoLock = (ImageView) rootView.findViewById(id);
      if (ivCallVideoLock == null) {
        break missingId;
      }

      id = R.id.iv_msg_reward;
      ImageView ivMsgReward = (ImageView) rootView.findViewById(id);
      if (ivMsgReward == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sound_call;
      ImageView ivSoundCall = (ImageView) rootView.findViewById(id);
      if (ivSoundCall == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      KeyboardLayout keyboardLayout = (KeyboardLayout) rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_voice_panel;
      LinearLayout llVoicePanel = (LinearLayout) rootView.findViewById(id);
      if (llVoicePanel == null) {
        break missingId;
      }

      id = R.id.msg_more;
      FrameLayout msgMore = (FrameLayout) rootView.findViewById(id);
      if (msgMore == null) {
        break missingId;
      }

      id = R.id.text_panel;
      LinearLayout textPanel = (LinearLayout) rootView.findViewById(id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.tv_msg_reward;
      TextView tvMsgReward = (TextView) rootView.findViewById(id);
      if (tvMsgReward == null) {
        break missingId;
      }

      id = R.id.view_free_tel_video;
      MyTextView viewFreeTelVideo = (MyTextView) rootView.findViewById(id);
      if (viewFreeTelVideo == null) {
        break missingId;
      }

      id = R.id.view_msg_reward;
      LinearLayout viewMsgReward = (LinearLayout) rootView.findViewById(id);
      if (viewMsgReward == null) {
        break missingId;
      }

      id = R.id.voice_and_video;
      LinearLayout voiceAndVideo = (LinearLayout) rootView.findViewById(id);
      if (voiceAndVideo == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager vpEmoji = (ViewPager) rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      id = R.id.vp_gifts;
      ViewPager vpGifts = (ViewPager) rootView.findViewById(id);
      if (vpGifts == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null; the root cast throws
      // ClassCastException here if the root is not a LinearLayout.
      return new ChatInputBinding((LinearLayout) rootView, btnAdd, btnCallVideo, btnCallVoice,
          btnEmoticon, btnGifts, btnImage, btnKeyboard2, btnSend, btnTopic, btnVideo, emoticonPanel,
          gifsPanel, input, ivAdd, ivCallSoundLock, ivCallVideo, ivCallVideoLock, ivMsgReward,
          ivPhoto, ivSoundCall, ivVideo, ivVoice, keyboardLayout, llMore, llVoicePanel, msgMore,
          textPanel, tvMsgReward, viewFreeTelVideo, viewMsgReward, voiceAndVideo, vpEmoji, vpGifts);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/iv_photo when that view was missing, so the message shows the layout entry rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so a caller that wants to recover has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
