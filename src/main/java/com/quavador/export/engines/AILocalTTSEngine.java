/*
 * Runs offline speech synthesis as a single shared instance around one TtsCore. getInstance
 * creates the static engineConfig, ttsResource and ttsParams, which the setters fill before init.
 * init queues InitTask, which copies the resource package, fills the config and builds TtsCore.
 * speak, stop, pause and resume only queue tasks on the same TaskExecutor, so they run in call
 * order after InitTask, and each does nothing while ttsCore is null. TtsCore events reach the
 * AITTSListener through TtsEventRelay.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.EngineConfig;
import com.quavador.common.AiLog;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AITTSListener;
import com.quavador.params.LocalTtsParams;
import com.quavador.request.SynthParams;
import com.quavador.tts.TtsCallback;
import com.quavador.tts.TtsCore;

import java.io.File;

/**
 * 本地语音合成引擎接口。
 */
public class AILocalTTSEngine {
    private static String logTag = AILocalTTSEngine.class.getName();
    private static AILocalTTSEngine instance = new AILocalTTSEngine();

    /**
     * Null until InitTask has run, and again after destory. Every task checks it before use.
     */
    TtsCore ttsCore;

    /**
     * Name of the resource package copied at init. resBinPath is the file name inside the resource
     * directory that becomes the synthesis resource path.
     */
    String resourceName;

    String resBinPath;

    // 合成音频保存路径
    String savePath;

    // 数据库路径
    String dbPath;

    private TaskExecutor taskQueue;

    private AILocalTTSEngine() {
    }

    // 复制合成资源压缩包，未设置时只记录日志
    static void copyTtsResource(AILocalTTSEngine engine, Context context) {
        // When no package name was set, nothing is copied and the only trace is a debug log, so
        // init still goes on with the resource path it builds.
        if (!TextUtils.isEmpty(engine.resourceName)) {
            Util.copyResource(context, engine.resourceName, true);
        } else {
            AiLog.debug("QuavaDor Error", "tts zip file name not set!");
        }
    }

    /**
     * 获取 AILocalTTSEngine 实例
     *
     * @return 引擎实例
     */
    public static AILocalTTSEngine getInstance() {
        // Each call replaces the static config objects, so settings made before a later
        // getInstance call are lost.
        engineConfig = new EngineConfig(false);
        ttsResource = new SynthParams();
        ttsParams = new LocalTtsParams();
        return instance;
    }

    /**
     * 释放本地语音合成engine，主要用来释放底层合成引擎资源。
     */
    public void destory() {
        // The queue is shut down before the core is released, and the static config is then
        // nulled.
        if (taskQueue != null) {
            taskQueue.shutdown();
            taskQueue = null;
        }
        if (ttsCore != null) {
            ttsCore.release();
            ttsCore = null;
        }
        engineConfig = null;
        ttsParams = null;
        ttsResource = null;
    }

    /**
     * 初始化离线合成引擎
     *
     * @param context   上下文
     * @param listener  引擎事件监听器
     * @param appKey    应用 key
     * @param secretKey 应用 secret
     */
    public void init(final Context context, final AITTSListener listener,
                     final String appKey, final String secretKey) {
        // The queue is made once and reused. It is rebuilt only after destory has cleared it.
        if (taskQueue == null) {
            taskQueue = new TaskExecutor(new String[]{logTag});
        }
        if (taskQueue != null) {
            taskQueue.execute(new InitTask(this, context, appKey, secretKey, listener));
        }
    }

    public void pause() {
        if (taskQueue != null) {
            taskQueue.execute(new PauseTask(this));
        }
    }

    public void resume() {
        if (taskQueue != null) {
            taskQueue.execute(new ResumeTask(this));
        }
    }

    /**
     * 设置本地合成数据库
     *
     * @param db 数据库名称
     */
    public void setDBable(String db) {
        this.dbPath = db;
    }

    /**
     * 设置合成语种
     *
     * @param language 0 为中文，1 为英文，其他值按中文处理
     */
    public void setLanguage(int language) {
        // For example, 0 gives "cn.sent.syn", 1 gives "en.syn", and 5 falls to the default
        // "cn.sent.syn" while ttsParams still receives 5.
        switch (language) {
            case 0:
                AILocalTTSEngine.ttsResource.setType("cn.sent.syn");
                break;
            case 1:
                AILocalTTSEngine.ttsResource.setType("en.syn");
                break;
            default:
                AILocalTTSEngine.ttsResource.setType("cn.sent.syn");
                break;
        }
        AILocalTTSEngine.ttsParams.setLanguage(language);
    }

    /**
     * 设置合成资源名和资源文件名。 注意：在初始化的时候(init()方法之前)一定要调用该方法设置要使用的资源。
     *
     * @param resourceName 合成资源压缩包名，init 时会复制到资源目录下
     * @param resBinPath   资源目录下的合成资源文件名
     */
    public void setResource(String resourceName, String resBinPath) {
        this.resourceName = resourceName;
        this.resBinPath = resBinPath;
    }

    /**
     * 设置合成音频保存地址
     *
     * @param path 保存地址
     */
    public void setSavePath(String path) {
        // Stored for InitTask and also applied at once to an existing core, so it works before or
        // after init. This call is not queued.
        savePath = path;
        if (ttsCore != null) {
            ttsCore.setSavePath(path);
        }
    }

