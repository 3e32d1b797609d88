package com.dalravik.tingting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Control interface of AudioService (the AIDL interface, written out as Java). AudioService
 * returns an IAudioService.Stub from onBind; AudioServiceController looks the methods up by name,
 * so their names and parameter types are part of the contract. The manifest runs AudioService in
 * the app's own process, so the binder is always the local Stub and there is no cross-process code.
 */
public interface IAudioService extends IInterface {

    /**
     * Local-side implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAudioService {
        private static final String DESCRIPTOR = "com.dalravik.tingting.IAudioService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAudioService: in the same process, the Stub itself.
         */
        public static IAudioService asInterface(IBinder obj) {
            return obj == null ? null : (IAudioService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Whether the player has a data source ready */
    public boolean hasDataSource() throws RemoteException;

    /** Play */
    public void play() throws RemoteException;

    /** Pause */
    public void pause() throws RemoteException;

    /** Stop */
    public void stop() throws RemoteException;

    /** Next */
    public void next() throws RemoteException;

    /** Previous */
    public void previous() throws RemoteException;

    /** Seek to the given position, in milliseconds */
    public void seekTo(long position) throws RemoteException;

    /** Whether to play at once after loading */
    public void setIsPlay(boolean isPlay) throws RemoteException;

    /** List order, true for ascending */
    public void setSort(boolean isSort) throws RemoteException;

    /** Position to seek to when playing starts, in milliseconds */
    public void setSeekTime(long position) throws RemoteException;

    /** Load the play list and play from index */
    public void load(List<Media> mediaList, int index) throws RemoteException;

    /** Play the index-th item of the list */
    public void playIndex(int index) throws RemoteException;

    /** Remove the position-th item from the list */
    public void remove(int position) throws RemoteException;

    /** Remove by play url */
    public void removeLocation(String location) throws RemoteException;

    /** All play urls of the list */
    public List<String> getMediaLocations() throws RemoteException;

    /** Current play url */
    public String getCurrentMediaUrl() throws RemoteException;

    /** Current play index */
    public int getCurrentMediaIndex() throws RemoteException;

    /** Whether it is playing */
    public boolean isPlaying() throws RemoteException;

    /** Whether there is a current item */
    public boolean hasMedia() throws RemoteException;

    /** Whether there is a next item */
    public boolean hasNext() throws RemoteException;

    /** Whether there is a previous item */
    public boolean hasPrevious() throws RemoteException;

    /** Current title */
    public String getTitle() throws RemoteException;

    /** Title of the previous item */
    public String getTitlePrev() throws RemoteException;

    /** Title of the next item */
    public String getTitleNext() throws RemoteException;

    /** Current position, in milliseconds */
    public int getCurrentPosition() throws RemoteException;

    /** Duration, in milliseconds */
    public int getDuration() throws RemoteException;

    /** Register a callback */
    public void addAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    /** Unregister a callback */
    public void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    /** Reset the player */
    public void reset() throws RemoteException;

    /** Current cover url */
    public String getPictureUrl() throws RemoteException;

    /** Current subtitle */
    public String getSubTitle() throws RemoteException;

    /** Current media type: 1 live, 2 on demand, 0 unknown */
    public int getMediaType() throws RemoteException;

    /** Media type of the next item */
    public int getNextMediaType() throws RemoteException;

    /** Exit the app */
    public void exitApp() throws RemoteException;

    /** Current album id */
    public int getAlbumId() throws RemoteException;

    /** Current audio id */
    public int getVodId() throws RemoteException;

    /** Current frequency */
    public String getFrequency() throws RemoteException;
}
