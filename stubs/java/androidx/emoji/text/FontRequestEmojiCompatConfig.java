// Stand-in for androidx.emoji.text.FontRequestEmojiCompatConfig (downloadable emoji font, not
// served here): holds the font request; nothing downloads it.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.request = request;
    }
}
