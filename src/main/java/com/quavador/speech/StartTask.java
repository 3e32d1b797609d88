/*
 * Begins a recognition session on a worker thread once the engine is initialized. It claims the
 * running flag so only one session runs at a time, then stores and adjusts the params. It starts
 * native recognition to get a record id and registers that id with the params name for
 * ResultTask's lookup. Finally, it either starts the recorder or starts recording, depending on
 * whether results are enabled.
 */
package com.quavador.speech;

import com.quavador.AIError;
import com.quavador.common.AiLog;
import com.quavador.common.Util;
import com.quavador.params.BaseEngineParams;

/**
 * 启动任务执行类
 */
final class StartTask implements Runnable {

    private BaseEngineParams params;
    private SpeechEngine     speechEngine;

    StartTask(SpeechEngine speechEngine, BaseEngineParams params) {
        this.speechEngine = speechEngine;
        this.params = params;
    }

    @Override
    public final void run() {
        if (!speechEngine.checkInitialized()) {
            return;
        }

        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine" + " : start");
        try {
            if (params != null) {

                // compareAndSet checks and claims the flag atomically. A second start while a
                // session is running only logs a warning and returns.
                if (!speechEngine.running.compareAndSet(false, true)) {
                    AiLog.warn(SpeechEngine.TAG, "语音引擎已经启动，请取消上一次操作后重新开始!");
                    return;
                }

                speechEngine.finished.set(false);
                // The cast requires a SpeechParams instance; any other BaseEngineParams subclass
                // throws here.
                speechEngine.params = (SpeechParams) params;


                // nativeVad is true only for the "native" VAD resource. When true, no request id
                // is assigned below.
                speechEngine.nativeVad = speechEngine.params.getVadResource().equals("native");
                // vadEnabled changes only when the context enables VAD; otherwise it keeps its
                // earlier value.
                if (speechEngine.context.isVadEnabled()) {
                    speechEngine.vadEnabled = speechEngine.params.isVadConfigEnabled();// 有本地vad时采用用户配置
                }

                AiLog.info(SpeechEngine.TAG, "[LocalType = " + speechEngine.nativeVad + ", VadEnable = " + speechEngine.vadEnabled + "]");

                // An empty app id is filled with the device id.
                if (speechEngine.params.getAppId().equals("")) {
                    speechEngine.params.setAppId(Util.getDid(speechEngine.context.getAppContext()));
                }

                if (!speechEngine.nativeVad) {
                    if (speechEngine.params.isResultEnabled()) {
                        speechEngine.params.setRequestId(Util.getNetworkTypeName(speechEngine.context.getAppContext()));
                    }
                }

                String config = speechEngine.params.toString();// 向AIEngine提供的配置参数
                AiLog.info(SpeechEngine.TAG, "SpeechParams:\t" + config);

                // Holding the extras lock across startRecognition and the put means a ResultTask
                // for the new id blocks until the mapping exists, instead of dropping the
                // callback.
                synchronized (speechEngine.extras) {
                    speechEngine.recordId = speechEngine.engine.startRecognition(config, speechEngine);
                    if (speechEngine.recordId == null) {
                        speechEngine.dispatcher.onError(new AIError(70902,
                                "无法启动语音引擎!"));
                        return;
                    }
                    speechEngine.extras.put(speechEngine.recordId, speechEngine.params.getName());
                }

                if (speechEngine.params.isResultEnabled()) {
                     speechEngine.recorder = speechEngine.startRecorder();
                     // When startRecorder returns null, the task returns before the final log.
                     if (speechEngine.recorder == null) {
                         return;
                     }
                }else{
                    // Outside result mode, recording starts only when the params report themselves
                    // valid.
                    if (speechEngine.params.isValid()) {
                        speechEngine.startRecording();
                    }
                }

                AiLog.info(SpeechEngine.TAG, "curRecordId : " + speechEngine.recordId
                        + ",\tcallbackType : " + speechEngine.params.getName());

            } else {
                AiLog.error("QuavaDor Error", "param is null");
            }
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
