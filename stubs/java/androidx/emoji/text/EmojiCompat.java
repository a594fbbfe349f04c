// Stand-in for androidx.emoji.text.EmojiCompat (downloadable emoji font, not served here): init
// keeps the first configuration and fetches no font, so emoji are drawn with the system font.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(config);
            }
        }
        return instance;
    }

    public abstract static class Config {
    }
}
