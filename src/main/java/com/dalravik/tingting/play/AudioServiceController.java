/*
 * Process-wide front end to AudioService. bindAudioService starts and binds the service, and once
 * connected it registers one callback stub and may start a data-restore thread. Playback events
 * from the service go to that stub, which hands them to every registered IAudioPlayer listener.
 * Control and query calls go to the service binder through one reflective helper, which returns a
 * fixed default whenever the binder is null or the call fails. Until onServiceConnected has run,
 * and again after unbindAudioService, every query returns its default and every command does
 * nothing.
 */
package com.dalravik.tingting.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalravik.tingting.AudioPlayerCallback;
import com.dalravik.tingting.IAudioService;
import com.dalravik.tingting.Media;
import com.dalravik.tingting.play.interfaces.IAudioPlayer;
import com.dalravik.tingting.play.interfaces.IAudioPlayerControl;
import com.dalravik.tingting.play.operator.PlayerDataRestoreRunnable;
import com.dalravik.tingting.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton. Callers use getInstance; the constructor is private.
 */
public class AudioServiceController implements IAudioPlayerControl {
    private static AudioServiceController mInstance;
    public static final String TAG = "TTFM/AudioServiceContoller >>> ";
    
    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; every remote call reads it.
     */
    IAudioService mAudioServiceBinder;
    /**
     * True from a successful bindService until unbind or service death; it guards against binding
     * twice and drops connections that arrive after unbinding.
     */
    static boolean mIsBound = false;
    private ServiceConnection mAudioServiceConnection;
    
    public static AudioServiceController getInstance() {
        // Created lazily on the first call.
        if(mInstance == null) {
            mInstance = new AudioServiceController();
        }
        return mInstance;
    }
    
    private AudioServiceController() {
    };
    
