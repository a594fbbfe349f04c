// Stand-in for com.jarvanmo.exoplayerview.ui.ExoVideoView (a video player, not served here): it
// decodes no video; play records the source and shows that it plays, stop shows that it stopped.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends TextView {
    private SimpleMediaSource source;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    public void play(SimpleMediaSource source) {
        play(source, 0);
    }

    public void play(SimpleMediaSource source, long positionMillis) {
        this.source = source;
        setText("\u25B6 Playing " + source.getUrl() + (positionMillis > 0 ? " from " + positionMillis + " ms" : ""));
    }

    public void stop() {
        setText(source == null ? "" : "\u25A0 Stopped " + source.getUrl());
    }
}
