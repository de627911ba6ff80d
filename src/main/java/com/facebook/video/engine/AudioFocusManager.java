/*
 * Wraps the system AudioManager to request lasting focus on the music stream and to give it back,
 * using one listener object for both calls.
 */
package com.facebook.video.engine;

import android.content.Context;
import android.media.AudioManager;

import com.facebook.inject.InjectorLike;

/** Takes the audio focus while a video plays, and gives it up. */
public class AudioFocusManager {
    private final AudioManager audioManager;
    // The player does not act on focus changes; the listener names this manager's requests.
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> {
    };

    AudioFocusManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public static AudioFocusManager getInstance(InjectorLike injector) {
        // Each call builds a new manager over the audio service taken from the injected Context.
        return new AudioFocusManager((AudioManager) injector.getInstance(Context.class).getSystemService(Context.AUDIO_SERVICE));
    }

    public void requestAudioFocus() {
        // AudioManager matches an abandon to its request by listener, which is why both calls pass
        // the same field.
        this.audioManager.requestAudioFocus(this.listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonAudioFocus() {
        this.audioManager.abandonAudioFocus(this.listener);
    }
}
