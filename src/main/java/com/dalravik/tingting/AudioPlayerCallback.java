package com.dalravik.tingting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callbacks from AudioService to a bound client (the AIDL interface, written out as Java).
 * AudioServiceController registers one through IAudioService.addAudioCallback and passes every
 * call on to its IAudioPlayer listeners.
 */
public interface AudioPlayerCallback extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements AudioPlayerCallback {
        private static final String DESCRIPTOR = "com.dalravik.tingting.AudioPlayerCallback";

        static final int TRANSACTION_updateUI = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_prepared = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startPrepare = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_bufferingUpdate = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_completion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_updateState = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an AudioPlayerCallback, generating a proxy if needed.
         * In the same process this is the Stub itself.
         */
        public static AudioPlayerCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof AudioPlayerCallback) {
                return (AudioPlayerCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_updateUI:
                data.enforceInterface(DESCRIPTOR);
                this.updateUI();
                reply.writeNoException();
                return true;
            case TRANSACTION_prepared:
                data.enforceInterface(DESCRIPTOR);
                this.prepared();
                reply.writeNoException();
                return true;
            case TRANSACTION_startPrepare:
                data.enforceInterface(DESCRIPTOR);
                this.startPrepare();
                reply.writeNoException();
                return true;
            case TRANSACTION_bufferingUpdate:
                data.enforceInterface(DESCRIPTOR);
                this.bufferingUpdate(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_completion:
                data.enforceInterface(DESCRIPTOR);
                this.completion();
                reply.writeNoException();
                return true;
            case TRANSACTION_updateState:
                data.enforceInterface(DESCRIPTOR);
                this.updateState(data.readInt());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements AudioPlayerCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Sends a call without arguments and reads back a possible exception.
             */
            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a call with one int argument and reads back a possible exception.
             */
            private void call(int code, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateUI() throws RemoteException {
                call(Stub.TRANSACTION_updateUI);
            }

            @Override
            public void prepared() throws RemoteException {
                call(Stub.TRANSACTION_prepared);
            }

            @Override
            public void startPrepare() throws RemoteException {
                call(Stub.TRANSACTION_startPrepare);
            }

            @Override
            public void bufferingUpdate(int buffering) throws RemoteException {
                call(Stub.TRANSACTION_bufferingUpdate, buffering);
            }

            @Override
            public void completion() throws RemoteException {
                call(Stub.TRANSACTION_completion);
            }

            @Override
            public void updateState(int state) throws RemoteException {
                call(Stub.TRANSACTION_updateState, state);
            }
        }
    }

    /** 播放进度刷新（每秒） */
    public void updateUI() throws RemoteException;

    /** 准备完成 */
    public void prepared() throws RemoteException;

    /** 开始准备 */
    public void startPrepare() throws RemoteException;

    /** 缓冲百分比 */
    public void bufferingUpdate(int buffering) throws RemoteException;

    /** 播放完成 */
    public void completion() throws RemoteException;

    /** 播放状态码，见 play.lib.EventConstants */
    public void updateState(int state) throws RemoteException;
}
