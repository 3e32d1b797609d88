/*
 * Process-wide event hub that relays request start and cancel notifications to every registered
 * OnRequestStateListener. Callers get the single instance, register or unregister listeners, and
 * fire sendStartListener or sendCancelListener. Those calls invoke each listener synchronously, in
 * registration order.
 */
package com.dalravik.tingting.play;

import com.dalravik.tingting.play.listener.OnRequestStateListener;

import java.util.ArrayList;
import java.util.List;

public class PlayEvent {
    private static PlayEvent instance=null;
    private List<OnRequestStateListener> listeners;

    private PlayEvent(){
        listeners=new ArrayList<OnRequestStateListener>();
    }

    /**
     * Lazily creates the single instance, taking the class lock only while instance is still null.
     */
    public static PlayEvent getInstance(){
        if(instance==null){
            synchronized (PlayEvent.class) {
                if(instance==null){
                    instance=new PlayEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per event.
     * unRegisterListener removes only one occurrence.
     */
    public void registerListener(OnRequestStateListener onRequestStateListener){
        listeners.add(onRequestStateListener);
    }

    public void unRegisterListener(OnRequestStateListener onRequestStateListener){
        listeners.remove(onRequestStateListener);
    }

    /**
     * Iterates the live list, so a listener must not register or unregister from inside its
     * callback; ArrayList's iterator would throw ConcurrentModificationException.
     */
    public void sendStartListener(){
        for(OnRequestStateListener onRequestStateListener:listeners){
            onRequestStateListener.requestStart();
        }
    }

    public void sendCancelListener(){
        for(OnRequestStateListener onRequestStateListener:listeners) {
            onRequestStateListener.requestCancel();
        }
    }
}
