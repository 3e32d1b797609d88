/*
 * Synthesizes text into an audio file and plays it. speak() opens a stream on the save path, or on
 * a cache file named by the params' audio type, and starts the engine. SynthesisListener appends
 * each binary result to that stream; on the last chunk, play() closes the stream and starts a
 * MediaPlayer on the file. The stream, file and player are shared between caller threads and
 * engine callbacks, and they are touched under the TtsCore lock.
 */
package com.quavador.tts;

import android.content.Context;
import android.media.MediaPlayer;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.EngineConfig;
import com.quavador.common.AIConstant;
import com.quavador.common.AiLog;
import com.quavador.speech.SpeechEngine;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Speech synthesis core: the engine's audio is written to a file and played when synthesis ends
 */
public class TtsCore {

    private static final String TAG = TtsCore.class.getName();

    private final Context context;
    private final SpeechEngine engine;
    private TtsCallback listener;
    private String savePath;
    /**
     * The file the current synthesis writes to; play() reads it back once the stream is closed.
     */
    private File audioFile;
    /**
     * Non-null only while a synthesis is being written; onResult drops chunks while it is null,
     * which is how stop() and errors discard chunks that arrive later.
     */
    private FileOutputStream output;
    private MediaPlayer player;

    /**
     * The engine starts initializing at once; the listener gets onInit when it is done.
     */
    public TtsCore(Context context, EngineConfig config) {
        this.context = context;
        // If the engine reports onInit before setListener runs, that status is dropped, because
        // onInit checks listener for null.
        this.engine = new SpeechEngine(new SynthesisListener(), config);
    }

    public void setListener(TtsCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets where the synthesized audio is saved; when empty, in the cache folder, overwritten by
     * the next synthesis
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Stops what is playing and synthesizes the params' text.
     */
    public synchronized void speak(TtsParams params) {
        stopPlayer();
        closeOutput();
        // With no save path and an audio type of mp3, the file is tts.mp3 in the cache folder,
        // overwritten by each such call.
        audioFile = savePath != null && savePath.length() > 0 ? new File(savePath)
                : new File(context.getCacheDir(), "tts." + params.getAudioType());
        try {
            output = new FileOutputStream(audioFile);
        } catch (IOException e) {
            // The engine is not started and output stays null, so nothing is written and no
            // onReady follows.
            notifyError(new AIError(70903, "无法保存合成音频: " + e.getMessage()));
            return;
        }
        engine.start(params);
    }

    public synchronized void stop() {
        // Cancelling comes first; any chunk still in flight then finds output null and is dropped.
        engine.cancel();
        closeOutput();
        stopPlayer();
    }

    public synchronized void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public synchronized void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public synchronized void release() {
        // As in stop(), chunks arriving after closeOutput find output null and are discarded.
        engine.destroy();
        closeOutput();
        stopPlayer();
    }

    /**
     * A close failure is only logged, and output is cleared either way.
     */
    private void closeOutput() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                AiLog.warn(TAG, "close tts audio failed: " + e.getMessage());
            }
            output = null;
        }
    }

    private void stopPlayer() {
        if (player != null) {
            // Nulling player makes pause and resume do nothing until the next playback.
            player.release();
            player = null;
        }
    }

    private void notifyError(AIError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Called when the last audio chunk is written.
     */
    private synchronized void play() {
        // Closing the stream makes every written byte final before MediaPlayer opens the file, and
        // an earlier player is released so only one plays.
        closeOutput();
        stopPlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            // prepare is synchronous, so it blocks the thread delivering the last result while the
            // TtsCore lock is held.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // The unprepared player is released and player stays null.
            mediaPlayer.release();
            notifyError(new AIError(70900, "无法播放合成音频: " + e.getMessage()));
            return;
        }
        // The completion callback leaves player set; only the next speak, stop or release frees
        // it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        player = mediaPlayer;
        player.start();
        if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * Receives the engine's events: binary results are the synthesized audio, an empty last chunk
     * ends it.
     */
    private final class SynthesisListener implements SpeechListener {

        @Override
        public void onInit(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public void onError(AIError error) {
            // Only closing takes the lock, and the listener is told after the lock is let go.
            synchronized (TtsCore.this) {
                closeOutput();
            }
            notifyError(error);
        }

        @Override
        public void onResult(AIResult result) {
            if (result.getResultType() != AIConstant.AIENGINE_MESSAGE_TYPE_BIN) {
                return;
            }
            synchronized (TtsCore.this) {
                // The chunk is discarded when the synthesis was stopped or failed.
                if (output == null) {
                    return;
                }
                try {
                    output.write((byte[]) result.getResultObject());
                } catch (IOException e) {
                    // Leaving output null means later chunks, including the last one, return
                    // early, so playback never starts.
                    closeOutput();
                    notifyError(new AIError(70903, "无法保存合成音频: " + e.getMessage()));
                    return;
                }
            }
            // play() is called outside the synchronized block and takes the lock itself.
            if (result.isLast()) {
                play();
            }
        }

        /**
         * Recording events do not apply to synthesis and are ignored.
         */
        @Override
        public void onVadStart() {
        }

        @Override
        public void onVolume(float volume) {
        }

        @Override
        public void onReadyForSpeech(SpeechReadyInfo readyInfo) {
        }

        @Override
        public void onAudioData(byte[] buffer, long timestamp) {
        }

        @Override
        public void onSpeechEnd() {
        }
    }
}
