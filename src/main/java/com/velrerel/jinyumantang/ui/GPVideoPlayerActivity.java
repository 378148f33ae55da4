/*
 * Full-screen activity that plays one video from the URL passed in its launching intent. It pauses
 * in onPause, resumes in onResume and stops playback in onDestroy. Playback errors are sent to
 * VideoErrorListener.
 */
package com.velrerel.jinyumantang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.velrerel.jinyumantang.R;

public class GPVideoPlayerActivity extends Activity {
    VideoView videoView;

    /**
     * The "url" extra written here is the key onCreate reads back, so the two must stay the same.
     */
    public static void startActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, GPVideoPlayerActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, which is why these
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏设置，隐藏窗口所有装饰
        setContentView(R.layout.activity_gp_video_player);

        videoView = (VideoView)findViewById(R.id.videoView);

        String uri = getIntent().getStringExtra("url");

        videoView.setVideoPath(uri);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate has started playback, so the isPlaying check
        // avoids a second start.
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }
}
