/*
 * A process-wide singleton holding what is currently loaded for playback: the last accepted
 * PlayParams, the PlayBase media data, live time blocks, play date and index, seek bar values and
 * state flags. Seek bar values start from AppPrefs. resetSeekBarValues clears them in memory,
 * restoreSeekBarValues reloads them from prefs, and resetSeekBarValuesToCache clears them in both
 * places. The operator's worker threads and the play helpers read and write these fields, and only
 * getInstance is synchronized.
 */
package com.dalravik.tingting.play.operator;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.LiveTimeBlock;
import com.dalravik.tingting.play.moudle.PlayBase;

import java.util.ArrayList;
import java.util.List;

public class PlayerDataCacheManager {

    private static PlayerDataCacheManager ourInstance;

    private PlayParams playParams;
    private PlayBase data;

    private List<LiveTimeBlock> timeBlock = new ArrayList<>();
    private String playDate;

    /**
     * -1 means no current item; refershLiveInfo stores -1 when no block covers the current time.
     */
    private int playIndex = -1;
    private int rePlayPosition;
    private int seekBarPlayPosition;
    private int seekBarMaxLength;
    private long seekBarStartStr;
    private String seekBarEndStr;

    private boolean isReload = false;
    private boolean isForcePlay = false;
    private boolean isRefershed = false;
    private boolean isLoading = false;


    private PlayerDataCacheManager() {
        seekBarPlayPosition = AppPrefs.getSeekbarProgram();
        seekBarMaxLength = AppPrefs.getSeekbarProgramMax();
        seekBarStartStr = AppPrefs.getSeekbarStart();
        seekBarEndStr = AppPrefs.getSeekbarEnd();
    }

    /**
     * Created lazily on first call; synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized PlayerDataCacheManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new PlayerDataCacheManager();
        }
        return ourInstance;
    }

    public void setPlayParams(PlayParams playParams) {
        this.playParams = playParams;
    }

    public void setData(PlayBase data) {
        this.data = data;
    }

    public PlayParams getPlayParams() {
        return playParams;
    }

    public PlayBase getData() {
        return data;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * When data is loaded, also moves the PlayBase's current position to the same index, keeping
     * the two in step.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        if (data != null) data.setCurrentPosition(playIndex);
    }

    public List<LiveTimeBlock> getTimeBlock() {
        return timeBlock;
    }

    /**
     * Copies into the owned list rather than keeping the argument, so getTimeBlock always returns
     * the same list object; a null argument fails in addAll.
     */
    public void setTimeBlock(List<LiveTimeBlock> timeBlock) {
        this.timeBlock.clear();
        this.timeBlock.addAll(timeBlock);
    }

    public String getPlayDate() {
        return playDate;
    }

    /**
     * Also writes the date to prefs under "cur_date", so every change is persisted, including the
     * one made in reset.
     */
    public void setPlayDate(String date) {
        this.playDate = date;
        AppPrefs.setStringValue("cur_date", playDate);
    }

    public int getRePlayPosition() {
        return rePlayPosition;
    }

    public void setRePlayPosition(int rePlayPosition) {
        this.rePlayPosition = rePlayPosition;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }

    public boolean isForcePlay() {
        return isForcePlay;
    }

    public void setForcePlay(boolean isForcePlay) {
        this.isForcePlay = isForcePlay;
    }

    public int getSeekBarPlayPosition() {
        return seekBarPlayPosition;
    }

    public void setSeekBarPlayPosition(int seekBarPlayPosition) {
        this.seekBarPlayPosition = seekBarPlayPosition;
    }

    public int getSeekBarMaxLength() {
        return seekBarMaxLength;
    }

    public void setSeekBarMaxLength(int seekBarMaxLength) {
        this.seekBarMaxLength = seekBarMaxLength;
    }

    public long getSeekBarStartStr() {
        return seekBarStartStr;
    }

    public void setSeekBarStartStr(long seekBarStartStr) {
        this.seekBarStartStr = seekBarStartStr;
    }

    public String getSeekBarEndStr() {
        return seekBarEndStr;
    }

    public void setSeekBarEndStr(String seekBarEndStr) {
        this.seekBarEndStr = seekBarEndStr;
    }

    public void resetSeekBarValues() {
        seekBarStartStr = 0;
        seekBarEndStr = "00:00:00";
        seekBarPlayPosition = 0;
        seekBarMaxLength = 0;
    }

    public void restoreSeekBarValues() {
        seekBarPlayPosition = AppPrefs.getSeekbarProgram();
        seekBarMaxLength = AppPrefs.getSeekbarProgramMax();
        seekBarStartStr = AppPrefs.getSeekbarStart();
        seekBarEndStr = AppPrefs.getSeekbarEnd();
    }

    /**
     * Clears the in-memory values and then writes the cleared values to prefs, so a later
     * restoreSeekBarValues or a new instance also starts from zero.
     */
    public void resetSeekBarValuesToCache() {
        resetSeekBarValues();
        AppPrefs.setSeekbarStart(seekBarStartStr);
        AppPrefs.setSeekbarEnd(seekBarEndStr);
        AppPrefs.setSeekbarProgram(seekBarPlayPosition);
        AppPrefs.setSeekbarProgramMax(seekBarMaxLength);
    }

    public boolean isRefershed() {
        return isRefershed;
    }

    public void setIsRefershed(boolean isRefershed) {
        this.isRefershed = isRefershed;
    }


    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Drops the current request, data, index and blocks. Seek bar values are cleared only in
     * memory, while the play date change also reaches prefs.
     */
    public void reset() {
        resetSeekBarValues();
        playParams = null;
        data = null;
        playIndex = -1;
        timeBlock.clear();
        setPlayDate("");
    }

}
