/*
 * Defines and evolves the app's SQLite schema through Android's SQLiteOpenHelper, which calls
 * onCreate for a new database file and onUpgrade when the stored version is below version.
 * onCreate builds the base tables and then runs migrate from step 1, so new installs and upgraded
 * databases go through the same sequence of ALTER, DROP and CREATE steps. migrate uses a
 * fall-through switch keyed on the old version and runs every step from that version to the last
 * case, in order. The create, drop and clear helpers keep no state; each acts only on the
 * SQLiteDatabase passed in, which SQLiteOpenHelper opens and owns.
 */
package com.dalravik.tingting.common.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalravik.tingting.util.LogUtil;

import java.util.Locale;

final class TingtingDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Schema version handed to SQLiteOpenHelper; a stored database with a lower number triggers
     * onUpgrade with that number as oldVersion. migrate has cases only for 1 to 12, so an upgrade
     * starting from 13 runs no step.
     */
    static final int version = 13;
    /**
     * File name of the database; the null factory passed with it in the constructor selects the
     * default cursor factory.
     */
    private static final String databaseName = "tingting_database";

    public TingtingDatabaseHelper(Context context) {
        super(context, databaseName, null, version);
    }

    /**
     * Runs only when no database exists yet. It creates the base tables and then replays every
     * migration step from 1, so a new install ends with the same schema an upgraded one gets.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createHomeCategoryTable(db);
        this.createHomeCacheTable(db);
        this.createHomeCacheFMTable(db);
        this.createFavoriteAudioTable(db);
        this.createFavoriteAlbumTable(db);
        this.createFavoriteRadioTable(db);
        this.createFavoriteSpeechTable(db);
        this.createMyRadioTable(db);
        this.createSearchHistoryTable(db);
        this.createDownLoadAlbumTable(db);
        this.createLetterChatTable(db);
        // downLoadData's full column set is this statement plus the ALTER steps in migrate cases 2
        // and 6.
        String createUserTableSql = "CREATE TABLE IF NOT EXISTS letteruser(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER , nickname TEXT , face_url TEXT , userStatus INTEGER , send_time INTEGER , audio_text TEXT , message_type INTEGER , user_id INTEGER , chatNum INTEGER);";
        db.execSQL(createUserTableSql);
        String createDownLoadDataTableSql = "CREATE TABLE IF NOT EXISTS downLoadData(_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER , title TEXT , vod_id INTEGER , audio_name TEXT , download_url TEXT , duration INTEGER , play_url TEXT , download_flag INTEGER , content_length INTEGER , file_path TEXT , user_id INTEGER , download_length INTEGER);";
        db.execSQL(createDownLoadDataTableSql);
        // discoverunique is NOT NULL UNIQUE, so a plain insert of a second row with the same key
        // fails; migrate case 12 empties this table.
        String createDiscoveryCacheTableSql = "CREATE TABLE IF NOT EXISTS discoverCache(_id INTEGER PRIMARY KEY AUTOINCREMENT, discoverunique TEXT  NOT NULL UNIQUE, discovercontent TEXT);";
        db.execSQL(createDiscoveryCacheTableSql);
        // playhistory has to exist before migrate runs, because case 8 alters it and case 12
        // deletes from it.
        this.createPlayHistoryTable(db);
        // oldVersion 1 makes the switch enter at its first case and fall through all the others;
        // the -1 newVersion is used only in the log line.
        this.migrate(db, 1, -1);
    }

    /**
     * Called only from migrate case 10, so the table appears on upgrades from version 10 or lower
     * and on fresh installs through the replay from onCreate.
     */
    private void createFavoriteSpecialTable(SQLiteDatabase db) {
        String createFavoriteSpecialTableSql = "CREATE TABLE IF NOT EXISTS favoriteSpecial(_id INTEGER PRIMARY KEY AUTOINCREMENT, special_id INTEGER , title TEXT ," + "cover_base_url TEXT ," + "play_times INTEGER ," + "mtime TEXT ," + "recommendation TEXT ," + "user_id INTEGER DEFAULT 0 );";
        db.execSQL(createFavoriteSpecialTableSql);
    }

    /**
     * Called only from migrate case 9.
     */
    private void createSubscribeTable(SQLiteDatabase db) {
        String createSubscribeTable = "CREATE TABLE IF NOT EXISTS subscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, subscribe_list_album_id INTEGER , subscribe_vod_id INTEGER);";
        db.execSQL(createSubscribeTable);
    }

    private void createLetterChatTable(SQLiteDatabase db) {
        String createLetterChatSql = "CREATE TABLE IF NOT EXISTS letterchat(_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER , send_userid INTEGER , own_userid INTEGER , another_userid INTEGER , send_time INTEGER , audio_text TEXT , audio_full_url TEXT , message_type INTEGER , duration INTEGER , sendflag INTEGER , flag INTEGER);";
        db.execSQL(createLetterChatSql);
    }

    private void createDownLoadAlbumTable(SQLiteDatabase db) {
        String createDownLoadAlbumDataSql = "CREATE TABLE IF NOT EXISTS downLoadAlbumData(_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER , title TEXT , cover_url TEXT , is_end INTEGER , type_id INTEGER);";
        db.execSQL(createDownLoadAlbumDataSql);
    }

    private void createSearchHistoryTable(SQLiteDatabase db) {
        // historyvalue is UNIQUE across the whole table, so a given text can be stored once no
        // matter which userid it belongs to.
        String createSearchHistorySql = "CREATE TABLE IF NOT EXISTS searchhistory(_id INTEGER PRIMARY KEY AUTOINCREMENT , userid INTEGER , historyvalue TEXT UNIQUE , historytypekey INTEGER);";
        db.execSQL(createSearchHistorySql);
    }

    private void createMyRadioTable(SQLiteDatabase db) {
        // Migrate cases 5 and 7 later add order_id and frequency to this table.
        String createMyRadioTableSql = "CREATE TABLE IF NOT EXISTS myradio(_id INTEGER PRIMARY KEY AUTOINCREMENT, fm_id INTEGER , name TEXT , cover_url TEXT , total_play_times INTEGER , program_id INTEGER , user_id INTEGER DEFAULT 0 ,program_name TEXT);";
        db.execSQL(createMyRadioTableSql);
    }


    private void createFavoriteSpeechTable(SQLiteDatabase db) {
        String createFavoriteSpeechTableSql = "CREATE TABLE IF NOT EXISTS favoritespeech(_id INTEGER PRIMARY KEY AUTOINCREMENT, speech_id INTEGER , audio_text TEXT , audio_url TEXT , userid INTEGER ," +
                "nickname TEXT ," +
                "face TEXT , ctime INTEGER , digg INTEGER , user_id INTEGER DEFAULT 0 ,egg INTEGER);";
        db.execSQL(createFavoriteSpeechTableSql);
    }


    private void createFavoriteRadioTable(SQLiteDatabase db) {
        String createFavoriteRadioTableSql = "CREATE TABLE IF NOT EXISTS favoriteradio(_id INTEGER PRIMARY KEY AUTOINCREMENT, user_fm_id INTEGER , fm_name TEXT , acl INTEGER , cover_url TEXT , audio_num INTEGER ," +
                "total_play_times INTEGER ," +
                "userid INTEGER ," + "user_id INTEGER DEFAULT 0 ," +
                "nickname TEXT);";
        db.execSQL(createFavoriteRadioTableSql);
    }

    /**
     * Called only from migrate case 4. Like the other create helpers it lets SQLException
     * propagate, which ends the migrate switch.
     */
    private void createFavoriteProgramTable(SQLiteDatabase db) {
        String createMyProgramTableSql = "CREATE TABLE IF NOT EXISTS favoriteprogram(_id INTEGER PRIMARY KEY AUTOINCREMENT, fm_programme_id INTEGER ," +
                "user_fm_id INTEGER ," +
                " fm_name TEXT , acl INTEGER ," +
                " cover_url TEXT , audio_num INTEGER ,play_times INTEGER ,userid INTEGER ,user_id INTEGER DEFAULT 0 ,programme_name TEXT ,nickname TEXT);";
        db.execSQL(createMyProgramTableSql);
    }

    private void createFavoriteAlbumTable(SQLiteDatabase db) {
        String createFavoriteAlbumTableSql = "CREATE TABLE IF NOT EXISTS favoritealbum(_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER " +
                ", program_id INTEGER ," +
                " album_type INTEGER , title TEXT " +
                ", is_end INTEGER , cover_url TEXT " +
                ",play_times INTEGER ," +
                "user_id INTEGER DEFAULT 0 ," +
                "vod_num INTEGER);";
        db.execSQL(createFavoriteAlbumTableSql);
    }

    /**
     * newVersion is passed on but only logged, because migrate always runs from oldVersion through
     * to the last case.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.migrate(db, oldVersion, newVersion);
    }

    // Each case falls through, so every later upgrade step runs as well.
    private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("lqsir", "upData newVersion " + newVersion + " - oldVersion " + oldVersion);

        // Each ALTER and row statement runs on its own, so its SQLException is only printed and
        // later steps still run. An error from a create call ends every remaining step, is only
        // printed, and SQLiteOpenHelper still records the new version.
        try {
            String alterSql;
            // Example: an upgrade from version 10 enters at case 10 and falls into cases 11 and
            // 12. It creates favoriteSpecial, adds album_id to favoriteaudio and rebuilds the home
            // tables.
            switch (oldVersion) {
                case 1:
                    alterSql = "ALTER TABLE downLoadAlbumData ADD COLUMN downloadType INTEGER";
                    this.execUpgradeSql(db, alterSql);
                case 2:
                    alterSql = "ALTER TABLE downLoadData ADD COLUMN downloadtype INTEGER";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE downLoadData ADD COLUMN type_01 INTEGER";
                    this.execUpgradeSql(db, alterSql);
                case 3:
                    this.createHomeTopListCacheTable(db);
                case 4:
                    this.createFavoriteProgramTable(db);
                case 5:
                    alterSql = "ALTER TABLE myradio ADD COLUMN order_id INTEGER";
                    this.execUpgradeSql(db, alterSql);
                case 6:
                    alterSql = "ALTER TABLE downLoadData ADD COLUMN str1 TEXT";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE downLoadData ADD COLUMN cover_url TEXT";
                    this.execUpgradeSql(db, alterSql);
                case 7:
                    alterSql = "ALTER TABLE downLoadAlbumData ADD COLUMN mUserId INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE downLoadAlbumData ADD COLUMN programType INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE downLoadAlbumData ADD COLUMN privateRadioId INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE myradio ADD COLUMN frequency TEXT ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE favoriteradio ADD COLUMN fm_type INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE favoriteradio ADD COLUMN programme_num INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    alterSql = "ALTER TABLE downLoadAlbumData ADD COLUMN programId INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                    // customstylenormal and homeAdvertCache are created only in this step.
                    this.createCustomStyleTable(db);
                    this.createHomeAdvertCacheTable(db);
                case 8:
                    // item_type exists only after this step; the delete in case 12 filters on it.
                    alterSql = "ALTER TABLE playhistory ADD COLUMN item_type INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                case 9:
                    this.createSubscribeTable(db);
                case 10:
                    this.createFavoriteSpecialTable(db);
                    // favoriteaudio is created in onCreate and gains album_id only through this
                    // step.
                    alterSql = "ALTER TABLE favoriteaudio ADD COLUMN album_id INTEGER ";
                    this.execUpgradeSql(db, alterSql);
                case 11:
                    // Dropping and recreating homeCategory discards its cached rows; dropTable
                    // prints and ignores the error if the table is missing.
                    this.dropTable(db, "homeCategory");
                    this.createHomeCategoryTable(db);
                case 12:
                    // All three home cache tables are dropped before being recreated, so their
                    // cached content is lost on this upgrade; homeCategory is dropped again even
                    // when case 11 has just rebuilt it.
                    this.dropTable(db, "homeCache");
                    this.dropTable(db, "homeCategory");
                    this.dropTable(db, "homeCacheFM");
                    this.createHomeCacheTable(db);
                    this.createHomeCategoryTable(db);
                    // homeCacheFM is recreated with createRadioCacheTable's columns, not
                    // createHomeCacheFMTable's. That adds anchor_name, radio_id,
                    // fm_content_class_id, is_music, cover_base_url and fm_content_class_name and
                    // drops kt_live_url. Fresh installs get this shape too, because onCreate
                    // replays this case.
                    this.createRadioCacheTable(db, "homeCacheFM");
                    this.createRadioCacheTable(db, "recommentCacheFM");
                    // Removes play history rows whose item_type is 1002 or 1003; rows with any
                    // other item_type, including NULL, stay.
                    String deleteNormalPlayHistorySql = "delete from playhistory where item_type in(1002, 1003)";
                    this.execUpgradeSql(db, deleteNormalPlayHistorySql);
                    this.createGlobalColorsTable(db);
                    // Deletes every row of discoverCache but keeps the table and its unique key.
                    String clearDiscoveryCacheSql = this.buildClearTableSql("discoverCache");
                    this.execUpgradeSql(db, clearDiscoveryCacheSql);
                    this.createMakeTable(db);
                    this.createFavoriteTable(db);
                    this.createLiveAreaTable(db);
                    this.createLiveCategoryTable(db);
                    this.createAlbumSubscribeTable(db);
                    // This is the last step and runs after all the create calls in the case, so it
                    // is skipped if any of them fails.
                    String addDateAndTimeColumnSql = "ALTER TABLE downLoadAlbumData ADD COLUMN dateAndTime TEXT ";
                    this.execUpgradeSql(db, addDateAndTimeColumnSql);
                // Any oldVersion outside 1 to 12 reaches only this empty label.
                default:
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs one statement and prints, rather than rethrows, any SQLException, such as SQLite's
     * duplicate column error when an ALTER adds a column that already exists. This is what lets
     * migrate continue past a failed step.
     */
    private void execUpgradeSql(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a plain DROP TABLE without IF EXISTS; the SQLException for a missing table is printed
     * and swallowed, so callers continue either way.
     */
    public void dropTable(SQLiteDatabase db, String tableName) {
        try {
            String dropSql = "drop table " + tableName + ";";
            db.execSQL(dropSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void createGlobalColorsTable(SQLiteDatabase db) {
        String createGlobalColorsTableSql = "CREATE TABLE IF NOT EXISTS globalcolors (_id INTEGER PRIMARY KEY AUTOINCREMENT, color_flag INTEGER , color_id INTEGER , color_str TEXT);";
        db.execSQL(createGlobalColorsTableSql);
    }

    /**
     * Unlike dropTable, these statements are not wrapped. If homeCache is missing, the first DROP
     * throws, homeCacheFM is left in place and the caller receives the SQLException.
     */
    public void dropHomeCacheTables(SQLiteDatabase db) {
        String dropHomeCacheTableSql = "DROP TABLE homeCache;";
        db.execSQL(dropHomeCacheTableSql);
        String dropHomeCacheFMTableSql = "DROP TABLE homeCacheFM;";
        db.execSQL(dropHomeCacheFMTableSql);
    }

    public void createHomeCacheTable(SQLiteDatabase db) {
        // addtime is declared LONG, which SQLite gives NUMERIC affinity, so integer values are
        // stored as integers.
        String createHomeCacheSql = "CREATE TABLE IF NOT EXISTS homeCache (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , url TEXT , content TEXT , type TEXT , createtime TEXT , addtime LONG);";
        db.execSQL(createHomeCacheSql);
    }


    /**
     * Has the same columns as homeCache without addtime and is created only by migrate case 3.
     */
    public void createHomeTopListCacheTable(SQLiteDatabase db) {
        String createHomeCacheSql = "CREATE TABLE IF NOT EXISTS homeTopListCache (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , url TEXT , content TEXT , type TEXT , createtime TEXT);";
        db.execSQL(createHomeCacheSql);
    }


    public void createHomeAdvertCacheTable(SQLiteDatabase db) {
        String createHomeCacheSql = "CREATE TABLE IF NOT EXISTS homeAdvertCache (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , url TEXT , content TEXT , type TEXT , createtime TEXT);";
        db.execSQL(createHomeCacheSql);
    }


    /**
     * Called only from onCreate. Migrate case 12 drops this table and recreates it with
     * createRadioCacheTable's columns, so kt_live_url does not survive that step.
     */
    public void createHomeCacheFMTable(SQLiteDatabase db) {
        String createSql = "CREATE TABLE IF NOT EXISTS homeCacheFM (_id INTEGER PRIMARY KEY AUTOINCREMENT, fm_id INTEGER , name TEXT , frequency TEXT , total_play_times INTEGER , kt_live_url TEXT , " +
                "is_favorite INTEGER , recommendation TEXT , program_album_id INTEGER , program_id INTEGER , program_name TEXT , st TEXT , et TEXT , next_program_album_id INTEGER , " +
                "next_program_id INTEGER , next_program_name TEXT , next_st TEXT , next_et TEXT);";
        db.execSQL(createSql);
    }

    /**
     * tableName is concatenated straight into the statement, so it has to be a valid table
     * identifier; both callers pass fixed names.
     */
    public void createRadioCacheTable(SQLiteDatabase db, String tableName) {
        String createSql = "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, fm_id INTEGER , name TEXT , frequency TEXT , total_play_times INTEGER , " +
                "is_favorite INTEGER , recommendation TEXT , program_album_id INTEGER , program_id INTEGER , program_name TEXT , st TEXT , anchor_name TEXT , et TEXT , next_program_album_id INTEGER , " +
                "next_program_id INTEGER , radio_id INTEGER , fm_content_class_id INTEGER , is_music INTEGER , next_program_name TEXT , next_st TEXT , cover_base_url TEXT , " +
                "fm_content_class_name TEXT , next_et TEXT);";
        db.execSQL(createSql);
    }

    public void createHomeCategoryTable(SQLiteDatabase db) {
        String createHomeCategorySql = "CREATE TABLE IF NOT EXISTS homeCategory (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , name TEXT , orderId INTEGER, red INTEGER, sub TEXT , selected INTEGER);";
        db.execSQL(createHomeCategorySql);
    }

    public void createFavoriteAudioTable(SQLiteDatabase db) {
        String createFavoriteAudioSql = "CREATE TABLE IF NOT EXISTS favoriteaudio (_id INTEGER PRIMARY KEY AUTOINCREMENT, vod_id INTEGER " +
                ", audio_name TEXT ," +
                " cover_url TEXT , duration INTEGER , play_times INTEGER ," +
                "play_url TEXT ,user_id INTEGER DEFAULT 0 ,title TEXT);";
        db.execSQL(createFavoriteAudioSql);
    }

    public void createCustomStyleTable(SQLiteDatabase db) {
        String CustomStyleTable = "CREATE TABLE IF NOT EXISTS customstylenormal (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER " +
                ", name TEXT ," +
                " order_id INTEGER ," +
                " selected INTEGER ," +
                " user_id INTEGER);";
        db.execSQL(CustomStyleTable);
    }

    public void createMakeTable(SQLiteDatabase db) {
        String maketable = "CREATE TABLE IF NOT EXISTS maketable (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER " +
                ", fmId INTEGER ," +
                " name TEXT ," +
                " frequency TEXT ," +
                " coverUrl TEXT ," +
                " programname TEXT ," +
                " ettime TEXT ," +
                " sttime TEXT ," +
                " startdate TEXT ," +
                " enddate TEXT ," +
                " type INTEGER );";
        db.execSQL(maketable);
    }

    public void createFavoriteTable(SQLiteDatabase db) {
        String favoritetable = "CREATE TABLE IF NOT EXISTS table_favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, table_favorite_type INTEGER " +
                ", table_favorite_id INTEGER ," +
                " table_favorite_subid INTEGER ," +
                " table_favorite_status INTEGER ," +
                " user_id INTEGER);";
        db.execSQL(favoritetable);
        // The unique index spans id, type and subid together, so two rows may share a
        // table_favorite_id if their type or subid differ. The index statement has no IF NOT
        // EXISTS, so a second call on the same database throws SQLException.
        String indexSql = "create unique index IK_type_id_subid on table_favorite (table_favorite_id, table_favorite_type, table_favorite_subid);";
        db.execSQL(indexSql);
    }

    public void createAlbumSubscribeTable(SQLiteDatabase db) {
        String subscribetable = "CREATE TABLE IF NOT EXISTS table_subscribe (_id INTEGER PRIMARY KEY AUTOINCREMENT, subscribe_album_id INTEGER " +
                ", subscribe_status INTEGER ," +
                " user_id INTEGER);";
        db.execSQL(subscribetable);
        // The index is unique on subscribe_album_id alone, so each album has at most one row
        // regardless of user_id; as with table_favorite, a repeated call throws.
        String indexSql = "create unique index IK_albumid on table_subscribe (subscribe_album_id);";
        db.execSQL(indexSql);
    }

    /**
     * fm_updatetime defaults to SQLite's CURRENT_TIMESTAMP, a UTC text of the form YYYY-MM-DD
     * HH:MM:SS, when an insert omits it; item_type is added later by migrate case 8.
     */
    public void createPlayHistoryTable(SQLiteDatabase db) {
        String createPlayHistorySql = "CREATE TABLE IF NOT EXISTS playhistory" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "album_id INTEGER , " +
                "album_type INTEGER , " +
                "program_id INTEGER , " +
                "album_name TEXT , " +
                "vod_id INTEGER , " +
                "vod_name TEXT , " +
                "album_create_name TEXT ," +
                "album_url TEXT ," +
                "album_play_time TEXT, " +
                "fm_id INTEGER, " +
                "fm_frequency TEXT, " +
                "fm_program_name TEXT, " +
                "fm_program_play_num INTEGER ," +
                "fm_updatetime DATETIME DEFAULT CURRENT_TIMESTAMP, " +
                "user_id INTEGER DEFAULT 0);";
        db.execSQL(createPlayHistorySql);
    }

    private String buildClearTableSql(String tableName) {
        // Locale.US keeps the result independent of the device locale. For discoverCache it yields
        // "delete from discoverCache;", which has no WHERE clause and so removes every row.
        return String.format(Locale.US, "delete from %s;", tableName);
    }

    /**
     * Created only by migrate case 12, as is live_category_table.
     */
    public void createLiveAreaTable(SQLiteDatabase db) {
        String liveAreaTable = "CREATE TABLE IF NOT EXISTS live_area_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER " +
                ", name TEXT " + ");";
        db.execSQL(liveAreaTable);
    }

    /**
     * orderId and type have no default, so rows inserted without them hold NULL.
     */
    public void createLiveCategoryTable(SQLiteDatabase db) {
        String liveCategoryTable = "CREATE TABLE IF NOT EXISTS live_category_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER " +
                ", name TEXT ," +
                " orderId INTEGER," +
                " type INTEGER " + ");";
        db.execSQL(liveCategoryTable);
    }
}
