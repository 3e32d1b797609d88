/*
 * Delivers engine events to the client listener on the thread of the given Looper. Each message's
 * what code selects one listener callback, and its obj carries that callback's argument, cast to
 * the type the callback takes. Messages that arrive while the dispatcher has no listener are only
 * logged and dropped.
 */
package com.quavador.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.AiLog;

/**
 * 回调事件分发Handler
 */
    final class DispatchHandler extends Handler {
        private SpeechEngine.EventDispatcher dispatcher;

        /**
         * The Looper passed here decides which thread runs every listener callback.
         */
        DispatchHandler(SpeechEngine.EventDispatcher dispatcher, Looper loop) {
            super(loop);
            this.dispatcher = dispatcher;
        }

        @Override
        public final void handleMessage(Message msg) {
            AiLog.debug(SpeechEngine.TAG, "mInternalHandler handleMessage, mInternalListener == null:"
                    + (dispatcher.listener == null) + ",msg.what:" + msg.what);

            if (dispatcher.listener != null) {
                switch (msg.what) {
                    case 6:
                        dispatcher.listener.onReadyForSpeech((SpeechReadyInfo) msg.obj);
                        break;
                    case 3:
                        // Audio data arrives as a two-element array: the buffer at index 0 and a
                        // boxed Long timestamp at index 1. Any other shape fails on these casts.
                        Object[] args = (Object[]) msg.obj;
                        byte[] buffer = (byte[]) args[0];
                        long timestamp = (Long) args[1];
                        dispatcher.listener.onAudioData(buffer, timestamp);
                        break;
                    case 8:
                        // The obj must be a boxed Float; the same unboxing rule applies to the
                        // Integer status for code 1.
                        float db = (Float) msg.obj;
                        dispatcher.listener.onVolume(db);
                        break;
                    case 4:
                        dispatcher.listener.onSpeechEnd();
                        break;
                    case 1:
                        int status = (Integer) msg.obj;
                        dispatcher.listener.onInit(status);
                        break;
                    case 5:
                        AIError error = (AIError) msg.obj;
                        dispatcher.listener.onError(error);
                        break;
                    case 7:
                        dispatcher.listener.onResult((AIResult) msg.obj);
                        break;
                    case 2:
                        dispatcher.listener.onVadStart();
                        break;
                    // Code 10 is accepted and deliberately ignored.
                    case 10:
                        break;
                }
            }
        }
    }
