package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.NativeAreaResponse;

class NativeAreaPoster implements Runnable {

    final NativeAreaCallback callback;
    final NativeAreaResponse.NativeAreaData data;

    NativeAreaPoster(NativeAreaCallback nAreaCallback, NativeAreaResponse.NativeAreaData nativeAreaData) {
        callback = nAreaCallback;
        data = nativeAreaData;
    }

    /**
     * Only delivers the data on the handler thread; loading is not hidden on this path.
     */
    @Override public void run() {
        callback.presenter.view.onNativeAreaLoaded(data);
    }
}
