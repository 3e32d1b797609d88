/*
 * Runs one speech session at a time around a native AIEngine. Audio from a SystemRecorder or from
 * feedAudio, and native results arriving through run, are queued as tasks on a TaskExecutor.
 * Events go to a SpeechListener through EventDispatcher, which posts each one as a Message to a
 * Handler on the context's main looper, or on its own thread under unit tests. Three shared
 * atomics gate the session. finished decides whether errors and results are still delivered,
 * running decides whether volume and VAD JSON is acted on, and initialized decides whether
 * checkInitialized lets a caller use the engine. The constructor queues initialization as the
 * executor's first task.
 */
package com.quavador.speech;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.quavador.AIEngine;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.EngineCallback;
import com.quavador.EngineConfig;
import com.quavador.common.AIConstant;
import com.quavador.common.AiLog;
import com.quavador.common.AudioSaver;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.params.BaseEngineParams;
import com.quavador.recorder.AudioRecorder;
import com.quavador.recorder.RecorderListener;
import com.quavador.recorder.SystemRecorder;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEngine implements AIEngine.aiengine_callback, EngineCallback {
    static final String TAG = SpeechEngine.class.getName();
    AudioRecorder recorder;
    SpeechParams params;
    /**
     * Byte limit for one session, from the recorder's calcDataSize for maxSpeechTime; 0 or less
     * turns off the check in addPayloadSize.
     */
    int maxRecordDataSize;
    /**
     * Bytes counted so far by addPayloadSize; reset to 0 each time recording starts.
     */
    int payloadSize;
    long recordStartTime;
    String recordId;
    boolean nativeVad;
    EngineConfig context;
    AIEngine engine;
    EventDispatcher dispatcher;
    TaskExecutor executor;
    RecorderCallback recorderListener;
    AtomicBoolean initialized;
    /**
     * Starts true, so onError and onResult drop events until it is set back to false; onError sets
     * it again, so only the first error of a session is reported.
     */
    AtomicBoolean finished;
    /**
     * Gates volume and VAD handling in handleJsonResult and wakeup results; finish() clears it on
     * a last result, an error, cancel and destroy.
     */
    AtomicBoolean running;
    Map<String, String> extras;
    /**
     * Milliseconds without speech before onAudioData raises an error; copied from params each time
     * recording starts, and 0 or less turns the check off.
     */
    private int noSpeechTimeout;
    boolean vadEnabled;
    /**
     * VAD progress: -1 nothing reported yet, 0 after vad_status 0, 1 after speech start, 2 after
     * speech end; see handleJsonResult for the moves.
     */
    private int vadState;

    /**
     * Bridges recorder events into the engine: buffers go to feedAudio, start and stop become
     * queued tasks, and failures become session errors.
     */
    final class RecorderCallback implements RecorderListener {
        final SpeechEngine speechEngine = SpeechEngine.this;
        private RecorderCallback() {
        }

        @Override
        public final void onBufferReceived(byte[] buffer, int size) {
            SpeechEngine.this.feedAudio(buffer, size);
        }

        @Override
        public final void onRecordStarted() {
            // Only the task is queued; the three resets below run at once on the calling thread,
            // possibly before that task runs.
            if(SpeechEngine.this.executor != null) {
                SpeechEngine.this.executor.execute(new RecorderStartTask(this));
            }

            SpeechEngine.this.noSpeechTimeout = SpeechEngine.this.params.getNoSpeechTimeout();
            SpeechEngine.this.payloadSize = 0;
            SpeechEngine.this.vadState = -1;
        }

        @Override
        public final void onRecordStopped() {
            // A stop that comes after the session has already finished, for example after an
            // error, queues nothing.
            if(!SpeechEngine.this.finished.get()) {
                if(SpeechEngine.this.executor != null) {
                    SpeechEngine.this.executor.execute(new RecorderStopTask(this));
                }

            }
        }

        @Override
        public final void onException(Exception e) {
            // Goes through onError, which ignores it if the session has already finished.
            SpeechEngine.this.dispatcher.onError(new AIError(70903, "异常: " + e.getMessage(), SpeechEngine.this.recordId));
        }
    }

    /**
     * Turns engine events into Messages, each with its own what code and payload, so listener
     * delivery happens on the handler's looper; it also writes session audio to a file and clears
     * session state.
     */
    final class EventDispatcher {
        SpeechListener listener;
        private AudioSaver audioSaver;
        private HandlerThread handlerThread;
        private Handler handler;
        private SpeechEngine owner = SpeechEngine.this;

        /**
         * Leaves finished untouched; apart from the constructor, only onError sets that flag.
         */
        private void finish() {
            this.owner.running.set(false);
            this.owner.extras.clear();
            AiLog.info(SpeechEngine.TAG, "finish");
        }

        public final void onError(AIError error) {
            // getAndSet lets only one caller through per session even when several threads report
            // errors; the recorder is released and the engine cancelled before the error is
            // posted.
            if(!this.owner.finished.getAndSet(true)) {
                if(this.owner.recorder != null) {
                    this.owner.recorder.release();
                    this.owner.recorder = null;
                }

                if(this.owner.engine != null) {
                    this.owner.engine.cancel();
                }

                // A null error still ends the session and is reported as a generic error.
                if(error == null) {
                    error = new AIError(70900, "未知错误");
                }

                AiLog.warn(TAG, "SpeechEngine.onError():" + error.toString());
                Message.obtain(this.handler, 5, error).sendToTarget();
                this.finish();
            }
        }

        public final void onInit(int status) {
            Message.obtain(this.handler, 1, Integer.valueOf(status)).sendToTarget();
        }

        public final void onResult(AIResult result) {
            // Results that arrive after an error are dropped; a last result runs finish(), which
            // clears running and extras.
            if(!this.owner.finished.get()) {
                AiLog.debug(TAG, result.toString());
                Message.obtain(this.handler, 7, result).sendToTarget();
                if(result.isLast()) {
                    this.finish();
                }
            }

        }

        public final void onReadyForSpeech(SpeechReadyInfo info) {
            String audioFile = info.getAudioFile();
            if(audioFile != null) {
                try {
                    File file = new File(audioFile);
                    AudioRecorder audioRecorder = this.owner.recorder;
                    this.audioSaver.open(file, audioRecorder);
                }
                catch (Exception e) {
                    // Clearing the path tells the listener that no file is being written when the
                    // open fails.
                    info.setAudioFile(null);
                    String message = e.getMessage();
                    if(message == null) {
                        message = "unknown exception in onReadyForSpeech";
                    }

                    AiLog.error(TAG, message);
                }
            }

            Message.obtain(this.handler, 6, info).sendToTarget();
        }

        public final void onAudioData(byte[] data, long timestamp) {
            Object[] payload = new Object[]{data, Long.valueOf(timestamp)};
            Message.obtain(this.handler, 3, payload).sendToTarget();
            this.audioSaver.write(data);
            // no speech detected within the timeout while VAD is on
            if(this.owner.noSpeechTimeout > 0 && this.owner.vadEnabled && (this.owner.vadState == 0 || this.owner.vadState == -1) && System.currentTimeMillis() - this.owner.recordStartTime > this.owner.noSpeechTimeout) {
                // Example: with a 5000 ms timeout, vadState still -1 and 5200 ms since
                // recordStartTime, this error is raised; once VAD reports speech start (state 1)
                // it can no longer fire.
                this.owner.dispatcher.onError(new AIError(70904, "没有检测到语音", this.owner.recordId));
            }

        }

        public EventDispatcher() {
            // Under unit tests, messages run on a dedicated HandlerThread that releaseResources
            // ends; otherwise they run on the configured context's main looper.
            boolean unitTesting = Util.isUnitTesting();
            if(unitTesting) {
                this.handlerThread = new HandlerThread("handlerThread-SpeechEngine");
                this.handlerThread.start();
            }

            this.handler = new DispatchHandler(this, unitTesting?this.handlerThread.getLooper():SpeechEngine.this.context.getContext().getMainLooper());
            this.audioSaver = new AudioSaver();
        }

        public final void onWakeupResult(AIResult result) {
            if(!this.owner.finished.get()) {
                try {
                    // getJSONObject throws when there is no nested result object; that
                    // JSONException is caught below and the wakeup result is dropped.
                    JSONObject json = (new JSONObject(result.getResultObject().toString())).getJSONObject("result");
                    if(json != null && json.has("wakeupValue") && this.owner.running.get()) {
                        // for local wakeup, value 3 keeps the session open and values above 3 end it
                        if(TextUtils.equals(this.owner.params.getName(), "LocalWakeupParams")) {
                            if(json.optInt("wakeupValue", -1) == 3) {
                                result.setLast(false);
                            } else {
                                // Values below 3, and a missing value read as -1, are dropped
                                // without posting anything.
                                if(json.optInt("wakeupValue", -1) <= 3) {
                                    return;
                                }
                                result.setLast(true);
                            }
                        } else {
                            // Wakeup results from any other params never end the session.
                            result.setLast(false);
                        }
                        Message.obtain(this.handler, 7, result).sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        public final void onSpeechEnd() {
            Message.obtain(this.handler, 4).sendToTarget();
            // The file opened in onReadyForSpeech is closed here only when a request id is set;
            // otherwise it stays open until releaseResources.
            if(!TextUtils.isEmpty(this.owner.params.getRequestId())) {
                this.audioSaver.close();
            }

        }

        public final void onVolume(float volume) {
            Message.obtain(this.handler, 8, Float.valueOf(volume)).sendToTarget();
        }

        public final void onVadStart() {
            Message.obtain(this.handler, 2).sendToTarget();
        }

        /**
         * Only clears running and extras; finished, the recorder and the engine are left as they
         * are.
         */
        public final void cancel() {
            this.finish();
        }
    }

    /**
     * finished starts true and initialized false, and the dispatcher exists before the listener is
     * attached to it.
     */
    public SpeechEngine(SpeechListener listener, EngineConfig context) {
        this.vadEnabled = false;
        this.nativeVad = false;
        this.recorderListener = new RecorderCallback();
        this.initialized = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(true);
        this.running = new AtomicBoolean(false);
        this.vadState = -1;
        this.extras = new HashMap();
        this.context = context;
        this.engine = new AIEngine();
        this.dispatcher = new EventDispatcher();
        this.dispatcher.listener = listener;
        if(this.executor == null) {
            this.executor = new TaskExecutor();
        }

        if(this.executor != null) {
            this.executor.execute(new InitTask(this));
        }

    }

    /**
     * JSON messages become a UTF-8 string and any other type keeps the raw bytes; the timestamp is
     * the time the result is built.
     */
    static AIResult buildResult(int type, String recordId, byte[] data) {
        AIResult result = new AIResult();
        result.setResultObject(type == AIConstant.AIENGINE_MESSAGE_TYPE_JSON ? Util.newUTF8String(data) : data);
        result.setRecordId(recordId);
        result.setTimestamp(System.currentTimeMillis());
        result.setResultType(type);
        return result;
    }

    /**
     * Example: with a limit of 1000 bytes and 900 already counted, a 200-byte chunk makes 1100, so
     * the session fails with an error quoting maxSpeechTime; later overruns are then ignored by
     * onError.
     */
    void addPayloadSize(int size) {
        this.payloadSize += size;
        if(this.maxRecordDataSize > 0 && this.payloadSize > this.maxRecordDataSize) {
            AiLog.debug(TAG, "payloadSize: " + this.payloadSize);
            this.dispatcher.onError(new AIError(70905, "音频时长超出阈值(" + this.params.getMaxSpeechTime() + "s)", this.recordId));
        }
    }

    /**
     * Only logs and returns false; each caller decides what to do when initialization has not
     * succeeded.
     */
    boolean checkInitialized() {
        if(!this.initialized.get()) {
            AiLog.error(TAG, "引擎尚未初始化成功！请检查设置并确认onInit(int status)回调的状态码.");
            return false;
        }
        return true;
    }

    AudioRecorder startRecorder() {
        AISampleRate rate = this.params.getSampleRate();
        SpeechParams.needsRecorderReset();
        SystemRecorder created = SystemRecorder.create(rate);
        // When create returns null the session fails and no recorder is kept.
        if(created == null) {
            this.dispatcher.onError(new AIError(70901, "无法获取录音设备!"));
            return null;
        }

        this.recorder = created;
        this.recorder.setListener(this.recorderListener);
        // Computed before start, so the limit is in place for the first buffer.
        this.maxRecordDataSize = this.recorder.calcDataSize(this.params.getMaxSpeechTime());
        AiLog.debug(TAG, "maxRecordDataSize: " + this.maxRecordDataSize);
        // A failed start is reported, but the field is still returned, and onError may already
        // have released it and set it to null.
        if(!this.recorder.start()) {
            this.dispatcher.onError(new AIError(70903, "录音失败!"));
        }
        return this.recorder;
    }

    /**
     * For a session without its own recorder, whose audio comes through feedAudio: raises the
     * recorder's start event, so the counters are reset and onReadyForSpeech follows.
     */
    void startRecording() {
        this.recorderListener.onRecordStarted();
    }

    /**
     * Ends the audio fed through feedAudio as the recorder's stop event would: speech end, then
     * the engine is stopped for its last result.
     */
    public final void stopRecording() {
        this.recorderListener.onRecordStopped();
    }

    /**
     * After a wakeup session's speech end, replaces the recorder with a new one, so listening for
     * the wake word goes on.
     */
    void startWakeupRecording() {
        if(this.recorder != null) {
            this.recorder.release();
            this.recorder = null;
        }
        this.startRecorder();
    }

    /**
     * Closes the audio file still open and ends the dispatcher's own handler thread (unit testing
     * only); messages already posted are still delivered.
     */
    void releaseResources() {
        this.dispatcher.audioSaver.close();
        if(this.dispatcher.handlerThread != null) {
            this.dispatcher.handlerThread.quitSafely();
        }
    }

    @Override
    public final void start(BaseEngineParams params) {
        // Params are handled on the executor, so this returns before the session begins.
        if (this.executor != null) {
            this.executor.execute(new StartTask(this, params));
        }
    }

    @Override
    public final void stop() {
        if (this.executor != null) {
            this.executor.execute(new StopTask(this));
        }
    }

    @Override
    public final void cancel() {
        // running is cleared at once on the caller's thread, so volume and VAD events stop before
        // the queued task runs.
        this.dispatcher.cancel();
        if(this.executor != null) {
            this.executor.execute(new CancelTask(this));
        }

    }

    @Override
    public final void destroy() {
        this.dispatcher.listener = null;
        this.dispatcher.cancel();
        if(this.executor != null) {
            this.executor.execute(new ReleaseTask(this));
        }

    }

    /**
     * Lower-cases the whole text first, so keys match in any case: {"Result":{"ErrId":1}} gives
     * true. Empty text, invalid JSON, or a result value that is not an object (the null from
     * optJSONObject throws, which is caught below) gives false.
     */
    public static boolean isErrorResponse(String response) {
        boolean result = false;
        String lower;
        if(!TextUtils.isEmpty(response)) {

            lower = response.toLowerCase(Locale.ENGLISH);

            try {
                if(!TextUtils.isEmpty(lower)) {
                    JSONObject json = new JSONObject(lower);
                    if(json.has("errid") || json.has("error") || json.has("result") && (json.optJSONObject("result").has("errid")|| json.optJSONObject("result").has("errorid"))) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public final String getOption(int option) {
        return this.engine.getOption(option);
    }

    @Override
    public int run(byte[] id, int type, byte[] data, int size) {
        if(this.executor != null) {
            // Native results are queued and 0 is returned at once, before the result is handled.
            this.executor.execute(new ResultTask(this, id, size, data, type));
        }

        return 0;
    }

    public final void feedAudio(byte[] audioData, int length) {
        // Copies the first length bytes because the task runs later and the caller may reuse its
        // buffer; a length beyond the array makes arraycopy throw here.
        byte[] result = new byte[length];
        System.arraycopy(audioData, 0, result, 0, length);
        if(this.executor != null) {
            this.executor.execute(new FeedTask(this, length, result));
        }

    }

    /**
     * Returns true when the JSON carries volume, or carries vad_status while vadEnabled, whether
     * or not a session is running; empty text or text without those keys gives false, and
     * malformed JSON is rethrown unchecked.
     */
    public final boolean handleJsonResult(String result) {
        boolean handled = false;
        try {
            if(!TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                if(json.has("volume")) {
                    if(this.running.get()) {
                        double volume = json.getDouble("volume");
                        this.dispatcher.onVolume((float)volume);
                    }
                    handled = true;
                }

                // Example: statuses 0, 1, 1, 2 move vadState to 0, then 1 (onVadStart fires once),
                // stay at 1, then 2, with stop() if params enable VAD; a 1 before any 0 is
                // ignored.
                if(this.vadEnabled && json.has("vad_status")) {
                    if(this.running.get()) {
                        int status = json.getInt("vad_status");
                        if(status == 0) {
                            if(this.vadState == 0) {
                                return true;
                            }

                            this.vadState = 0;
                            return true;
                        }

                        if(status == 1) {
                            if(this.vadState == 0) {
                                this.vadState = 1;
                                this.dispatcher.onVadStart();
                                AiLog.debug(TAG, "vad_start: " + System.currentTimeMillis());
                                return true;
                            }

                            return true;
                        }

                        if(status == 2 && this.vadState == 1) {
                            this.vadState = 2;
                            AiLog.debug(TAG, "vad_end: " + System.currentTimeMillis());
                            // Speech end stops the session only when params.isVadEnabled(), the
                            // same flag SpeechParams sends as the auto stop option.
                            if(this.params.isVadEnabled()) {
                                this.stop();
                            }
                        }

                        return true;
                    }

                    return true;
                }
            }

            return handled;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }
}
