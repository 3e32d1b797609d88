package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.AIConstant;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AISVListener;
import com.quavador.params.LocalSvParams;
import com.quavador.request.SvParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地声纹（说话人识别）引擎接口，负责声纹训练、生成模型、检测和释放引擎。
 */
public class AILocalSVEngine {
    /**
     * Uses the class name as the name handed to the task queue.
     */
    private static String logTag = AILocalSVEngine.class.getName();
    /**
     * One shared instance. getInstance() always returns it, and the configuration lives in static
     * fields.
     */
    private static AILocalSVEngine instance = new AILocalSVEngine();
    public final static String MODEL_SUFFIX = ".aimodel";

    CloudClient client;
    //声纹模型存放路径
    String svModelDir;
    /**
     * Model file paths from the most recent detect request. The svValue of a detect result is an
     * index into this array.
     */
    String[] modelPaths;
    // 数据库路径
    String dbPath;

    // 按顺序执行引擎操作的任务队列
    private TaskExecutor taskQueue;

    AISVListener listener;

    private AILocalSVEngine() {
    }

    // 复制声纹资源文件，未设置资源时通过监听器报错
    static void copyResBin(AILocalSVEngine engine, Context context) {
        // Copies only when setResBin() gave a name. Otherwise the listener is notified on the main
        // or test thread.
        if (!TextUtils.isEmpty(engine.resBinPath)) {
            Util.copyResource(context, engine.resBinPath);
        } else if (engine.listener != null && engine.listener != null) {
            // Reads the context from engineConfig, so init() must have set it before this runs.
            Util.executeRunnableInMainOrTestThread(engineConfig.getContext(), new AILocalSVEngine$8(engine));
        }
    }

    /**
     * 获取 AILocalSVEngine 实例
     *
     * @return 引擎实例
     */
    public static AILocalSVEngine getInstance() {
        // Every call replaces the shared config objects. Settings made through setters before a
        // later getInstance() call are lost.
        engineConfig = new EngineConfig(true);
        resourceConfig = new SvParams();
        svParams = new LocalSvParams();
        return instance;
    }

