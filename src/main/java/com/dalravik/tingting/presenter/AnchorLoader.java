package com.dalravik.tingting.presenter;

/**
 * Loads the anchors for an album, audio and programme id.
 */
public interface AnchorLoader {
    public void loadAnchors(int albumId, int vodId, int programId);
}
