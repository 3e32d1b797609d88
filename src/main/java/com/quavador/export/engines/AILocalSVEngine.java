/*
 * Runs local voiceprint work as a single shared instance: training a user, generating a model and
 * detecting which known user is speaking, all through one CloudClient. Actions such as init,
 * train, detect, stop and cancel only queue Runnable tasks on one TaskExecutor, so they run one at
 * a time in call order. Each task locks the engine, fills the static engineConfig, resourceConfig
 * and svParams, and then starts, stops or cancels the client. getInstance must run first because
 * it creates those static objects; then come the setters and init, then startTrain, genModel or a
 * detect call. SvEventRelay turns each JSON result's svMode into onTrain, onGenModel or onDetect
 * on the AISVListener.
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
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AISVListener;
import com.quavador.params.LocalSvParams;
import com.quavador.request.SvParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import java.io.File;
import java.io.FilenameFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地声纹（说话人识别）引擎接口，负责声纹训练、生成模型、检测和释放引擎。
 */
public class AILocalSVEngine {
    private static String logTag = AILocalSVEngine.class.getName();
    /**
     * Built eagerly, and the constructor is private, so getInstance always returns this one
     * object.
     */
    private static AILocalSVEngine instance = new AILocalSVEngine();
    /**
     * Model files are named svModelDir + separator + user name + this suffix. DetectAllTask
     * selects files by it, and onResult strips it to recover the user name.
     */
    public final static String MODEL_SUFFIX = ".aimodel";

    /**
     * Created by InitTask and released by destory or by a later init. Every queued task checks it
     * for null, so tasks queued before init has finished do nothing.
     */
    CloudClient client;
    //声纹模型存放路径
    String svModelDir;
    /**
     * Filled by the detect tasks in the order handed to svParams. The svValue index in a detect
     * result is looked up in this array, so it must not change between start and result.
     */
    String[] modelPaths;
    // 数据库路径
    String dbPath;

    // 按顺序执行引擎操作的任务队列
    private TaskExecutor taskQueue;

    /**
     * Assigned only when InitTask runs, not when init is called, so errors raised before that task
     * runs find it null.
     */
    AISVListener listener;

    private AILocalSVEngine() {
    }

    // 复制声纹资源文件，未设置资源时通过监听器报错
    static void copyResBin(AILocalSVEngine engine, Context context) {
        // The file is copied under its set name. When no name was set, a listener is told through
        // error 72503 on the main or test thread.
        if (!TextUtils.isEmpty(engine.resBinPath)) {
            Util.copyResource(context, engine.resBinPath);
        } else if (engine.listener != null && engine.listener != null) {
            Util.executeRunnableInMainOrTestThread(engineConfig.getContext(), new MissingResBinErrorTask(engine));
        }
    }

    /**
     * 获取 AILocalSVEngine 实例
     *
     * @return 引擎实例
     */
    public static AILocalSVEngine getInstance() {
        // Each call replaces the three static config objects, so values set through the setters
        // before a later getInstance call are lost. Setters that touch svParams or engineConfig
        // need getInstance first and fail after destory, which nulls them.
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
            taskQueue.execute(new CancelTask(this));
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
        // destory is synchronized on the engine, the same monitor every task locks, so the client
        // is released only between tasks and never while one is using it.
        if (client != null) {
            client.release();
            client = null;
        }
        // These static objects are nulled, so a later InitTask returns early until getInstance has
        // made new ones.
        engineConfig = null;
        resourceConfig = null;
        svParams = null;
    }

