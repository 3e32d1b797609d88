package com.dalravik.tingting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Control interface of AudioService (the AIDL interface, written out as Java). AudioService
 * returns an IAudioService.Stub from onBind; AudioServiceController looks the methods up by name,
 * so their names and parameter types are part of the contract.
 */
public interface IAudioService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAudioService {
        private static final String DESCRIPTOR = "com.dalravik.tingting.IAudioService";

        static final int TRANSACTION_hasDataSource = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_previous = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setIsPlay = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setSort = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setSeekTime = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_load = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_playIndex = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_remove = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_removeLocation = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getMediaLocations = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getCurrentMediaUrl = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getCurrentMediaIndex = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_hasMedia = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_hasNext = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_hasPrevious = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getTitle = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_getTitlePrev = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getTitleNext = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getCurrentPosition = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_addAudioCallback = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_removeAudioCallback = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getPictureUrl = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_getSubTitle = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getMediaType = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getNextMediaType = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_exitApp = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getAlbumId = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getVodId = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_getFrequency = IBinder.FIRST_CALL_TRANSACTION + 36;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAudioService, generating a proxy if needed.
         * In the same process this is the Stub itself.
         */
        public static IAudioService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAudioService) {
                return (IAudioService) iin;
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
            case TRANSACTION_hasDataSource: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.hasDataSource();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_play: {
                data.enforceInterface(DESCRIPTOR);
                this.play();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_pause: {
                data.enforceInterface(DESCRIPTOR);
                this.pause();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop: {
                data.enforceInterface(DESCRIPTOR);
                this.stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_next: {
                data.enforceInterface(DESCRIPTOR);
                this.next();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_previous: {
                data.enforceInterface(DESCRIPTOR);
                this.previous();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_seekTo: {
                data.enforceInterface(DESCRIPTOR);
                long position = data.readLong();
                this.seekTo(position);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setIsPlay: {
                data.enforceInterface(DESCRIPTOR);
                boolean isPlay = data.readInt() != 0;
                this.setIsPlay(isPlay);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setSort: {
                data.enforceInterface(DESCRIPTOR);
                boolean isSort = data.readInt() != 0;
                this.setSort(isSort);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setSeekTime: {
                data.enforceInterface(DESCRIPTOR);
                long position = data.readLong();
                this.setSeekTime(position);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_load: {
                data.enforceInterface(DESCRIPTOR);
                List<Media> mediaList = data.createTypedArrayList(Media.CREATOR);
                int index = data.readInt();
                this.load(mediaList, index);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_playIndex: {
                data.enforceInterface(DESCRIPTOR);
                int index = data.readInt();
                this.playIndex(index);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_remove: {
                data.enforceInterface(DESCRIPTOR);
                int position = data.readInt();
                this.remove(position);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeLocation: {
                data.enforceInterface(DESCRIPTOR);
                String location = data.readString();
                this.removeLocation(location);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMediaLocations: {
                data.enforceInterface(DESCRIPTOR);
                List<String> result = this.getMediaLocations();
                reply.writeNoException();
                reply.writeStringList(result);
                return true;
            }
            case TRANSACTION_getCurrentMediaUrl: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getCurrentMediaUrl();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getCurrentMediaIndex: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getCurrentMediaIndex();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_isPlaying: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.isPlaying();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasMedia: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.hasMedia();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasNext: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.hasNext();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasPrevious: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.hasPrevious();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_getTitle: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getTitle();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getTitlePrev: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getTitlePrev();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getTitleNext: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getTitleNext();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getCurrentPosition: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getCurrentPosition();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getDuration: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getDuration();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_addAudioCallback: {
                data.enforceInterface(DESCRIPTOR);
                AudioPlayerCallback callback = AudioPlayerCallback.Stub.asInterface(data.readStrongBinder());
                this.addAudioCallback(callback);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeAudioCallback: {
                data.enforceInterface(DESCRIPTOR);
                AudioPlayerCallback callback = AudioPlayerCallback.Stub.asInterface(data.readStrongBinder());
                this.removeAudioCallback(callback);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_reset: {
                data.enforceInterface(DESCRIPTOR);
                this.reset();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getPictureUrl: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getPictureUrl();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getSubTitle: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getSubTitle();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getMediaType: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getMediaType();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getNextMediaType: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getNextMediaType();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_exitApp: {
                data.enforceInterface(DESCRIPTOR);
                this.exitApp();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getAlbumId: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getAlbumId();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getVodId: {
                data.enforceInterface(DESCRIPTOR);
                int result = this.getVodId();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_getFrequency: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getFrequency();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAudioService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean hasDataSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hasDataSource, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_play, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_next, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void previous() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_previous, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(position);
                    mRemote.transact(Stub.TRANSACTION_seekTo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsPlay(boolean isPlay) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isPlay ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setIsPlay, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSort(boolean isSort) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isSort ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSort, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSeekTime(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(position);
                    mRemote.transact(Stub.TRANSACTION_setSeekTime, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void load(List<Media> mediaList, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(mediaList);
                    data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_load, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void playIndex(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_playIndex, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void remove(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_remove, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeLocation(String location) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(location);
                    mRemote.transact(Stub.TRANSACTION_removeLocation, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> getMediaLocations() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMediaLocations, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentMediaUrl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentMediaUrl, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentMediaIndex() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentMediaIndex, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasMedia() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hasMedia, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasNext() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hasNext, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasPrevious() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hasPrevious, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTitle, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitlePrev() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTitlePrev, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitleNext() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTitleNext, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPosition, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addAudioCallback(AudioPlayerCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addAudioCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeAudioCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reset, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPictureUrl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPictureUrl, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSubTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSubTitle, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMediaType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMediaType, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getNextMediaType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNextMediaType, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void exitApp() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_exitApp, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAlbumId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAlbumId, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVodId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVodId, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getFrequency() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFrequency, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /** 播放器是否已准备好数据源 */
    public boolean hasDataSource() throws RemoteException;

    /** 播放 */
    public void play() throws RemoteException;

    /** 暂停 */
    public void pause() throws RemoteException;

    /** 停止 */
    public void stop() throws RemoteException;

    /** 下一个 */
    public void next() throws RemoteException;

    /** 上一个 */
    public void previous() throws RemoteException;

    /** 跳到指定位置，毫秒 */
    public void seekTo(long position) throws RemoteException;

    /** 加载后是否自动播放 */
    public void setIsPlay(boolean isPlay) throws RemoteException;

    /** 列表顺序，true 为正序 */
    public void setSort(boolean isSort) throws RemoteException;

    /** 开始播放时跳到的位置，毫秒 */
    public void setSeekTime(long position) throws RemoteException;

    /** 加载播放列表并从 index 开始播放 */
    public void load(List<Media> mediaList, int index) throws RemoteException;

    /** 播放列表中的第 index 个 */
    public void playIndex(int index) throws RemoteException;

    /** 从列表中删除第 position 个 */
    public void remove(int position) throws RemoteException;

    /** 按播放地址删除 */
    public void removeLocation(String location) throws RemoteException;

    /** 列表中所有播放地址 */
    public List<String> getMediaLocations() throws RemoteException;

    /** 当前播放地址 */
    public String getCurrentMediaUrl() throws RemoteException;

    /** 当前播放序号 */
    public int getCurrentMediaIndex() throws RemoteException;

    /** 是否正在播放 */
    public boolean isPlaying() throws RemoteException;

    /** 是否有当前播放项 */
    public boolean hasMedia() throws RemoteException;

    /** 是否有下一个 */
    public boolean hasNext() throws RemoteException;

    /** 是否有上一个 */
    public boolean hasPrevious() throws RemoteException;

    /** 当前标题 */
    public String getTitle() throws RemoteException;

    /** 上一个的标题 */
    public String getTitlePrev() throws RemoteException;

    /** 下一个的标题 */
    public String getTitleNext() throws RemoteException;

    /** 当前播放位置，毫秒 */
    public int getCurrentPosition() throws RemoteException;

    /** 总时长，毫秒 */
    public int getDuration() throws RemoteException;

    /** 注册回调 */
    public void addAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    /** 注销回调 */
    public void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    /** 重置播放器 */
    public void reset() throws RemoteException;

    /** 当前封面地址 */
    public String getPictureUrl() throws RemoteException;

    /** 当前副标题 */
    public String getSubTitle() throws RemoteException;

    /** 当前播放类型：1 直播，2 点播，0 未知 */
    public int getMediaType() throws RemoteException;

    /** 下一个的播放类型 */
    public int getNextMediaType() throws RemoteException;

    /** 退出应用 */
    public void exitApp() throws RemoteException;

    /** 当前专辑 id */
    public int getAlbumId() throws RemoteException;

    /** 当前音频 id */
    public int getVodId() throws RemoteException;

    /** 当前频率 */
    public String getFrequency() throws RemoteException;
}
