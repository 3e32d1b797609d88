/*
 * Offers cloud-only speech recognition through a singleton that wraps one CloudClient and runs its
 * init, start, stop and cancel as tasks on a TaskExecutor. Setters write into two static objects:
 * cloudConfig for the connection and asrParams for each request. getInstance replaces both with
 * defaults, so configure after the last getInstance call. init queues building the client with the
 * product keys, the database path from setDBable and a default score server when none is set.
 * Queued tasks and destory hold the engine instance's lock, and client events go straight to the
 * app's AIASRListener via ListenerBridge.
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
import com.quavador.export.listeners.AIASRListener;
import com.quavador.params.CloudAsrParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

public class AICloudASREngine {
    private static final String TAG = AICloudASREngine.class.getName();
    /**
     * Eagerly created; getInstance returns this same object each time.
     */
    private static AICloudASREngine instance = new AICloudASREngine();
    /**
     * Built by init's task and released by destory or a later init; tasks skip it while it is
     * null.
     */
    CloudClient cloudClient;
    private TaskExecutor taskExecutor;
    /**
     * Static, so each getInstance call discards every setting made through the setters below.
     */
    static EngineConfig cloudConfig;
    static CloudAsrParams asrParams;

    private AICloudASREngine() {
    }

    public static AICloudASREngine getInstance() {
        cloudConfig = new EngineConfig(true);
        asrParams = new CloudAsrParams();
        return instance;
    }

    public void setSaveAudioPath(final String path) {
        // The path is stored as the request id on asrParams.
        asrParams.setRequestId(path);
    }

    public void setServer(final String server) {
        cloudConfig.setServer(server);
    }

    public void setRTMode(final int mode) {
        // The mode is stored as the VAD restart mode.
        asrParams.setVadRestartMode(mode);
    }

    public void setCustom(final String jsonStr) {
        asrParams.setCustom(jsonStr);
    }

    /**
     * 设置能接受的音频采样率.
     */
    public void setSampleRate(final AISampleRate sampleRate) {
        asrParams.setSampleRate(sampleRate);
    }

    public void setUseEmotion(final boolean useEmotion) {
        asrParams.setUseEmotion(useEmotion);
    }

    public void setUseSex(final boolean useSex) {
        asrParams.setUseSex(useSex);
    }

    /**
     * 是否启用云端服务.
     */
    public void setUseService(final boolean useService) {
        cloudConfig.setUseService(useService);
    }

    public void setUseTxtPost(final boolean isPost) {
        asrParams.setUseTxtPost(isPost);
    }

    public void setUseMock(final boolean isMock) {
    }

    public void setAttachAudioUrl(final int flag) {
        asrParams.setAttachAudioUrl(flag);
    }

    /**
     * 是否计算分贝值.
     */
    public void setVolEnable(final boolean volEnable) {
        asrParams.setVolEnable(volEnable);
    }

    /**
     * Passed to setDbPath when init's task builds the client; null unless set before that task
     * runs.
     */
    String dbAble;
    public void setDBable(String dbAble) {
        this.dbAble = dbAble;
    }
    /**
     * The static configs are nulled. Any setter afterwards throws NullPointerException, and init
     * and start do nothing, until getInstance is called again.
     */
    public synchronized void destory() {

        // The method is synchronized, so it waits for a queued task that is inside its
        // synchronized block before releasing the client and nulling the configs.
        if (taskExecutor != null) {
            taskExecutor.shutdown();
            taskExecutor = null;
        }

        if (cloudClient != null) {
            cloudClient.release();
            cloudClient = null;
        }
        cloudConfig = null;
        asrParams = null;
    }


    public void setNBest(final int nBest) {
        asrParams.setNbest(nBest);
    }


    /**
     * 初始化，包含云端的初始化操作.
     */
    public void init(final Context context, final AIASRListener listener, final String productId
            , final String productKey) {
        if (taskExecutor == null) {
            taskExecutor = new TaskExecutor(TAG);
        }

        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    // Uses the same lock as destory; returning on a null cloudConfig covers a
                    // destory that ran before this task.
                    synchronized (AICloudASREngine.this) {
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
                            // An unset or empty server falls back to the default score endpoint; a
                            // server given to setServer before this task runs is kept.
                            if (TextUtils.isEmpty(cloudConfig.getServer())) {
                                cloudConfig.setServer("http://s.api.voice.example/api/v3.0/score");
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

    public void setMaxSpeechTimeS(final int timeOutS) {
        // Timeouts go into asrParams and travel with the next start, which passes the whole
        // object.
        asrParams.setMaxSpeechTime(timeOutS);
    }

    public void setNoSpeechTimeOut(final int timeOutMS) {
        asrParams.setNoSpeechTimeout(timeOutMS);
    }

    public void setVadEnable(final boolean vadEnable) {
        // The config copy is handed to the client when init's task builds it; the params copy goes
        // with each start.
        cloudConfig.setVadEnabled(vadEnable);
        asrParams.setVadEnabled(vadEnable);
    }

    public void setRes(final String dsName) {
        asrParams.setRes(dsName);
    }

    public void setUserId(final String userId) {
        // The user id is stored as the app id.
        asrParams.setAppId(userId);
    }

    public void setUserKey(final String userKey) {
        asrParams.setUserKey(userKey);
    }

    public void setIsSimulateSpeed(final boolean isSimulate) {
    }

    public void setData(final byte[] data) {
    }


    /**
     * asrParams is read when the task runs, so setters called after start but before the task runs
     * still apply to this session.
     */
    public void start() {
        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudASREngine.this) {
                        if (cloudClient != null) {
                            cloudClient.start(asrParams);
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
                    synchronized (AICloudASREngine.this) {
                        if (cloudClient != null) {
                            cloudClient.stop();
                        }
                    }
                }
            });
        }
    }


    /**
     * Cancel takes the same lock as the other tasks and is skipped while no client exists.
     */
    public void cancel() {
        if (taskExecutor != null) {
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AICloudASREngine.this) {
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
         * Raw audio is not passed to the app listener.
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
    }
}
