// Stand-in for vanniktech Emoji's EmojiEditText (com.vanniktech.emoji; served 0.6.0 extends the support
// library's AppCompatEditText): an AndroidX AppCompatEditText. Emoji are drawn by the system font at the
// text size, so there are no emoji images to size.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiSize(int pixels) {
    }
}
