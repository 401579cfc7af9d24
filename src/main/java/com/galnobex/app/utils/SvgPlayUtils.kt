/*
 * Loads an SVGA animation from a URL and plays it in the given SVGAImageView, after CommonUtil
 * applies the show way to that view. playAnimation parses the URL. On success it stops any running
 * animation and plays the new one once. On the first parse failure it hands off to rePlayAnimation
 * for a second attempt.
 */
package com.galnobex.app.utils

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import kotlin.jvm.JvmStatic

object SvgPlayUtils {
    
    @JvmStatic
    fun playAnimation(dynamicUrl: String, svgImageView: SVGAImageView, showWay: String, context: Context?) {
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(dynamicUrl)) {
            return
        }

        CommonUtil.setGiftAnimationShowWay(showWay, svgImageView)
        // The callback below captures this flag, so a failure triggers at most one retry from that
        // callback.
        var isReplay = false
        val parser = SVGAParser(context)
        parser.decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                svgImageView.setLoops(1)

                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            override fun onError() {
                if (!isReplay) {
                    rePlayAnimation(dynamicUrl, svgImageView, context)
                }
                isReplay = true
            }
        })
    }

    /**
     * Parses the same URL again without setting a loop count or show way. Its own failure is
     * ignored, so no further retry follows.
     */
    fun rePlayAnimation(dynamicUrl: String, svgImageView: SVGAImageView, context: Context?) {
        SVGAParser(context).decodeFromURL(URL(dynamicUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgImageView.stopAnimation()
                val drawable = SVGADrawable(videoItem)
                svgImageView.setImageDrawable(drawable)
                svgImageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }
}
