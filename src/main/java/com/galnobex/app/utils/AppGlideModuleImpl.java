package com.galnobex.app.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 生成 GlideApp 的入口
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}
