// Stand-in for vanniktech Emoji's EmojiManager (com.vanniktech.emoji; served 0.6.0 needs the support
// library): emoji are drawn by the system font, so there is no image set to install.
package com.vanniktech.emoji;

public final class EmojiManager {
    private EmojiManager() {
    }

    public static void install(EmojiProvider provider) {
    }
}
