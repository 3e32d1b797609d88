/*
 * Drives a CloudClient that combines a wake-up model with an on-device recognition model, each
 * described by a net bin file and a res bin file. getInstance rebuilds the static configuration
 * objects, and the setters record the four file names, dbable and the session options. init queues
 * a task that copies the files, sets full paths on wakeupModel and asrModel, nests them with
 * engineConfig inside recognizer and builds the client under the instance lock. start passes
 * asrConfig to the client. LocalAsrListenerAdapter splits JSON results into wake-up events and
 * final recognition results, and destory shuts the executor down, releases the client and clears
 * the statics.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.AIConstant;
import com.quavador.common.AiLog;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AILocalWakeupASRListener;
import com.quavador.params.LocalWakeupLocalParams;
import com.quavador.request.NetBinAsrParams;
import com.quavador.request.WakeupConfig;
import com.quavador.request.WakeupRecParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class AILocalWakeupLocalASREngine {
    private static String logTag = AILocalWakeupLocalASREngine.class
            .getName();

    private TaskExecutor executor;
    /**
     * These are static, so getInstance replaces all five with new objects and destory sets them to
     * null. Setters that use them throw while they are null.
     */
    static EngineConfig engineConfig;
    static WakeupConfig wakeupModel;
    static NetBinAsrParams asrModel;
    static LocalWakeupLocalParams asrConfig;
    static WakeupRecParams recognizer;
    /**
     * Four resource file names. init copies each non-empty one and joins it to Util.getResourceDir
     * for the model paths.
     */
    String wakeupNetBin;
    String wakeupResBin;
    String asrNetBin;
    String asrResBin;
    CloudClient client;

    /**
     * Handed to engineConfig.setDbPath by init's task.
     */
    String dbable;

    /**
     * Created eagerly; the private constructor makes getInstance the only access.
     */
    private static AILocalWakeupLocalASREngine instance = new AILocalWakeupLocalASREngine();

    private AILocalWakeupLocalASREngine() {

    }

    /**
     * Creates fresh config objects on every call, so sample rate and session settings applied
     * before a repeat call are lost.
     */
    public static AILocalWakeupLocalASREngine getInstance() {
        engineConfig = new EngineConfig(false);
        recognizer = new WakeupRecParams();
        wakeupModel = new WakeupConfig();
        asrModel = new NetBinAsrParams();
        asrConfig = new LocalWakeupLocalParams();
        return instance;
    }

    /**
     * 销毁引擎。
     */
    public synchronized void destory() {
        // With executor null, start and stop are no-ops until init creates another.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (client != null) {
            client.release();
            client = null;
        }
        // A still-queued init task sees engineConfig null and returns without building a client.
        engineConfig = null;
        recognizer = null;
        wakeupModel = null;
        asrModel = null;
        asrConfig = null;
    }

    /**
     * 引擎初始化。
     * @param context  应用的上下文环境
     * @param listener 回调监听器
     * @param productID 产品ID
     * @param secretKey 产品密钥
     */
    public void init(final Context context, final AILocalWakeupASRListener listener, final String productID, final String secretKey) {

        // Created on the first init and reused by later init, start and stop calls.
        if (executor == null) {
            executor = new TaskExecutor(new String[]{logTag});
        }
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {

                    // This is the same monitor that destory and the start and stop tasks hold, so
                    // the client is never built, started or released concurrently.
                    synchronized (AILocalWakeupLocalASREngine.this) {
                        // Bail out if destory ran after this task was queued.
                        if (engineConfig == null) {
                            return;
                        }
                        // A repeated init releases the old client before building a new one.
                        if (client != null) {
                            client.release();
                            client = null;
                        }

                        if (client == null) {

                            // Each unset name is only logged, and its path is still built below.
                            if (!TextUtils.isEmpty(wakeupNetBin)) {
                                Util.copyResource(context, wakeupNetBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "wakeup net bin file name not set!");
                            }
                            if (!TextUtils.isEmpty(wakeupResBin)) {
                                Util.copyResource(context, wakeupResBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "wakeup res bin file name not set!");
                            }
                            // The recognition model's two files follow the same copy-or-log rule
                            // as the wake-up files.
                            if (!TextUtils.isEmpty(asrNetBin)) {
                                Util.copyResource(context, asrNetBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "asr net bin file name not set!");
                            }
                            if (!TextUtils.isEmpty(asrResBin)) {
                                Util.copyResource(context, asrResBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "wakeup res bin file name not set!");
                            }

                            engineConfig.setContext(context);
                            engineConfig.setAppKey(productID);
                            engineConfig.setSecretKey(secretKey);
                            engineConfig.setDbPath(dbable);
                            // For a resource dir /d and a name w.bin, the wake-up res path is
                            // /d/w.bin.
                            wakeupModel.setResPath(Util.getResourceDir(context)
                                    + File.separator + wakeupResBin);
                            wakeupModel
                                    .setNetBinPath(Util.getResourceDir(context)
                                            + File.separator + wakeupNetBin);
                            // asrModel gets its paths the same way, for example a.bin becomes
                            // /d/a.bin.
                            asrModel.setNetBinPath(Util.getResourceDir(context)
                                    + File.separator + asrNetBin);
                            asrModel.setResPath(Util.getResourceDir(context)
                                    + File.separator + asrResBin);

                            // Order: the recognition model goes onto engineConfig first, then
                            // engineConfig becomes recognizer's ASR config, and recognizer is set as
                            // the engine's params last.
                            engineConfig.setParams(asrModel);
                            recognizer.setWakeupConfig(wakeupModel);
                            recognizer.setAsrConfig(engineConfig);
                            engineConfig.setParams(recognizer);

                            // A null listener is accepted, since every adapter callback checks for
                            // null.
                            client = new CloudClient(new LocalAsrListenerAdapter(
                                    listener), engineConfig);

                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards CloudClient callbacks to AILocalWakeupASRListener. Speech-ready and raw audio
     * callbacks are dropped.
     */
    final class LocalAsrListenerAdapter implements SpeechListener {

        private AILocalWakeupASRListener listener;

        public LocalAsrListenerAdapter(AILocalWakeupASRListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onVadStart() {
            if (null != listener) {
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public final void onVolume(float rmsdB) {
            if (null != listener) {
                listener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public final void onSpeechEnd() {
            if (null != listener) {
                listener.onEndOfSpeech();
            }
        }

        @Override
        public final void onInit(int status) {
            if (null != listener) {
                listener.onInit(status);
            }
        }

        @Override
        public final void onError(AIError error) {
            if (null != listener) {
                listener.onError(error);
            }
        }

        @Override
        public final void onResult(AIResult results) {
            // A JSON result marked last goes on whole as the recognition result. Non-JSON results
            // are ignored in both branches.
            if (results.isLast()) {
                int msgType = results.getResultType();
                if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                    if (null != listener) {
                        listener.onAsrResult(results);
                    }
                }
            } else {
                // JSON results that are not last are read as wake-up events.
                int msgType = results.getResultType();
                if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                    try {
                        JSONObject jsonObject = new JSONObject(results
                                .getResultObject().toString());
                        // For {"result":{"wakeupValue":3,"wakeupWord":"w"}} the listener gets
                        // onWakeup(3, "w"). A missing wakeupValue yields 0.
                        int wakeupValue = jsonObject.optJSONObject("result")
                                .optInt("wakeupValue");
                        String wakeupWord = jsonObject.optJSONObject("result")
                                .optString("wakeupWord");
                        if (null != listener) {
                            listener.onWakeup(wakeupValue, wakeupWord);
                        }
                    } catch (JSONException e) {
                        // Unparseable text is only printed, and the listener is not called.
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Not passed on to the listener.
         */
        @Override
        public final void onReadyForSpeech(SpeechReadyInfo info) {

        }

        @Override
        public final void onAudioData(byte[] data, long timestamp) {
            // nothing need to do

        }
    }

    /**
     * 设置 wakeupNetBin
     * @param wakeupNetBin 设置离线唤醒与识别的参数 netbin
     */
    public void setWakeupNetBin(String wakeupNetBin) {
        // Read only when init's task runs, so set it before calling init.
        this.wakeupNetBin = wakeupNetBin;
    }

    /**
     * 设置 wakeupResBin
     * @param wakeupResBin 设置离线唤醒与识别的参数 resbin
     */
    public void setWakeupResBin(String wakeupResBin) {
        // Like setWakeupNetBin: only init's task reads it.
        this.wakeupResBin = wakeupResBin;
    }

    /**
     * 设置 asrNetBin
     * @param asrNetBin 设置离线唤醒与识别的参数 asrNetBin
     */
    public void setASRNetBin(String asrNetBin) {
        // Copied and turned into asrModel's net bin path by init, so set it before init.
        this.asrNetBin = asrNetBin;
    }

    /**
     * 设置 asrResBin
     * @param asrResBin 设置离线唤醒与识别的参数 asrResBin
     */
    public void setASRResBin(String asrResBin) {
        // Becomes asrModel's res path in init.
        this.asrResBin = asrResBin;
    }

    /**
     * 设置 dbable
     * @param dbable 设置离线唤醒与识别的参数 dbable
     */
    public void setDBable(String dbable) {
        // Only init's task reads this, passing it to engineConfig.setDbPath.
        this.dbable = dbable;
    }

    /**
     * 开始 asr 录音。
     */
    public void start() {
        // A no-op before init or after destory. When it runs, it does nothing if the client has
        // not been built.
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    synchronized (AILocalWakeupLocalASREngine.this) {
                        if (client != null) {
                            // asrConfig carries the sample rate, the stop flag, the user id and
                            // the volume flag set below.
                            client.start(asrConfig);
                        }
                    }
                }
            });
        }
    }

    /**
     * 停止 asr 录音。
     */
    public void stop() {

        // Same guards as start.
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    synchronized (AILocalWakeupLocalASREngine.this) {
                        if (client != null) {
                            client.stop();
                        }
                    }
                }
            });
        }
    }

    /** 空实现，不做任何处理。
     * @param data  数据数组
     */
    public void setData(byte[] data) {
    }

    /** 空实现，不做任何处理。
     * @param useMock on/off
     */
    public void setUseMock(boolean useMock) {
    }

    /** 空实现，不做任何处理。
     * @param isSimulateSpeed on/off
     */
    public void setIsSimulateSpeed(boolean isSimulateSpeed) {
    }

    /**
     * 设置 SampleRate 参数
     * @param sampleRate 采样率
     */
    public void setSampleRate(AISampleRate sampleRate) {
        // Set on wakeupModel and on asrConfig; asrModel gets no sample rate here.
        wakeupModel.setSampleRate(sampleRate);
        asrConfig.setSampleRate(sampleRate);
    }

    /**
     * 识别到唤醒词时，是否停止识别。
     * @param stopOnWakeupSuccess 识别到唤醒词时，是否停止识别。
     */
    public void setStopOnWakeupSuccess(boolean stopOnWakeupSuccess) {
        // Held in asrConfig and handed to the client by the next start.
        asrConfig.setStopOnWakeupSuccess(stopOnWakeupSuccess);
    }

    /**
     * 设置 userID
     * @param userID 用户唯一 ID
     */
    public void setUserId(String userID) {
        // Stored through setAppId on asrConfig.
        asrConfig.setAppId(userID);
    }

    /**
     * 是否打开音量设置指令功能
     * @param volEnable 是否打开音量设置指令功能
     */
    public void setVolEnable(boolean volEnable) {
        // Held in asrConfig, which requires getInstance to have run and destory not to have run
        // since.
        asrConfig.setVolEnable(volEnable);
    }
}
