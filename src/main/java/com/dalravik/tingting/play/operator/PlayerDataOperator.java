/*
 * Worker-side helpers that fill and read the live schedule cached in PlayerDataCacheManager.
 * setLiveTimeBlock turns a live response into time blocks, and calcRelocaItemLocation finds a
 * VOD's position in that response. loadMediaToPlay hands the cached media list to the audio
 * service on a new thread. The two refershLiveInfo forms find the block covering the current time,
 * store its index and save it as the current play. These run on their own threads and share the
 * cache singleton with the play helpers.
 */
package com.dalravik.tingting.play.operator;

import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.bean.LiveTimeBlock;
import com.dalravik.tingting.listener.OnCompleteListener;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.VlcRunnable;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerDataOperator {
    /**
     * Set while the guarded refershLiveInfo is running, so overlapping calls return at once
     * without starting another thread.
     */
    static boolean isRefersh = false;

    /**
     * Each block copies one program's times, id and name, plus the station name and frequency from
     * the parent info. A null info or program list stores an empty list, clearing earlier blocks.
     */
    public static void setLiveTimeBlock(PlayLiveResponse.PlayLiveInfo liveInfo) {
        List<LiveTimeBlock> timeBlock = new ArrayList<>();
        LiveTimeBlock block;
        if (liveInfo != null && liveInfo.fm_program_list != null) {
            for (PlayLiveResponse.PlayLiveList list : liveInfo.fm_program_list) {
                block = new LiveTimeBlock();
                block.setStime(list.start_time);
                block.setEtime(list.end_time);
                block.setProgramId(list.program_id);
                block.setProgramName(list.program_name);
                block.setFmName(liveInfo.fm_name);
                block.setFrequency(liveInfo.frequency);
                timeBlock.add(block);
            }
        }
        PlayerDataCacheManager.getInstance().setTimeBlock(timeBlock);
    }

    /**
     * Returns the position of the first program whose VOD info has this id, counting programs that
     * have no VOD info; for example, entries [no info, 7, 9] with id 9 give 2. A null response, an
     * id of 0 or less, a missing or empty list, or no match gives -1.
     */
    public static int calcRelocaItemLocation(PlayLiveResponse.PlayLiveInfo data, int playVodId) {
        int index = 0;
        if (data != null && playVodId > 0 && data.fm_program_list != null && data.fm_program_list.size() != 0) {
            for (PlayLiveResponse.PlayLiveList plsit : data.fm_program_list) {
                if (plsit.fm_program_vod_info != null && plsit.fm_program_vod_info.vod_id == playVodId) {
                    return index;
                }
                index++;
            }
            return -1;
        } else {
            return -1;
        }
    }

    public static void loadMediaToPlay(final int index, final int playIndex) {
        new Thread(new VlcRunnable() {
            @Override
            public void run(Object data) {
                LogUtil.log("PlayerDataOperator.loadMediaToPlay >> ");
                PlayerDataCacheManager cacheManager = PlayerDataCacheManager.getInstance();
                AudioServiceController service = AudioServiceController.getInstance();
                if (cacheManager != null && service != null) {
                    // Unless force play is set, the cached request supplies the play date, seek
                    // time and play flag; force play starts from 0 and always plays. These are set
                    // on the service before load receives the list.
                    if (!cacheManager.isForcePlay()) {
                        PlayParams params = cacheManager.getPlayParams();
                        if (params != null) {
                            PlayerDataCacheManager.getInstance().setPlayDate(params.getDate());
                            service.setSeekTime(params.getSeekTime());
                            service.setIsPlay(params.shouldPlay());
                            LogUtil.log("PlayerDataOperator.loadMediaToPlay >> seekTime: " + params.getSeekTime() + " isPlay : " + params.shouldPlay() + " data : " + params.getDate());
                        }
                    } else {
                        service.setSeekTime(0);
                        service.setIsPlay(true);
                    }
                    PlayBase playBase = cacheManager.getData();
                    // Nothing loads when no data is cached; index picks the media list from
                    // PlayBase, and playIndex is passed to load with it.
                    if (playBase != null) {
                        service.load(playBase.getMediaList(index), playIndex);
                    }
                }

            }
        }).start();
    }

    public static void refershLiveInfo(final String st, final String et, final OnCompleteListener listener) {
        if (!isRefersh) {
            isRefersh = true;
            new Thread(new VlcRunnable() {
                @Override
                public void run(Object data) {
                    LogUtil.log("PlayerDataOperator.refershLiveInfo");
                    // The search and the listener run only when compareWithNow for st..et is
                    // nonzero. The current block is the first whose own range gives 0.
                    if (TimeUtils.compareWithNow(st, et) != 0) {
                        LogUtil.log("PlayerDataOperator.refershLiveInfo >>> ");
                        List<LiveTimeBlock> list = PlayerDataCacheManager.getInstance().getTimeBlock();
                        LiveTimeBlock block;
                        String currentUrl;
                        String fmName;
                        int index = -1;
                        for (int i = 0; i < list.size(); i++) {
                            block = list.get(i);
                            if (TimeUtils.compareWithNow(block.getStime(), block.getEtime()) == 0) {
                                index = i;
                                break;
                            }
                        }

                        // Stores -1 when no block matches, which also moves the PlayBase position
                        // through setPlayIndex when data is present.
                        PlayerDataCacheManager.getInstance().setPlayIndex(index);
                        if (index != -1) {
                            PlayerDataCacheManager.getInstance().getData().setCurrentPosition(index);
                            block = list.get(index);
                            currentUrl = AudioServiceController.getInstance().getCurrentMediaUrl();
                            // The saved station label comes from CountFormatter applied to name
                            // and frequency, unlike the unguarded overload, which saves the raw
                            // name.
                            fmName = CountFormatter.format(block.getFmName(), block.getFrequency());
                            PlayCache.saveCurrentPlay(currentUrl, fmName, block.getProgramName());
                        }
                        if (listener != null) listener.onComplete();
                    }
                    // Cleared whether or not the search ran, letting the next call start a thread.
                    isRefersh = false;
                }
            }).start();
        }
    }

    /**
     * Unguarded form: it always searches and saves the first block covering now with its raw
     * station name. It stores that block's index or -1 and always calls the listener.
     */
    public static void refershLiveInfo(final OnCompleteListener listener) {
        new Thread(new VlcRunnable() {
            @Override
            public void run(Object data) {
                List<LiveTimeBlock> list = PlayerDataCacheManager.getInstance().getTimeBlock();
                LiveTimeBlock block;
                String currentUrl;
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    block = list.get(i);
                    if (TimeUtils.compareWithNow(block.getStime(), block.getEtime()) == 0) {
                        index = i;
                        block = list.get(index);
                        currentUrl = AudioServiceController.getInstance().getCurrentMediaUrl();
                        PlayCache.saveCurrentPlay(currentUrl, block.getFmName(), block.getProgramName());
                        break;
                    }
                }

                PlayerDataCacheManager.getInstance().setPlayIndex(index);
                if (listener != null) listener.onComplete();
            }
        }).start();
    }
}
