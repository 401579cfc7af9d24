package com.galnobex.app.utils;

import android.net.Uri;

/**
 * Playback event callbacks. Each one passes the Uri of the resource it concerns.
 */
public interface IAudioPlayListener {

  /**
   * 播放开始事件
   *
   * @param uri 播放的资源
   */
  void onStart(Uri uri);

  /**
   * 播放暂停事件
   *
   * @param uri 播放的资源
   */
  void onPause(Uri uri);

  /**
   * 播放停止事件
   *
   * @param uri 播放的资源
   */
  void onStop(Uri uri);

  /**
   * 播放完成事件
   *
   * @param uri 播放的资源
   */

  void onComplete(Uri uri);
}
