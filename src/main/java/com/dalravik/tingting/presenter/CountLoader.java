package com.dalravik.tingting.presenter;

/**
 * Loads the comment count of one object, given its type and id.
 */
public interface CountLoader {
    public void loadCount(int objType, int objId);
}
