/*
 * Wraps a native speech engine whose library is loaded once, when the class loads, and whose
 * instance lives behind a numeric handle. createEngine must run first to obtain that handle.
 * startRecognition, feed, stop and cancel then pass it to the matching native call, and delete
 * releases it and resets it to zero. Only cancel checks whether the library loaded; the other
 * calls go straight to native code.
 */
package com.quavador;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.common.AiLog;

public class AIEngine {
	/**
	 * Zero before createEngine and after delete; passed as the first argument to every
	 * instance-level native call.
	 */
	private long handle;
	private static String TAG = AIEngine.class.getName();
	/**
	 * Set only when loadLibrary succeeds, and read back through isLoaded.
	 */
	private static boolean loaded;
	
	static {
		try {
			AiLog.debug(TAG,"before load aiengine library");
			AiLog.debug(TAG,"library path = " + System.getProperty("java.library.path"));
			// A failed load is caught, so the class still initialises, but any later native call
			// throws UnsatisfiedLinkError.
			System.loadLibrary("aiengine");
			loaded = true;
			AiLog.debug(TAG,"after load aiengine library");
		} catch (UnsatisfiedLinkError ule) {
			AiLog.error("Engine Error","Please check useful libaiengine.so, and put it in your libs dir!");			
		}
	}

	/**
	 * Implemented by callers and passed through startRecognition to aiengine_start.
	 */
	public static interface aiengine_callback {
		int VAD_IDLE = 0;
		int VAD_START = 1;
		int VAD_END = 2;
		int VAD_UN_IDLE = -1;

		int run(byte[] userdata, int type, byte[] data, int len);
	}
	
	/**
	 * False when libaiengine.so could not be loaded.
	 */
	public static boolean isLoaded() {
		return loaded;
	}

	public static native long aiengine_new(String cfg,Object assetmanager);
	public static native int aiengine_opt(long self, int opt, byte[] value, int value_len);
	public static native int aiengine_start(long self, String cfg, byte[] userdata, aiengine_callback cb);
	public static native int aiengine_feed(long self, byte[] data, int len);
	public static native int aiengine_stop(long self);
	public static native int aiengine_cancel(long self);
	public static native int aiengine_delete(long self);
	public static native int aiengine_get_device_id(byte[] device,Object context);
	public static native int aiengine_log(long self,String logTag);
	
	public final int feed(byte[] data) {
		AiLog.debug(TAG, "AIEngine.feed()");
		// The whole array is fed, so a null array throws NullPointerException before reaching
		// native code.
		return aiengine_feed(handle, data, data.length);
	}
	
	public final long getHandle() {
		return handle;
	}
	
	public final long createEngine(String config,Context context) { 
	    this.handle = aiengine_new(config,context); 
	    return this.handle; 
	};
	
	public final String getOption(int opt) {
		  // The option value is read into a fixed 1024-byte buffer. A length of zero or less gives
		  // null. Otherwise only the first v_len bytes are decoded and trimmed; for example, 5
		  // decodes bytes 0 to 4.
		  int BUFF_SIZE = 1024;
		  byte[] value = new byte[BUFF_SIZE];
		  int v_len = aiengine_opt(handle, opt, value, BUFF_SIZE);
		  if (v_len > 0) {
			  return new String(value, 0, v_len).trim(); 
		  }else {
			  return null;
		  }
	};

	public final String startRecognition(String config, aiengine_callback cb) {
		String resDataId = null;
		// A null or empty config skips the native call and returns null.
		if (!TextUtils.isEmpty(config)) {
		  int ID_LEN = 64;
		  // All 64 bytes are decoded, and trim then removes trailing NUL characters, since
		  // String.trim strips every character at or below a space.
		  byte[] dataid = new byte[ID_LEN];
		  AiLog.debug(TAG, "AIEngine.start()");
		  // Only -1 counts as failure; any other return yields the id string.
		  if (aiengine_start(handle, config, dataid, cb) != -1) {
			resDataId = new String(dataid).trim();
		  }
		  
		}
		return resDataId;
	}
	
	public final int stop() {
		AiLog.debug(TAG,"AIEngine.stop()");
		return aiengine_stop(handle);
	}
	
	public final int cancel() {
		AiLog.debug(TAG,"AIEngine.cancel()");
		// Without the library this returns -1 instead of making the native call.
		if (!loaded) return -1;
		return aiengine_cancel(handle);
	}
	
	public final int delete() {
		AiLog.debug(TAG, "AIEngine.delete()");
		int result = aiengine_delete(handle);
		AiLog.debug(TAG,"AIEngine.delete() finished.");
		// Cleared so that later calls pass 0 rather than the released handle.
		handle = 0l;
		return result;
	}
	
}
