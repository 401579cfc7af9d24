// Stand-in for vanniktech Emoji's EmojiProvider (com.vanniktech.emoji; the served 0.6.0 needs the
// support library): the type EmojiManager.install takes.
package com.vanniktech.emoji;

public interface EmojiProvider {
}
