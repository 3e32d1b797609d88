package com.quavador.export.engines;

import android.content.Context;

import com.quavador.common.Util;
import com.quavador.export.listeners.AITTSListener;
import com.quavador.tts.TtsCore;

import java.io.File;

/**
 * Queued init task. It rebuilds TtsCore from the shared static config and the values set before
 * init().
 */
final class AILocalTTSEngine$1 implements Runnable {
    private AILocalTTSEngine engine;
    private Context context;
    private String appKey;
    private String secretKey;
    private AITTSListener listener;

    AILocalTTSEngine$1(final AILocalTTSEngine engine,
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
        // Releasing any previous core lets init() be called again to reconfigure.
        if (engine.engine != null) {
            engine.engine.release();
            engine.engine = null;
        }
        if (engine.engine == null) {
            // 解压缩模型文件
            AILocalTTSEngine.copyTtsResource(engine, context);
            AILocalTTSEngine.engineConfig.setContext(context);
            AILocalTTSEngine.engineConfig.setAppKey(appKey);
            AILocalTTSEngine.engineConfig.setSecretKey(secretKey);
            AILocalTTSEngine.engineConfig.setDbPath(engine.dbPath);

            //添加资源设置
            AILocalTTSEngine.ttsResource.setResPath(Util.getResourceDir(context) + File.separator
                    + engine.resBinPath);
            AILocalTTSEngine.engineConfig
                    .setTtsResource(AILocalTTSEngine.ttsResource);

            engine.engine = new TtsCore(context,
                    AILocalTTSEngine.engineConfig);
            // Reapplies a save path that setSavePath() stored before the core existed.
            engine.engine.setSavePath(engine.savePath);

            engine.engine.setListener(engine.new TtsEventRelay(listener));
        }
    }
}
