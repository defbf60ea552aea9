/*
 * onCreate picks the list and start index from the Intent, play shows one video and, in album
 * mode, saves where playback is, and onCompletion moves to the next one. position and group live
 * across these calls; group stays null in file mode, which turns the saving off.
 */
package silent.videoplayerhd.com.Ui.Activityes1;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import base.BaseActivity;

import java.util.List;

import model.VideoItem;

import silent.videoplayerhd.com.R;
import silent.videoplayerhd.com.Extra1.AppData;
import silent.videoplayerhd.com.Extra1.PreferenceUtils;

/**
 * Plays a list of videos one after another, then closes. With "type" "file" the list is the
 * extra "data"; otherwise it is the album AppData.albums.get("group"), from "position", and the
 * video playing is remembered for MainActivity1's last-play button.
 */
public class VideoPlayActivity1 extends BaseActivity implements MediaPlayer.OnCompletionListener
{
    private VideoView videoView;
    private TextView videoName;
    private List<VideoItem> videos;
    private int position;
    private String group;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.video_view);
        videoName = findViewById(R.id.video_name);
        videoView.setOnCompletionListener(this);
        Intent intent = getIntent();
        if ("file".equals(intent.getStringExtra("type")))
        {
            videos = (List<VideoItem>) intent.getSerializableExtra("data");
            position = intent.getIntExtra("pos", 0);
        }
        else
        {
            group = intent.getStringExtra("group");
            // group is the decimal album index AlbumAdapter sends; Integer.parseInt throws if it
            // is missing or not a number.
            videos = AppData.albums.get(Integer.parseInt(group)).getVideos();
            position = intent.getIntExtra("position", 0);
        }
        play();
    }

    private void play()
    {
        VideoItem video = videos.get(position);
        videoName.setText(video.name);
        videoView.setVideoPath(video.path);
        videoView.start();
        if (group != null)
        {
            // Both values are saved as text under these exact keys, so readers must use the same
            // spelling and parse them back.
            PreferenceUtils.putString(this, "LAST_POSITON1", String.valueOf(position));
            PreferenceUtils.putString(this, "LAST_GROUP_POSITON1", group);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        // Pre-increment: with 3 videos from 1, it plays 1 and 2, then 3 equals size and the
        // activity finishes.
        if (++position < videos.size())
        {
            play();
        }
        else
        {
            finish();
        }
    }
}
