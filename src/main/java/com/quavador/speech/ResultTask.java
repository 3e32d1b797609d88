/*
 * Handles one callback from the native engine on a worker thread. It copies the payload to its
 * real length, looks up which params type started the record id, and routes the result. JSON
 * replies may first be consumed by handleJsonResult or turned into onError. For the three local
 * wakeup params types, JSON results split into VAD start, VAD end, wakeup, and recognition events.
 * For other types, a result is built and marked last by its eof flag or by an empty binary chunk.
 * Every listener call happens only while the session is running.
 */
package com.quavador.speech;

import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.AIConstant;
import com.quavador.common.AiLog;
import com.quavador.common.JSONResultParser;
import com.quavador.common.Util;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultTask implements Runnable {
    private SpeechEngine speechEngine;
    private byte[] id;
    private int len;
    private byte[] val;
    private int msgType;

    ResultTask(SpeechEngine speechEngine, byte[] id, int len, byte[] val, int msgType) {
        this.speechEngine = speechEngine;
        this.id = id;
        this.len = len;
        this.val = val;
        this.msgType = msgType;
    }

    @Override
    public final void run() {
        String recordId = new String(id).trim(); // 接收端：id由 Bytes->String,注意这里的trim
        byte[] data = new byte[len]; // 截取实际长度的字节数
        System.arraycopy(val, 0, data, 0, len);

        AiLog.info(SpeechEngine.TAG, "[subCbType = " + msgType + ", recordId = " + recordId + ", data.length() = " + data.length + "]");

        String type = null;

        // StartTask holds this lock across startRecognition and the put. A callback racing with
        // start therefore waits until its id is registered, and an id that is still unknown drops
        // the callback.
        synchronized (speechEngine.extras) {
            type = speechEngine.extras.get(recordId);
            if (TextUtils.isEmpty(type)) {
                AiLog.warn(SpeechEngine.TAG, "recordid not found in type-hashmap, unknown type!");
                return;
            }
        }

        if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
            AiLog.debug(SpeechEngine.TAG, "callback:" + new String(data).trim());

            // In result mode, handleJsonResult may claim the reply; a true return ends handling
            // here.
            if (speechEngine.params.isResultEnabled() && speechEngine.handleJsonResult(new String(data))) {
                return;
            }

            if (SpeechEngine.isErrorResponse(new String(data))) {
                if (speechEngine.running.get()) {
                    speechEngine.dispatcher.onError(new AIError(Util.newUTF8String(data), recordId));
                }
                return; // 错误回调后直接返回
            }
        }
        AiLog.info(SpeechEngine.TAG, "tag:" + type);
        if (TextUtils.equals(type, "LocalWakeupParams")
                || TextUtils.equals(type, "LocalWakeupLocalASRParams")
                || TextUtils.equals(type, "LocalWakeupCloudASRParams")) {
            // Non-JSON messages for the wakeup types are ignored.
            if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                AIResult res = SpeechEngine.buildResult(msgType, recordId, data);
                try {
                    JSONObject json = new JSONObject(res.getResultObject().toString());
                    // getJSONObject throws when "result" is absent; the catch below logs that case
                    // and drops the reply.
                    JSONObject result = json.getJSONObject("result");
                    // vadState is checked before wakeupValue, so a reply carrying both is handled
                    // as a VAD event and never reaches onWakeupResult.
                    if (result != null && result.has("vadState")) {
                        int vadState = result.optInt("vadState", 0);
                        if (vadState == 1) {
                            // start VAD
                            if (speechEngine.running.get()) {
                                speechEngine.dispatcher.onVadStart();
                            }
                        } else if (vadState == 2) {
                            if (speechEngine.running.get()) {
                                speechEngine.dispatcher.onSpeechEnd();
                            }
                            // VAD 结束，重启唤醒录音
                            if (result.has("wakeupValue")) {
                                if (TextUtils.equals(type, "LocalWakeupParams")
                                        && (speechEngine.params.isVadEnabled())) {
                                    speechEngine.startWakeupRecording();
                                } else if ((TextUtils.equals(type, "LocalWakeupLocalASRParams")
                                        || TextUtils.equals(type, "LocalWakeupCloudASRParams"))) {
                                    if (result.optInt("wakeupValue") == 6 || result.optInt("wakeupValue") == 5) {
                                        if (speechEngine.params.isVadEnabled()) {
                                            speechEngine.startWakeupRecording();
                                        }
                                    } else {
                                        speechEngine.engine.stop();
                                        speechEngine.recorder.release();
                                        speechEngine.recorder = null;
                                    }
                                }
                            }
                        }
                    } else if (result != null && result.has("wakeupValue")) {
                        // wakeup
                        if (speechEngine.running.get()) {
                            speechEngine.dispatcher.onWakeupResult(res);
                        }
                    } else if (result != null && result.has("rec")) {
                        // 派发asr的结果
                        if (speechEngine.running.get()) {
                            // Recognition output under a wakeup type is marked last
                            // unconditionally, unlike the eof check used for the other types.
                            res.setLast(true); // 标示本次识别结束
                            speechEngine.dispatcher.onResult(res);
                        }
                    }
                } catch (JSONException e) {
                    AiLog.warn(SpeechEngine.TAG, "wakeup json callback parse failed: " + e.getMessage());
                }
            }
        } else {
            AIResult res = SpeechEngine.buildResult(msgType, recordId, data);
            if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                JSONResultParser resultParser = new JSONResultParser(res.getResultObject().toString());
                // An eof of 1 marks the final result. Any other value, for example 0, leaves it
                // not last.
                boolean last = resultParser.getEof() == 1;
                res.setLast(last);
            } else if (msgType == AIConstant.AIENGINE_MESSAGE_TYPE_BIN) {
                // A zero-length binary chunk ends the stream. For example, len 0 gives last true,
                // while len 3200 gives false.
                boolean last = len == 0;
                res.setLast(last);
            }
            if (speechEngine.running.get()) {
                speechEngine.dispatcher.onResult(res);
            }
        }

    }

}
