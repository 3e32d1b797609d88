package com.dalravik.tingting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callbacks from AudioService to a bound client (the AIDL interface, written out as Java).
 * AudioServiceController registers one through IAudioService.addAudioCallback and passes every
 * call on to its IAudioPlayer listeners. AudioService runs in the app's own process, so the
 * callback is always the local object and there is no cross-process code.
 */
public interface AudioPlayerCallback extends IInterface {

    /**
     * Local-side implementation stub class.
     */
    public static abstract class Stub extends Binder implements AudioPlayerCallback {
        private static final String DESCRIPTOR = "com.dalravik.tingting.AudioPlayerCallback";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an AudioPlayerCallback: in the same process, the Stub itself.
         */
        public static AudioPlayerCallback asInterface(IBinder obj) {
            return obj == null ? null : (AudioPlayerCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Refresh the play progress (every second) */
    public void updateUI() throws RemoteException;

    /** Preparing is done */
    public void prepared() throws RemoteException;

    /** Preparing starts */
    public void startPrepare() throws RemoteException;

    /** Buffered percentage */
    public void bufferingUpdate(int buffering) throws RemoteException;

    /** Playing is complete */
    public void completion() throws RemoteException;

    /** Play state code, see play.lib.EventConstants */
    public void updateState(int state) throws RemoteException;
}
