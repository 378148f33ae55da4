/*
 * Shows a short toast for any playback error; returning false marks the error unhandled, so
 * MediaPlayer then calls the completion listener if one is set.
 */
package com.velrerel.jinyumantang.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.velrerel.jinyumantang.R;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final GPVideoPlayerActivity activity;

    VideoErrorListener(GPVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, R.string.video_url_err, Toast.LENGTH_SHORT).show();
        return false;
    }
}
