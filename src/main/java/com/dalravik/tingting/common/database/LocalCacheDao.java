package com.dalravik.tingting.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CommentSpeechInfo;
import com.dalravik.tingting.bean.CommonInfo;
import com.dalravik.tingting.bean.CurrentProgram;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.FMProgramInfo;
import com.dalravik.tingting.bean.FavoriteAlbumItem;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.bean.FavoriteMyFmBase;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.FavoritePrivateRadioItem;
import com.dalravik.tingting.bean.FavoritePrivateRadioProgramItem;
import com.dalravik.tingting.bean.FavoriteSpecialInfo;
import com.dalravik.tingting.bean.GlobalColors;
import com.dalravik.tingting.bean.HomeInfoItem;
import com.dalravik.tingting.bean.LetterChatMessage;
import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.bean.SearchHistoryItem;
import com.dalravik.tingting.bean.SyncFavoriteData;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.response.AudioOrderResponse;
import com.dalravik.tingting.response.CategoryInfoItem;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.response.SearchRadioResponse;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.PreferenceUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalCacheDao {
    /**
     * The one shared instance. It is volatile so that the double-checked lock in getInstance
     * publishes a fully constructed object to threads that read it without taking the lock.
     */
    private static volatile LocalCacheDao instance = null;
    /**
     * Created once in the constructor and kept for the life of the instance; it is the only source
     * of the writable database that openDatabase hands out.
     */
    private TingtingDatabaseHelper dbHelper;
    /**
     * Handle shared by all methods. openDatabase assigns it when the open count goes from 0 to 1,
     * and closeDatabase closes it when the count returns to 0. Methods read this field directly
     * instead of using the value openDatabase returns, so openDatabase has to run before any use
     * of it.
     */
    private SQLiteDatabase database;
    /**
     * Number of openDatabase calls not yet matched by closeDatabase. Example:
     * insertLetterChatMessage opens (count 1), its trim step calls deleteLetterChatMessage, which
     * opens (2) and closes (1), and the outer finally closes (0); only that last close actually
     * closes the handle.
     */
    private AtomicInteger openCount = new AtomicInteger();

    private LocalCacheDao(Context context) {
        // Only the helper is built here; no database file is opened until the first openDatabase
        // call.
        dbHelper = new TingtingDatabaseHelper(context);
    }

    public static LocalCacheDao getInstance(Context ctx) {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (LocalCacheDao.class) {
                if (instance == null) {
                    // The application context is stored, so the singleton does not hold on to an
                    // activity; the context passed on any later call is ignored because the
                    // instance already exists.
                    instance = new LocalCacheDao(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getDbVersion() {
        // Returns a fixed number; it is not read from the helper or from the open database.
        return 13;
    }

    private synchronized SQLiteDatabase openDatabase() {
        // Only the caller that moves the count from 0 to 1 asks the helper for a writable
        // database; later callers reuse the handle already in the field. Both this method and
        // closeDatabase are synchronized on the instance, so a count change and the matching
        // handle change cannot interleave with each other.
        if (openCount.incrementAndGet() == 1) {
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    private synchronized void closeDatabase() {
        // The handle is closed only when the last opener leaves. A count above zero means some
        // method, possibly an outer call on the same thread, is still using the field.
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
            }
        }
    }

    private String buildDeleteSql(String tableName) {
        // Locale.US keeps String.format from applying locale-specific rules. The table name is
        // pasted in as is, so callers pass only fixed table names.
        return String.format(Locale.US, "delete from %s;", tableName);
    }

    private String buildSelectSql(String tableName) {
        // Same pattern for selecting every column; callers then read columns by name, so the
        // column order of the table does not matter to them.
        return String.format(Locale.US, "select * from %s;", tableName);
    }

    private void closeCursor(Cursor cursor) {
        // Accepts the null left in a cursor variable when the query never ran, for example because
        // an earlier step threw.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Writes one discover cache entry with replace: the row is inserted, or, when it clashes with
     * a unique constraint of discoverCache, the clashing row is replaced. Returns true when
     * replace gives a row id other than -1, and false on -1 or on any exception.
     */
    public boolean saveDiscoverContent(String discoverContentValue, String unique) {
        boolean isOk = false;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("discovercontent", discoverContentValue);
            cv.put("discoverunique", unique);
            // The second argument is the null column hack; it only matters if the values were
            // empty, which they are not here.
            long result = database.replace("discoverCache", "discoverunique", cv);
            if (result != -1) {
                isOk = true;
            }
        } catch (Exception e) {
            isOk = false;
        } finally {
            closeDatabase();
        }

        return isOk;
    }

    /**
     * Returns the cached content stored under unique, or "" when there is no such row or when
     * anything fails.
     */
    public String getDiscoverContent(String unique) {
        Cursor c = null;
        String result = "";
        try {
            openDatabase();
            c = database.query("discoverCache", null, "discoverunique=?", new String[]{unique}, null, null, null);
            // The result of moveToFirst is not checked. With no matching row the following
            // getString throws, and the catch below turns that into "".
            c.moveToFirst();
            result = c.getString(c.getColumnIndex("discovercontent"));
        } catch (Exception ex) {
            result = "";
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Stores one chat message for the conversation between the current account and anotherUserId,
     * then trims that conversation. Returns the new row id, -1 when the insert failed, or 0 when
     * an exception was thrown.
     */
    public synchronized long insertLetterChatMessage(int anotherUserId, LetterChatMessage item) {
        long rowId = 0;
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("message_id", item.getMessage_id());
            values.put("send_userid", item.getSend_userid());
            values.put("send_time", item.getSend_time());
            values.put("audio_text", item.getAudio_text());
            values.put("audio_full_url", item.getAudio_full_url());
            values.put("message_type", item.getMessage_type());
            values.put("duration", item.getDuration());
            values.put("sendflag", item.getSendflag());
            // The flag column is set to 0 on every insert from this method; none of the readers in
            // this class copy it back.
            values.put("flag", 0);
            // The owner is the current account at the time of the insert; getLetterChatMessages
            // and the trim step filter on this column together with another_userid.
            values.put("own_userid", AccountManager.getUserId());
            values.put("another_userid", anotherUserId);
            rowId = database.insert("letterchat", null, values);
            // The trim runs while this method still holds the open count, which is why
            // trimLetterChatMessages can use the database field without opening it itself.
            trimLetterChatMessages(anotherUserId, AccountManager.getUserId());
        } catch (Exception e) {
        } finally {
            closeDatabase();
        }

        return rowId;
    }

    // Keeps the last 10 messages of a conversation and deletes the rest; expects an open database.
    public void trimLetterChatMessages(int otherAccountId, int accountId) {
        Cursor cursor = null;
        try {
            // The query has no ORDER BY, so rows come back in whatever order SQLite returns them;
            // the code below treats the end of that order as the newest messages.
            cursor = database.query("letterchat", null, "another_userid=?  and own_userid=? ", new String[]{otherAccountId + "", accountId + ""}, null, null, null);
            // Trimming starts at 10 rows. At exactly 10 the loop below starts at index 10 of a
            // 10-element list and deletes nothing, so deletion begins from the eleventh row.
            if (cursor == null || cursor.getCount() >= 10) {
                ArrayList<Integer> ids = new ArrayList<>();
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        ids.add(cursor.getInt(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    // After reversing, the first 10 entries are the last 10 rows of the cursor,
                    // and every entry from index 10 on is deleted. Example: ids 1 to 13 in cursor
                    // order become 13 down to 1, and indices 10, 11 and 12 hold ids 3, 2 and 1,
                    // which are removed.
                    Collections.reverse(ids);
                    for (int i = 10; i < ids.size(); i++) {
                        // Each delete opens and closes the database on its own; since the caller
                        // still holds the count, this only raises and lowers it without closing
                        // the handle.
                        deleteLetterChatMessage(ids.get(i));
                    }
                }
            }
        } catch (Exception ex) {
        } finally {
            // Only the cursor is closed here; the database stays open for whoever opened it.
            closeCursor(cursor);
        }
    }

    /**
     * Removes one chat row by its _id. Errors are printed and otherwise ignored.
     */
    public void deleteLetterChatMessage(int id) {
        try {
            openDatabase();
            String whereClause = "_id = ?";
            database.delete("letterchat", whereClause, new String[]{id + ""});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns the messages of one pair of accounts in query order (no ORDER BY). The list is empty
     * when there are no rows or when reading fails.
     */
    public ArrayList<LetterChatMessage> getLetterChatMessages(int anotherUserId, int ownUserId) {
        Cursor c = null;
        ArrayList<LetterChatMessage> result = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("letterchat", null, "another_userid=? and own_userid=? ", new String[]{anotherUserId + "", ownUserId + ""}, null, null, null);
            // An empty cursor leaves the list empty without moving the cursor.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                LetterChatMessage item;
                while (!c.isAfterLast()) {
                    item = new LetterChatMessage();
                    item.set_id(c.getInt(c.getColumnIndex("_id")));
                    item.setAudio_full_url(c.getString(c.getColumnIndex("audio_full_url")));
                    item.setAudio_text(c.getString(c.getColumnIndex("audio_text")));
                    item.setDuration(c.getInt(c.getColumnIndex("duration")));
                    item.setMessage_id(c.getInt(c.getColumnIndex("message_id")));
                    item.setSend_time(c.getInt(c.getColumnIndex("send_time")));
                    item.setSend_userid(c.getInt(c.getColumnIndex("send_userid")));
                    item.setOwn_userid(c.getInt(c.getColumnIndex("own_userid")));
                    item.setMessage_type(c.getInt(c.getColumnIndex("message_type")));
                    item.setAnother_userid(c.getInt(c.getColumnIndex("another_userid")));
                    item.setSendflag(c.getInt(c.getColumnIndex("sendflag")));
                    result.add(item);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Inserts a chat user under the current account. It is a plain insert, so calling it twice for
     * the same userid adds a second row unless a constraint of the table rejects it. Returns true
     * for any row id other than -1.
     */
    public boolean saveLetterChatUser(LetterChatUserInfo item) {
        boolean result = false;
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("userid", item.getUserid());
            values.put("nickname", item.getNickname());
            values.put("face_url", item.getFace_url());
            values.put("userStatus", item.getUserStatus());
            values.put("chatNum", item.getChatNum());
            values.put("send_time", item.getSend_time());
            values.put("audio_text", item.getAudio_text());
            values.put("message_type", item.getMessage_type());
            // Two different columns: user_id holds the current account, while userid above holds
            // the id taken from the item.
            values.put("user_id", AccountManager.getUserId());
            long rowId = database.insert("letteruser", null, values);
            if (rowId != -1) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Sets the send flag of one message found by _id. Returns the number of rows changed, which is
     * 0 when no row matched or on error.
     */
    public int updateLetterChatSendFlag(int chatId, int sendFlag) {
        int updateId = 0;
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("sendflag", sendFlag);
            updateId = database.update("letterchat", values, "_id=?", new String[]{String.valueOf(chatId)});
        } catch (Exception e) {
        } finally {
            closeDatabase();
        }

        return updateId;
    }

    /**
     * Changes chatNum of every letteruser row with that userid; the where clause does not filter
     * by the current account. Returns the number of rows changed.
     */
    public int updateLetterUserChatNum(int userId, int chatNum) {
        int updateId = 0;
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("chatNum", chatNum);
            updateId = database.update("letteruser", values, "userid=?", new String[]{String.valueOf(userId)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return updateId;
    }

    /**
     * Lists the chat users owned by the current account, in query order.
     */
    public ArrayList<LetterChatUserInfo> getLetterChatUsers() {
        ArrayList<LetterChatUserInfo> result = new ArrayList<>();
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("letteruser", null, "user_id=?", new String[]{AccountManager.getUserId() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                LetterChatUserInfo item;
                while (!c.isAfterLast()) {
                    item = new LetterChatUserInfo();
                    item.setChatNum(c.getInt(c.getColumnIndex("chatNum")));
                    item.setFace_url(c.getString(c.getColumnIndex("face_url")));
                    item.setNickname(c.getString(c.getColumnIndex("nickname")));
                    item.setUserid(c.getInt(c.getColumnIndex("userid")));
                    item.setUserStatus(c.getInt(c.getColumnIndex("userStatus")));
                    item.setSend_time(c.getInt(c.getColumnIndex("send_time")));
                    item.setAudio_text(c.getString(c.getColumnIndex("audio_text")));
                    item.setMessage_type(c.getInt(c.getColumnIndex("message_type")));
                    result.add(item);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Looks only at the first row of letteruser. If it belongs to an account other than the
     * current one, both letteruser and letterchat are emptied completely; if it belongs to the
     * current account, nothing is deleted, whatever later rows hold.
     */
    public void clearForeignLetterData() {
        Cursor c = null;
        try {
            openDatabase();
            c = database.rawQuery(buildSelectSql("letteruser"), null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // This check works as an account-switch test because it assumes the table holds
                // rows of one account at a time.
                if (c.getInt(c.getColumnIndex("user_id")) != AccountManager.getUserId()) {
                    String deleteUserSql = buildDeleteSql("letteruser");
                    database.execSQL(deleteUserSql);
                    String deleteChatSql = buildDeleteSql("letterchat");
                    database.execSQL(deleteChatSql);
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
    }

    /**
     * Fills the latest message details of each user in the list in place, from the conversation
     * stored for that user and the current account. Users whose chatNum is 1 are skipped and keep
     * their values; users with no stored messages are also left unchanged.
     */
    public void fillLetterUserLastMessage(ArrayList<LetterChatUserInfo> list) {
        Cursor chatCursor = null;
        try {
            openDatabase();
            for (int i = 0; i < list.size(); i++) {
                LetterChatUserInfo info = list.get(i);
                if (info.getChatNum() == 1) {
                    continue;
                }
                // The cursor of the previous iteration is closed before the variable is reused;
                // the last one is closed in the finally block.
                closeCursor(chatCursor);
                chatCursor = database.query("letterchat", null, "another_userid=? and own_userid=? ", new String[]{info.userid + "", AccountManager.getUserId() + ""}, null, null, null);
                if (chatCursor != null && chatCursor.getCount() > 0) {
                    // moveToLast takes the final row of an unordered query as the latest message,
                    // copying its type, text, send time and send flag.
                    chatCursor.moveToLast();
                    info.setMessage_type(chatCursor.getInt(chatCursor.getColumnIndex("message_type")));
                    info.setAudio_text(chatCursor.getString(chatCursor.getColumnIndex("audio_text")));
                    info.setSend_time(chatCursor.getInt(chatCursor.getColumnIndex("send_time")));
                    info.setSendFlag(chatCursor.getInt(chatCursor.getColumnIndex("sendflag")));
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(chatCursor);
            closeDatabase();
        }
    }

    /**
     * True when a row exists for userId under the current account. The return inside try still
     * runs the finally block, so the cursor and database are closed on each path.
     */
    public boolean hasLetterUser(int userId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("letteruser", null, "userid=? and user_id=?", new String[]{userId + "", AccountManager.getUserId() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            closeCursor(c);
            closeDatabase();
        }

        return false;
    }

    /**
     * Deletes by userid only, so rows for that person under any account are removed. True when at
     * least one row went.
     */
    public boolean deleteLetterUser(int userId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "userid =?";
            int count = database.delete("letteruser", whereClause, new String[]{userId + ""});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Deletes a whole conversation between two accounts; true when at least one row was removed.
     */
    public boolean deleteLetterChatByUsers(int anotherUserId, int ownUserId) {
        boolean isOk = false;
        try {
            openDatabase();
            String whereClause = "another_userid =? and own_userid =?";
            int rowCount = database.delete("letterchat", whereClause, new String[]{anotherUserId + "", ownUserId + ""});
            if (rowCount > 0) {
                isOk = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return isOk;
    }

    /***
     * save download information to downLoadData table
     */
    public synchronized void saveDownloadList(ArrayList<DownLoadObjResponse.DownLoadInfo> list, DownloadAlbumInfo downloadAlbumInfo) {
        try {
            openDatabase();
            // One transaction covers the whole list: if an exception stops the loop,
            // setTransactionSuccessful is never reached and endTransaction rolls back the rows
            // already inserted.
            database.beginTransaction();
            for (DownLoadObjResponse.DownLoadInfo item : list) {
                // insertDownloadData writes through the database field and opens nothing, so it
                // has to run here, while this method holds the open count and the transaction.
                insertDownloadData(item.cover_url, item.vod_id, item.audio_name, item.download_url, item.duration, item.play_url, downloadAlbumInfo);
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            // endTransaction commits when the success flag was set and rolls back otherwise; it
            // runs before the count is released.
            database.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Builds and inserts one downLoadData row. It does not open the database or start a
     * transaction, so callers must already hold the open count, as saveDownloadList does. Album
     * id, title, type and owner come from downloadAlbumInfo, and the rest from the arguments.
     */
    public void insertDownloadData(String coverUrl, int vodId, String audioName, String downloadUrl, int duration, String playUrl, DownloadAlbumInfo downloadAlbumInfo) {
        ContentValues cv = new ContentValues();
        cv.put("album_id", downloadAlbumInfo.getAlbum_id());
        cv.put("vod_id", vodId);
        cv.put("title", downloadAlbumInfo.getTitle());
        cv.put("audio_name", audioName);
        cv.put("download_url", downloadUrl);
        // Starting values for a new download. The stored 0 means whichever DownloadEnumFlag has
        // ordinal 0, since readDownloadAudio compares the stored int with ordinals; type_01 is the
        // order that updateDownloadOrders later sets and getFinishedAlbumDownloads sorts by.
        cv.put("download_flag", 0);
        cv.put("duration", duration);
        cv.put("play_url", playUrl);
        cv.put("downloadtype", downloadAlbumInfo.getAlbumType());
        cv.put("type_01", 0);
        cv.put("user_id", downloadAlbumInfo.getmUserId());
        cv.put("str1", "");
        // An audio item with no cover, null or "", takes the album cover instead, so the row gets
        // the album cover whenever the item lacks one.
        if (coverUrl == null || coverUrl.equals("")) {
            coverUrl = downloadAlbumInfo.getCover_url();
        }
        cv.put("cover_url", coverUrl);
        database.insert("downLoadData", null, cv);
    }

    /**
     * Inserts one download album row; true when insert gives an id other than -1. It is a plain
     * insert, not an upsert; updateDownloadAlbum changes an existing row.
     */
    public boolean saveDownloadAlbum(DownloadAlbumInfo item) {
        boolean isOk = false;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("album_id", item.getAlbum_id());
            cv.put("title", item.getTitle());
            cv.put("cover_url", item.getCover_url());
            cv.put("is_end", item.getIs_end());
            cv.put("type_id", item.getAlbumType());
            cv.put("mUserId", item.getmUserId());
            cv.put("programType", item.getInfoType());
            cv.put("privateRadioId", item.getPrivateRadioId());
            cv.put("programId", item.getProgramId());
            cv.put("dateAndTime", item.getDateAndTime());
            long result = database.insert("downLoadAlbumData", null, cv);
            if (result != -1) {
                isOk = true;
            }
        } catch (Exception e) {
        } finally {
            closeDatabase();
        }

        return isOk;
    }

    /**
     * Checks the first downLoadData row against the current account, like clearForeignLetterData
     * does for letters. On a mismatch it empties downLoadData and downLoadAlbumData and returns
     * true. It returns false when the rows already match, the table is empty, or an error occurs.
     * Files on disk and preference keys are not touched here.
     */
    public boolean clearForeignDownloadData() {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            c = database.rawQuery(buildSelectSql("downLoadData"), null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                if (c.getInt(c.getColumnIndex("user_id")) != AccountManager.getUserId()) {
                    result = true;
                    String deleteSql = buildDeleteSql("downLoadData");
                    database.execSQL(deleteSql);
                    deleteSql = buildDeleteSql("downLoadAlbumData");
                    database.execSQL(deleteSql);
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * 保存首页tab列表，向数据库中存入一条该tab列表
     */
    public synchronized boolean saveHomeCategories(List<CategoryItem> list) {
        boolean result = false;
        try {
            openDatabase();
            database.beginTransaction();
            for (CategoryItem info : list) {
                ContentValues cv = new ContentValues();
                cv.put("name", info.getName());
                cv.put("id", info.getId());
                cv.put("orderId", info.getOrderId());
                cv.put("selected", info.getSelected());
                cv.put("red", info.getRed());
                cv.put("sub", info.getSub());
                // result keeps only the outcome of the last insert. With rows A, B and C it is
                // true if C was inserted, whatever happened to A and B; an empty list returns
                // false.
                result = database.insert("homeCategory", null, cv) != -1;
            }
            // All inserts share one transaction, so an exception in the loop rolls back every
            // category of this call.
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }

        return result;
    }

    /**
     * count(*) returns exactly one row, so moveToFirst succeeds and column 0 holds the number of
     * categories.
     */
    public int getHomeCategoryCount() {
        Cursor c = null;
        int result = 0;
        try {
            openDatabase();
            c = database.rawQuery("select count(*) as count from homeCategory", null);
            if (c.moveToFirst()) {
                result = c.getInt(0);
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * The name is concatenated into the SQL, not bound, so only a table name may be passed.
     * Returns 0 on error, for example for a missing table.
     */
    public int getTableCount(String name) {
        Cursor c = null;
        int result = 0;
        try {
            openDatabase();
            c = database.rawQuery("select count(*) as count from " + name, null);
            if (c.moveToFirst()) {
                result = c.getInt(0);
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Reads all home categories. Columns are read by position, so the projection order id, name,
     * orderId, red, selected, sub must match the parameter order of the CategoryItem constructor.
     */
    public ArrayList<CategoryItem> getHomeCategories() {
        Cursor c = null;
        ArrayList<CategoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("homeCategory", new String[]{"id", "name", "orderId", "red", "selected", "sub"}, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    CategoryItem item = new CategoryItem(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Same reading as getHomeCategories, limited to rows whose red column is 0.
     */
    public ArrayList<CategoryItem> getNotRedCategories() {
        Cursor c = null;
        ArrayList<CategoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("homeCategory", new String[]{"id", "name", "orderId", "red", "selected", "sub"}, "red=?", new String[]{String.valueOf(0)}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    CategoryItem item = new CategoryItem(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Replaces the sub text of the category with that id; the id is bound as a string and compared
     * with the id column.
     */
    public void updateCategorySub(int id, String sub) {
        try {
            openDatabase();
            String sql = " update homeCategory set sub=? where id= ?";
            database.execSQL(sql, new Object[]{sub, String.valueOf(id)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * True when any category row has that id; the projection does not matter because only the
     * count is read.
     */
    public boolean hasHomeCategory(int id) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("homeCategory", new String[]{"id", "name", "orderId", "selected", "red", "sub"}, "id=?", new String[]{String.valueOf(id)}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * Finds the category with that id and, if it exists, returns the channel list stored as JSON
     * in its sub column instead of the category itself.
     */
    public ArrayList<CategoryItem> getCategoryChannels(int id) {
        Cursor c = null;
        ArrayList<CategoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("homeCategory", new String[]{"id", "name", "orderId", "selected", "red", "sub"}, "id=?", new String[]{String.valueOf(id)}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    CategoryItem item = new CategoryItem(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        // This step runs after the database is closed. The first matching row's sub JSON is parsed
        // into CategoryInfoItem objects, and each becomes a CategoryItem with id from channel_id,
        // name from channel_name, orderId, and red from is_special. When no row matched, the empty
        // list is returned as is.
        if (list.size() > 0) {
            ArrayList<CategoryInfoItem> infoList = JsonUtils.fromJson(list.get(0).getSub(), new CategoryListTypeToken(this).getType());
            list = new ArrayList<>();
            for (int j = 0; j < infoList.size(); j++) {
                CategoryInfoItem info = infoList.get(j);
                CategoryItem item = new CategoryItem();
                item.setId(info.channel_id);
                item.setName(info.channel_name);
                item.setOrderId(info.orderId);
                item.setRed(info.is_special);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * With selected true the query returns rows whose selected is 1. With false it returns rows
     * whose selected is below 1, such as 0, so a value above 1 would appear in neither result.
     */
    public List<CategoryItem> getSelectedCategories(boolean selected) {
        Cursor c = null;
        List<CategoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            if (selected) {
                c = database.query("homeCategory", new String[]{"id", "name", "orderId", "red", "selected", "sub"}, "selected=?",
                        new String[]{String.valueOf(1)}, null, null, null);
            } else {
                c = database.query("homeCategory", new String[]{"id", "name", "orderId", "red", "selected", "sub"}, "selected<?",
                        new String[]{String.valueOf(1)}, null, null, null);
            }
            if (c.moveToFirst()) {
                do {
                    CategoryItem item = new CategoryItem(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }

        return list;
    }

    /**
     * Empties homeCategory for every account.
     */
    public void clearHomeCategories() {
        try {
            openDatabase();
            String sql = buildDeleteSql("homeCategory");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Trims the cache of this type, then inserts the whole list in one transaction. Returns the
     * row id of the last insert: 0 for an empty list or an exception, and -1 when the last insert
     * failed.
     */
    public long saveHomeCache(ArrayList<HomeInfoItem> list, String type) {
        // trimHomeCache opens and closes on its own before this method opens, so the trim is
        // committed separately and stays even if the inserts below roll back.
        trimHomeCache(list.size(), type);
        long result = 0;
        try {
            openDatabase();
            database.beginTransaction();
            for (HomeInfoItem item : list) {
                ContentValues cv = new ContentValues();
                cv.put("id", item.getItemId());
                cv.put("url", item.getUrl());
                cv.put("content", item.getContent());
                cv.put("createtime", item.getCreateTime());
                cv.put("type", item.getType());
                cv.put("addtime", item.getAddTime());
                // addtime is stored per row because trimHomeCache removes rows in order of their
                // addtime, oldest first.
                result = database.insert("homeCache", null, cv);
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return result;
    }

    /**
     * Overwrites the content of rows matching both type and id. Errors are swallowed.
     */
    public void updateHomeCacheContent(int id, String type, String content) {
        try {
            openDatabase();
            String sql = "update homeCache set content = ? where type = ? and id = ?";
            database.execSQL(sql, new Object[]{content, type, String.valueOf(id)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Deletes cached rows of every type.
     */
    public void clearHomeCache() {
        try {
            openDatabase();
            String sql = "delete from homeCache";
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    // Deletes the oldest rows of a type so that at most 200 remain after adding count new ones.
    public void trimHomeCache(int count, String type) {
        Cursor c = null;
        try {
            openDatabase();
            String selectSql = "select * from homeCache where type = ?";
            c = database.rawQuery(selectSql, new String[]{type});
            // When the type has no rows yet, nothing is trimmed, even if the incoming count alone
            // exceeds 200.
            if (c != null && c.getCount() > 0) {
                int currentCount = c.getCount() + count;
                if (currentCount > 200) {
                    // Example: 190 stored rows of this type plus 30 incoming rows give 220, so
                    // delCount is 20 and the subquery picks the 20 smallest addtime values of this
                    // type.
                    int delCount = currentCount - 200;
                    // delCount comes from int arithmetic and is concatenated, while the type is
                    // bound twice: once for the outer delete and once for the subquery.
                    String sql = "delete from homeCache where type = ? and addtime in ( select addtime from homeCache where type = ? order by addtime limit " + delCount + ")";
                    database.execSQL(sql, new Object[]{type, type});
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
    }

    /**
     * Inserts the list into homeTopListCache in one transaction without trimming; nothing here
     * removes old rows, which deleteHomeTopList does by type. Returns the last row id.
     */
    public long saveHomeTopList(ArrayList<HomeInfoItem> list) {
        long result = 0;
        try {
            openDatabase();
            database.beginTransaction();
            for (HomeInfoItem item : list) {
                ContentValues cv = new ContentValues();
                cv.put("id", item.getItemId());
                cv.put("url", item.getUrl());
                cv.put("content", item.getContent());
                cv.put("createtime", item.getCreateTime());
                cv.put("type", item.getType());
                result = database.insert("homeTopListCache", null, cv);
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return result;
    }

    /**
     * Same as saveHomeTopList, writing homeAdvertCache; deleteHomeAdvert removes old rows by type.
     */
    public long saveHomeAdvert(ArrayList<HomeInfoItem> list) {
        long result = 0;
        try {
            openDatabase();
            database.beginTransaction();
            for (HomeInfoItem item : list) {
                ContentValues cv = new ContentValues();
                cv.put("id", item.getItemId());
                cv.put("url", item.getUrl());
                cv.put("content", item.getContent());
                cv.put("createtime", item.getCreateTime());
                cv.put("type", item.getType());
                result = database.insert("homeAdvertCache", null, cv);
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return result;
    }

    /**
     * Pages through the cached items of one type, highest _id first.
     */
    public ArrayList<HomeInfoItem> getHomeCache(String type, int limit, int lastId, int currentLikeNumber) {
        Cursor c = null;
        ArrayList<HomeInfoItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql;
            // lastId 0 means the first page, the top limit rows by _id. Otherwise the query takes
            // rows below lastId and skips currentLikeNumber of them. Example: lastId 500, limit 20
            // and currentLikeNumber 3 skip the first 3 rows under 500 and return the next 20.
            if (lastId == 0) {
                sql = "select * from homeCache where type = ? order by _id desc limit " + limit;
            } else {
                sql = "select * from homeCache where _id < " + lastId + " and type = ? order by _id desc limit "
                        + limit + " offset " + currentLikeNumber;
            }
            // Logs the SQL text; the type is still a placeholder in it.
            LogUtil.logSql(sql);
            c = database.rawQuery(sql, new String[]{type});
            if (c.moveToFirst()) {
                do {
                    // Reads by position, so this depends on the column order of homeCache: ints at
                    // 0 and 1, strings at 2 to 5, and addtime as a long at 6.
                    HomeInfoItem item = new HomeInfoItem(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5));
                    item.setAddTime(c.getLong(6));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Returns every top-list row of the type in query order, read by column position like
     * getHomeCache but without addtime.
     */
    public ArrayList<HomeInfoItem> getHomeTopList(String type) {
        Cursor c = null;
        ArrayList<HomeInfoItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = "select * from homeTopListCache where type = ?";
            LogUtil.logSql(sql);
            c = database.rawQuery(sql, new String[]{type});
            if (c.moveToFirst()) {
                do {
                    HomeInfoItem item = new HomeInfoItem(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Returns every advert row of the type in query order, with the same positional reading as
     * getHomeTopList.
     */
    public ArrayList<HomeInfoItem> getHomeAdvert(String type) {
        Cursor c = null;
        ArrayList<HomeInfoItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = "select * from homeAdvertCache where type = ?";
            LogUtil.logSql(sql);
            c = database.rawQuery(sql, new String[]{type});
            if (c.moveToFirst()) {
                do {
                    HomeInfoItem item = new HomeInfoItem(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * True when at least one cached row of that type was deleted.
     */
    public boolean deleteHomeCache(String type) {
        boolean result = false;
        try {
            openDatabase();
            int count = database.delete("homeCache", "type=?", new String[]{type});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * True when at least one top-list row of the type was removed.
     */
    public boolean deleteHomeTopList(String type) {
        boolean result = false;
        try {
            openDatabase();
            int count = database.delete("homeTopListCache", "type=?", new String[]{type});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * True when at least one advert row of the type was removed.
     */
    public boolean deleteHomeAdvert(String type) {
        boolean result = false;
        try {
            openDatabase();
            int count = database.delete("homeAdvertCache", "type=?", new String[]{type});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes one cached item matched by type and id; true when a row matched.
     */
    public boolean deleteHomeCacheItem(String type, int id) {
        boolean result = false;
        try {
            openDatabase();
            int count = database.delete("homeCache", "type=? and id=?",
                    new String[]{type, String.valueOf(id)});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    // Deletes the oldest maxItems rows of a table.
    public int trimTable(String table, int maxItems) {
        try {
            openDatabase();
            // The subquery picks the maxItems smallest _id values ("limit 0, n" means offset 0,
            // count n). Example: maxItems 20 deletes the 20 lowest _id rows. The method returns 0
            // both on success and on error.
            String sql = "delete from " + table + " where _id in (select _id from " + table + " order by _id limit 0 , " + maxItems + ")";
            database.execSQL(sql);
        } catch (Exception e) {
            return 0;
        } finally {
            closeDatabase();
        }
        return 0;
    }

    /***
     * save recommendation or selectable radio list.
     */
    public long saveRadioList(String type, ArrayList<RadioInfo> list) {
        long result = 0;
        try {
            String tableName;
            // Any type other than "selectionRadio" maps to recommentCacheFM; updateRadioProgram,
            // updateRadioFavorite, getRadioList, clearRadioCache and hasRadioCache use the same
            // mapping.
            if (type.equals("selectionRadio")) {
                tableName = "homeCacheFM";
            } else {
                tableName = "recommentCacheFM";
            }
            // getTableCount and trimTable each open and close on their own, before this method
            // opens. Once the table holds 300 or more rows, it is trimmed by as many old rows as
            // are about to be added: 300 rows and a list of 20 lose the 20 lowest _id rows,
            // leaving 280 before the inserts.
            if (getTableCount(tableName) >= 300) {
                trimTable(tableName, list.size());
            }
            openDatabase();
            database.beginTransaction();
            // Inserted from last to first so that the first element gets the highest _id;
            // getRadioList orders by _id descending and so returns the original order. Example:
            // [A, B, C] is inserted as C, B, A.
            for (int i = list.size() - 1; i >= 0; i--) {
                RadioInfo item = list.get(i);
                ContentValues cv = new ContentValues();
                cv.put("fm_id", item.fm_id);
                cv.put("name", item.name);
                cv.put("frequency", item.frequency);
                cv.put("total_play_times", item.total_play_times);
                // The is_collection field is stored in the is_favorite column; getRadioList copies
                // it back into is_collection.
                cv.put("is_favorite", item.is_collection);
                cv.put("recommendation", item.recommendation);
                cv.put("fm_content_class_id", item.fm_content_class_id);
                cv.put("fm_content_class_name", item.fm_content_class_name);
                cv.put("radio_id", item.radio_id);
                cv.put("is_music", item.is_music);
                cv.put("cover_base_url", item.cover_base_url);
                // The current-program columns are put only when a current program exists;
                // otherwise they are left out of the inserted row.
                if (item.fm_current_program != null) {
                    cv.put("program_album_id", item.fm_current_program.album_id);
                    cv.put("program_id", item.fm_current_program.program_id);
                    cv.put("program_name", item.fm_current_program.program_name);
                    cv.put("st", item.fm_current_program.st);
                    cv.put("et", item.fm_current_program.et);
                    // The anchor name is stored only when it is non-empty.
                    if (!TextUtils.isEmpty(item.fm_current_program.getAnchors())) {
                        cv.put("anchor_name", item.fm_current_program.getAnchors());
                    }
                    if (item.fm_current_program.next_program_info != null) {
                        cv.put("next_program_album_id", item.fm_current_program.next_program_info.album_id);
                        cv.put("next_program_id", item.fm_current_program.next_program_info.program_id);
                        cv.put("next_program_name", item.fm_current_program.next_program_info.program_name);
                        cv.put("next_st", item.fm_current_program.next_program_info.st);
                        cv.put("next_et", item.fm_current_program.next_program_info.et);
                    }
                }
                result = database.insert(tableName, null, cv);
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            // -2 marks failure by exception. The finally block still ends the transaction, which
            // rolls back the inserts, and closes the database.
            return -2;
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return result;
    }

    /**
     * Updates the current and next program columns of the cached radio whose fm_id matches the
     * item. Nothing is written when the current program name is empty, and false is returned; true
     * means at least one row changed.
     */
    public boolean updateRadioProgram(String type, FMProgramInfo item) {
        boolean result = false;
        try {
            String tableName;
            if (type.equals("selectionRadio")) {
                tableName = "homeCacheFM";
            } else {
                tableName = "recommentCacheFM";
            }
            openDatabase();
            if (!TextUtils.isEmpty(item.current_program_info.program_name)) {
                ContentValues cv = new ContentValues();
                cv.put("program_album_id", item.current_program_info.album_id);
                cv.put("program_id", item.current_program_info.program_id);
                cv.put("program_name", item.current_program_info.program_name);
                cv.put("st", item.current_program_info.st);
                cv.put("et", item.current_program_info.et);
                // Without next program info, the stored next-program columns keep their old
                // values.
                if (item.next_program_info != null) {
                    cv.put("next_program_album_id", item.next_program_info.album_id);
                    cv.put("next_program_id", item.next_program_info.program_id);
                    cv.put("next_program_name", item.next_program_info.program_name);
                    cv.put("next_st", item.next_program_info.st);
                    cv.put("next_et", item.next_program_info.et);
                }
                int updateId = database.update(tableName, cv, "fm_id=?", new String[]{item.fm_id + ""});
                if (updateId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }

        return result;
    }

    /**
     * Sets is_favorite for rows with that fm id in the table chosen by type; returns the number of
     * rows changed.
     */
    public int updateRadioFavorite(String type, int fmId, int isFavorite) {
        String tableName;
        if (type.equals("selectionRadio")) {
            tableName = "homeCacheFM";
        } else {
            tableName = "recommentCacheFM";
        }
        int updateId = 0;
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("is_favorite", isFavorite);
            updateId = database.update(tableName, values, "fm_id=?", new String[]{String.valueOf(fmId)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return updateId;
    }

    /**
     * Paging works as in getHomeCache: lastId 0 gives the newest limit rows by _id, otherwise rows
     * below lastId with currentFmNumber of them skipped.
     */
    public ArrayList<RadioInfo> getRadioList(String type, int limit, int lastId, int currentFmNumber) {
        Cursor c = null;
        ArrayList<RadioInfo> list = new ArrayList<>();
        try {
            String tableName;
            if (type.equals("selectionRadio")) {
                tableName = "homeCacheFM";
            } else {
                tableName = "recommentCacheFM";
            }
            openDatabase();
            String sql;
            if (lastId == 0) {
                // Integers are formatted in, and the table name comes from the fixed mapping
                // above, so no argument is bound.
                sql = String.format(Locale.US, "select * from %s order by _id desc limit %d", tableName, limit);
            } else {
                sql = String.format(Locale.US, "select * from %s where _id < %d order by _id desc limit %d offset %d",
                        tableName, lastId, limit, currentFmNumber);
            }
            LogUtil.logSql(sql);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    RadioInfo info = new RadioInfo();
                    info.id = c.getInt(c.getColumnIndex("_id"));
                    info.fm_id = c.getInt(c.getColumnIndex("fm_id"));
                    info.name = c.getString(c.getColumnIndex("name"));
                    info.frequency = c.getString(c.getColumnIndex("frequency"));
                    info.total_play_times = c.getInt(c.getColumnIndex("total_play_times"));
                    info.is_collection = c.getInt(c.getColumnIndex("is_favorite"));
                    info.recommendation = c.getString(c.getColumnIndex("recommendation"));
                    info.fm_content_class_id = c.getInt(c.getColumnIndex("fm_content_class_id"));
                    info.fm_content_class_name = c.getString(c.getColumnIndex("fm_content_class_name"));
                    info.is_music = c.getInt(c.getColumnIndex("is_music"));
                    info.radio_id = c.getInt(c.getColumnIndex("radio_id"));
                    info.cover_base_url = c.getString(c.getColumnIndex("cover_base_url"));

                    // A current program and a next program object are built for every row, even
                    // for rows saved without a program, so callers get non-null program objects
                    // filled from whatever those columns hold.
                    CurrentProgram currentProgram = new CurrentProgram();
                    currentProgram.album_id = c.getInt(c.getColumnIndex("program_album_id"));
                    currentProgram.program_id = c.getInt(c.getColumnIndex("program_id"));
                    currentProgram.program_name = c.getString(c.getColumnIndex("program_name"));
                    currentProgram.anchorStr = c.getString(c.getColumnIndex("anchor_name"));
                    currentProgram.st = c.getString(c.getColumnIndex("st"));
                    currentProgram.et = c.getString(c.getColumnIndex("et"));

                    currentProgram.next_program_info = new CurrentProgram();
                    currentProgram.next_program_info.album_id = c.getInt(c.getColumnIndex("next_program_album_id"));
                    currentProgram.next_program_info.program_id = c.getInt(c.getColumnIndex("next_program_id"));
                    currentProgram.next_program_info.program_name = c.getString(c.getColumnIndex("next_program_name"));
                    currentProgram.next_program_info.st = c.getString(c.getColumnIndex("next_st"));
                    currentProgram.next_program_info.et = c.getString(c.getColumnIndex("next_et"));

                    info.fm_current_program = currentProgram;
                    list.add(info);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Empties the radio table chosen by type.
     */
    public void clearRadioCache(String type) {
        try {
            String tableName;
            if (type.equals("selectionRadio")) {
                tableName = "homeCacheFM";
            } else {
                tableName = "recommentCacheFM";
            }
            openDatabase();
            String deleteSql = buildDeleteSql(tableName);
            database.execSQL(deleteSql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Upserts a favourite audio for the current account. If a row with the same vod_id and user_id
     * exists, all listed columns are overwritten; otherwise a new row is inserted. True when the
     * update changed a row or the insert returned an id above 0.
     */
    public boolean saveFavoriteAudio(FavoriteAudioItem item) {
        Cursor c = null;
        boolean result = false;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("vod_id", item.getVod_id());
            cv.put("album_id", item.getAlbum_id());
            cv.put("audio_name", item.getAudio_name());
            cv.put("cover_url", item.getCover_url());
            cv.put("duration", item.getDuration());
            cv.put("play_times", item.getPlay_times());
            cv.put("play_url", item.getPlay_url());
            cv.put("title", item.getTitle());
            cv.put("user_id", userId);
            // The ids are formatted in as integers for this lookup, while the update below binds
            // the same values as strings.
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d", "favoriteaudio",
                    "vod_id", item.getVod_id(), "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoriteaudio", cv, "vod_id=? and user_id=?",
                        new String[]{String.valueOf(item.getVod_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoriteaudio", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the audio from the current account's favourites only; true when a row was deleted.
     */
    public boolean deleteFavoriteAudio(int vodId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "vod_id=? and user_id=?";
            int count = database.delete("favoriteaudio", whereClause,
                    new String[]{String.valueOf(vodId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Page of the user's favourite audios, highest _id first. The offset is (currentPage - 1) *
     * pageSize - localDataNumSub: for page 3, size 20 and localDataNumSub 5 it is 40 - 5 = 35, so
     * rows 36 to 55 of that order are returned.
     */
    public ArrayList<FavoriteAudioItem> getFavoriteAudios(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoriteAudioItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d order by %s desc limit %d, %d",
                    "favoriteaudio",
                    "user_id", userId, "_id", ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoriteAudioItem item = new FavoriteAudioItem();
                    item.setVod_id(c.getInt(c.getColumnIndex("vod_id")));
                    item.setAlbum_id(c.getInt(c.getColumnIndex("album_id")));
                    item.setAudio_name(c.getString(c.getColumnIndex("audio_name")));
                    item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
                    item.setDuration(c.getInt(c.getColumnIndex("duration")));
                    item.setPlay_times(c.getInt(c.getColumnIndex("play_times")));
                    item.setPlay_url(c.getString(c.getColumnIndex("play_url")));
                    item.setTitle(c.getString(c.getColumnIndex("title")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Same lookup-then-update-or-insert as saveFavoriteAudio, keyed by album_id and the current
     * account.
     */
    public boolean saveFavoriteAlbum(FavoriteAlbumItem item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("album_id", item.getAlbum_id());
            cv.put("album_type", item.getAlbum_type());
            cv.put("program_id", item.getProgram_id());
            cv.put("title", item.getTitle());
            cv.put("is_end", item.getIs_end());
            cv.put("cover_url", item.getCover_url());
            cv.put("play_times", item.getPlay_times());
            cv.put("vod_num", item.getVod_num());
            cv.put("user_id", userId);
            c = database.query("favoritealbum", null, "album_id=? and user_id=?",
                    new String[]{String.valueOf(item.getAlbum_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoritealbum", cv, "album_id=? and user_id=?",
                        new String[]{String.valueOf(item.getAlbum_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoritealbum", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }

        return result;
    }

    /**
     * Same upsert keyed by user_fm_id and the current account. The userid column stores the item's
     * own user id, separate from user_id, which holds the current account.
     */
    public boolean saveFavoriteRadio(FavoritePrivateRadioItem item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("user_fm_id", item.getUser_fm_id());
            cv.put("fm_name", item.getFm_name());
            cv.put("fm_type", item.getFm_type());
            cv.put("acl", item.getAcl());
            cv.put("cover_url", item.getCover_url());
            cv.put("audio_num", item.getAudio_num());
            cv.put("programme_num", item.getProgramme_num());
            cv.put("total_play_times", item.getTotal_play_times());
            cv.put("userid", item.getUserid());
            cv.put("nickname", item.getNickname());
            cv.put("user_id", userId);
            c = database.query("favoriteradio", null, "user_fm_id=? and user_id=?", new String[]{String.valueOf(item.getUser_fm_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoriteradio", cv, "user_fm_id=? and user_id=?", new String[]{
                        String.valueOf(item.getUser_fm_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoriteradio", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Same upsert into favoriteprogram, keyed by fm_programme_id and the current account.
     */
    public boolean saveFavoriteRadioProgram(FavoritePrivateRadioProgramItem item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("fm_programme_id", item.getFm_programme_id());
            cv.put("user_fm_id", item.getUser_fm_id());
            cv.put("fm_name", item.getFm_name());
            cv.put("acl", item.getAcl());
            cv.put("cover_url", item.getCover_url());
            cv.put("audio_num", item.getAudio_num());
            cv.put("play_times", item.getPlay_times());
            cv.put("userid", item.getUserid());
            cv.put("nickname", item.getNickname());
            cv.put("programme_name", item.getProgramme_name());
            cv.put("user_id", userId);
            c = database.query("favoriteprogram", null, "fm_programme_id=? and user_id=?", new String[]{String.valueOf(item.getFm_programme_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoriteprogram", cv, "fm_programme_id=? and user_id=?", new String[]{String.valueOf(item.getFm_programme_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoriteprogram", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Same upsert into favoritespeech, keyed by speech_id and the current account.
     */
    public boolean saveFavoriteSpeech(CommentSpeechInfo item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("speech_id", item.getSpeech_id());
            cv.put("audio_text", item.getAudio_text());
            cv.put("audio_url", item.getAudio_url());
            cv.put("userid", item.getUserid());
            cv.put("nickname", item.getNickname());
            cv.put("face", item.getFace());
            cv.put("ctime", item.getCtime());
            cv.put("digg", item.getDigg());
            cv.put("egg", item.getEgg());
            cv.put("user_id", userId);
            c = database.query("favoritespeech", null, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoritespeech", cv, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoritespeech", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Same steps, columns, table and key as saveFavoriteSpeech.
     */
    public boolean saveFavoriteSpeechCopy(CommentSpeechInfo item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("speech_id", item.getSpeech_id());
            cv.put("audio_text", item.getAudio_text());
            cv.put("audio_url", item.getAudio_url());
            cv.put("userid", item.getUserid());
            cv.put("nickname", item.getNickname());
            cv.put("face", item.getFace());
            cv.put("ctime", item.getCtime());
            cv.put("digg", item.getDigg());
            cv.put("egg", item.getEgg());
            cv.put("user_id", userId);
            c = database.query("favoritespeech", null, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoritespeech", cv, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoritespeech", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Sets order_id of myradio rows with the item's fm id. The where clause has no user_id, so the
     * same station under other accounts changes too. Returns the number of rows changed.
     */
    public int updateRadioOrder(FavoriteMyFmBase item, int order) {
        int updateNum = 0;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("order_id", order);
            updateNum = database.update("myradio", cv, "fm_id=?", new String[]{String.valueOf(item.getFmId())});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }

        return updateNum;
    }

    /**
     * Fm ids of the user's radios by order_id ascending. The cursor starts before the first row,
     * so the moveToNext loop visits the first row as well.
     */
    public synchronized ArrayList<Integer> getMyRadioFmIds(int userId) {
        Cursor c = null;
        ArrayList<Integer> ids = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("myradio",
                    new String[]{"fm_id"},
                    "user_id = ?",
                    new String[]{userId + ""},
                    null,
                    null,
                    "order_id ASC",
                    null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    ids.add(c.getInt(0));
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return ids;
    }

    /**
     * Upsert keyed by fm_id and the current account; order is written to order_id on both insert
     * and update.
     */
    public boolean saveMyRadio(FavoriteMyFmBase item, int order) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("fm_id", item.getFmId());
            cv.put("name", item.getFmName());
            cv.put("frequency", item.getFrequency());
            cv.put("cover_url", item.getCoverUrl());
            cv.put("total_play_times", item.getPlayTimes());
            cv.put("program_id", item.getProgramId());
            cv.put("program_name", item.getProgramName());
            cv.put("user_id", userId);
            cv.put("order_id", order);
            c = database.query("myradio", null, "fm_id=? and user_id=?", new String[]{String.valueOf(item.getFmId()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("myradio", cv, "fm_id=? and user_id=?", new String[]{String.valueOf(item.getFmId()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("myradio", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Same steps, columns, table and key as saveFavoriteSpeech.
     */
    public boolean saveFavoriteSpeechAgain(CommentSpeechInfo item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("speech_id", item.getSpeech_id());
            cv.put("audio_text", item.getAudio_text());
            cv.put("audio_url", item.getAudio_url());
            cv.put("userid", item.getUserid());
            cv.put("nickname", item.getNickname());
            cv.put("face", item.getFace());
            cv.put("ctime", item.getCtime());
            cv.put("digg", item.getDigg());
            cv.put("egg", item.getEgg());
            cv.put("user_id", userId);
            c = database.query("favoritespeech", null, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoritespeech", cv, "speech_id=? and user_id=?", new String[]{String.valueOf(item.getSpeech_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoritespeech", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Records a play, one row per played thing, timestamped now. The match key depends on the item
     * type: normal FM by fm_id, normal VOD by vod_id, anything else by album_id. A match has all
     * listed columns overwritten, which refreshes fm_updatetime. Rows carry no account id.
     */
    public boolean savePlayHistory(PlayHistoryBean info) {
        boolean isOk = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("album_id", info.getAlbum_id());
            cv.put("album_name", info.getAlbum_name());
            cv.put("vod_id", info.getVod_id());
            cv.put("vod_name", info.getVod_name());
            cv.put("album_create_name", info.getAlbum_create_name());
            cv.put("album_url", info.getAlbum_url());
            cv.put("album_play_time", info.getAlbum_play_time());
            cv.put("fm_id", info.getFm_id());
            cv.put("fm_frequency", info.getFm_frequency());
            cv.put("fm_program_name", info.getFm_program_name());
            cv.put("fm_program_play_num", info.getFm_program_play_num());
            // fm_updatetime is set for every item type, not just FM; getPlayHistories orders by
            // this text.
            cv.put("fm_updatetime", TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat4));
            cv.put("item_type", info.getHistory_item_type());
            cv.put("program_id", info.getProgram_id());

            // The stored int value of the enum constant is compared with the item's history type
            // to choose the match key.
            if (PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue() == info.getHistory_item_type()) { // Normal FM
                c = database.query("playhistory", null, "fm_id=?", new String[]{info.getFm_id() + ""}, null, null, null);
                if (c.moveToFirst()) { // has already
                    int updateId = database.update("playhistory", cv, "fm_id=?", new String[]{info.getFm_id() + ""});
                    if (updateId > 0) {
                        isOk = true;
                    }
                } else {
                    long rowId = database.insert("playhistory", null, cv);
                    if (rowId > 0) {
                        isOk = true;
                    }
                }
            } else if (PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_VOD.getValue() == info.getHistory_item_type()) { // normal vod
                c = database.query("playhistory", null, "vod_id=?", new String[]{info.getVod_id() + ""}, null, null, null);
                if (c.moveToFirst()) { // has already
                    int updateId = database.update("playhistory", cv, "vod_id=?", new String[]{info.getVod_id() + ""});
                    if (updateId > 0) {
                        isOk = true;
                    }
                } else {
                    long rowId = database.insert("playhistory", null, cv);
                    if (rowId > 0) {
                        isOk = true;
                    }
                }
            } else {
                c = database.query("playhistory", null, "album_id=?", new String[]{info.getAlbum_id() + ""}, null, null, null);
                if (c.moveToFirst()) { // has already
                    int updateId = database.update("playhistory", cv, "album_id=?", new String[]{info.getAlbum_id() + ""});
                    if (updateId > 0) {
                        isOk = true;
                    }
                } else {
                    long rowId = database.insert("playhistory", null, cv);
                    if (rowId > 0) {
                        isOk = true;
                    }
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }

        return isOk;
    }

    /**
     * Page of play history ordered by the fm_updatetime text, descending. The offset is
     * (currentPage - 1) * pageSize, so page 2 with size 15 starts at row 15.
     */
    public ArrayList<PlayHistoryBean> getPlayHistories(int currentPage, int pageSize) {
        Cursor c = null;
        ArrayList<PlayHistoryBean> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s order by %s desc limit %d, %d",
                    "playhistory", "fm_updatetime", ((currentPage - 1) * pageSize), pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    PlayHistoryBean item = new PlayHistoryBean();
                    item.setAlbum_create_name(c.getString(c.getColumnIndex("album_create_name")));
                    item.setAlbum_id(c.getInt(c.getColumnIndex("album_id")));
                    item.setProgram_id(c.getInt(c.getColumnIndex("program_id")));
                    item.setAlbum_name(c.getString(c.getColumnIndex("album_name")));
                    item.setAlbum_play_time(c.getInt(c.getColumnIndex("album_play_time")));
                    item.setAlbum_type(c.getInt(c.getColumnIndex("album_type")));
                    item.setAlbum_url(c.getString(c.getColumnIndex("album_url")));
                    item.setFm_frequency(c.getString(c.getColumnIndex("fm_frequency")));
                    item.setFm_id(c.getInt(c.getColumnIndex("fm_id")));
                    item.setFm_program_name(c.getString(c.getColumnIndex("fm_program_name")));
                    item.setFm_program_play_num(c.getInt(c.getColumnIndex("fm_program_play_num")));
                    item.setVod_id(c.getInt(c.getColumnIndex("vod_id")));
                    item.setVod_name(c.getString(c.getColumnIndex("vod_name")));
                    item.setHistory_item_type(c.getInt(c.getColumnIndex("item_type")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * The id is read according to type: fm_id for NORMAL_FM, vod_id for NORMAL_VOD, album_id for
     * anything else. True when at least one row was deleted.
     */
    public boolean deletePlayHistory(int id, PlayHistoryBean.EHItemType type) {
        boolean result = false;
        try {
            openDatabase();
            boolean isDataBaseOk = true;
            if (type == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM) {
                int rowCount = database.delete("playhistory", "fm_id=?",
                        new String[]{String.valueOf(id)});
                if (rowCount <= 0) {
                    isDataBaseOk = false;
                }
            } else if (type == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_VOD) {
                int rowCount = database.delete("playhistory", "vod_id=?",
                        new String[]{String.valueOf(id)});
                if (rowCount <= 0) {
                    isDataBaseOk = false;
                }
            } else {
                int rowCount = database.delete("playhistory", "album_id=?",
                        new String[]{String.valueOf(id)});
                if (rowCount <= 0) {
                    isDataBaseOk = false;
                }
            }
            if (isDataBaseOk) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }

        return result;
    }

    /**
     * Deletes the whole history; returns true only when there was something to delete, so an empty
     * table gives false.
     */
    public boolean clearPlayHistory() {
        boolean isDataBaseOk = false;
        try {
            openDatabase();
            int rowCount = database.delete("playhistory", null, null);
            if (rowCount > 0) {
                isDataBaseOk = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }

        return isDataBaseOk;
    }

    /**
     * Removes the radio from the current account's list only; true when a row went.
     */
    public boolean deleteMyRadio(int fmId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "fm_id=? and user_id=?";
            int count = database.delete("myradio", whereClause,
                    new String[]{String.valueOf(fmId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the speech for the current account only.
     */
    public boolean deleteFavoriteSpeech(int speechId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "speech_id=? and user_id=?";
            int count = database.delete("favoritespeech", whereClause,
                    new String[]{String.valueOf(speechId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the album for the current account only.
     */
    public boolean deleteFavoriteAlbum(int albumId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "album_id=? and user_id=?";
            int count = database.delete("favoritealbum", whereClause,
                    new String[]{String.valueOf(albumId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the radio, matched on user_fm_id, for the current account only.
     */
    public boolean deleteFavoriteRadio(int radioId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "user_fm_id=? and user_id=?";
            int count = database.delete("favoriteradio", whereClause,
                    new String[]{String.valueOf(radioId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the radio program, matched on fm_programme_id, for the current account only.
     */
    public boolean deleteFavoriteRadioProgram(int radioProgramId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "fm_programme_id=? and user_id=?";
            int count = database.delete("favoriteprogram", whereClause,
                    new String[]{String.valueOf(radioProgramId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Paging with the same offset formula as getFavoriteAudios, highest _id first; each row is
     * built by readFavoriteAlbum.
     */
    public ArrayList<FavoriteAlbumItem> getFavoriteAlbums(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoriteAlbumItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d order by %s desc limit %d, %d",
                    "favoritealbum",
                    "user_id", userId, "_id", ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    readFavoriteAlbum(list, c);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /***
     * check if this album is in favorite album table.
     */
    public boolean hasFavoriteAlbum(int albumId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("favoritealbum", null, "album_id = ? and user_id = ?",
                    new String[]{albumId + "", userId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
            // An error and a missing row both give false; the finally block closes the cursor and
            // database in each case.
            return false;
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * Copies the album columns of the cursor's current row into a new item and appends it; the
     * cursor is not moved here.
     */
    private void readFavoriteAlbum(ArrayList<FavoriteAlbumItem> list, Cursor c) {
        FavoriteAlbumItem item = new FavoriteAlbumItem();
        item.setAlbum_id(c.getInt(c.getColumnIndex("album_id")));
        item.setAlbum_type(c.getInt(c.getColumnIndex("album_type")));
        item.setProgram_id(c.getInt(c.getColumnIndex("program_id")));
        item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
        item.setIs_end(c.getInt(c.getColumnIndex("is_end")));
        item.setPlay_times(c.getInt(c.getColumnIndex("play_times")));
        item.setTitle(c.getString(c.getColumnIndex("title")));
        item.setVod_num(c.getInt(c.getColumnIndex("vod_num")));
        list.add(item);
    }

    /**
     * Same offset formula as getFavoriteAudios, but with no ORDER BY, so page contents follow
     * SQLite's row order.
     */
    public ArrayList<FavoritePrivateRadioItem> getFavoriteRadios(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoritePrivateRadioItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d limit %d, %d",
                    "favoriteradio", "user_id", userId,
                    ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoritePrivateRadioItem item = new FavoritePrivateRadioItem();
                    item.setUser_fm_id(c.getInt(c.getColumnIndex("user_fm_id")));
                    item.setUserid(c.getInt(c.getColumnIndex("userid")));
                    item.setAcl(c.getInt(c.getColumnIndex("acl")));
                    item.setFm_type(c.getInt(c.getColumnIndex("fm_type")));
                    item.setAudio_num(c.getInt(c.getColumnIndex("audio_num")));
                    item.setProgramme_num(c.getInt(c.getColumnIndex("programme_num")));
                    item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
                    item.setFm_name(c.getString(c.getColumnIndex("fm_name")));
                    item.setNickname(c.getString(c.getColumnIndex("nickname")));
                    item.setTotal_play_times(c.getInt(c.getColumnIndex("total_play_times")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Same paging as getFavoriteRadios, on favoriteprogram, also without ORDER BY.
     */
    public ArrayList<FavoritePrivateRadioProgramItem> getFavoriteRadioPrograms(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoritePrivateRadioProgramItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d limit %d, %d",
                    "favoriteprogram", "user_id", userId,
                    ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoritePrivateRadioProgramItem item = new FavoritePrivateRadioProgramItem();
                    item.setUser_fm_id(c.getInt(c.getColumnIndex("user_fm_id")));
                    item.setUserid(c.getInt(c.getColumnIndex("userid")));
                    item.setAcl(c.getInt(c.getColumnIndex("acl")));
                    item.setAudio_num(c.getInt(c.getColumnIndex("audio_num")));
                    item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
                    item.setFm_name(c.getString(c.getColumnIndex("fm_name")));
                    item.setNickname(c.getString(c.getColumnIndex("nickname")));
                    item.setFm_programme_id(c.getInt(c.getColumnIndex("fm_programme_id")));
                    item.setProgramme_name(c.getString(c.getColumnIndex("programme_name")));
                    item.setPlay_times(c.getInt(c.getColumnIndex("play_times")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Same paging as getFavoriteAudios, highest _id first.
     */
    public ArrayList<CommentSpeechInfo> getFavoriteSpeeches(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<CommentSpeechInfo> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d order by %s desc limit %d, %d",
                    "favoritespeech",
                    "user_id", userId, "_id", ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    CommentSpeechInfo item = new CommentSpeechInfo();
                    item.setAudio_text(c.getString(c.getColumnIndex("audio_text")));
                    item.setAudio_url(c.getString(c.getColumnIndex("audio_url")));
                    item.setCtime(c.getInt(c.getColumnIndex("ctime")));
                    item.setDigg(c.getInt(c.getColumnIndex("digg")));
                    item.setEgg(c.getInt(c.getColumnIndex("egg")));
                    item.setFace(c.getString(c.getColumnIndex("face")));
                    item.setNickname(c.getString(c.getColumnIndex("nickname")));
                    item.setSpeech_id(c.getInt(c.getColumnIndex("speech_id")));
                    item.setUserid(c.getInt(c.getColumnIndex("userid")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Fm ids ordered by order_id ascending, then by _id descending among equal order_id values.
     * Errors are printed and give whatever was collected so far.
     */
    public List<Integer> getMyRadioIds(int userId) {
        Cursor cursor = null;
        List<Integer> ids = new ArrayList<>();
        try {
            openDatabase();
            cursor = database.rawQuery(String.format(Locale.US,
                    "select fm_id from %s where %s=%d order by %s, %s desc",
                    "myradio", "user_id", userId, "order_id", "_id"), null);
            if (cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getInt(cursor.getColumnIndex("fm_id")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }

        return ids;
    }

    /**
     * ids is pasted into the IN clause, so it must be a comma-separated list of integers such as
     * "3,8,15". Results follow order_id then _id descending, not the order of ids.
     */
    public List<FavoriteMyRadioItem> getMyRadiosByIds(int userId, String ids) {
        Cursor c = null;
        ArrayList<FavoriteMyRadioItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US,
                    "select * from %s where %s=%d and fm_id in (%s) order by %s, %s desc",
                    "myradio", "user_id", userId, ids,
                    "order_id", "_id");
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoriteMyRadioItem item = new FavoriteMyRadioItem();
                    item.setFm_id(c.getInt(c.getColumnIndex("fm_id")));
                    item.setName(c.getString(c.getColumnIndex("name")));
                    item.setFrequency(c.getString(c.getColumnIndex("frequency")));
                    item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
                    item.setTotal_play_times(c.getInt(c.getColumnIndex("total_play_times")));
                    item.setProgram_id(c.getInt(c.getColumnIndex("program_id")));
                    item.setProgram_name(c.getString(c.getColumnIndex("program_name")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Paged form of getMyRadioIds' ordering, using the offset formula of getFavoriteAudios;
     * synchronized like getMyRadioFmIds.
     */
    public synchronized ArrayList<FavoriteMyRadioItem> getMyRadios(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoriteMyRadioItem> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US,
                    "select * from %s where %s=%d order by %s, %s desc limit %d,%d",
                    "myradio",
                    "user_id", userId,
                    "order_id",
                    "_id",
                    ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoriteMyRadioItem item = new FavoriteMyRadioItem();
                    item.setFm_id(c.getInt(c.getColumnIndex("fm_id")));
                    item.setName(c.getString(c.getColumnIndex("name")));
                    item.setFrequency(c.getString(c.getColumnIndex("frequency")));
                    item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
                    item.setTotal_play_times(c.getInt(c.getColumnIndex("total_play_times")));
                    item.setProgram_id(c.getInt(c.getColumnIndex("program_id")));
                    item.setProgram_name(c.getString(c.getColumnIndex("program_name")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * True when at least one cached row of that type exists; only whether a first row exists is
     * checked.
     */
    public boolean hasHomeCache(String type) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = "select * from homeCache where type = ?;";
            c = database.rawQuery(sql, new String[]{type});
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when the table chosen by type has any row, whatever the account.
     */
    public boolean hasRadioCache(String type) {
        Cursor c = null;
        try {
            String tableName;
            if (type.equals("selectionRadio")) {
                tableName = "homeCacheFM";
            } else {
                tableName = "recommentCacheFM";
            }

            openDatabase();
            String sql = String.format(Locale.US, "select * from %s;", tableName);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    // type  1 --- audio, 2 --- album, 3 --- radio, 6 --- radio program
    public boolean hasFavoriteType(int type) {
        Cursor c = null;
        try {
            openDatabase();
            // Types other than 1, 2, 3 and 6 leave c null, which gives false. None of these
            // queries filter by account.
            switch (type) {
                case 1:
                    c = database.rawQuery("select * from favoriteaudio", null);
                    break;
                case 2:
                    c = database.rawQuery("select * from favoritealbum", null);
                    break;
                case 3:
                    c = database.rawQuery("select * from favoriteradio", null);
                    break;
                case 6:
                    c = database.rawQuery("select * from favoriteprogram", null);
                    break;
            }

            if (c != null && c.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when the user has any myradio row.
     */
    public boolean hasMyRadio(int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(
                    Locale.US,
                    "select * from %s where %s=%d;",
                    "myradio",
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when favoriteaudio holds this vod for this user; both ids are formatted in as integers.
     */
    public boolean hasFavoriteAudio(int vodId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d;", "favoriteaudio",
                    "vod_id", vodId,
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when favoritealbum holds this album for this user.
     */
    public boolean hasFavoriteAlbumRow(int albumId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d;", "favoritealbum",
                    "album_id", albumId,
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when favoriteradio holds this user_fm_id for this user.
     */
    public boolean hasFavoriteRadioRow(int fmId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d;", "favoriteradio",
                    "user_fm_id", fmId,
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when favoriteprogram holds this fm_programme_id for this user.
     */
    public boolean hasFavoriteProgramRow(int programId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d;",
                    "favoriteprogram",
                    "fm_programme_id", programId,
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * True when myradio holds this fm id for this user.
     */
    public boolean hasMyRadioRow(int fmId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d and %s=%d;", "myradio",
                    "fm_id", fmId,
                    "user_id", userId);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * The current account's myradio fm ids become map keys, each with the value true; ids not
     * stored are absent, so get returns null for them.
     */
    public Map<Integer, Boolean> getMyRadioFavMap() {
        Cursor c = null;
        Map<Integer, Boolean> myRadioIds = new HashMap<>();
        String sql = String.format(Locale.UK, "select %s from %s where %s=%d",
                "fm_id", "myradio", "user_id", AccountManager.getUserId());
        try {
            openDatabase();
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    myRadioIds.put(c.getInt(0), true);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return myRadioIds;
    }

    /**
     * The current account's favourite album ids as keys mapped to true.
     */
    public Map<Integer, Boolean> getFavoriteAlbumMap() {
        Cursor c = null;
        Map<Integer, Boolean> favoriteIds = new HashMap<>();
        String sql = String.format(Locale.US, "select %s from %s where %s=%d",
                "album_id", "favoritealbum", "user_id", AccountManager.getUserId());
        try {
            openDatabase();
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    favoriteIds.put(c.getInt(0), true);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return favoriteIds;
    }

    /**
     * The current account's favourite radio user_fm_ids as keys mapped to true.
     */
    public Map<Integer, Boolean> getFavoriteRadioMap() {
        Cursor c = null;
        Map<Integer, Boolean> favoriteIds = new HashMap<>();
        String sql = String.format(Locale.US, "select %s from %s where %s=%d", "user_fm_id",
                "favoriteradio", "user_id", AccountManager.getUserId());
        try {
            openDatabase();
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    favoriteIds.put(c.getInt(0), true);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return favoriteIds;
    }

    /**
     * Sets is_fav to true on each result whose id is in the current account's myradio; one query
     * runs per element. The list is changed in place and returned, and entries not found keep
     * their is_fav value.
     */
    public ArrayList<SearchRadioResponse.RadioResult> markFavoriteRadios(ArrayList<SearchRadioResponse.RadioResult> list) {
        Cursor c = null;
        try {
            openDatabase();
            for (int i = 0, j = list.size(); i < j; i++) {
                c = database.query("myradio", null, "fm_id=? and user_id=?",
                        new String[]{String.valueOf(list.get(i).id), String.valueOf(AccountManager.getUserId())}, null, null, null);
                if (c.getCount() > 0) {
                    list.get(i).is_fav = true;
                }

                // Each cursor is closed inside the loop; the finally block also closes the last
                // one it still holds.
                c.close();
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * The current account's favourite vod ids as keys mapped to true.
     */
    public Map<Integer, Boolean> getFavoriteAudioMap() {
        Cursor c = null;
        Map<Integer, Boolean> favoriteIds = new HashMap<>();
        String sql = String.format(Locale.US, "select %s from %s where %s=%d",
                "vod_id", "favoriteaudio", "user_id", AccountManager.getUserId());
        try {
            openDatabase();
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    favoriteIds.put(c.getInt(0), true);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return favoriteIds;
    }

    // Keeps at most 4 entries per user by deleting the first one before adding a new entry.
    public boolean saveSearchHistory(SearchHistoryItem item) {
        boolean isOk = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("userid", item.getUserId());
            cv.put("historyvalue", item.getHistory());
            cv.put("historytypekey", item.getTypeKey());
            // The limit is counted per user id taken from the item, not from AccountManager.
            c = database.query("searchhistory", null,
                    "userid=?",
                    new String[]{String.valueOf(item.getUserId())}, null, null, null);
            // With 4 or more rows, the first row of this unordered query is deleted before one row
            // is added, so 4 rows become 3 and then 4 again.
            if (c != null && c.getCount() >= 4) {
                c.moveToFirst();
                int id = c.getInt(c.getColumnIndex("_id"));
                // The cursor is closed and nulled before the delete, so the finally block does not
                // close it a second time.
                c.close();
                c = null;
                database.delete("searchhistory", "_id=?", new String[]{String.valueOf(id)});
            }
            // replace inserts the row, or replaces a row that clashes with a unique constraint of
            // searchhistory; true for any result other than -1.
            long result = database.replace("searchhistory", null, cv);
            if (result != -1) {
                isOk = true;
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return isOk;
    }

    /**
     * Search history of the user, highest _id first.
     */
    public ArrayList<SearchHistoryItem> getSearchHistories(int userId) {
        Cursor c = null;
        ArrayList<SearchHistoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("searchhistory", null, "userid=?",
                    new String[]{String.valueOf(userId)}, null, null, "_id desc");
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    SearchHistoryItem item = new SearchHistoryItem();
                    item.setUserId(c.getInt(c.getColumnIndex("userid")));
                    item.setHistory(c.getString(c.getColumnIndex("historyvalue")));
                    item.setTypeKey(c.getInt(c.getColumnIndex("historytypekey")));
                    list.add(item);
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Clears search history of every user.
     */
    public void clearSearchHistory() {
        try {
            openDatabase();
            String sql = buildDeleteSql("searchhistory");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties favoriteaudio for every account, not just the current one.
     */
    public void clearFavoriteAudio() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoriteaudio");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties favoritealbum for every account.
     */
    public void clearFavoriteAlbum() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoritealbum");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties favoriteradio for every account.
     */
    public void clearFavoriteRadio() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoriteradio");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties favoriteprogram for every account.
     */
    public void clearFavoriteProgram() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoriteprogram");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties favoritespeech for every account.
     */
    public void clearFavoriteSpeech() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoritespeech");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties myradio for every account.
     */
    public void clearMyRadio() {
        try {
            openDatabase();
            String sql = buildDeleteSql("myradio");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    // Removes albums without downloaded audio, then returns the number of remaining albums.
    public int countDownloadAlbums() {
        int num = 0;
        Cursor c = null;
        try {
            openDatabase();
            String sql = buildSelectSql("downLoadAlbumData");
            c = database.rawQuery(sql, null);
            // When downLoadAlbumData has no rows, 0 is returned without the recount below.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    int albumId = c.getInt(c.getColumnIndex("album_id"));
                    Cursor cAlbum = database.query("downLoadData", null, "album_id=?",
                            new String[]{albumId + ""}, null, null, null);
                    // An album row with zero download rows of any status is deleted while the
                    // outer cursor keeps iterating.
                    if (cAlbum != null && cAlbum.getCount() == 0) {
                        database.delete("downLoadAlbumData", "album_id=?",
                                new String[]{albumId + ""});
                    }
                    if (cAlbum != null) {
                        cAlbum.close();
                    }
                    c.moveToNext();
                }

                // The count is taken again after the deletions, so it reflects only albums that
                // still have downloads.
                Cursor cCount = database.rawQuery(buildSelectSql("downLoadAlbumData"), null);
                num = cCount.getCount();
                cCount.close();
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return num;
    }

    /**
     * Counts every download row, of any status and any account.
     */
    public int countDownloadData() {
        int num = 0;
        Cursor c = null;
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s", "downLoadData");
            c = database.rawQuery(sql, null);
            if (c != null && c.getCount() > 0) {
                num = c.getCount();
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return num;
    }

    /**
     * For each album row: if it has download rows, it is returned only when at least one is
     * SUCCESS, with download_num set to that count. If it has none, the album row and two
     * preference keys for that album are removed. Albums whose downloads are all unfinished stay
     * stored but are not listed.
     */
    public LinkedList<FullAlbumInfo> getDownloadAlbums(Context con) {
        Cursor c = null;
        LinkedList<FullAlbumInfo> albums = new LinkedList<>();
        try {
            openDatabase();
            String sql = buildSelectSql("downLoadAlbumData");
            c = database.rawQuery(sql, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    int albumId = c.getInt(c.getColumnIndex("album_id"));
                    Cursor cursor = database.query("downLoadData", null,
                            "album_id=?", new String[]{albumId + ""}, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        Cursor cSuccess = database.query("downLoadData", null,
                                "album_id=? and download_flag=?",
                                new String[]{albumId + "", DownloadEnumFlag.SUCCESS.ordinal() + ""}, null, null, null);
                        if (cSuccess != null && cSuccess.getCount() > 0) {
                            FullAlbumInfo albumInfo = readDownloadAlbum(c, cSuccess);
                            albums.add(albumInfo);
                        }

                        if (cSuccess != null) {
                            cSuccess.close();
                        }
                    } else {
                        database.delete("downLoadAlbumData", "album_id=?", new String[]{albumId + ""});
                        // Both preference keys are stored per album id, so only this album's
                        // entries are removed.
                        PreferenceUtil.removeKey(con, "downloadAlbumFlag_int", albumId);
                        PreferenceUtil.removeKey(con, "audioOrder", albumId);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return albums;
    }

    /**
     * Copies the album columns of the current row; cSuccess supplies only the number of finished
     * downloads, and null gives 0.
     */
    private FullAlbumInfo readDownloadAlbum(Cursor c, Cursor cSuccess) {
        FullAlbumInfo albumInfo = new FullAlbumInfo();
        albumInfo.album_id = c.getInt(c.getColumnIndex("album_id"));
        albumInfo.album_type = c.getInt(c.getColumnIndex("type_id"));
        albumInfo.cover_url = c.getString(c.getColumnIndex("cover_url"));
        albumInfo.is_end = c.getInt(c.getColumnIndex("is_end"));
        albumInfo.title = c.getString(c.getColumnIndex("title"));
        albumInfo.mUserId = c.getInt(c.getColumnIndex("mUserId"));
        albumInfo.infoType = c.getInt(c.getColumnIndex("programType"));
        albumInfo.privateRadioId = c.getInt(c.getColumnIndex("privateRadioId"));
        albumInfo.program_id = c.getInt(c.getColumnIndex("programId"));
        albumInfo.dateAndTime = c.getString(c.getColumnIndex("dateAndTime"));
        if (cSuccess == null) {
            albumInfo.download_num = 0;
        } else {
            albumInfo.download_num = cSuccess.getCount();
        }
        return albumInfo;
    }

    /**
     * Every finished download of any album and account, in query order.
     */
    public CopyOnWriteArrayList<DownloadAudioListInfo> getFinishedDownloads() {
        Cursor c = null;
        CopyOnWriteArrayList<DownloadAudioListInfo> list = new CopyOnWriteArrayList<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "download_flag=?",
                    new String[]{DownloadEnumFlag.SUCCESS.ordinal() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    readDownloadAudio(list, c, new DownloadAudioListInfo());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Downloads still waiting or suspended, in query order.
     */
    public CopyOnWriteArrayList<DownloadAudioListInfo> getWaitingDownloads() {
        Cursor c = null;
        CopyOnWriteArrayList<DownloadAudioListInfo> list = new CopyOnWriteArrayList<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "download_flag=?  or download_flag=? ",
                    new String[]{DownloadEnumFlag.WAIT.ordinal() + "",
                    DownloadEnumFlag.SUSPEND.ordinal() + ""}, null, null, null);

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    readDownloadAudio(list, c, new DownloadAudioListInfo());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Waiting or suspended downloads whose _id is greater than id, in query order.
     */
    public CopyOnWriteArrayList<DownloadAudioListInfo> getDownloadsAfter(int id) {
        Cursor c = null;
        CopyOnWriteArrayList<DownloadAudioListInfo> list = new CopyOnWriteArrayList<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "_id >? and (download_flag=?  or download_flag=?) ",
                    new String[]{id + "",
                            DownloadEnumFlag.WAIT.ordinal() + "",
                            DownloadEnumFlag.SUSPEND.ordinal() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    readDownloadAudio(list, c, new DownloadAudioListInfo());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    private void readDownloadAudio(CopyOnWriteArrayList<DownloadAudioListInfo> list, Cursor c,
                                   DownloadAudioListInfo item) {
        item.setAlbum_id(c.getInt(c.getColumnIndex("album_id")));
        item.setTitle(c.getString(c.getColumnIndex("title")));
        item.setAudio_name(c.getString(c.getColumnIndex("audio_name")));
        // type_01 holds the order set by updateDownloadOrders.
        item.setmOrder(c.getInt(c.getColumnIndex("type_01")));
        DownloadEnumFlag flag = null;
        int flagValue = c.getInt(c.getColumnIndex("download_flag"));
        // The stored int is compared with each ordinal, and a value matching none gives a null
        // flag. Because ordinals are stored, reordering the DownloadEnumFlag constants would
        // change the meaning of existing rows.
        if (flagValue == DownloadEnumFlag.FAIL.ordinal()) {
            flag = DownloadEnumFlag.FAIL;
        } else if (flagValue == DownloadEnumFlag.LOADING.ordinal()) {
            flag = DownloadEnumFlag.LOADING;
        } else if (flagValue == DownloadEnumFlag.SUCCESS.ordinal()) {
            flag = DownloadEnumFlag.SUCCESS;
        } else if (flagValue == DownloadEnumFlag.SUSPEND.ordinal()) {
            flag = DownloadEnumFlag.SUSPEND;
        } else if (flagValue == DownloadEnumFlag.WAIT.ordinal()) {
            flag = DownloadEnumFlag.WAIT;
        }
        item.setDownload_flag(flag);
        item.setDownload_length(c.getInt(c.getColumnIndex("download_length")));
        item.setDownload_url(c.getString(c.getColumnIndex("download_url")));
        item.setContent_length(c.getInt(c.getColumnIndex("content_length")));
        item.setDuration(c.getInt(c.getColumnIndex("duration")));
        item.setPlay_url(c.getString(c.getColumnIndex("play_url")));
        item.setFile_path(c.getString(c.getColumnIndex("file_path")));
        item.setVoi_id(c.getInt(c.getColumnIndex("vod_id")));
        item.set_id(c.getInt(c.getColumnIndex("_id")));
        item.setCover_url(c.getString(c.getColumnIndex("cover_url")));
        item.setmUserId(c.getInt(c.getColumnIndex("user_id")));
        item.setAlbumType(c.getInt(c.getColumnIndex("downloadtype")));
        list.add(item);
    }

    /**
     * Counts download rows of any status for the album; 0 on error.
     */
    public int countAlbumDownloads(int albumId) {
        int num = 0;
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id=?", new String[]{albumId + ""}, null, null, null);
            num = c.getCount();
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return num;
    }

    public FullAlbumInfo getDownloadAlbum(int albumId) {
        Cursor c = null;
        // The result is never null. When the album is missing, the blank FullAlbumInfo created here
        // is returned.
        FullAlbumInfo info = new FullAlbumInfo();
        try {
            openDatabase();
            c = database.query("downLoadAlbumData", null, "album_id=?", new String[]{albumId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // readDownloadAlbum receives null for the success cursor, so download_num is 0
                // here.
                info = readDownloadAlbum(c, null);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return info;
    }

    /**
     * Writes status, lengths and path to every downLoadData row with dai's vod id. When the status
     * is the SUCCESS ordinal, the album's dateAndTime is set to now through
     * updateAlbumDownloadDate, which reuses the handle while this method holds the count. Returns
     * the rows updated.
     */
    public int updateDownloadProgress(DownloadAudioListInfo dai, int status, int downloadLength, int contentLength, String filePath) {
        int id = 0;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("download_flag", status);
            cv.put("download_length", downloadLength);
            cv.put("content_length", contentLength);
            cv.put("file_path", filePath);
            id = database.update("downLoadData", cv, "vod_id=?",
                    new String[]{String.valueOf(dai.getVoi_id())});
            if (status == DownloadEnumFlag.SUCCESS.ordinal()) {
                updateAlbumDownloadDate(dai.getAlbum_id());
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return id;
    }

    /**
     * Changes only the status of rows with this vod id; returns rows updated.
     */
    public int updateDownloadFlag(int voi_id, int load_status) {
        int status = 0;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("download_flag", load_status);
            status = database.update("downLoadData", cv, "vod_id=?",
                    new String[]{voi_id + ""});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return status;
    }

    /**
     * Deletes waiting and suspended rows; returns how many went.
     */
    public int deleteWaitingDownloads() {
        int status = 0;
        try {
            openDatabase();
            status = database.delete("downLoadData", "download_flag=?  or download_flag=?",
                    new String[]{DownloadEnumFlag.WAIT.ordinal() + "",
                    DownloadEnumFlag.SUSPEND.ordinal() + ""});
        } catch (Exception e) {
        } finally {
            closeDatabase();
        }

        return status;
    }

    /**
     * Deletes finished rows from the table; files on disk are left alone.
     */
    public int deleteFinishedDownloads() {
        int status = 0;
        try {
            openDatabase();
            status = database.delete("downLoadData", "download_flag=?", new String[]{DownloadEnumFlag.SUCCESS.ordinal() + ""});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }

        return status;
    }

    /**
     * Returns the number of finished downloads of the album; the return inside try still closes
     * the cursor and database.
     */
    public int countFinishedDownloads(int albumId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ? and download_flag=?",
                    new String[]{albumId + "", DownloadEnumFlag.SUCCESS.ordinal() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return c.getCount();
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return 0;
    }

    /**
     * Deletes every row with that vod id; returns how many.
     */
    public int deleteDownloadByVod(int vodId) {
        int status = 0;
        try {
            openDatabase();
            status = database.delete("downLoadData", "vod_id = ?", new String[]{vodId + ""});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return status;
    }

    /**
     * Deletes the album row only when no download rows of any status remain. Returns the rows
     * deleted, 0 when the album still has downloads.
     */
    public int deleteEmptyAlbumDownload(int albumId) {
        Cursor c = null;
        int status = 0;
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ?", new String[]{albumId + ""}, null, null, null);
            if (c == null || c.getCount() <= 0) {
                status = database.delete("downLoadAlbumData", "album_id = ?", new String[]{albumId + ""});
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return status;
    }

    /**
     * For each finished download of the album, removes it from the SocialActions cache and deletes
     * its file, then deletes those rows. Unfinished rows and the album row stay. Returns the rows
     * deleted.
     */
    public int deleteAlbumDownloads(int albumId) {
        Cursor c = null;
        int status = 0;
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ? and download_flag=?",
                    new String[]{albumId + "", DownloadEnumFlag.SUCCESS.ordinal() + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String path = c.getString(c.getColumnIndex("file_path"));
                    int vodId = c.getInt(c.getColumnIndex("vod_id"));
                    SocialActions.removeFromCache(albumId, vodId);
                    FileUtil.deleteFile(path);
                    c.moveToNext();
                }
            }
            status = database.delete("downLoadData", "album_id = ? and download_flag=?",
                    new String[]{albumId + "", DownloadEnumFlag.SUCCESS.ordinal() + ""});
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return status;
    }

    /**
     * Finished downloads of one album ordered by type_01 ascending, the order set by
     * updateDownloadOrders.
     */
    public CopyOnWriteArrayList<DownloadAudioListInfo> getFinishedAlbumDownloads(int albumId) {
        Cursor c = null;
        CopyOnWriteArrayList<DownloadAudioListInfo> list = new CopyOnWriteArrayList<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ? and download_flag=?",
                    new String[]{albumId + "", DownloadEnumFlag.SUCCESS.ordinal() + ""}, null, null, "type_01 asc");
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    readDownloadAudio(list, c, new DownloadAudioListInfo());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Downloads of one album in any status, in query order.
     */
    public CopyOnWriteArrayList<DownloadAudioListInfo> getAlbumDownloads(int albumId) {
        Cursor c = null;
        CopyOnWriteArrayList<DownloadAudioListInfo> list = new CopyOnWriteArrayList<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ?",
                    new String[]{albumId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    readDownloadAudio(list, c, new DownloadAudioListInfo());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /***
     * check if this album is in download album table.
     */
    public synchronized int hasAlbumDownload(int albumId) {
        Cursor c = null;
        int doHave = 0;
        try {
            openDatabase();
            c = database.query("downLoadAlbumData", null, "album_id = ?", new String[]{albumId + ""}, null, null, null);
            // Returns 1 when the album row exists and 0 otherwise, including on error.
            if (c != null && c.getCount() > 0) {
                doHave = 1;
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return doHave;
    }

    /**
     * Rewrites title, cover, is_end, type and date of the album row; owner and program columns are
     * left as they were.
     */
    public void updateDownloadAlbum(DownloadAlbumInfo info) {
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("title", info.getTitle());
            cv.put("cover_url", info.getCover_url());
            cv.put("is_end", info.getIs_end());
            cv.put("type_id", info.getAlbumType());
            cv.put("dateAndTime", info.getDateAndTime());
            database.update("downLoadAlbumData", cv, "album_id=?",
                    new String[]{String.valueOf(info.getAlbum_id())});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Sets dateAndTime to the current time formatted as TimeFormat4.
     */
    public void updateAlbumDownloadDate(int albumId) {
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("dateAndTime", TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat4));
            database.update("downLoadAlbumData", cv, "album_id=?",
                    new String[]{String.valueOf(albumId)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns 1 when any download row has that vod id, otherwise 0.
     */
    public int hasVodDownload(int vodId) {
        Cursor c = null;
        int count = 0;
        try {
            openDatabase();
            c = database.query("downLoadData", null, "vod_id = ?",
                    new String[]{vodId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                count = 1;
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return count;
    }

    /**
     * Keys are the album's vod ids, each mapped to the SUCCESS ordinal.
     */
    public Map<Integer, Integer> getVodFlagMap(int albumId) {
        Cursor c = null;
        Map<Integer, Integer> map = new HashMap<>();
        try {
            openDatabase();
            c = database.query("downLoadData", null, "album_id = ?",
                    new String[]{albumId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    map.put(c.getInt(c.getColumnIndex("vod_id")), DownloadEnumFlag.SUCCESS.ordinal());
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return map;
    }

    /**
     * Builds album id to (vod id to file path) for every download row; a null path becomes "" so
     * values are non-null. Example: rows (7, 1, "/a") and (7, 2, null) give {7: {1: "/a", 2: ""}}.
     */
    public synchronized Map<Integer, Map<Integer, String>> getAlbumVodPathMap() {
        Map<Integer, Map<Integer, String>> albumMaps = new HashMap<>();
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("downLoadData", null, null, null, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    int albumId = c.getInt(c.getColumnIndex("album_id"));
                    int vodId = c.getInt(c.getColumnIndex("vod_id"));
                    String filePath = c.getString(c.getColumnIndex("file_path"));
                    if (filePath == null) {
                        filePath = "";
                    }
                    if (albumMaps.get(albumId) == null) {
                        Map<Integer, String> vodMaps = new HashMap<>();
                        vodMaps.put(vodId, filePath);
                        albumMaps.put(albumId, vodMaps);
                    } else {
                        albumMaps.get(albumId).put(vodId, filePath);
                    }
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return albumMaps;
    }

    /**
     * Reads the ids of a favorite table into sync records; for audio also appends "vodId,albumId;" to vodIds.
     */
    public void collectFavoriteSync(String tableName, int favoriteType, List<SyncFavoriteData> favorites, StringBuffer vodIds) {
        Cursor c = null;
        try {
            openDatabase();
            // Reads the whole table, whatever the account.
            c = database.rawQuery(buildSelectSql(tableName), null);
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        SyncFavoriteData favorite = new SyncFavoriteData();
                        favorite.setFavorite_type(favoriteType + "");
                        // favoriteType picks the id column: 1 vod_id, 2 album_id, 3 user_fm_id, 4
                        // speech_id, 5 fm_id, 6 fm_programme_id, 7 special_id; it must match
                        // tableName so that the column exists.
                        if (favoriteType == 1) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("vod_id")) + "");
                            // Only pairs with both ids non-zero are appended; vod 12 in album 7
                            // adds "12,7;".
                            if (c.getInt(c.getColumnIndex("vod_id")) != 0 && c.getInt(c.getColumnIndex("album_id")) != 0) {
                                vodIds.append(c.getInt(c.getColumnIndex("vod_id")) + ","
                                        + c.getInt(c.getColumnIndex("album_id")) + ";");
                            }
                        } else if (favoriteType == 2) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("album_id")) + "");
                        } else if (favoriteType == 3) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("user_fm_id")) + "");
                        } else if (favoriteType == 4) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("speech_id")) + "");
                        } else if (favoriteType == 5) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("fm_id")) + "");
                        } else if (favoriteType == 6) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("fm_programme_id")) + "");
                        } else if (favoriteType == 7) {
                            favorite.setFavorite_id(c.getInt(c.getColumnIndex("special_id")) + "");
                        }

                        // The creation time is left empty for each record.
                        favorite.setCtime("");
                        favorites.add(favorite);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
    }

    /**
     * Sets audio_name for one vod of one album; returns rows updated.
     */
    public int updateDownloadAudioName(int albumId, int vodId, int name) {
        int rows = 0;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("audio_name", name);
            rows = database.update("downLoadData", cv, " album_id =? and vod_id=?", new String[]{String.valueOf(albumId), String.valueOf(vodId)});
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return rows;
    }

    /**
     * Updates type_01 for each vod; the returned count is that of the last update only, so three
     * orders whose last vod has no row give 0.
     */
    public int updateDownloadOrders(ArrayList<AudioOrderResponse.AudioOrderInfo> orders, int albumId) {
        int rows = 0;
        try {
            openDatabase();
            for (int i = 0; i < orders.size(); i++) {
                AudioOrderResponse.AudioOrderInfo info = orders.get(i);
                ContentValues cv = new ContentValues();
                cv.put("type_01", info.order);
                rows = database.update("downLoadData", cv, " album_id =? and vod_id=?", new String[]{String.valueOf(albumId), String.valueOf(info.vod_id)});
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return rows;
    }

    /**
     * Plain insert, so repeating it adds another row unless a constraint of the table rejects it.
     */
    public void saveCustomStyle(CategoryItem item, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("tag_id", item.getId());
            cv.put("name", item.getName());
            cv.put("order_id", item.getOrderId());
            cv.put("selected", item.getSelected());
            cv.put("user_id", userId);
            database.insert("customstylenormal", null, cv);
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
    }

    public void deleteCustomStyle(int tagId, int userId) {
        try {
            openDatabase();
            String whereClause = "tag_id = ? and user_id = ?";
            database.delete("customstylenormal", whereClause, new String[]{tagId + "", userId + ""});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Appends the user's tags to the caller's list, skipping rows whose tag_id is a key of
     * removeTagMaps.
     */
    public void getCustomStyles(LinkedList<CategoryItem> list, Map<Integer, Integer> removeTagMaps, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("customstylenormal", null, "user_id = ?", new String[]{userId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    if (!removeTagMaps.containsKey(c.getInt(c.getColumnIndex("tag_id")))) {
                        CategoryItem item = new CategoryItem();
                        item.setId(c.getInt(c.getColumnIndex("tag_id")));
                        item.setName(c.getString(c.getColumnIndex("name")));
                        item.setOrderId(c.getInt(c.getColumnIndex("order_id")));
                        item.setSelected(c.getInt(c.getColumnIndex("selected")));
                        list.add(item);
                    }
                    c.moveToNext();
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
    }

    /**
     * True when that tag exists for the user.
     */
    public boolean hasCustomStyle(int tagId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("customstylenormal", null, "tag_id = ? and user_id = ?",
                    new String[]{tagId + "", userId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * A single insert in its own transaction; saveSubscribe calls it while holding the open count.
     */
    private void insertSubscribe(int albumId, int vodId) {
        try {
            openDatabase();
            database.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("subscribe_list_album_id", albumId);
            cv.put("subscribe_vod_id", vodId);
            database.insert("subscribe", null, cv);
            database.setTransactionSuccessful();
        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
    }

    /**
     * One entry per row, so an album subscribed for several vods appears several times.
     */
    public ArrayList<Integer> getSubscribeAlbumIds() {
        Cursor c = null;
        ArrayList<Integer> ids = new ArrayList<>();
        try {
            openDatabase();
            // Empty strings for selection, group, having and order act as no clause.
            c = database.query("subscribe", new String[]{"subscribe_list_album_id"}, "", null,
                    "", "", "");
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    ids.add(c.getInt(0));
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return ids;
    }

    /**
     * Deletes every row of each listed album.
     */
    public void deleteSubscribeAlbums(ArrayList<Integer> ids) {
        try {
            openDatabase();
            for (int i = 0; i < ids.size(); i++) {
                database.delete("subscribe", "subscribe_list_album_id=?",
                        new String[]{String.valueOf(ids.get(i))});
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * True when the album and vod pair exists.
     */
    private boolean hasSubscribe(int albumId, int vodId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("subscribe", new String[]{"subscribe_list_album_id"}, "subscribe_list_album_id=? and subscribe_vod_id=? ", new String[]{String.valueOf(albumId), String.valueOf(vodId)},
                    null, null, null, null);
            return c.moveToFirst();
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * The check and the insert each open and close on their own; the outer open keeps the handle
     * alive between them.
     */
    public void saveSubscribe(int albumId, int vodId) {
        try {
            openDatabase();
            if (!hasSubscribe(albumId, vodId))
                insertSubscribe(albumId, vodId);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Vod ids subscribed for one album.
     */
    public ArrayList<Integer> getSubscribeVodIds(int albumId) {
        Cursor c = null;
        ArrayList<Integer> ids = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("subscribe", new String[]{"subscribe_vod_id"}, "subscribe_list_album_id=? ", new String[]{albumId + ""},
                    null, null, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    ids.add(c.getInt(0));
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return ids;
    }

    /**
     * Deletes the listed vods of one album one at a time.
     */
    public void deleteSubscribeVods(int albumId, ArrayList<Integer> ids) {
        try {
            openDatabase();
            for (int i = 0; i < ids.size(); i++) {
                database.delete("subscribe", "subscribe_list_album_id=? and subscribe_vod_id=? ", new String[]{albumId + "",
                        String.valueOf(ids.get(i))});
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Upsert into favoriteSpecial keyed by special_id and the current account.
     */
    public boolean saveFavoriteSpecial(FavoriteSpecialInfo item) {
        boolean result = false;
        Cursor c = null;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            int userId = AccountManager.getUserId();
            cv.put("special_id", item.getSpecial_id());
            cv.put("title", item.getTitle());
            cv.put("cover_base_url", item.getCover_base_url());
            cv.put("play_times", item.getPlay_times());
            cv.put("mtime", item.getMtime());
            cv.put("recommendation", item.getRecommendation());
            cv.put("user_id", userId);
            c = database.query("favoriteSpecial", null, "special_id=? and user_id=?", new String[]{String.valueOf(item.getSpecial_id()), String.valueOf(userId)}, null, null, null);
            if (c.moveToFirst()) {
                int updateId = database.update("favoriteSpecial", cv, "special_id=? and user_id=?", new String[]{String.valueOf(item.getSpecial_id()), String.valueOf(userId)});
                if (updateId > 0) {
                    result = true;
                }
            } else {
                long rowId = database.insert("favoriteSpecial", null, cv);
                if (rowId > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return result;
    }

    /**
     * Removes the special for the current account only.
     */
    public boolean deleteFavoriteSpecial(int specialId) {
        boolean result = false;
        try {
            openDatabase();
            String whereClause = "special_id=? and user_id=?";
            int count = database.delete("favoriteSpecial", whereClause,
                    new String[]{String.valueOf(specialId),
                            String.valueOf(AccountManager.getUserId())});
            if (count > 0) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Empties favoriteSpecial for every account.
     */
    public void clearFavoriteSpecial() {
        try {
            openDatabase();
            String sql = buildDeleteSql("favoriteSpecial");
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Same paging as getFavoriteAudios, highest _id first.
     */
    public ArrayList<FavoriteSpecialInfo> getFavoriteSpecials(int userId, int currentPage, int pageSize, int localDataNumSub) {
        Cursor c = null;
        ArrayList<FavoriteSpecialInfo> list = new ArrayList<>();
        try {
            openDatabase();
            String sql = String.format(Locale.US, "select * from %s where %s=%d order by %s desc limit %d, %d",
                    "favoriteSpecial",
                    "user_id", userId, "_id", ((currentPage - 1) * pageSize) - localDataNumSub, pageSize);
            c = database.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    FavoriteSpecialInfo item = new FavoriteSpecialInfo();
                    item.setSpecial_id(c.getInt(c.getColumnIndex("special_id")));
                    item.setTitle(c.getString(c.getColumnIndex("title")));
                    item.setRecommendation(c.getString(c.getColumnIndex("recommendation")));
                    item.setCover_base_url(c.getString(c.getColumnIndex("cover_base_url")));
                    item.setMtime(c.getInt(c.getColumnIndex("mtime")));
                    item.setPlay_times(c.getInt(c.getColumnIndex("play_times")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * True when the special is stored for that user; errors give false.
     */
    public boolean hasFavoriteSpecial(int specialId, int userId) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("favoriteSpecial", null, "special_id = ? and user_id = ?",
                    new String[]{specialId + "", userId + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    /**
     * Inserts the seven colour id lists with flags 1 to 7 without removing existing rows; true
     * when all run without exception. No transaction is used, so a failure midway leaves earlier
     * groups stored.
     */
    public boolean saveGlobalColors(GlobalColors globalColors) {
        try {
            openDatabase();
            insertColorIds(globalColors.oneColor, 1);
            insertColorIds(globalColors.twoColor, 2);
            insertColorIds(globalColors.threeColor, 3);
            insertColorIds(globalColors.fourColor, 4);
            insertColorIds(globalColors.fiveColor, 5);
            insertColorIds(globalColors.sixColor, 6);
            insertColorIds(globalColors.sevenColor, 7);
            return true;
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return false;
    }

    /**
     * Null lists are skipped; writes through the handle the caller opened.
     */
    private void insertColorIds(ArrayList<Integer> ids, int flag) throws Exception {
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                int id = ids.get(i);
                ContentValues cv = new ContentValues();
                cv.put("color_flag", flag);
                cv.put("color_id", id);
                database.insert("globalcolors", null, cv);
            }
        }
    }

    /**
     * Counts colour rows through getTableCount, which opens and closes on its own.
     */
    public int countGlobalColors() {
        return getTableCount("globalcolors");
    }

    /**
     * Empties globalcolors.
     */
    public void clearGlobalColors() {
        try {
            openDatabase();
            database.execSQL(buildDeleteSql("globalcolors"));
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns the flag of the first row with that colour id, or 0 when none exists.
     */
    public int getColorFlag(int id) {
        Cursor c = null;
        try {
            openDatabase();
            c = database.query("globalcolors", null, "color_id = ?",
                    new String[]{id + ""}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                return c.getInt(c.getColumnIndex("color_flag"));
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return 0;
    }

    /**
     * Stores one favourite record with replace for the current account; status 1 when favourite, 0
     * otherwise. True for any result other than -1.
     */
    public boolean saveFavoriteRecord(FavoriteItem item) {
        boolean result = false;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("table_favorite_id", item.getId());
            cv.put("table_favorite_subid", item.getSubId());
            cv.put("table_favorite_type", item.getTypeId());
            cv.put("table_favorite_status", item.isFavorite() ? 1 : 0);
            cv.put("user_id", AccountManager.getUserId());
            long count = database.replace("table_favorite", null, cv);
            if (count != -1) {
                result = true;
            }
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Every favourite record of the current account.
     */
    public List<FavoriteItem> getAllFavoriteRecords() {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d", "table_favorite",
                "user_id", userId);
        return queryFavoriteRecords(sql);
    }

    /**
     * The favourites made as a guest (user 0) and not cancelled since.
     */
    public List<FavoriteItem> getGuestFavoriteRecords() {
        return queryFavoriteRecords("select * from table_favorite where user_id = 0 and table_favorite_status = 1");
    }

    /**
     * Sets status 0 on every record of this type for the current account; the rows themselves
     * stay.
     */
    public void cancelFavoriteRecords(int type) {
        try {
            openDatabase();
            int userId = AccountManager.getUserId();
            String sql = String.format(Locale.US, "update %s set %s = %d where %s = %d and %s = %d",
                    "table_favorite", "table_favorite_status", 0,
                    "table_favorite_type", type, "user_id", userId);
            database.execSQL(sql);
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Records of one type for the current account.
     */
    public List<FavoriteItem> getFavoriteRecordsByType(int type) {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d and %s = %d",
                "table_favorite", "table_favorite_type", type,
                "user_id", userId);
        return queryFavoriteRecords(sql);
    }

    /**
     * Records of one type and id for the current account.
     */
    public List<FavoriteItem> getFavoriteRecordsByTypeId(int type, int typeId) {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d and %s = %d and %s = %d",
                "table_favorite", "table_favorite_type", type,
                "table_favorite_id", typeId, "user_id", userId);
        return queryFavoriteRecords(sql);
    }

    /**
     * Records matching type, id and sub id for the current account.
     */
    public List<FavoriteItem> getFavoriteRecordsBySub(int type, int typeId, int subId) {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d and %s = %d and %s = %d and %s = %d",
                "table_favorite", "table_favorite_type", type,
                "table_favorite_id", typeId, "table_favorite_subid",
                subId, "user_id", userId);
        return queryFavoriteRecords(sql);
    }

    /**
     * Runs the given SQL and builds one FavoriteItem from each row; empty on error.
     */
    private List<FavoriteItem> queryFavoriteRecords(String sql) {
        Cursor c = null;
        List<FavoriteItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.rawQuery(String.format(Locale.US, sql), null);
            if (c != null && c.moveToFirst()) {
                do {
                    FavoriteItem item = new FavoriteItem();
                    item.setId(c.getInt(c.getColumnIndex("table_favorite_id")));
                    item.setSubId(c.getInt(c.getColumnIndex("table_favorite_subid")));
                    item.setTypeId(c.getInt(c.getColumnIndex("table_favorite_type")));
                    item.setFavoriteInt(c.getInt(c.getColumnIndex("table_favorite_status")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Stores one subscribe record with replace for the current account; status 1 when subscribed.
     * True for any result other than -1.
     */
    public boolean saveSubscribeRecord(SubscribeItem item) {
        boolean result = false;
        try {
            openDatabase();
            ContentValues cv = new ContentValues();
            cv.put("subscribe_album_id", item.getId());
            cv.put("subscribe_status", item.isSubscribed() ? 1 : 0);
            cv.put("user_id", AccountManager.getUserId());
            long count = database.replace("table_subscribe", null, cv);
            if (count != -1) {
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Every subscribe record of the current account.
     */
    public List<SubscribeItem> getAllSubscribeRecords() {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d",
                "table_subscribe", "user_id", userId);
        return querySubscribeRecords(sql);
    }

    /**
     * Subscribe records of one album for the current account.
     */
    public List<SubscribeItem> getSubscribeRecordsByAlbum(int albumId) {
        int userId = AccountManager.getUserId();
        String sql = String.format(Locale.US, "select * from %s where %s = %d and %s = %d",
                "table_subscribe", "subscribe_album_id", albumId,
                "user_id", userId);
        return querySubscribeRecords(sql);
    }

    /**
     * Builds one SubscribeItem per row; empty on error.
     */
    private List<SubscribeItem> querySubscribeRecords(String sql) {
        Cursor c = null;
        List<SubscribeItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.rawQuery(String.format(Locale.US, sql), null);
            if (c != null && c.moveToFirst()) {
                do {
                    SubscribeItem item = new SubscribeItem();
                    item.setId(c.getInt(c.getColumnIndex("subscribe_album_id")));
                    item.setSubscribedInt(c.getInt(c.getColumnIndex("subscribe_status")));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Inserts live categories in one transaction with type 0; result reflects only the last
     * insert, so an empty list gives false.
     */
    public synchronized boolean saveLiveCategories(List<CategoryItem> list) {
        boolean result = false;
        try {
            openDatabase();
            database.beginTransaction();
            for (CategoryItem info : list) {
                ContentValues cv = new ContentValues();
                cv.put("name", info.getName());
                cv.put("id", info.getId());
                cv.put("orderId", info.getOrderId());
                cv.put("type", 0);
                result = database.insert("live_category_table", null, cv) != -1;
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }

        return result;
    }

    public void clearLiveCategories() {
        try {
            openDatabase();
            database.execSQL(buildDeleteSql("live_category_table"));
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Reads id, name and orderId by position.
     */
    public ArrayList<CategoryItem> getLiveCategories() {
        Cursor c = null;
        ArrayList<CategoryItem> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("live_category_table", new String[]{"id", "name", "orderId"}, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    CategoryItem item = new CategoryItem();
                    item.setId(c.getInt(0));
                    item.setName(c.getString(1));
                    item.setOrderId(c.getInt(2));
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Inserts live areas in one transaction; result reflects only the last insert.
     */
    public synchronized boolean saveLiveAreas(List<CommonInfo> list) {
        boolean result = false;
        try {
            openDatabase();
            database.beginTransaction();
            for (CommonInfo info : list) {
                ContentValues cv = new ContentValues();
                cv.put("name", info.name);
                cv.put("id", info.id);
                result = database.insert("live_area_table", null, cv) != -1;
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return result;
    }

    public void clearLiveAreas() {
        try {
            openDatabase();
            database.execSQL(buildDeleteSql("live_area_table"));
        } catch (Exception ex) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Reads id and name by position.
     */
    public ArrayList<CommonInfo> getLiveAreas() {
        Cursor c = null;
        ArrayList<CommonInfo> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("live_area_table", new String[]{"id", "name"}, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    CommonInfo item = new CommonInfo();
                    item.id = c.getInt(0);
                    item.name = c.getString(1);
                    list.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * Inserts one appointment; false when insert gives -1 or throws, true otherwise.
     */
    public boolean saveAppointment(AppointmentInfo info) {
        try {
            openDatabase();
            ContentValues values = new ContentValues();
            values.put("id", info.getProgramId());
            values.put("fmId", info.getFmId());
            values.put("name", info.getFmName());
            values.put("frequency", info.getFrequency());
            values.put("coverUrl", info.getCoverUrl());
            values.put("programname", info.getProgramName());
            values.put("ettime", info.getEndTime());
            values.put("sttime", info.getStartTime());
            values.put("startdate", info.getStartData());
            values.put("enddate", info.getEndData());
            values.put("type", info.getType().getValue());
            long result = database.insert("maketable", null, values);
            if (result == -1) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            closeDatabase();
        }
        return true;
    }

    /**
     * Deletes rows matching program id, fm id, start time, start date and type; returns how many.
     */
    public int deleteAppointment(AppointmentInfo info) {
        int result = 0;

        try {
            openDatabase();
            String whereClause = "id = ? and fmId = ? and sttime = ? and startdate = ? and type = ? ";
            result = database.delete("maketable", whereClause,
                    new String[]{info.getProgramId() + "", info.getFmId() + "", info.getStartTime(), info.getStartData(), info.getType().getValue() + ""});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }

        return result;
    }

    /**
     * Every appointment in query order; errors are printed and give the rows read so far.
     */
    public List<AppointmentInfo> getAppointments() {
        Cursor c = null;
        List<AppointmentInfo> list = new ArrayList<>();
        try {
            openDatabase();
            c = database.query("maketable", null, null, null, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    AppointmentInfo info = new AppointmentInfo();

                    info.setProgramId(c.getInt(c.getColumnIndex("id")));
                    info.setFmId(c.getInt(c.getColumnIndex("fmId")));
                    info.setFmName(c.getString(c.getColumnIndex("name")));
                    info.setFrequency(c.getString(c.getColumnIndex("frequency")));
                    info.setCoverUrl(c.getString(c.getColumnIndex("coverUrl")));
                    info.setProgramName(c.getString(c.getColumnIndex("programname")));
                    info.setStartTime(c.getString(c.getColumnIndex("sttime")));
                    info.setEndTime(c.getString(c.getColumnIndex("ettime")));
                    info.setStartData(c.getString(c.getColumnIndex("startdate")));
                    info.setEndData(c.getString(c.getColumnIndex("enddate")));
                    info.setType(c.getInt(c.getColumnIndex("type")));

                    list.add(info);
                    c.moveToNext();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return list;
    }

    /**
     * True only when exactly one row matches the five fields; zero or several matches give false.
     */
    public boolean hasAppointment(int fmId, int programId, String startTime, String startDate, int type) {
        Cursor c = null;
        try {
            openDatabase();

            String selection = "fmId = ? and id = ? and sttime = ? and startdate = ? and type = ?";

            c = database.query("maketable", null, selection, new String[]{String.valueOf(fmId), String.valueOf(programId), startTime, startDate, String.valueOf(type)}, null, null,
                    null);
            if (c != null && c.getCount() == 1) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(c);
            closeDatabase();
        }
        return false;
    }

    public void removeExpiredAppointments() {
        // getAppointments opens and closes on its own before any delete runs.
        List<AppointmentInfo> allData = getAppointments();

        if (allData.size() > 0) {

            for (int i = 0; i < allData.size(); i++) {
                AppointmentInfo info = allData.get(i);

                // End date and end time are joined with a space and compared with the current
                // time. Rows for which compare returns -1 are deleted one by one, each delete
                // with its own open and close.
                String time = info.getEndData() + " " + info.getEndTime();
                int re = TimeUtils.compare(time, TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat4));

                if (re == -1) {
                    deleteAppointment(info);
                }
            }
        }

    }

    /**
     * Deletes every appointment row.
     */
    public void clearAppointments() {
        this.openDatabase();
        try {
            database.delete("maketable", null, null);
        } catch (Exception e) {
        } finally {
            this.closeDatabase();
        }
    }

}
