package com.mellelor.gunvoices.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mellelor.gunvoices.MainActivity;
import com.mellelor.gunvoices.R;

/**
 * A category screen of sound tiles. Tapping one stops any playing sound, plays that tile's clip
 * and shakes the tile, and one MediaPlayer is held at a time. Sound stops when the screen pauses.
 */
public abstract class TilesFragment extends Fragment {

    private final int layout;
    private final int[] tiles;
    private final int[] clips;
    /** One Animation instance is shared by all tiles. */
    Animation shake;
    MediaPlayer mp;

    /** The layout, its tiles' ids and, at the same index, each tile's raw clip. */
    protected TilesFragment(int layout, int[] tiles, int[] clips) {
        this.layout = layout;
        this.tiles = tiles;
        this.clips = clips;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        shake = AnimationUtils.loadAnimation(getContext(), R.anim.shakeanim);
        for (int i = 0; i < tiles.length; i++) {
            tile(view.findViewById(tiles[i]), clips[i]);
        }
        // Shows no ad until MainActivity.onCreate has run in this process, since interAd is static
        // and set only there.
        MainActivity.showAd();
        return view;
    }

    private void tile(final RelativeLayout tile, final int clip) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                // MediaPlayer.create returns null when the clip can't be prepared. The catch below
                // then absorbs the failure and the tile does not shake.
                mp = MediaPlayer.create(getContext(), clip);
                try {
                    mp.start(); //play sound
                    tile.startAnimation(shake); // starts the animation
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void stopPlayer() {
        // A playing or finished player is stopped and released.
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayer();
    }
}
