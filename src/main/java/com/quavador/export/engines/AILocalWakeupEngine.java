/*
 * Drives a CloudClient configured with a single wake-up model and reports every JSON result as a
 * wake-up event. getInstance rebuilds the static configuration and the setters fill it in. init
 * then queues a task on a TaskExecutor that copies the model files, sets full paths on
 * wakeupModel, makes wakeupModel the params of engineConfig and builds the client under the
 * instance lock. start and stop go through the same executor and lock. WakeupListenerAdapter maps
 * client callbacks to AILocalWakeupListener, and destory shuts the executor down, releases the
 * client and clears the static fields.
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
import com.quavador.export.listeners.AILocalWakeupListener;
import com.quavador.params.LocalWakeupParams;
import com.quavador.request.WakeupConfig;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class AILocalWakeupEngine {
    private static String logTag = AILocalWakeupEngine.class.getName();

    private TaskExecutor executor;
    /**
     * These are static, so getInstance replaces them with new objects and destory nulls them.
     * Setters that dereference them throw while they are null.
     */
    static EngineConfig engineConfig;
    static WakeupConfig wakeupModel;
    static LocalWakeupParams wakeupConfig;
    /**
     * File names that init copies with Util.copyResource and joins to the resource directory.
     */
    String netBin;
    String resBin;
    CloudClient client;

    /**
     * Passed to engineConfig.setDbPath by init's task.
     */
    String dbable;

    /**
     * Created eagerly; the private constructor leaves getInstance as the only access.
     */
    private static AILocalWakeupEngine instance = new AILocalWakeupEngine();

    private AILocalWakeupEngine() {

    }

    /**
     * Creates fresh config objects on every call, so settings applied before a repeat call are
     * lost. Call it before any setter.
     */
    public static AILocalWakeupEngine getInstance() {
        engineConfig = new EngineConfig(false);
        wakeupModel = new WakeupConfig();
        wakeupConfig = new LocalWakeupParams();
        return instance;
    }

    /**
     * 销毁引擎。
     */
    public synchronized void destory() {
        // Once executor is null, start and stop become no-ops until init creates a new one.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (client != null) {
            client.release();
            client = null;
        }
        // A queued init task sees engineConfig null and returns without building a client.
        engineConfig = null;
        wakeupModel = null;
        wakeupConfig = null;
    }

    /**
     * 引擎初始化。
     * @param context  应用的上下文环境
     * @param listener 回调监听器
     * @param productID 产品ID
     * @param secretKey 产品密钥
     */
    public void init(final Context context, final AILocalWakeupListener listener, final String productID, final String secretKey) {

        // Created on the first init and kept for later init, start and stop calls.
        if (executor == null) {
            executor = new TaskExecutor(new String[]{logTag});
        }
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {

                    // Shares this monitor with destory and the start and stop tasks, so building,
                    // starting and releasing the client never overlap.
                    synchronized (AILocalWakeupEngine.this) {
                        // Bail out if destory ran after this task was queued.
                        if (engineConfig == null) {
                            return;
                        }
                        // Re-running init releases the existing client first.
                        if (client != null) {
                            client.release();
                            client = null;
                        }

                        if (client == null) {

                            // An unset name is only logged, and a path is still built from it
                            // below.
                            if (!TextUtils.isEmpty(netBin)) {
                                Util.copyResource(context, netBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "wakeup net bin file name not set!");
                            }
                            if (!TextUtils.isEmpty(resBin)) {
                                Util.copyResource(context, resBin);
                            } else {
                                AiLog.debug("QuavaDor Error", "wakeup res bin file name not set!");
                            }

                            engineConfig.setContext(context);
                            engineConfig.setAppKey(productID);
                            engineConfig.setSecretKey(secretKey);
                            engineConfig.setDbPath(dbable);
                            // Replaces the bare names that setNetBin and setResBin stored. For
                            // example, the name n.bin becomes the resource dir, then a separator,
                            // then n.bin.
                            wakeupModel.setNetBinPath(Util.getResourceDir(context)
                                    + File.separator + netBin);
                            wakeupModel.setResPath(Util.getResourceDir(context)
                                    + File.separator + resBin);

                            // The wake-up model is set directly as the engine params, with no
                            // recognizer wrapping it.
                            engineConfig.setParams(wakeupModel);
                            // A null listener is accepted, because each adapter callback checks
                            // for it.
                            client = new CloudClient(new WakeupListenerAdapter(
                                    listener), engineConfig);
                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards CloudClient callbacks to AILocalWakeupListener. Speech-ready and raw audio
     * callbacks are dropped.
     */
    final class WakeupListenerAdapter implements SpeechListener {

        private AILocalWakeupListener listener;

        public WakeupListenerAdapter(AILocalWakeupListener listener) {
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
            // Every JSON result, final or not, is treated as a wake-up event, and other result
            // types are ignored.
            int msgType = results.getResultType();
            if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                try {
                    JSONObject jsonObject = new JSONObject(results
                            .getResultObject().toString());
                    // For {"result":{"wakeupValue":2,"wakeupWord":"w"}} the listener gets
                    // onWakeup(2, "w"). A missing wakeupValue yields 0.
                    int wakeupValue = jsonObject.optJSONObject("result")
                            .optInt("wakeupValue");
                    String wakeupWord = jsonObject.optJSONObject("result")
                            .optString("wakeupWord");
                    if (null != listener) {
                        listener.onWakeup(wakeupValue, wakeupWord);
                    }
                } catch (JSONException e) {
                    // On unparseable text the trace is printed and onWakeup is not called.
                    e.printStackTrace();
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
     * 设置netBin
     * @param netBin netBin String
     */
    public void setNetBin(String netBin) {
        // Stores the name for init's copy step and also sets it on wakeupModel as a bare path,
        // which init overwrites with the full path.
        this.netBin = netBin;
        wakeupModel.setNetBinPath(netBin);
    }

    /**
     * 设置resBin
     * @param resBin  resBin String
     */
    public void setResBin(String resBin) {
        // Same as setNetBin: the bare name is replaced by a full path in init.
        this.resBin = resBin;
        wakeupModel.setResPath(resBin);
    }

    /**
     * 设置useService
     * @param useService useService
     */
    public void setUseService(boolean useService) {
        // Written straight to engineConfig, so this must come after getInstance and before init
        // builds the client.
        engineConfig.setUseService(useService);
    }


    /**
     * 设置 SampleRate 参数
     * @param sampleRate  采样率
     */
    public void setSampleRate(AISampleRate sampleRate) {
        // Goes onto wakeupModel, the engine params, and onto wakeupConfig, which start hands to
        // the client.
        wakeupModel.setSampleRate(sampleRate);
        wakeupConfig.setSampleRate(sampleRate);
    }

    /**
     * 设置 wakeup retmode 参数
     * @param mode  wakeup retmode
     */
    public void setWakeupRetMode(int mode) {
        // Applied straight to wakeupModel, so it is in place when init makes that model the engine
        // params.
        wakeupModel.setWakeupRetMode(mode);
    }

    /**
     * 识别到唤醒词时，是否停止识别。
     * @param stopOnWakeupSuccess 是否当唤醒成功时停止
     */
    public void setStopOnWakeupSuccess(boolean stopOnWakeupSuccess) {
        // Held in wakeupConfig and handed to the client on the next start.
        wakeupConfig.setStopOnWakeupSuccess(stopOnWakeupSuccess);
    }

    /**
     * 设置 userID
     * @param userID  用户唯一 ID.Unique ID for user
     */
    public void setUserId(String userID) {
        // Stored through setAppId on wakeupConfig.
        wakeupConfig.setAppId(userID);
    }

    /**
     * 是否打开音量设置指令功能
     * @param volEnable 是否打开音量设置指令功能
     */
    public void setVolEnable(boolean volEnable) {
        // Held in wakeupConfig, which requires getInstance to have run and destory not to have run
        // since.
        wakeupConfig.setVolEnable(volEnable);
    }

    /**
     * 设置DBable
     * @param dbable dbable String
     */
    public void setDBable(String dbable) {
        // Only read inside init's task, so set it before init.
        this.dbable = dbable;
    }

    /**
     * 开始录音。
     */
    public void start() {
        // A no-op before init or after destory. When it runs, it does nothing if the client has
        // not been built yet.
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    synchronized (AILocalWakeupEngine.this) {
                        if (client != null) {
                            // wakeupConfig carries the sample rate, the stop flag, the user id and
                            // the volume flag from the setters.
                            client.start(wakeupConfig);
                        }
                    }
                }
            });
        }
    }

    /**
     * 停止录音。
     */
    public void stop() {

        // Same guards as start.
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    synchronized (AILocalWakeupEngine.this) {
                        if (client != null) {
                            client.stop();
                        }
                    }
                }
            });
        }
    }

    /**
     * 空实现，不做任何处理。
     * @param data   数据数组
     */
    public void setData(byte[] data) {
    }

    /**
     * 空实现，不做任何处理。
     * @param useMock  on/off
     */
    public void setUseMock(boolean useMock) {
    }

    /**
     * 空实现，不做任何处理。
     * @param isSimulateSpeed on/off
     */
    public void setIsSimulateSpeed(boolean isSimulateSpeed) {
    }

}
