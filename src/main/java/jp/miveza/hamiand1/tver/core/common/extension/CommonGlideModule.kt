package jp.miveza.hamiand1.tver.core.common.extension

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: Glide's annotation processor makes GlideApp and its requests from it.
 */
@GlideModule
class CommonGlideModule : AppGlideModule()