    /**
     * 设置合成过程中的语速
     */
    public void setSpeechRate(float rate) {
        AILocalTTSEngine.ttsParams.setSpeechRate(rate);
    }

    /**
     * 设置是否使用服务
     */
    public void setUseService(boolean isService) {
        // Written into engineConfig, which InitTask hands to TtsCore, so it belongs before init.
        engineConfig.setUseService(isService);
    }

    /**
     * 设置 用户id
     *
     * @param userId 用户自定义 id
     */
    public void setUserId(String userId) {
        ttsParams.setAppId(userId);
    }

    /**
     * 开始合成.
     *
     * @param text 待合成的文本
     */
    public void speak(final String text) {
        if (taskQueue != null) {
            // The text is held by the task until it runs, and only then written into the shared
            // ttsParams.
            taskQueue.execute(new SpeakTask(this, text));
        }
    }

    /**
     * 停止当前的合成.
     */
    public void stop() {
        if (taskQueue != null) {
            taskQueue.execute(new StopTask(this));
        }
    }

    private static final class InitTask implements Runnable {
        private AILocalTTSEngine engine;
        private Context context;
        private String appKey;
        private String secretKey;
        private AITTSListener listener;

        InitTask(final AILocalTTSEngine engine,
                 final Context context, final String appKey, final String secretKey,
                 final AITTSListener listener) {
            this.engine = engine;
            this.context = context;
            this.appKey = appKey;
            this.secretKey = secretKey;
            this.listener = listener;
        }

        @Override
        public final void run() {
            // A repeated init releases the old core first, so the null check that follows always
            // passes.
            if (engine.ttsCore != null) {
                engine.ttsCore.release();
                engine.ttsCore = null;
            }
            if (engine.ttsCore == null) {
                // 解压缩模型文件
                AILocalTTSEngine.copyTtsResource(engine, context);
                // The config is filled after the resource copy and before TtsCore is built,
                // because the core receives it in its constructor.
                AILocalTTSEngine.engineConfig.setContext(context);
                AILocalTTSEngine.engineConfig.setAppKey(appKey);
                AILocalTTSEngine.engineConfig.setSecretKey(secretKey);
                AILocalTTSEngine.engineConfig.setDbPath(engine.dbPath);

                //添加资源设置
                AILocalTTSEngine.ttsResource.setResPath(Util.getResourceDir(context) + File.separator
                        + engine.resBinPath);
                AILocalTTSEngine.engineConfig
                        .setTtsResource(AILocalTTSEngine.ttsResource);

                engine.ttsCore = new TtsCore(context,
                        AILocalTTSEngine.engineConfig);
                engine.ttsCore.setSavePath(engine.savePath);

                // The listener from this init call is captured in a new relay. Events from the new
                // core go only to it.
                engine.ttsCore.setListener(engine.new TtsEventRelay(listener));
            }
        }
    }

    private static final class SpeakTask implements Runnable {
        private AILocalTTSEngine engine;
        private String text;

        SpeakTask(final AILocalTTSEngine engine, final String text) {
            this.engine = engine;
            this.text = text;
        }

        @Override
        public final void run() {
            // The text is written even when no core exists, so it stays in ttsParams.
            AILocalTTSEngine.ttsParams.setRefText(text);
            if (engine.ttsCore != null) {
                engine.ttsCore.speak(AILocalTTSEngine.ttsParams);
            }
        }
    }

    private static final class StopTask implements Runnable {
        private AILocalTTSEngine engine;

        StopTask(final AILocalTTSEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            if (engine.ttsCore != null) {
                engine.ttsCore.stop();
            }
        }
    }

    private static final class ResumeTask implements Runnable {
        private AILocalTTSEngine engine;

        ResumeTask(final AILocalTTSEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            if (engine.ttsCore != null) {
                engine.ttsCore.resume();
            }
        }
    }

    private static final class PauseTask implements Runnable {
        private AILocalTTSEngine engine;

        PauseTask(final AILocalTTSEngine engine) {
            this.engine = engine;
        }

        @Override
        public final void run() {
            if (engine.ttsCore != null) {
                engine.ttsCore.pause();
            }
        }
    }

    final class TtsEventRelay implements TtsCallback {
        /**
         * Fixed at construction. A later init builds a new relay for the new core instead of
         * changing this one.
         */
        private AITTSListener listener;

        public TtsEventRelay(AITTSListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReady() {
            if (this.listener != null) {
                this.listener.onReady();
            }
        }

        @Override
        public void onCompletion() {
            if (this.listener != null) {
                this.listener.onCompletion();
            }
        }

        @Override
        public void onInit(int what) {
            if (this.listener != null) {
                this.listener.onInit(what);
            }

        }

        @Override
        public void onError(AIError error) {
            if (this.listener != null) {
                this.listener.onError(error);
            }
        }
    }

    /**
     * Shared through the class. They are created by getInstance and nulled by destory.
     */
    static EngineConfig engineConfig;
    static SynthParams ttsResource;
    static LocalTtsParams ttsParams;
}
