package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.client.CloudClient;
import com.quavador.common.Util;
import com.quavador.export.listeners.AISVListener;

import java.io.File;

/**
 * Queued init task. It rebuilds the client from the shared static config and the values set before
 * init().
 */
final class AILocalSVEngine$1 implements Runnable {
    private AILocalSVEngine engine;
    private AISVListener listener;
    private Context context;
    private String appKey;
    private String secretKey;

    AILocalSVEngine$1(final AILocalSVEngine engine,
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
            if (AILocalSVEngine.engineConfig == null) {
                return;
            }
            // Releasing any previous client lets init() be called again to reconfigure.
            if (engine.client != null) {
                engine.client.release();
                engine.client = null;
            }
            if (engine.client == null) {
                // The listener is stored only here, so callbacks reach the listener from the latest
                // init().
                engine.listener = listener;

                // 引擎配置
                AILocalSVEngine.engineConfig.setContext(context);
                AILocalSVEngine.engineConfig.setAppKey(appKey);
                AILocalSVEngine.engineConfig.setSecretKey(secretKey);
                AILocalSVEngine.engineConfig.setDbPath(engine.dbPath);
                //添加资源设置
                AILocalSVEngine.resourceConfig.setResPath(Util.getResourceDir(context) + File.separator
                        + engine.resBinPath);
                AILocalSVEngine.engineConfig.setSvResource(AILocalSVEngine.resourceConfig);
                // Forces VAD off in the request params on every init, overriding an earlier
                // setVadEnable().
                AILocalSVEngine.svParams.setVadEnabled(false);
                // Called after setContext above, because copyResBin reads the context from
                // engineConfig.
                AILocalSVEngine.copyResBin(engine, context);
                engine.client = new CloudClient(
                        engine.new SvEventRelay(), AILocalSVEngine.engineConfig);

                // If no model directory was set, models go into the resource directory.
                if (TextUtils.isEmpty(engine.svModelDir)) {
                    engine.setSVModelDir(Util.getResourceDir(context));
                }
            }
        }
    }
}
