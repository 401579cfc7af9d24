// Stand-in for lcw ImagePicker's ImageLoader (com.lcw.library.imagepicker.utils, not served): loads a
// picture file into a thumbnail of the picker.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