    /**
     * 取消当前的识别。
     */
    public void cancel() {
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$7(this));
        }
    }

    /**
     * 释放本地声纹识别引擎，主要用来释放底层识别引擎资源。
     */
    public synchronized void destory() {
        // Shuts the queue down first. Tasks still queued then find no client or config and do
        // nothing.
        if (taskQueue != null) {
            taskQueue.shutdown();
            taskQueue = null;
        }
        if (client != null) {
            client.release();
            client = null;
        }
        // After this, setters that touch engineConfig or svParams need a fresh getInstance() call
        // first.
        engineConfig = null;
        resourceConfig = null;
        svParams = null;
    }

    /**
     * 生成模型，本接口是一个异步接口，当声纹模型生成结束之后会通过onGenModel回调返回。
     */
    public void genModel() {
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$3(this));
        }
    }

    /**
     * 初始化声纹引擎
     *
     * @param context 上下文
     * @param listener 引擎事件监听器
     * @param appKey 应用 key
     * @param secretKey 应用 secret
     */
    public void init(final Context context,
            final AISVListener listener, final String appKey, final String secretKey) {
        // The queue is created once and reused across repeated init() calls.
        if (taskQueue == null) {
            taskQueue = new TaskExecutor(new String[]{logTag});
        }
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$1(this, listener, context, appKey, secretKey));
        }
    }

    String resBinPath;

    /**
     * 设置声纹资源文件名，init 时会将该资源复制到资源目录下.
     */
    public void setResBin(String resBinPath) {
        this.resBinPath = resBinPath;
    }

    /**
     * 设置声纹数据库（作用在init前调用,否则后边调用无效）
     */
    public void setDBable(String db) {
        // Read only inside the init task, so it takes effect only if set before init().
        this.dbPath = db;
    }

    /**
     * 空函数,目前尚未使用
     */
    public void setData(byte[] data) {
    }

    /**
     * 空函数,目前尚未使用
     */
    public void setIsSimulateSpeed(boolean simulate) {
    }

    /**
     * 设置最长录音时间，单位秒
     */
    public void setMaxSpeechTimeS(int maxSpeechTimeS) {
        // Writes straight into the shared params. The value is applied by the next train or detect
        // start.
        svParams.setMaxSpeechTime(maxSpeechTimeS);
    }

    /**
     * 设置等待收音超时的时间
     */
    public void setNoSpeechTimeOut(int timeOut) {
        svParams.setNoSpeechTimeout(timeOut);
    }

    /**
     * 设置声纹模型目录，目录不存在时会创建，模型文件将保存到该目录下.
     */
    public void setSVModelDir(String modelPath) {
        // mkdirs also creates missing parent directories. This runs on the caller's thread, not on
        // the task queue.
        File dict = new File(modelPath);
        if (!dict.exists()) {
            dict.mkdirs();
        }
        svModelDir = modelPath;
    }

    /**
     * 设置录音采样率
     */
    public void setSampleRate(AISampleRate sampleRate) {
        svParams.setSampleRate(sampleRate);
    }

    /**
     * 设置录音的保存目录
     *
     * @param saveAudioPath 保存路径
     */
    public void setSaveAudioPath(String saveAudioPath) {
        svParams.setRequestId(saveAudioPath);
    }

    /**
     * 设置声纹打分的阈值
     */
    public void setThreshold(float threshold) {
        svParams.setThreshold(threshold);
    }

    /**
     * 空函数,目前尚未使用
     */
    public void setUseMock(boolean useMock) {
    }

    /**
     * 设置本地声纹识别用户 id
     *
     * @param userId 用户自定义 id
     */
    public void setUserId(String userId) {
        svParams.setAppId(userId);
    }

    /**
     * 设置vad开启或关闭
     *
     * @param value 值为true开启vad，为false关闭vad
     */
    public void setVadEnable(boolean value) {
        // Sets both the engine config and the request params. The init task later forces the
        // params flag back to false.
        engineConfig.setVadEnabled(value);
        svParams.setVadEnabled(value);
    }

    /**
     * 设置是否使用当前帧的录音音量值
     */
    public void setVolEnable(boolean isRmsDb) {
        svParams.setVolEnable(isRmsDb);
    }

    /**
     * 检测符合指定用户声纹模型的说话人，结果通过onDetect返回。
     *
     * @param userNames 所有参与识别的用户名字列表
     */
    public void startDetect(final String[] userNames) {
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$5(this, userNames));
        }
    }

    /**
     * 使用声纹模型目录下的所有模型检测说话人，结果通过onDetect返回。
     */
    public void startDetectAll() {

        if (taskQueue != null) {

            taskQueue.execute(new AILocalSVEngine$4(this));
        }
    }

    /**
     * 启动训练模式，结果通过onTrain返回。
     *
     * @param userName 用于训练的用户名字，作为模型文件名
     */
    public void startTrain(final String userName) {
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$2(this, userName));
        }
    }

    /**
     * 停止录音.
     */
    public void stop() {
        if (taskQueue != null) {
            taskQueue.execute(new AILocalSVEngine$6(this));
        }
    }

    /**
     * 将引擎事件转发给 AISVListener。
     */
    final class SvEventRelay implements SpeechListener {
        /**
         * Holds the outer engine so callbacks read its current listener, model paths and model
         * directory.
         */
        private AILocalSVEngine engine = AILocalSVEngine.this;

        @Override
        public final void onVadStart() {
        }

        @Override
        public void onVolume(float vol) {
            if (engine.listener != null) {
                engine.listener.onRmsChanged(vol);
            }
        }

        @Override
        public final void onInit(int status) {
            if (engine.listener != null) {
                engine.listener.onInit(status);
            }
        }

        @Override
        public final void onError(AIError error) {
            if (engine.listener != null) {
                engine.listener.onError(error);
            }
        }

        @Override
        public final void onResult(AIResult resultObj) {
            // Only JSON results are forwarded. Other result types are not passed to the listener.
            if (resultObj.getResultType() == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                if (engine.listener != null) {
                    try {
                        JSONObject json = new JSONObject(resultObj.getResultObject()
                                .toString());
                        JSONObject result = json.getJSONObject("result");
                        // svMode picks the callback: 0 for train, 1 for genModel, 2 for detect.
                        // svValue is the status, or for detect the matched index.
                        int svMode = result.getInt("svMode");
                        int resultObject = result.getInt("svValue");
                        switch (svMode) {
                            case 0:
                                engine.listener.onTrain(resultObject);
                                break;
                            case 1:
                                engine.listener.onGenModel(resultObject);
                                break;
                            case 2:
                                // Reports -1 when the result carries no svThreshold.
                                double threshold = result.optDouble("svThreshold", -1);
                                // A non-negative value indexes modelPaths from the last detect
                                // start. A negative value means no model matched, and null is
                                // reported.
                                if (resultObject >= 0) {
                                    String modelPath = engine.modelPaths[resultObject];
                                    int index = modelPath.indexOf(AILocalSVEngine.MODEL_SUFFIX);
                                    // Turns the path back into the user name. For example,
                                    // "/data/sv/user1.aimodel" with svModelDir "/data/sv" gives
                                    // "user1".
                                    modelPath = modelPath.substring(0, index).replace(
                                            engine.svModelDir + File.separator, "");
                                    engine.listener.onDetect(modelPath, threshold);
                                } else {
                                    engine.listener.onDetect(null, threshold);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        // A malformed result is only logged, and no listener callback fires.
                        e.printStackTrace();
                    }
                }
            }
            if (engine.listener != null) {

            }
        }

        @Override
        public final void onReadyForSpeech(SpeechReadyInfo readyObj) {
            if (engine.listener != null) {
                engine.listener.onBeginOfRecord();
            }
        }

        @Override
        public final void onAudioData(byte[] audioData, long size) {

        }

        @Override
        public final void onSpeechEnd() {
            if (engine.listener != null) {
                engine.listener.onEndOfRecord();
            }
        }
    }
    static EngineConfig engineConfig;
    static SvParams resourceConfig;
    static LocalSvParams svParams;
}