    /**
     * 生成模型，本接口是一个异步接口，当声纹模型生成结束之后会通过onGenModel回调返回。
     */
    public void genModel() {
        if (taskQueue != null) {
            // Queued behind any training task, so it runs after the recordings started by
            // startTrain.
            taskQueue.execute(new GenModelTask(this));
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
        // The queue is made once and reused across repeated init calls. It is rebuilt only after
        // destory has set it to null.
        if (taskQueue == null) {
            taskQueue = new TaskExecutor(new String[]{logTag});
        }
        if (taskQueue != null) {
            taskQueue.execute(new InitTask(this, listener, context, appKey, secretKey));
        }
    }

    /**
     * File name relative to the resource directory. InitTask reads it when it runs, so it must be
     * set before init.
     */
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
        // Read by InitTask into engineConfig, so setting it after init has run has no effect on
        // the current client.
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
        // The setters write svParams directly rather than through the queue. They affect the next
        // client.start issued by a task.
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
        // mkdirs also creates missing parent directories.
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
        // InitTask sets svParams VAD to false when it runs, so a value set here before that task
        // has run is overwritten for svParams, while engineConfig keeps it.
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
            // A null or empty array is not rejected here. DetectUsersTask reports it as error
            // 72502.
            taskQueue.execute(new DetectUsersTask(this, userNames));
        }
    }

    /**
     * 使用声纹模型目录下的所有模型检测说话人，结果通过onDetect返回。
     */
    public void startDetectAll() {

        if (taskQueue != null) {

            // When svModelDir holds no file ending in MODEL_SUFFIX, the task reports error 72501
            // instead of starting.
            taskQueue.execute(new DetectAllTask(this));
        }
    }

    /**
     * 启动训练模式，结果通过onTrain返回。
     *
     * @param userName 用于训练的用户名字，作为模型文件名
     */
    public void startTrain(final String userName) {
        if (taskQueue != null) {
            // The name becomes the model file name, so the same string must later be passed to
            // startDetect to match this model.
            taskQueue.execute(new TrainTask(this, userName));
        }
    }

    /**
     * 停止录音.
     */
    public void stop() {
        if (taskQueue != null) {
            taskQueue.execute(new StopTask(this));
        }
    }

    private static final class InitTask implements Runnable {
        private AILocalSVEngine engine;
        private AISVListener listener;
        private Context context;
        private String appKey;
        private String secretKey;

        InitTask(final AILocalSVEngine engine,
                 final AISVListener listener, final Context context, final String appKey, final String secretKey) {
            this.engine = engine;
            this.listener = listener;
            this.context = context;
            this.appKey = appKey;
            this.secretKey = secretKey;
        }


        @Override
        public final void run() {
            synchronized (engine) {
                // A null config means destory ran after getInstance, so init is dropped instead of
                // building a client.
                if (AILocalSVEngine.engineConfig == null) {
                    return;
                }
                // A repeated init releases the old client first, which makes the null check that
                // follows always pass.
                if (engine.client != null) {
                    engine.client.release();
                    engine.client = null;
                }
                if (engine.client == null) {
                    engine.listener = listener;

                    // 引擎配置
                    AILocalSVEngine.engineConfig.setContext(context);
                    AILocalSVEngine.engineConfig.setAppKey(appKey);
                    AILocalSVEngine.engineConfig.setSecretKey(secretKey);
                    AILocalSVEngine.engineConfig.setDbPath(engine.dbPath);
                    //添加资源设置
                    AILocalSVEngine.resourceConfig.setResPath(Util.getResourceDir(context) + File.separator
                            + engine.resBinPath);
                    // The resource path is the resource directory joined with resBinPath, which is
                    // the place copyResBin copies the file to.
                    AILocalSVEngine.engineConfig.setSvResource(AILocalSVEngine.resourceConfig);
                    // VAD for svParams is switched off on every init, whatever setVadEnable set
                    // before.
                    AILocalSVEngine.svParams.setVadEnabled(false);
                    // The copy runs before the client is built, so the resource file is in place
                    // when CloudClient receives engineConfig.
                    AILocalSVEngine.copyResBin(engine, context);
                    // SvEventRelay is an inner class bound to this engine, so its callbacks read
                    // whichever listener the engine holds at callback time.
                    engine.client = new CloudClient(
                            engine.new SvEventRelay(), AILocalSVEngine.engineConfig);

                    // With no model directory set, models go into the resource directory.
                    if (TextUtils.isEmpty(engine.svModelDir)) {
                        engine.setSVModelDir(Util.getResourceDir(context));
                    }
                }
            }
        }
    }

    private static final class TrainTask implements Runnable {
        private AILocalSVEngine engine;
        private String modelName;

        TrainTask(final AILocalSVEngine engine, final String modelName) {
            this.engine = engine;
            this.modelName = modelName;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // Training uses mode 0 with one model path. For example, svModelDir "m" and
                    // name "u1" give "m/u1.aimodel" on a system whose separator is "/".
                    AILocalSVEngine.svParams.setSvModeAndModelFiles(
                            0,
                            new String[] { engine.svModelDir
                                    + File.separator + modelName
                                    + AILocalSVEngine.MODEL_SUFFIX });
                    AILocalSVEngine.svParams.setSvMode(0);
                    AILocalSVEngine.svParams.setResultEnabled(true);
                    // Starts recording. The outcome comes back through onResult with svMode 0 and
                    // reaches onTrain.
                    engine.client.start(AILocalSVEngine.svParams);
                }
            }
        }
    }

    private static final class GenModelTask implements Runnable {
        private AILocalSVEngine engine;

        GenModelTask(final AILocalSVEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // Mode 1 with results disabled. start is followed at once by stop, so no
                    // recording time is given to this pass.
                    AILocalSVEngine.svParams.setSvMode(1);
                    AILocalSVEngine.svParams.setResultEnabled(false);
                    engine.client.start(AILocalSVEngine.svParams);
                    engine.client.stop();
                }
            }
        }
    }

    private static final class DetectAllTask implements Runnable {
        final AILocalSVEngine engine;

        DetectAllTask(final AILocalSVEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // 判断声纹目录下指定后缀名的模型文件是否存在
                    final File dict = new File(engine.svModelDir);
                    // File.list returns null when the directory does not exist or is not a
                    // directory, and that case takes the error branch below.
                    final String[] models = dict.list(new ModelFileFilter());
                    if (models != null && models.length > 0) {
                        // The paths keep the order File.list returned, which is not sorted. A
                        // result's svValue indexes this same order.
                        engine.modelPaths = new String[models.length];
                        for (int i = 0; i < models.length; i++) {
                            engine.modelPaths[i] = engine.svModelDir
                                    + File.separator + models[i];
                        }
                        AILocalSVEngine.svParams.setSvMode(2);
                        AILocalSVEngine.svParams.setSvModeAndModelFiles(
                                2, engine.modelPaths);
                        AILocalSVEngine.svParams.setResultEnabled(true);
                        engine.client.start(AILocalSVEngine.svParams);
                    } else {
                        if (engine.listener != null) {
                            // The error is posted to the main or test thread instead of being
                            // raised on the queue thread.
                            Util.executeRunnableInMainOrTestThread(AILocalSVEngine.engineConfig.getContext(),
                                    new NoModelFilesErrorTask(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the model files of the model directory: names that end with MODEL_SUFFIX.
     */
    private static final class ModelFileFilter implements FilenameFilter {

        @Override
        public final boolean accept(final File dir, final String name) {
            // A plain, case-sensitive suffix test, so "a.AIMODEL" is not picked.
            return name.endsWith(AILocalSVEngine.MODEL_SUFFIX);
        }
    }

    private static final class NoModelFilesErrorTask implements Runnable {
        private DetectAllTask owner;

        NoModelFilesErrorTask(final DetectAllTask owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Reads the listener through the owning task's engine when it runs, not when it was
            // posted.
            owner.engine.listener
                    .onError(new AIError(72501, "没有模型文件，请先训练并生成"));
        }
    }

    private static final class DetectUsersTask implements Runnable {
        final AILocalSVEngine engine;
        private String[] userNames;

        DetectUsersTask(final AILocalSVEngine engine, final String[] userNames) {
            this.engine = engine;
            this.userNames = userNames;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // The files are not checked for existence. For example, ["u1","u2"] with
                    // directory "m" gives "m/u1.aimodel" and "m/u2.aimodel", in that order.
                    if (null != userNames && userNames.length > 0) {
                        engine.modelPaths = new String[userNames.length];
                        for (int i = 0; i < userNames.length; i++) {
                            engine.modelPaths[i] = engine.svModelDir
                                    + File.separator
                                    + userNames[i]
                                    + AILocalSVEngine.MODEL_SUFFIX;
                        }
                        AILocalSVEngine.svParams.setSvMode(2);
                        AILocalSVEngine.svParams.setSvModeAndModelFiles(
                                2, engine.modelPaths);
                        AILocalSVEngine.svParams.setResultEnabled(true);
                        engine.client.start(AILocalSVEngine.svParams);
                    } else {
                        if (engine.listener != null
                                && engine.listener != null) {
                            Util.executeRunnableInMainOrTestThread(
                                    AILocalSVEngine.engineConfig.getContext(),
                                    new EmptyUserListErrorTask(this));
                        }
                    }
                }
            }
        }
    }

    private static final class EmptyUserListErrorTask implements Runnable {
        private DetectUsersTask owner;

        EmptyUserListErrorTask(final DetectUsersTask owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.engine.listener
                    .onError(new AIError(72502, "待检测的模型列表为空"));
        }
    }

    private static final class StopTask implements Runnable {
        private AILocalSVEngine engine;

        StopTask(final AILocalSVEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // Ends the current recording. Any result still arrives later through
                    // SvEventRelay.
                    engine.client.stop();
                }
            }
        }
    }

    private static final class CancelTask implements Runnable {
        private AILocalSVEngine engine;

        CancelTask(final AILocalSVEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            synchronized (engine) {
                if (engine.client != null) {
                    // Unlike stop, this goes to client.cancel, which drops the current
                    // recognition.
                    engine.client.cancel();
                }
            }
        }
    }

    /**
     * Posted only when the listener was non-null. It reports error 72503 when no resource file name
     * was set through setResBin before init.
     */
    private static final class MissingResBinErrorTask implements Runnable {
        private AILocalSVEngine engine;

        MissingResBinErrorTask(final AILocalSVEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            // Reached only after copyResBin checked the listener, though the listener is read
            // again when this runs.
            engine.listener
                    .onError(new AIError(72503, "声纹资源文件名未设置，请在init之前调用setResBin"));
        }
    }

    /**
     * 将引擎事件转发给 AISVListener。
     */
    final class SvEventRelay implements SpeechListener {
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
            // Only JSON results are parsed. Any other result type is ignored.
            if (resultObj.getResultType() == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                if (engine.listener != null) {
                    try {
                        // Expects an object holding "result" with integer "svMode" and "svValue".
                        // A missing key throws JSONException, which is caught below, so the
                        // listener hears nothing.
                        JSONObject json = new JSONObject(resultObj.getResultObject()
                                .toString());
                        JSONObject result = json.getJSONObject("result");
                        int svMode = result.getInt("svMode");
                        int svValue = result.getInt("svValue");
                        switch (svMode) {
                            case 0:
                                engine.listener.onTrain(svValue);
                                break;
                            case 1:
                                engine.listener.onGenModel(svValue);
                                break;
                            case 2:
                                // The threshold is -1 when the result carries no "svThreshold".
                                double threshold = result.optDouble("svThreshold", -1);
                                // A value of 0 or more is an index into modelPaths, and a negative
                                // value means no match. For example, with
                                // ["m/u1.aimodel","m/u2.aimodel"] and svValue 1, the path is cut
                                // before the suffix to "m/u2", and "m/" is then removed, which
                                // gives "u2".
                                if (svValue >= 0) {
                                    String modelPath = engine.modelPaths[svValue];
                                    int index = modelPath.indexOf(AILocalSVEngine.MODEL_SUFFIX);
                                    modelPath = modelPath.substring(0, index).replace(
                                            engine.svModelDir + File.separator, "");
                                    engine.listener.onDetect(modelPath, threshold);
                                } else {
                                    engine.listener.onDetect(null, threshold);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, so no listener callback fires for that
                        // result.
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
        public final void onAudioData(byte[] audioData, long timestamp) {

        }

        @Override
        public final void onSpeechEnd() {
            if (engine.listener != null) {
                engine.listener.onEndOfRecord();
            }
        }
    }
    /**
     * Shared by all tasks through the class. They are created by getInstance and nulled by
     * destory.
     */
    static EngineConfig engineConfig;
    static SvParams resourceConfig;
    static LocalSvParams svParams;
}
