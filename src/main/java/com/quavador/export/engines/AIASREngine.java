/*
 * Runs one speech recognition session across two backends, a cloud client and a local speech
 * engine, behind a singleton whose backend work is queued on a TaskExecutor. init queues building
 * both backends: it copies the net and res bin files, builds the paths the local engine loads, and
 * gives each backend its own callback. start, stopRecording and cancel queue calls on whichever
 * backends exist at run time. Audio delivered to the cloud client's callback is fed into the local
 * engine, and that callback's ready, VAD start, volume and speech-end events reach the caller's
 * AIASRListener through ListenerBridge.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.AiLog;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AIASRListener;
import com.quavador.params.CloudAsrParams;
import com.quavador.params.LocalAsrParams;
import com.quavador.request.NetBinAsrParams;
import com.quavador.speech.SpeechEngine;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechListenerAdapter;
import com.quavador.speech.SpeechReadyInfo;

import java.io.File;
import java.util.HashMap;

public class AIASREngine {
    private static final String TAG = AIASREngine.class.getName();
    /**
     * Eagerly created; getInstance hands back this object and no other instance is ever
     * constructed.
     */
    private static AIASREngine instance = new AIASREngine();
    /**
     * Built and replaced by init's queued task and released by destory; start, stopRecording and
     * cancel skip it while it is null.
     */
    CloudClient cloudClient;

    /**
     * Local engine that receives the audio forwarded from the cloud client's callback; it is built
     * in init with a CloudSessionCallback as its listener.
     */
    SpeechEngine speechEngine;

    private HashMap<String, Integer> counts = new HashMap<String, Integer>();
    /**
     * errors and results are emptied at each start, and init recreates them after destory nulls
     * them; start therefore needs an init between destory and itself.
     */
    private HashMap<String, AIError> errors = new HashMap<String, AIError>();
    private HashMap<String, AIResult> results = new HashMap<String, AIResult>();
    /**
     * All backend work is queued here; it is null before init and after destory, and then start,
     * stopRecording and cancel queue nothing.
     */
    private TaskExecutor taskExecutor;
    /**
     * Wraps the caller's listener; each init replaces it with a new bridge.
     */
    ListenerBridge listenerBridge;
    /**
     * init writes the context and keys into speechConfig and attaches resourceConfig, which
     * carries the two bin paths, before building the local engine.
     */
    static EngineConfig speechConfig;
    static NetBinAsrParams resourceConfig;

    static EngineConfig cloudConfig;

    static LocalAsrParams localAsrParams;
    static CloudAsrParams asrOptions;
    private AIASREngine() {
    }

    /**
     * Each call rebuilds every static config with defaults but returns the same instance. start()
     * always passes the asrOptions and localAsrParams objects current at that moment.
     */
    public static AIASREngine getInstance() {
        cloudConfig = new EngineConfig(true);
        asrOptions = new CloudAsrParams();
        speechConfig = new EngineConfig(true);
        resourceConfig = new NetBinAsrParams();
        localAsrParams = new LocalAsrParams();

        localAsrParams.setResultEnabled(false);
        localAsrParams.disable();
        return instance;
    }

    /**
     * Shuts the executor first, so later stopRecording and cancel calls do nothing. init()
     * recreates counts, errors and results.
     */
    public void destory() {

        if (taskExecutor != null) {
            taskExecutor.shutdown();
            taskExecutor = null;
        }

        if (listenerBridge != null) {
            listenerBridge = null;
        }

        if (cloudClient != null) {
            cloudClient.release();
            cloudClient = null;
        }

        if (speechEngine != null) {
            speechEngine.destroy();
            speechEngine = null;
        }

        if (counts != null) {
            counts.clear();
            counts = null;
        }
        if (errors != null) {
            errors.clear();
            errors = null;
        }
        if (results != null) {
            results.clear();
            results = null;
        }

    }

    /**
     * 初始化，包含asr与云端的初始化操作.
     */
    public void init(final Context context, final AIASRListener listener, final String productId
        , final String productKey) {

        // The maps are recreated here because destory nulls them, and start calls clear on errors
        // and results.
        if (counts == null) {
            counts = new HashMap<String, Integer>();
        }
        if (errors == null) {
            errors = new HashMap<String, AIError>();
        }
        if (results == null) {
            results = new HashMap<String, AIResult>();
        }

        // A live executor is reused, so repeated init calls queue on the same one.
        if (taskExecutor == null) {
            taskExecutor = new TaskExecutor(TAG);

        }

        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    listenerBridge = new ListenerBridge(listener);

                    // Any existing client is released and rebuilt, so a repeated init takes the
                    // new context and keys.
                    if (cloudClient != null) {
                        cloudClient.release();
                        cloudClient = null;
                    }

                    if (cloudClient == null) {
                        cloudConfig.setContext(context);
                        cloudConfig.setAppKey(productId);
                        cloudConfig.setSecretKey(productKey);
                        cloudConfig.setDbPath(null);
                        // The cloud client reports to SpeechSessionCallback, which feeds its audio
                        // to speechEngine and sends UI events to the bridge.
                        cloudClient = new CloudClient(new SpeechSessionCallback(), cloudConfig);
                    }

                    if (speechEngine != null) {
                        speechEngine.destroy();
                        speechEngine = null;
                    }

                    if (speechEngine == null) {
                        // The net bin is copied unless its name is unset or equals local.net.bin;
                        // the path below is built from netBinFile in both cases.
                        if (!TextUtils.isEmpty(netBinFile) && !TextUtils.equals(netBinFile, "local.net.bin")) {
                            Util.copyResource(context, netBinFile);
                        }

                        // A missing res bin name is only logged, and setup continues.
                        if (!TextUtils.isEmpty(resBinFile)) {
                            Util.copyResource(context, resBinFile);
                        } else {
                            AiLog.debug("Voice Error", "asr res bin file name not set!");
                        }
                        speechConfig.setContext(context);
                        speechConfig.setAppKey(productId);
                        speechConfig.setSecretKey(productKey);
                        speechConfig.setDbPath(null);

                        // Each path joins the resource dir and the bare file name; with resBinFile
                        // set to a.bin, the res path is the resource dir, a separator, then a.bin.
                        resourceConfig.setNetBinPath(Util.getResourceDir(context) + File.separator + netBinFile);
                        resourceConfig.setResPath(Util.getResourceDir(context) + File.separator + resBinFile);

                        speechConfig.setNetBinParams(resourceConfig);

                        // The local engine reports through CloudSessionCallback, whose init, error
                        // and result events go to the bridge's check methods rather than to the
                        // app listener.
                        speechEngine = new SpeechEngine(new CloudSessionCallback(), speechConfig);
                    }
                }
            });
        }
    }

    /**
     * The two maps are cleared on the calling thread before the start task is queued, so leftovers
     * from the last session are gone before any new event.
     */
    public void start() {
        errors.clear();
        results.clear();
        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (cloudClient != null) {
                        // Both backends start on one task, cloud first, using the asrOptions and
                        // localAsrParams objects current when the task runs.
                        cloudClient.start(asrOptions);
                    }
                    if (speechEngine != null) {
                        speechEngine.start(localAsrParams);
                    }
                }
            });
        }
    }

    /**
     * Only the cloud client is told to stop; the local engine is stopped from
     * SpeechSessionCallback.onSpeechEnd when the cloud side reports end of speech.
     */
    public void stopRecording() {
        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (cloudClient != null) {
                        cloudClient.stop();
                    }
                }
            });
        }
    }




    /**
     * Both backends are cancelled on one queued task, cloud first.
     */
    public void cancel() {
        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (cloudClient != null) {
                        cloudClient.cancel();
                    }
                    if (speechEngine != null) {
                        speechEngine.cancel();
                    }
                }
            });
        }
    }

    /**
     * 中间者转发监听程序.
     */
    final class ListenerBridge implements SpeechListener {
        /**
         * May be null; each forward below is then skipped.
         */
        private AIASRListener listener;

        public ListenerBridge(final AIASRListener listener) {
            this.listener = listener;
        }

        @Override
        public void onInit(final int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public void onError(final AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onResult(final AIResult result) {
            if (listener != null) {
                // A result is passed to the listener's onResults.
                listener.onResults(result);
            }
        }

        @Override
        public void onReadyForSpeech(final SpeechReadyInfo startInfo) {
            if (listener != null) {
                listener.onReadyForSpeech(startInfo);
            }
        }

        @Override
        public void onVadStart() {
            // VAD start is reported as beginning of speech, and volume, below, as an RMS change.
            if (listener != null) {
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public void onVolume(final float db) {
            if (listener != null) {
                listener.onRmsChanged(db);
            }
        }

        /**
         * Raw audio is not passed to the app listener; SpeechSessionCallback consumes it.
         */
        @Override
        public void onAudioData(final byte[] data, final long timestamp) {
        }

        @Override
        public void onSpeechEnd() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }

        /**
         * Reached from both callbacks' onError; it compares the caller's class name under this
         * bridge's lock and hands nothing to the app listener.
         */
        public void checkStartCaller(final String whatCalls) {
            synchronized (this) {
                if (!whatCalls.equals(SpeechSessionCallback.class.getName())) {
                    whatCalls.equals(CloudSessionCallback.class.getName());
                }
            }
        }

        /**
         * Reached from both callbacks' onInit; the name check runs under the same lock as the
         * other two checks.
         */
        public void checkStopCaller(final String whoCalls) {
            synchronized (this) {
                if (!whoCalls.equals(SpeechSessionCallback.class.getName())) {
                    whoCalls.equals(CloudSessionCallback.class.getName());
                }
            }
        }

        /**
         * Reached from both callbacks' onResult, so results from either backend end here.
         */
        public void checkCancelCaller(final String whatCalls) {
            synchronized (this) {
                if (!whatCalls.equals(SpeechSessionCallback.class.getName())) {
                    whatCalls.equals(CloudSessionCallback.class.getName());
                }
            }
        }
    }

    /**
     * 与ASR交互监听.
     */
    class CloudSessionCallback extends SpeechListenerAdapter {
        /**
         * Identifies this callback to the bridge's check methods.
         */
        private String className = CloudSessionCallback.class.getName();
        /**
         * The bridge is read through the engine at each event, so the bridge from the latest init
         * is used.
         */
        private AIASREngine engine = AIASREngine.this;

        @Override
        public void onInit(final int status) {
            engine.listenerBridge.checkStopCaller(className);
        }

        @Override
        public void onError(final AIError error) {
            engine.listenerBridge.checkStartCaller(className);
        }

        @Override
        public void onResult(final AIResult result) {
            engine.listenerBridge.checkCancelCaller(className);
        }

    }

    /**
     * 与云端交互监听.
     */
    final class SpeechSessionCallback implements SpeechListener {

        /**
         * Identifies this callback to the bridge's check methods.
         */
        private String className = SpeechSessionCallback.class.getName();
        private AIASREngine engine = AIASREngine.this;

        @Override
        public void onInit(final int status) {
            engine.listenerBridge.checkStopCaller(className);
        }

        @Override
        public void onError(final AIError error) {
            engine.listenerBridge.checkStartCaller(className);
        }

        @Override
        public void onResult(final AIResult result) {
            engine.listenerBridge.checkCancelCaller(className);
        }

        @Override
        public void onReadyForSpeech(final SpeechReadyInfo startInfo) {
            engine.listenerBridge.onReadyForSpeech(startInfo);
        }


        @Override
        public void onVadStart() {
            engine.listenerBridge.onVadStart();
        }

        @Override
        public void onVolume(final float db) {
            engine.listenerBridge.onVolume(db);
        }

        @Override
        public void onAudioData(final byte[] data, final long length) {

            // Audio from the cloud client is fed into the local engine when one exists; the long
            // second argument is narrowed to int for feedAudio.
            if (engine.speechEngine != null) {
                engine.speechEngine.feedAudio(data, (int) length);
            }
        }

        @Override
        public void onSpeechEnd() {
            // The listener hears end of speech first, then the local engine stops recording; this
            // is the one place in this class that calls speechEngine.stopRecording.
            engine.listenerBridge.onSpeechEnd();
            if (engine.speechEngine != null) {
                engine.speechEngine.stopRecording();
            }
        }
    }

    /**
     * Read by init's queued task when it runs, so set both before init; null by default.
     */
    String netBinFile;
    String resBinFile;
    public void setNetBin(String netBin) {
        netBinFile = netBin;
    }

    public void setResBin(String resBin) {
        resBinFile = resBin;
    }
}
