/*
 * Wraps a local speech recognizer as one shared instance whose session calls are queued onto a
 * TaskExecutor instead of running on the caller's thread. The setters write into three static
 * config objects. init copies the network and resource bin files into the app's resource
 * directory, points the configs at them and builds a CloudClient. start hands the current
 * LocalAsrParams to that client, and stopRecording and cancel end the session. Each queued task
 * locks the engine instance, the same lock destory takes, so the client is not swapped while a
 * task is using it.
 */
package com.quavador.export.engines;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.EngineConfig;
import com.quavador.client.CloudClient;
import com.quavador.common.AiLog;
import com.quavador.common.TaskExecutor;
import com.quavador.common.Util;
import com.quavador.export.listeners.AIASRListener;
import com.quavador.params.LocalAsrParams;
import com.quavador.request.NetBinAsrParams;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import java.io.File;

/**
 * 语音识别引擎
 * 
 */
public class AILocalASREngine {

	private static final String TAG = AILocalASREngine.class.getName();

	/**
	 * Created lazily by init; cancel, start and stopRecording do nothing while it is null, so they
	 * have no effect before init or after destory.
	 */
	private TaskExecutor executor;

    // network bin文件名
	String netBinPath;
	// resource bin文件名
	String resBinPath;
	// 放置数据库的path
	String dbPath;
	// 识别引擎的一些全局配置
	static EngineConfig recognizer;
	// network bin的一些配置
	static NetBinAsrParams modelConfig;
	// 识别引擎的一些参数
	static LocalAsrParams asrParams;
	// 识别引擎client对象
	CloudClient client;

	// 单例实现
	private static AILocalASREngine instance = new AILocalASREngine();

	private AILocalASREngine() {
	}

	/**
	 * 使用静态工厂方法获取AILocalASREngine实例对象
	 */
	public static AILocalASREngine getInstance() {

		// Each call replaces all three config objects, so options set before a later getInstance
		// call are lost; call the setters after getting the instance. After destory, setters that
		// touch asrParams or recognizer throw NullPointerException until getInstance runs again.
		recognizer = new EngineConfig(true);
		modelConfig = new NetBinAsrParams();
		asrParams = new LocalAsrParams();

		return instance;
	}

