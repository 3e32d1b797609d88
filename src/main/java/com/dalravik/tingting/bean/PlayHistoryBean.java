/*
 * Describes one play-history entry, which may be an album, a program, a VOD item or an FM station,
 * and works out which of these it is. An explicitly set EHItemType wins. Otherwise
 * getHistory_item_type derives a numeric type from fm_id, the ids and album_type, and
 * getEHItemType turns that number back into the enum and caches it in history_item_type. Both
 * setHistory_item_type overloads write that same cached field, so calling either changes what
 * later getters report.
 */
package com.dalravik.tingting.bean;

public class PlayHistoryBean {

    private int album_id;

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getAlbum_type() {
        return album_type;
    }

    public void setAlbum_type(int album_type) {
        this.album_type = album_type;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    private int album_type;
    private String album_name;
    private int program_id;
    private int vod_id;
    private String vod_name;

    private String album_create_name;
    private String album_url;
    private int album_play_time;

    private int fm_id;
    private String fm_frequency;
    private String fm_program_name;
    private int fm_program_play_num;

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getAlbum_create_name() {
        return album_create_name;
    }

    public void setAlbum_create_name(String album_create_name) {
        this.album_create_name = album_create_name;
    }

    public String getAlbum_url() {
        return album_url;
    }

    public void setAlbum_url(String album_url) {
        this.album_url = album_url;
    }

    public int getAlbum_play_time() {
        return album_play_time;
    }

    public void setAlbum_play_time(int album_play_time) {
        this.album_play_time = album_play_time;
    }

    public int getFm_id() {
        return fm_id;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
    }

    public String getFm_frequency() {
        return fm_frequency;
    }

    public void setFm_frequency(String fm_frequency) {
        this.fm_frequency = fm_frequency;
    }

    public String getFm_program_name() {
        return fm_program_name;
    }

    public void setFm_program_name(String fm_program_name) {
        this.fm_program_name = fm_program_name;
    }

    public int getFm_program_play_num() {
        return fm_program_play_num;
    }

    public void setFm_program_play_num(int fm_program_play_num) {
        this.fm_program_play_num = fm_program_play_num;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }


    /**
     * Checks run in a fixed order and the first match wins: a nonzero fm_id means FM even if
     * album_type is set, and all three ids being 0 means VOD before album_type is looked at.
     * Example: album_id=5, program_id=0, fm_id=0, album_type=3 passes the first two tests and
     * returns 3 (HI_TYPE_BOKE_ALBUM). Any album_type other than 1000, 1, 2 or 3 falls through to
     * 2.
     */
    public int getHistory_item_type() {
        if (history_item_type != null) {
            return history_item_type.getValue();
        }
        if (fm_id != 0) {
            return EHItemType.HI_TYPE_NORMAL_FM.getValue();

        }
        if (album_id == 0 && program_id == 0 && fm_id == 0) {
            return EHItemType.HI_TYPE_NORMAL_VOD.getValue();

        }
        if (album_type == 1000) {// 私人电台
            return EHItemType.HI_TYPE_PRIVATE_FM.getValue();

        }
        if (album_type == 1) {// 直播专辑
            return EHItemType.HI_TYPE_PROGRAM_ALBUM.getValue();

        }
        if (album_type == 2) {// 普通专辑
            return EHItemType.HI_TYPE_NORMAL_ALBUM.getValue();

        }
        if (album_type == 3) {// 博客专辑
            return EHItemType.HI_TYPE_BOKE_ALBUM.getValue();

        }
        return EHItemType.HI_TYPE_NORMAL_ALBUM.getValue();
    }

    /**
     * Stays null until one of the setters or getEHItemType assigns it. While it is null,
     * getHistory_item_type derives the type from the ids on every call.
     */
    private EHItemType history_item_type;

    public void setHistory_item_type(EHItemType history_item_type) {
        this.history_item_type = history_item_type;
    }

    /**
     * Maps the numeric codes of EHItemType back to constants. Any other number, including 0,
     * stores null, which makes getHistory_item_type fall back to deriving the type from the ids.
     */
    public void setHistory_item_type(int type) {
        switch (type) {
            case 1:
                this.history_item_type = EHItemType.HI_TYPE_PROGRAM_ALBUM;
                break;
            case 2:
                this.history_item_type = EHItemType.HI_TYPE_NORMAL_ALBUM;
                break;
            case 3:
                this.history_item_type = EHItemType.HI_TYPE_BOKE_ALBUM;
                break;
            case 1000:
                this.history_item_type = EHItemType.HI_TYPE_NORMAL_VOD;
                break;
            case 1001:
                this.history_item_type = EHItemType.HI_TYPE_NORMAL_FM;
                break;
            case 1002:
                this.history_item_type = EHItemType.HI_TYPE_PRIVATE_FM;
                break;
            case 1003:
                this.history_item_type = EHItemType.HI_TYPE_PRIVATE_PROGRAM_FM;
                break;
            case 1004:
                this.history_item_type = EHItemType.HI_TYPE_VOD_TODAY;
                break;
            default:
                this.history_item_type = null;
                break;
        }
    }

    /**
     * Fills the cache on first use. The derived number always matches one EHItemType value, so the
     * int setter never stores null on this path and the result is non-null. Once filled, the cache
     * is not recomputed, so later changes to fm_id or album_type are not reflected until a setter
     * replaces it.
     */
    public EHItemType getEHItemType() {
        if (this.history_item_type == null) {
            setHistory_item_type(getHistory_item_type());
        }
        return this.history_item_type;
    }

    /**
     * Each constant carries the int code used by getHistory_item_type and
     * setHistory_item_type(int). The two must stay in step, or a derived code with no switch case
     * would leave getEHItemType returning null.
     */
    public enum EHItemType {
        HI_TYPE_PROGRAM_ALBUM(1),
        HI_TYPE_NORMAL_ALBUM(2),
        HI_TYPE_BOKE_ALBUM(3),
        HI_TYPE_NORMAL_VOD(1000),
        HI_TYPE_NORMAL_FM(1001),
        HI_TYPE_PRIVATE_FM(1002),
        HI_TYPE_PRIVATE_PROGRAM_FM(1003),
        HI_TYPE_VOD_TODAY(1004);
        private int value;

        private EHItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Prints the cached history_item_type field directly, so it shows null when the type has not
     * been set or derived yet.
     */
    @Override
    public String toString() {
        return "PlayHistoryBean{" +
                "album_id=" + album_id +
                ", album_type=" + album_type +
                ", album_name='" + album_name + '\'' +
                ", program_id=" + program_id +
                ", vod_id=" + vod_id +
                ", vod_name='" + vod_name + '\'' +
                ", album_create_name='" + album_create_name + '\'' +
                ", album_url='" + album_url + '\'' +
                ", album_play_time=" + album_play_time +
                ", fm_id=" + fm_id +
                ", fm_frequency='" + fm_frequency + '\'' +
                ", fm_program_name='" + fm_program_name + '\'' +
                ", fm_program_play_num=" + fm_program_play_num +
                ", history_item_type=" + history_item_type +
                '}';
    }
}
