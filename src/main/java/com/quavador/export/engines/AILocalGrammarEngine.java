/*
 * Compiles a grammar into a local network bin through a CloudClient, with the same queued-task,
 * shared-instance pattern as the recognizer engine. setEbnf, setResFileName, setDBable and
 * setUserId fill static configs; init copies the resource file, builds the client and sets the
 * output path to the resource directory plus local.net.bin; update starts compilation with the
 * current LocalGrammarParams. The adapter parses the JSON result and passes its outputPath to
 * onUpdateCompleted. AILocalASREngine skips copying a net bin of that same name, so it can load
 * the compiled file directly.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.AIConstant;
import com.quavador.common.AiLog;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AILocalGrammarListener;
import com.quavador.params.LocalGrammarParams;
import com.quavador.request.GramParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 语音本地语法编译引擎
 */
public class AILocalGrammarEngine {
	public static final String TAG = AILocalGrammarEngine.class.getName();

	private TaskExecutor executor;

	/**
	 * Must match the name AILocalASREngine treats as already present in the resource directory.
	 */
	public static final String OUTPUT_NAME = "local.net.bin";

	// 词典路径
	String dbPath;
	// 识别引擎的一些全局配置
	static EngineConfig recognizer;
	// 识别引擎的一些参数
	static GramParams grammarConfig;
	// 语法编译参数
	static LocalGrammarParams grammarParams;
	// 识别引擎client对象
	CloudClient client;
	// 资源文件名
	String resFileName;

	// 单例实现
	private static AILocalGrammarEngine instance = new AILocalGrammarEngine();

	private AILocalGrammarEngine() {
	}

	public static AILocalGrammarEngine getInstance() {

		// Each call replaces all three config objects, so settings made before a later getInstance
		// call are lost.
		recognizer = new EngineConfig(false);
		grammarConfig = new GramParams();
		grammarParams = new LocalGrammarParams();

		return instance;
	}

    // 取消本次编译过程
	public void cancel() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AILocalGrammarEngine.this) {
                        if (client != null) {
                            client.cancel();
                        }
                    }
                }
            });
        }
	}

    // 销毁
	public synchronized void destory() {
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
		if (client != null) {
			client.release();
			client = null;
		}
        // 清空配置
		recognizer = null;
		grammarConfig = null;
		grammarParams = null;
	}

	public String getOutPutFilePath() {
		// The output path is set inside init's queued task, so before that task runs this returns
		// whatever LocalGrammarParams holds by default; after destory it throws
		// NullPointerException.
		return grammarParams.getOutputPath();
	}

	// 设置词典的路径
	public void setDBable(String dbPath) {
		this.dbPath = dbPath;
	}

    public void setEbnf(String ebnf) {
        grammarParams.setEbnf(ebnf);
    }

    public void setResFileName(String bin) {
        this.resFileName = bin;
    }

    public void setUserId(String userId) {
        grammarParams.setAppId(userId);
    }

    /**
     * 初始化引擎
     * 
     * @param context
     *            安卓上下文
     * @param listener
     *            结果回调
     * @param key
     *            产品id
     * @param secretKey
     *            产品key
     */
	public void init(final Context context, final AILocalGrammarListener listener,
			final String key, final String secretKey) {

        // Created lazily and reused; update and cancel do nothing until init has created it.
        if (executor == null) {
            executor = new TaskExecutor(new String[]{TAG});
        }
        if (executor != null) {
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    synchronized (AILocalGrammarEngine.this) {
                        // Set to null by destory, so an init task still queued behind destory
                        // returns without building a client.
                        if (recognizer == null) {
                            return;
                        }
                        if (client != null) {
                            client.release();
                            client = null;
                        }
                        if (client == null) {
                            // An unset resource name is only logged; the resource path below then
                            // ends in "null".
                            if (!TextUtils.isEmpty(resFileName))
                                Util.copyResource(context, resFileName);
                            else
                                AiLog.debug("QuavaDor Error", "ebnfc file name not set!");
                            recognizer.setContext(context);
                            recognizer.setAppKey(key);
                            recognizer.setSecretKey(secretKey);
                            recognizer.setDbPath(dbPath);
                            grammarConfig.setResPath(Util.getResourceDir(context) + File.separator + resFileName);
                            recognizer.setGramParams(grammarConfig);

                            client = new CloudClient(new GrammarListenerAdapter(listener), recognizer);
                            // Set after the client is built but before update's task reads
                            // grammarParams, since both run in order on the same lock.
                            grammarParams.setOutputPath(Util.getResourceDir(context) + File.separator + OUTPUT_NAME);
                        }
                    }
                }
            });
        }
	}

	// 开始编译本地语法
	public void update() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AILocalGrammarEngine.this) {
                        if (client != null) {
                            // The EBNF and app id set before this task runs are the ones compiled.
                            client.start(grammarParams);
                        }
                    }
                }
            });
        }
	}

    // 将编译结果交给对外接口的AILocalGrammarListener
    final class GrammarListenerAdapter implements SpeechListener {
        private AILocalGrammarListener listener;

        public GrammarListenerAdapter(AILocalGrammarListener listener) {
            this.listener = listener;
        }
        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onInit(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public void onVadStart() {
        }

        @Override
        public final void onAudioData(byte[] data, long timestamp) {
        }

        @Override
        public void onResult(AIResult result) {
            // Only JSON-type results are handled; any other result type is ignored without a
            // callback.
            if (result != null && result.getResultType() == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
				try {
					// The result object is turned into text and parsed again, so its toString must
					// yield a JSON object.
					JSONObject jsonObj = new JSONObject(result.getResultObject().toString());
					// A missing or non-object "result" key throws JSONException, which is caught
					// below, so no completion callback fires.
					JSONObject resultObj = jsonObj.getJSONObject("result");
					if (resultObj != null) {
						// optString yields an empty string when outputPath is absent, so the
						// listener can receive "".
						String outputPath = resultObj.optString("outputPath");
                        if (listener != null) {
                            listener.onUpdateCompleted(outputPath);
                        }
					}
				} catch (JSONException e) {
					// Parse failures are only printed; the listener gets neither onUpdateCompleted
					// nor onError.
					e.printStackTrace();
				}

            }
        }

        /**
         * Compilation has no audio, so the volume, VAD and speech callbacks are ignored.
         */
        @Override
        public void onVolume(float volume) {
        }

        @Override
        public void onSpeechEnd() {
        }

        @Override
        public void onReadyForSpeech(SpeechReadyInfo readyInfo) {
        }
    }
}