    /**
     * Bind audio service
     */
    public void bindAudioService(Context context) {
        LogUtil.trace(TAG + "bindAudioService");
        if(context == null) {
            LogUtil.trace(TAG + "bindAudioService with null Context.");
            return;
        }
        // The application context is used for starting, binding and unbinding, so the connection
        // does not depend on the caller's lifecycle.
        final Context appContext = context.getApplicationContext();
        if(!mIsBound) {
            LogUtil.trace(TAG + "bindAudioService start bind");
            Intent intent = new Intent(appContext, AudioService.class);
            // The service is started as well as bound, so unbinding alone does not stop it.
            appContext.startService(intent);
            mAudioServiceConnection = new ServiceConnection() {
                
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Reached when the service dies. A connection still bound is released and
                    // the flag cleared, so the next bindAudioService binds again.
                    LogUtil.trace(TAG + "bindAudioService Service Disconnected");
                    mAudioServiceBinder = null;
                    if(mIsBound) {
                        mIsBound = false;
                        appContext.unbindService(this);
                    }
                }
                
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // If unbindAudioService has already cleared the flag, a late connection is
                    // ignored and no callback is registered.
                    if(mIsBound) {
                        LogUtil.trace(TAG + "bindAudioService Service Connected");
                        mAudioServiceBinder = IAudioService.Stub.asInterface(service);
                        // 注册回调
                        try {
                            if(mAudioServiceBinder != null) {
                                // Registers the single mCallback stub; the service's events reach
                                // the listeners through it.
                                mAudioServiceBinder.addAudioCallback(mCallback);
                            }
                            
                            // isRestore must already be set when the connection arrives;
                            // setRestore called later has no effect on this connection.
                            if(isRestore) {
                                // 开个线程进行数据恢复
                                new Thread(new PlayerDataRestoreRunnable()).start();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // The flag takes bindService's result, so a failed bind leaves it false and the next
            // call tries again.
            mIsBound = appContext.bindService(intent, mAudioServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }
    
    /**
     * Unbind audio service
     */
    public void unbindAudioService(Context context) {
        LogUtil.trace(TAG + "unbindAudioService");
        if(context == null) {
            LogUtil.trace(TAG + "unbindAudioService with null Context. Ooops");
            return;
        }
        Context appContext = context.getApplicationContext();
        if(mIsBound) {
            LogUtil.trace(TAG + "unbindAudioService start unbind");
            // The flag is cleared before the callback is removed and the service unbound, so a
            // later bindAudioService starts a fresh connection.
            mIsBound = false;
            // 注销回调
            try {
                if(mAudioServiceBinder != null)
                    mAudioServiceBinder.removeAudioCallback(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The binder and connection are dropped after unbinding; calls made from here on
            // return defaults until the next bind connects.
            appContext.unbindService(mAudioServiceConnection);
            mAudioServiceBinder = null;
            mAudioServiceConnection = null;
        }
    }
    
    
    /**
     * 数据恢复
     */
    boolean isRestore = true;
    
    
    /**
     * Controls whether the next onServiceConnected starts a PlayerDataRestoreRunnable thread; the
     * default is true.
     */
    public void setRestore(boolean isRestore) {
        this.isRestore = isRestore;
    }
    
    private final ArrayList<IAudioPlayer> mAudioPlayer = new ArrayList<IAudioPlayer>();
    
    /**
     * Adding a listener that is already registered does nothing, so each listener gets each event
     * once.
     */
    public void addAudioPlayer(IAudioPlayer audioPlayer) {
        synchronized(mAudioPlayer) {
            if(!mAudioPlayer.contains(audioPlayer)) {
                mAudioPlayer.add(audioPlayer);
            }
        }
    }
    
    public void removeAudioPlayer(IAudioPlayer audioPlayer) {
        synchronized(mAudioPlayer) {
            if(mAudioPlayer.contains(audioPlayer)) {
                mAudioPlayer.remove(audioPlayer);
            }
        }
    }
    
    /**
     * Copies the list under its lock, so a listener can register or unregister during a callback
     * without changing the list being looped over.
     */
    private List<IAudioPlayer> snapshotAudioPlayers() {
        synchronized(mAudioPlayer) {
            return new ArrayList<IAudioPlayer>(mAudioPlayer);
        }
    }
    
    /**
     * 音频回调
     */
    final AudioPlayerCallback mCallback = new AudioPlayerCallback.Stub() {
        // Each of the six service callbacks calls the matching update method below, which passes
        // it to every listener in the snapshot.
        @Override
        public void bufferingUpdate(int buffering) throws RemoteException {
            updateBuffered(buffering);
        }
        
        @Override
        public void completion() throws RemoteException {
            updateCompletion();
        }
        
        @Override
        public void updateUI() throws RemoteException {
            updateProgressAudioPlayer();
        }
        
        @Override
        public void prepared() throws RemoteException {
            updatePrepared();
        }
        
        @Override
        public void startPrepare() throws RemoteException {
            updateStartPrepare();
        }
        
        @Override
        public void updateState(int state) throws RemoteException {
            updateStateCallback(state);
        }
    };
    
    
    /**
     * call updateUI
     */
    final void updateProgressAudioPlayer() {
        // The loop runs over a copy, so a player may add or remove itself from inside a callback.
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.updateUI();
        }
    }
    
    /**
     * call prepared
     */
    final void updatePrepared() {
        // Like the other notify methods, this calls listeners in the order they were added; a
        // listener that throws stops the ones after it.
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.prepared();
        }
    }
    
    /**
     * call StartPrepare
     */
    final void updateStartPrepare() {
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.startPrepare();
        }
    }
    
    /**
     * call updateState
     */
    final void updateStateCallback(int state) {
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.updateState(state);
        }
    }
    
    /**
     * call bufferingUpdate
     */
    final void updateBuffered(int buffering) {
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.bufferingUpdate(buffering);
        }
    }
    
    /**
     * call completion
     */
    final void updateCompletion() {
        for(IAudioPlayer audioPlayer : snapshotAudioPlayers()) {
            audioPlayer.completion();
        }
    }
    
    /**
     * Process control method for AudioService
     */
    private <T> T remoteProcedureCall(IAudioService aService, Class<T> resultClass, T defaultValue, String methodName,
            Class<?>[] parameterTypes, Object[] parameterObjects) {
        // The default is returned when the binder is null and whenever reflection or the remote
        // call fails.
        T ret = defaultValue;
        if(aService != null) {
            try {
                // The method is looked up by name and parameter types on every call. A null types
                // array finds a method with no parameters, so each no-argument call passes null
                // for both arrays.
                Method method = IAudioService.class.getMethod(methodName, parameterTypes);
                // Primitive results come back boxed and are unboxed by the caller;
                // getCurrentMediaIndex, for example, gets an Integer here and returns it as int.
                ret = (T)method.invoke(aService, parameterObjects);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // A RemoteException from the service arrives wrapped in InvocationTargetException;
                // only that case gets the extra log line before the default is returned.
                if(e.getTargetException() instanceof RemoteException) {
                    //Remote method is throwed by RemoteException.
                    //Indicating failure to complete the IPC transaction.
                    LogUtil.logWithTag(TAG, "remote procedure call failed: " + methodName + "()");
                }
                e.printStackTrace();
            }
            
        }
        return ret;
    }
    
    @Override
    public void seekTo(long msec) {
        // Commands pass Void.class and null, so their result is discarded and a failure leaves no
        // trace apart from the log.
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "seekTo", new Class[] { long.class },
                new Object[] { msec });
    }
    
    @Override
    public void load(List<Media> mediaList, int startIndex) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "load", new Class[] { List.class, int.class },
                new Object[] { mediaList, startIndex });
    }
    
    @Override
    public void remove(int index) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "remove", new Class[] { int.class },
                new Object[] { index });
    }
    
    @Override
    public void removeLocation(String location) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "removeLocation", new Class[] { String.class },
                new Object[] { location });
    }
    
    @Override
    public List<String> getMediaLocations() {
        // Returns null when the service is not bound.
        return remoteProcedureCall(mAudioServiceBinder, List.class, null, "getMediaLocations", null, null);
    }
    
    @Override
    public String getCurrentMediaUrl() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getCurrentMediaUrl", null, null);
    }
    
    @Override
    public int getCurrentMediaIndex() {
        // Returns -1 when unbound, so callers can tell there is no current index;
        // getCurrentPosition and getDuration return 0 instead.
        return remoteProcedureCall(mAudioServiceBinder, int.class, -1, "getCurrentMediaIndex", null, null);
    }
    
    @Override
    public boolean isPlaying() {
        return remoteProcedureCall(mAudioServiceBinder, boolean.class, false, "isPlaying", null, null);
    }
    
    @Override
    public boolean hasMedia() {
        return remoteProcedureCall(mAudioServiceBinder, boolean.class, false, "hasMedia", null, null);
    }
    
    @Override
    public boolean hasNext() {
        return remoteProcedureCall(mAudioServiceBinder, boolean.class, false, "hasNext", null, null);
    }
    
    @Override
    public boolean hasPrevious() {
        return remoteProcedureCall(mAudioServiceBinder, boolean.class, false, "hasPrevious", null, null);
    }
    
    @Override
    public String getTitle() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getTitle", null, null);
    }
    
    @Override
    public String getTitlePrev() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getTitlePrev", null, null);
    }
    
    @Override
    public String getTitleNext() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getTitleNext", null, null);
    }
    
    @Override
    public int getCurrentPosition() {
        return remoteProcedureCall(mAudioServiceBinder, int.class, 0, "getCurrentPosition", null, null);
    }
    
    @Override
    public int getDuration() {
        return remoteProcedureCall(mAudioServiceBinder, int.class, 0, "getDuration", null, null);
    }
    
    @Override
    public void play() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "play", null, null);
    }
    
    @Override
    public void playIndex(int index) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "playIndex", new Class[] { int.class },
                new Object[] { index });
    }
    
    @Override
    public void pause() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "pause", null, null);
    }
    
    @Override
    public void previous() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "previous", null, null);
    }
    
    @Override
    public void stop() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "stop", null, null);
    }
    
    @Override
    public void next() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "next", null, null);
    }
    
    @Override
    public void reset() {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "reset", null, null);
    }
    
    @Override
    public String getPictureUrl() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getPictureUrl", null, null);
    }
    
    @Override
    public String getSubTitle() {
        return remoteProcedureCall(mAudioServiceBinder, String.class, null, "getSubTitle", null, null);
    }
    
    @Override
    public void setSort(boolean isDESC) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "setSort", new Class[] { boolean.class },
                new Object[] { isDESC });
    }

    @Override
    public void setIsPlay(boolean isPlay) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "setIsPlay", new Class[] { boolean.class },
                new Object[] { isPlay });
    }

    @Override
    public void setSeekTime(long time) {
        remoteProcedureCall(mAudioServiceBinder, Void.class, null, "setSeekTime", new Class[] { long.class }, new Object[] { time });
    }
    
    @Override
    public int getMediaType(){
    	// When unbound this returns 0, just as a real media type of 0 would.
    	return remoteProcedureCall(mAudioServiceBinder, int.class, 0, "getMediaType", null, null);
    }

    @Override
    public int getNextMediaType() {
      return remoteProcedureCall(mAudioServiceBinder, int.class, 0, "getNextMediaType", null, null);
    }
    
    @Override
    public int getAlbumId() {
        // Returns -1 when unbound, as getVodId does.
        return remoteProcedureCall(mAudioServiceBinder, int.class, -1, "getAlbumId", null, null);
    }
    
    @Override
    public int getVodId() {
        return remoteProcedureCall(mAudioServiceBinder, int.class, -1, "getVodId", null, null);
    }
    
    public String getFrequency() {
        // Unlike the other string queries, this returns an empty string rather than null when
        // unbound.
        return remoteProcedureCall(mAudioServiceBinder, String.class, "", "getFrequency", null, null);
    }

    public boolean hasDataSource() {
        return remoteProcedureCall(mAudioServiceBinder, boolean.class, false, "hasDataSource", null, null);
    }
    
}
