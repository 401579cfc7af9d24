// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served): keeps the picker settings and
// starts ImagePickerActivity for a result whose extra EXTRA_SELECT_IMAGES lists the picked file paths.
// The camera tile (showCamera) is not offered.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker instance = new ImagePicker();

    private String title = "";
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    private boolean showOriginal;
    private int maxCount;
    private long videoMinDuration;
    private long videoMaxDuration;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The argument is ignored here, while the library shows a camera tile in the picker grid when
     * it is true.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    /** 0 or less: no limit. */
    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        return this;
    }

    /** In ms; 0: no lower limit. */
    public ImagePicker setVideoMinDuration(long ms) {
        videoMinDuration = ms;
        return this;
    }

    /** In ms; 0: no upper limit. */
    public ImagePicker setVideoMaxDuration(long ms) {
        videoMaxDuration = ms;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public static ImageLoader loader() {
        return instance.imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.TITLE, title)
                .putExtra(ImagePickerActivity.SHOW_IMAGE, showImage)
                .putExtra(ImagePickerActivity.SHOW_VIDEO, showVideo)
                .putExtra(ImagePickerActivity.SINGLE_TYPE, singleType)
                .putExtra(ImagePickerActivity.SHOW_ORIGINAL, showOriginal)
                .putExtra(ImagePickerActivity.MAX_COUNT, maxCount)
                .putExtra(ImagePickerActivity.VIDEO_MIN, videoMinDuration)
                .putExtra(ImagePickerActivity.VIDEO_MAX, videoMaxDuration);
        activity.startActivityForResult(intent, requestCode);
    }
}
