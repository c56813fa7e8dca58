/*
 * Keeps at most one MediaPlayer, in a static field. play releases the current player before making
 * the next one, and stop halts playback without freeing the player. release frees it and clears
 * the field, so later calls see no player.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio track at a time.
 */
public final class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static MediaPlayer player;

    private AudioPlayer() {
    }

    /**
     * Plays url from its start, in place of any track playing now. onComplete runs when the track
     * ends. With async the track is prepared off the caller's thread, as a streamed url needs.
     */
    public static void play(String url, Runnable onComplete, boolean async) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            if (onComplete != null) {
                onComplete.run();
            }
        });
        try {
            player.setDataSource(url);
            if (async) {
                // Playback starts from the prepared callback once preparation ends. The other
                // branch blocks the caller in prepare until the track can start.
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            DebugLog.log(TAG, "cannot play " + url + ": " + e);
            // Releasing here leaves the field null, so a failed source never reaches onComplete
            // and stop finds no player.
            release();
        }
    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
