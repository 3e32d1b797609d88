/*
 * Runs cloud dialog sessions through a singleton that wraps one CloudClient, with client work
 * queued on a TaskExecutor and the engine instance used as the lock by queued tasks and destory.
 * Setters fill the static cloudConfig and dialogParams, which getInstance replaces with defaults.
 * init builds the client and switches the server to the dialog endpoint when it is unset or still
 * the score endpoint that AICloudASREngine defaults to. A session starts from text (startWithText:
 * dialog type 3, results off) or with recording (startWithRecording: dialog type 1, results on).
 * Both starts reuse one dialogParams object, and events reach the AIDialogListener through
 * ListenerBridge.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.TaskExecutor;
import com.quavador.export.listeners.AIDialogListener;
import com.quavador.params.CloudDialogParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

public class AICloudDialogEngine {
    private static String TAG = AICloudDialogEngine.class.getName();
    /**
     * Eagerly created; getInstance returns this same object each time.
     */
    private static AICloudDialogEngine instance = new AICloudDialogEngine();
    CloudClient cloudClient;
    private TaskExecutor taskExecutor;
    /**
     * Static, so each getInstance call discards every setting made through the setters below.
     */
    static EngineConfig cloudConfig;
    static CloudDialogParams dialogParams;

    private AICloudDialogEngine() {
    }

    public static AICloudDialogEngine getInstance() {
        cloudConfig = new EngineConfig(true);
        dialogParams = new CloudDialogParams();
        return instance;
    }

    public void setServer(final String server) {
        cloudConfig.setServer(server);
    }


    /**
     * 设置能接受的音频采样率.
     */
    public void setSampleRate(final AISampleRate sampleRate) {
        dialogParams.setSampleRate(sampleRate);
    }

    public void setSaveAudioPath(final String path) {
        // The path is stored as the request id on dialogParams.
        dialogParams.setRequestId(path);
    }

    public String getAudioType() {
        // Reads from dialogParams, so after destory it throws NullPointerException until
        // getInstance runs again.
        return dialogParams.getAudioType();
    }

    /**
     * 是否计算分贝值.
     */
    public void setVolEnable(final boolean volEnable) {
        dialogParams.setVolEnable(volEnable);
    }

    /**
     * Passed to setDbPath when init's task builds the client; null unless set before that task
     * runs.
     */
    String dbAble;
    public void setDBable(String dbAble) {
        this.dbAble = dbAble;
    }

    public void destory() {

        // The executor is shut outside the lock; the client and configs are cleared under it, so a
        // task already inside its block finishes first.
        if (taskExecutor != null) {
            taskExecutor.shutdown();
            taskExecutor = null;
        }
        synchronized (this) {
            if (cloudClient != null) {
                cloudClient.release();
                cloudClient = null;
            }
            cloudConfig = null;
            dialogParams = null;
        }
    }


    /**
     * 初始化，包含云端的初始化操作.
     */
    public void init(final Context context, final AIDialogListener listener, final String productId
            , final String productKey) {
        if (taskExecutor == null) {
            taskExecutor = new TaskExecutor(TAG);
        }

        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    synchronized (AICloudDialogEngine.this) {
                        // A destory that ran before this task leaves cloudConfig null, and the
                        // task then builds nothing.
                        if (cloudConfig == null) {
                            return;
                        }
                        // An existing client is released so a repeated init rebuilds it with the
                        // new keys.
                        if (cloudClient != null) {
                            cloudClient.release();
                            cloudClient = null;
                        }

                        if (cloudClient == null) {
                            cloudConfig.setContext(context);
                            cloudConfig.setAppKey(productId);
                            cloudConfig.setSecretKey(productKey);
                            cloudConfig.setDbPath(dbAble);

                            // An unset server, or the score endpoint, becomes the dialog endpoint;
                            // any other server, such as one from setServer, is kept.
                            if (TextUtils.isEmpty(cloudConfig.getServer())
                                    || TextUtils.equals(cloudConfig.getServer(), "http://s.api.voice.example/api/v3.0/score")) {
                                // Goes through setServer, which writes cloudConfig, the object
                                // handed to the client on the next line.
                                setServer("http://s.api.voice.example/bayes");
                            }
                            // Each init gives the new client a fresh bridge around the listener
                            // passed in.
                            cloudClient = new CloudClient(new ListenerBridge(listener), cloudConfig);
                        }
                    }
                }
            });
        }
    }

    /**
     * Arguments pass to setLocation in this order: city name, precise location, latitude, longitude.
     */
    public void setEnv(String cityName, String location, float latitude, float longitude) {
        dialogParams.setLocation(cityName, location, latitude, longitude);
    }

    public void setMaxSpeechTimeS(final int timeOutS) {
        // Timeouts go into dialogParams and travel with the next start, which passes the whole
        // object.
        dialogParams.setMaxSpeechTime(timeOutS);
    }

    public void setNoSpeechTimeOut(final int timeOutMs) {
        dialogParams.setNoSpeechTimeout(timeOutMs);
    }

    public void setVadEnable(final boolean vadEnable) {
        // The config copy is handed to the client when init's task builds it; the params copy goes
        // with each start.
        cloudConfig.setVadEnabled(vadEnable);
        dialogParams.setVadEnabled(vadEnable);
    }

    public void setRes(final String dsName) {
        dialogParams.setRes(dsName);
    }

    public void setUserId(final String userId) {
        // The user id is stored as the app id.
        dialogParams.setAppId(userId);
    }

    public void setUseMock(final boolean isUse) {
    }

    public void setIsSimulateSpeed(final boolean isSimulate) {
    }

    public void setData(final byte[] data) {
    }

    /**
     * The text is written into the shared dialogParams when the task runs, so it stays there for a
     * later startWithRecording, which changes only the dialog type and result flag.
     */
    public void startWithText(final String text) {

        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudDialogEngine.this) {
                        if (cloudClient != null) {
                            // Type and flags are set right before start under the lock, so a
                            // startWithRecording task cannot interleave its settings with these.
                            dialogParams.setDlgType(3);
                            dialogParams.setRefText(text);
                            dialogParams.setResultEnabled(false);
                            cloudClient.start(dialogParams);
                        }
                    }
                }
            });
        }
    }

    public void startWithRecording() {

        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudDialogEngine.this) {
                        if (cloudClient != null) {
                            // Type 1 with results enabled; any ref text from an earlier text turn
                            // stays in dialogParams.
                            dialogParams.setDlgType(1);
                            dialogParams.setResultEnabled(true);
                            cloudClient.start(dialogParams);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stop is queued behind any earlier start, and it is skipped while no client exists.
     */
    public void stopRecording() {

        if (taskExecutor != null) {

            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudDialogEngine.this) {
                        if (cloudClient != null) {
                            cloudClient.stop();
                        }
                    }
                }
            });
        }
    }


    /**
     * Cancel takes the same lock as the start tasks and is skipped while no client exists.
     */
    public void cancel() {

        if (taskExecutor != null) {

            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudDialogEngine.this) {
                        if (cloudClient != null) {
                            cloudClient.cancel();
                        }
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
        private AIDialogListener listener;

        public ListenerBridge(final AIDialogListener listener) {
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
            // A result is passed to the listener's onResults.
            if (listener != null) {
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
         * Raw audio is not passed to the dialog listener.
         */
        @Override
        public void onAudioData(final byte[] data, final long
                timestamp) {
        }

        @Override
        public void onSpeechEnd() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }
    }
}
