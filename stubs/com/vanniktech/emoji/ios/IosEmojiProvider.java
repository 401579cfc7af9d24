// Stand-in for vanniktech Emoji's IosEmojiProvider (com.vanniktech.emoji.ios; served 0.6.0 needs the
// support library): no emoji image set; emoji are drawn by the system font.
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;

public class IosEmojiProvider implements EmojiProvider {
}
