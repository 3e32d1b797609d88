/*
 * Prepares and creates the native speech engine on a worker thread. It checks that the native
 * library is loaded and prepares the VAD and provision resources from assets. It then obtains a
 * serial number, either by reading a stored one or by registering the device, synchronously or on
 * a background thread depending on the provision resource's configuration. The serial number is
 * stored in the context and in the wakeup ASR config, and the engine is built from the context's
 * string config. The main path ends with onInit: 0 when createEngine returns a nonzero handle,
 * otherwise -1.
 */
package com.quavador.speech;

import android.text.TextUtils;

import com.quavador.AIEngine;
import com.quavador.AIError;
import com.quavador.DeviceRegistry;
import com.quavador.common.AiLog;
import com.quavador.common.Util;
import com.quavador.request.WakeupRecParams;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化任务执行类
 *
 */
final class InitTask implements Runnable {

    final SpeechEngine speechEngine;

    InitTask(SpeechEngine speechEngine) {
        this.speechEngine = speechEngine;
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - init");
        try {
            // This stays -1 unless engine creation succeeds, so a null context or a zero handle
            // both report -1 through onInit below.
            int errorID = -1;

            if (speechEngine.context != null) {
                if (!AIEngine.isLoaded()) {
                    // Without libaiengine.so no engine can be created: init fails, and the session
                    // is opened so that onError passes 70902 on to the listener.
                    speechEngine.dispatcher.onInit(errorID);
                    speechEngine.finished.set(false);
                    speechEngine.dispatcher.onError(new AIError(70902, "无法启动语音引擎!"));
                    return;
                }
                // A VAD preparation failure returns with only onError; onInit is never called on
                // this path.
                if (speechEngine.context.isVadEnabled()) {
                    if(!speechEngine.context.getVadResFile().prepare(speechEngine.context.getAppContext())){
                        speechEngine.dispatcher.onError(new AIError(70912,"VAD资源准备失败，请检查是否存放在assets目录下" ));
                        return;
                    }
                }

                String provisionPath = speechEngine.getOption(2);
                // Provision preparation runs only when option 2 holds a path containing
                // "provision". A failure reports 70913, but initialization still continues.
                if(!TextUtils.isEmpty(provisionPath) && provisionPath.contains("provision")) {
                    if (!speechEngine.context.getProvisionFile().prepare(speechEngine.context.getAppContext())) {
                        speechEngine.dispatcher.onError(new AIError(70913, "证书文件准备失败，请检查provision.file文件是否存放在assets目录下"));
                    }
                }

                String serialNumber = null;

                serialNumber = DeviceRegistry.readSerialNumber
                        (speechEngine.context.getAppContext());


                if (TextUtils.isEmpty(serialNumber)) {
                    final String deviceId = Util.getDid(speechEngine.context.getAppContext());
                    AiLog.info(SpeechEngine.TAG, "deviceId = " + deviceId);

                    // The native option call takes the resource path in this 2048-byte buffer and
                    // writes its JSON reply into the same buffer, so the path must fit in 2048
                    // bytes. trim then strips the trailing zero bytes left when the reply is
                    // shorter.
                    byte[] result = new byte[2048];
                    String resPath = speechEngine.context.getProvisionFile().getPath(speechEngine.context.getAppContext());
                    File resFile = new File(resPath);
                    int allowNoSerNum = -1;// -1: 没有读取到该参数，0：不允许；1：允许
                    if (resFile.exists()) {
                        byte[] option = resPath.getBytes();
                        System.arraycopy(option, 0, result, 0, option.length);

                        // 查询资源文件配置
                        AIEngine.aiengine_opt(speechEngine.engine.getHandle(),
                                4,
                                result, result.length);
                        String resResult = new String(result).trim();

                        try {
                            JSONObject job = new JSONObject(resResult);
                            // A missing key or an unparsable reply leaves -1, which takes the
                            // background registration branch below.
                            allowNoSerNum = job.optInt("allowNoSerialNumber", -1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            allowNoSerNum = -1;
                        }
                    }

                        // Only a value of 0 registers synchronously, so only then is the serial
                        // number available for the config built below. With -1 or 1, registration
                        // runs on a separate thread whose result is not read here, so serialNumber
                        // stays empty for this init.
                        if (allowNoSerNum == 0) {
                            serialNumber = DeviceRegistry.registerDevice(speechEngine.context.getAppContext(),
                                    speechEngine.context.getAppKey(), speechEngine.context.getSecretKey(), deviceId,
                                    Util.getDid(speechEngine.context.getAppContext()));
                            AiLog.info(SpeechEngine.TAG, "serial Number = " + serialNumber);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public final void run() {
                                    DeviceRegistry.registerDevice(speechEngine.context.getAppContext(),
                                            speechEngine.context.getAppKey(), speechEngine.context.getSecretKey(), deviceId,
                                            Util.getDid(speechEngine.context.getAppContext()));
                                    AiLog.info(SpeechEngine.TAG, "register thread terminated.");
                                }
                            }).start();

                        }
                }

                // The serial number is set on the context before the config string is taken from
                // the context. Wakeup-recognition params also get it in their ASR config.
                if (!TextUtils.isEmpty(serialNumber)) {
                    speechEngine.context.setSerialNumber(serialNumber);

                    if (speechEngine.context.getParams() instanceof WakeupRecParams) {
                        WakeupRecParams wakeupRecParams = (WakeupRecParams) speechEngine.context.getParams();
                        wakeupRecParams.getAsrConfig().setSerialNumber(serialNumber);
                    }

                }

                String config = speechEngine.context == null ? null : speechEngine.context.toString();
                AiLog.info(SpeechEngine.TAG, "config" + config);
                Util.logThread("init executed in thread");
                long handle = speechEngine.engine.createEngine(config, this.speechEngine.context.getAppContext());
                AiLog.debug(SpeechEngine.TAG, "AIEngine create return " + handle + ".");
                // A zero handle marks the engine uninitialized and leaves errorID at -1.
                if (handle == 0) {
                    speechEngine.initialized.set(false);
                } else {
                    speechEngine.initialized.set(true);
                    errorID = 0;
                }
            }
            speechEngine.dispatcher.onInit(errorID);
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