	// 取消识别
	public void cancel() {
		// Queued rather than run directly, so the cancel lands after any init or start already
		// queued on the same executor.
		if (executor != null) {
            // 把识别会话的cancel()动作放在executor里面去做
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AILocalASREngine.this) {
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
		// Runs on the caller's thread under the instance lock, so it waits for any queued task
		// that currently holds the lock.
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
		modelConfig = null;
		asrParams = null;
	}

	// 设置beam
	public void setBeam(int beam) {
		// Setters write without locking; asrParams is read when start's task runs, while
		// recognizer and the bin paths are read when init's task runs.
		asrParams.setBeam(beam);
	}

	// 设置词典的路径
	public void setDBable(String dbPath) {
		this.dbPath = dbPath;
	}

	public void setData(byte[] data) {
	}

	// 设置取多少个hyps
	public void setHyps(int hyps) {
		asrParams.setHyps(hyps);
	}

	public void setIsSimulateSpeed(boolean isSimulateSpeed) {
	}

	// 设置最长语音时间
	public void setMaxSpeechTimeS(int maxSpeechTimeS) {
		asrParams.setMaxSpeechTime(maxSpeechTimeS);
	}

	// 设置返回多少个nbest
	public void setNBest(int n) {
		asrParams.setNbest(n);
	}

	// 设置网络bin文件名
	public void setNetBin(String bin) {
		this.netBinPath = bin;
	}

	// 超过多长时间无说话就结束
	public void setNoSpeechTimeOut(int noSpeechTimeOut) {
		asrParams.setNoSpeechTimeout(noSpeechTimeOut);
	}

	// 设置资源bin文件名
	public void setResBin(String bin) {
		this.resBinPath = bin;
	}

	// 设置采样率
	public void setSampleRate(AISampleRate sampleRate) {
		asrParams.setSampleRate(sampleRate);
	}

	// 设置保存音频的路径
	public void setSaveAudioPath(String filepath) {
		asrParams.setRequestId(filepath);
	}

	// 结果返回是否需要置信度
	public void setUseConf(boolean isUseConf) {
		asrParams.setUseConf(isUseConf);
	}

	public void setUseMock(boolean isUseMock) {
	}

	// 是否使用服务
	public void setUseService(boolean isUseService) {
		recognizer.setUseService(isUseService);
	}

	// 使用动态语法
	public void setUseXbnfRec(boolean useXbnfRec) {
		asrParams.setUseXbnfRec(useXbnfRec);
	}

	// 设置用户标识
	public void setUserId(String userId) {
		asrParams.setAppId(userId);
	}

	// 是否使用vad检测
	public void setVadEnable(boolean isVadEnable) {
		// Writes the flag into both the engine-wide config and the per-session params.
		recognizer.setVadEnabled(isVadEnable);
		asrParams.setVadEnabled(isVadEnable);
	}

	// 设置vol开关
	public void setVolEnable(boolean isVolEnable) {
		asrParams.setVolEnable(isVolEnable);
	}

    /**
     * 初始化引擎
     * 
     * @param context
     *            安卓上下文
     * @param listener
     *            结果回调
     * @param productId
     *            产品id
     * @param productKey
     *            产品key
     */
    public void init(final Context context, final AIASRListener listener, final String productId, final String productKey) {
        // The executor is kept across init calls, so a second init queues a rebuild of the client
        // on the same executor.
        if (executor == null) {
            executor = new TaskExecutor(new String[]{TAG});
        }
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (AILocalASREngine.this) {
                        if (recognizer == null) {
                            return;
                        }
                        // A repeated init releases the previous client before building a new one,
                        // so at most one client is held.
                        if (client != null) {
                            client.release();
                            client = null;
                        }
                        if (client == null) {
                            // local.net.bin 无需拷贝
                            if (!TextUtils.isEmpty(netBinPath)
									&& !TextUtils.equals(netBinPath, "local.net.bin")) {
								Util.copyResource(context, netBinPath);
							}
							// An empty or unset resource name is only logged; init still goes on
							// and builds a path from it.
							if (!TextUtils.isEmpty(resBinPath))
								Util.copyResource(context, resBinPath);
							else
								AiLog.debug("QuavaDor Error",
										"asr res bin file name not set!");
                            recognizer.setContext(context);
                            recognizer.setAppKey(productId);
                            recognizer.setSecretKey(productKey);
                            recognizer.setDbPath(dbPath);
							// For example, resource dir "/data/res" and net bin "a.bin" give
							// "/data/res/a.bin"; an unset name is concatenated as "null", giving
							// "/data/res/null".
							modelConfig.setNetBinPath(Util.getResourceDir(context)
									+ File.separator + netBinPath);
                            modelConfig.setResPath(Util.getResourceDir(context) + File.separator + resBinPath);
                            recognizer.setNetBinParams(modelConfig);

                            // The client reports through the adapter, which renames each callback
                            // to the public listener's method.
                            client = new CloudClient(new ASRListenerAdapter(listener), recognizer);

                        }
                    }
                }
            });
        }
    }

	// 开始识别
	public void start() {
		if (executor != null) {
			executor.execute(new Runnable() {

				@Override
				public void run() {
					synchronized (AILocalASREngine.this) {
						if (client != null) {
							// Because asrParams is passed here, setters called after init but
							// before start still apply to this session.
							client.start(asrParams);
						}
					}
				}
			});
		}
	}
	
	// 提前结束录音，等待识别结果
	public void stopRecording() {
		if (executor != null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (AILocalASREngine.this) {
						if (client != null) {
							client.stop();
						}
					}
				}
			});
		}
	}

    // 将回调转发给对外接口的AIASRListener
    final class ASRListenerAdapter implements SpeechListener {
        /**
         * May be null; each forwarding callback checks it and drops the event if so.
         */
        private AIASRListener listener;

        public ASRListenerAdapter(AIASRListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onInit(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public final void onAudioData(byte[] data, long timestamp) {
        }

        @Override
        public final void onResult(AIResult result) {
            if (listener != null) {
                // onResult maps to onResults, onVolume to onRmsChanged and onVadStart to
                // onBeginningOfSpeech.
                listener.onResults(result);
            }
        }

        @Override
        public final void onVolume(float volume) {
            if (listener != null) {
                listener.onRmsChanged(volume);
            }
        }

        @Override
        public final void onVadStart() {
            if (listener != null) {
                listener.onBeginningOfSpeech();
            }
        }

        @Override
        public final void onSpeechEnd() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }

        @Override
        public final void onReadyForSpeech(SpeechReadyInfo uuid) {
            if (listener != null) {
                listener.onReadyForSpeech(uuid);
            }
        }
    }
}
