package com.dalravik.tingting.play;

/**
 * Runnable that hands an object given at creation time to {@link #run(Object)}.
 */
public abstract class VlcRunnable implements Runnable {
    private final Object user;

    public VlcRunnable() {
        user = null;
    }

    public VlcRunnable(Object obj) {
        this.user = obj;
    }

    @Override
    public void run() {
        // Passes the constructor argument, which is null for the no-argument constructor.
        run(this.user);
    }

    public abstract void run(Object obj);
}
