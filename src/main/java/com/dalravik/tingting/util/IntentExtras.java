package com.dalravik.tingting.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.dalravik.tingting.common.util.format.CommentCountFormatter;
import com.dalravik.tingting.request.AddVodIntoMyRadioRequest;
import com.dalravik.tingting.request.AddVodToProgramRequest;
import com.dalravik.tingting.request.DelVodByProgramResquest;
import com.dalravik.tingting.request.DeleteVodFromMyRadioRequest;
import com.quavador.export.engines.AICloudASREngine;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

/**
 * Keys of the extras the screens hand to each other, their result codes and broadcast actions,
 * and the voice helpers of the comment and letter screens. Where one hand-over is sent under one
 * name and read under another, both names hold the same value.
 */
public class IntentExtras {

    /**
     * Location result, sent by the location client; every screen waiting for the city listens
     * for it.
     */
    public static final String LOCATION_ACTION = "com.dalravik.tingting.action.LOCATION_RESULT";
    public static final String ACTION_LOCATION_RESULT = LOCATION_ACTION;
    public static final String ACTION_NATIVE_AREA = LOCATION_ACTION;
    public static final String ACTION_AREA_LOCATED = LOCATION_ACTION;

    /** Area chooser: the areas offered, and the chosen area's id and name. */
    public static final String EXTRA_AREA_LIST = "area_list";
    public static final String EXTRA_AREA_ID = "area_id";
    public static final String EXTRA_AREA_NAME = "area_name";

    /** Search screen: its mode, e.g. 4355 to pick audios for a private radio or program. */
    public static final String EXTRA_SEARCH_MODE = "search_type";
    public static final String KEY_SEARCH_TYPE = EXTRA_SEARCH_MODE;
    public static final String SEARCH_TYPE = EXTRA_SEARCH_MODE;
    /** 1 adds to a private radio, 0 to a program. */
    public static final String ADD_TARGET_TYPE = "add_target_type";

    /** Audio picker (favourite audios and search): the target radio, program and audios in it. */
    public static final String RADIO_ID = "favorite_radio_id";
    public static final String KEY_FAVORITE_RADIO_ID = RADIO_ID;
    public static final String PROGRAM_ID = "favorite_programme_id";
    public static final String KEY_FAVORITE_PROGRAMME_ID = PROGRAM_ID;
    public static final String VOD_IDS = "selected_vod_ids";
    public static final String KEY_SELECTED_VOD_IDS = VOD_IDS;

    /** Batch add from an album or program to a private radio or program. */
    public static final String EXTRA_PROGRAM_ID = "batch_program_id";
    public static final String ALBUM_PROGRAM_ID = EXTRA_PROGRAM_ID;
    public static final String EXTRA_ALBUM_ID = "batch_album_id";
    public static final String ALBUM_ID = EXTRA_ALBUM_ID;
    public static final String EXTRA_SOURCE_TYPE = "batch_source_type";
    public static final String ALBUM_TYPE = EXTRA_SOURCE_TYPE;
    public static final String KEY_BATCH_ADD_TYPE = EXTRA_SOURCE_TYPE;
    public static final String EXTRA_ADD_TYPE = "batch_add_type";
    public static final String BATCH_ADD_FROM = EXTRA_ADD_TYPE;
    /** true adds to a private radio, false to a program. */
    public static final String EXTRA_ADD_AS_NEW = "batch_add_to_radio";
    public static final String ADD_TO_RADIO = EXTRA_ADD_AS_NEW;
    public static final String EXTRA_TARGET_ID = "batch_target_id";
    public static final String TARGET_ID = EXTRA_TARGET_ID;
    public static final String KEY_BATCH_ADD_ID = EXTRA_TARGET_ID;

    /** Private radio list: its request type and the values each type reads. */
    public static final String KEY_LIST_TYPE = "list_type";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_VOD_ID = "vod_id";
    public static final String KEY_SOURCE_TYPE = "source_type";
    public static final String KEY_ADD_ENABLED = "add_enabled";
    public static final String KEY_SOURCE_VALUE = "source_value";

    /** Private radio and program detail. */
    public static final String KEY_DETAIL_TYPE = "detail_type";
    public static final String KEY_DETAIL_USER_ID = "detail_user_id";
    public static final String KEY_DETAIL_SOURCE = "detail_source";
    public static final String KEY_USER_FM_ID = "user_fm_id";
    public static final String KEY_RADIO_ID = "radio_id";
    public static final String KEY_PROGRAMME_ID = "programme_id";
    public static final String PRIVATE_RADIO = "private_radio";

    /** Program list of a private radio, opened to add to a program or to edit the programs. */
    public static final String EXTRA_MODE = "add_type";
    public static final String KEY_ADD_TYPE = EXTRA_MODE;
    public static final String EXTRA_RADIO_ID = KEY_USER_FM_ID;
    public static final String EXTRA_TITLE = "fm_name";
    public static final String KEY_FM_NAME = EXTRA_TITLE;
    public static final String EXTRA_PROGRAM_SOURCE = "add_value";
    public static final String KEY_ADD_VALUE = EXTRA_PROGRAM_SOURCE;
    public static final String EXTRA_VOD_ID = "add_num";
    public static final String KEY_ADD_NUM = EXTRA_VOD_ID;
    public static final String KEY_FROM_LIST = "from_list";

    /** Private radio edit screen: its page mode, and the radio or program edited. */
    public static final String PAGE_MODE = "page_mode";
    public static final String KEY_CONTROL_TYPE = PAGE_MODE;
    public static final String DETAIL_DATA = "detail_data";
    public static final String EXTRA_DATA = DETAIL_DATA;
    public static final String KEY_PROGRAM_INFO = DETAIL_DATA;
    public static final String EXTRA_FM_TYPE_CHANGED = "fm_type_changed";
    public static final String CATEGORY_ITEM = "category_item";
    public static final String EXTRA_TYPE_TAG = CATEGORY_ITEM;
    public static final String TAG_LIST = "tag_list";
    public static final String EXTRA_STYLE_LIST = TAG_LIST;

    /** Result codes of the private radio screens. */
    public static final int RESULT_VOD_CHANGED = 1282;
    public static final int VOD_ADD_SUCESS = RESULT_VOD_CHANGED;
    public static final int RESULT_DETAIL_CHANGED = 272;
    public static final int RESULT_PROGRAM_CHANGED = 274;
    public static final int RESULT_PROGRAM_UPDATED = RESULT_PROGRAM_CHANGED;
    public static final int VOD_CHANGE_INFO_SUCCESS = 2320;

    /** Radio submission: add (0) or edit (1), the pickers' mode and value, and the frequency. */
    public static final String AF_MY_COLLECTION_RADIO_OPERATION = "collection_radio_operation";
    public static final String MODE = AF_MY_COLLECTION_RADIO_OPERATION;
    public static final String EXTRA_SELECT_MODE = "select_type";
    public static final String SELECT_TYPE = EXTRA_SELECT_MODE;
    public static final String EXTRA_SELECT_VALUE = "selected_value";
    public static final String SELECTED_VALUE = EXTRA_SELECT_VALUE;
    public static final String RATE_RESULT = EXTRA_SELECT_VALUE;
    public static final String RATE = "rate";
    public static final String RATE_CONTENT = RATE;

    /** Radio classification screens. */
    public static final String KEY_DATA = "data";
    public static final String KEY_RESULT_TYPE = "result_type";
    public static final String TITLE = "title";
    public static final String TAB_ID = "tab_id";
    public static final String TAGS = "tags";
    public static final String POSITION = "position";
    public static final String EXTRA_RADIO_TAG = "radio_tag";
    public static final String BOKE_ITEM = "boke_item";
    public static final String BOKE_INDEX = "boke_index";
    public static final String GUANGBO_ITEM = "guangbo_item";
    public static final String NETWORK_TITLE = "network_title";

    /** Recording of a voice comment, with speech-to-text. */
    private static final int MODE_COMMENT = 1;
    /** Recording of a voice letter, handed over as AMR. */
    private static final int MODE_LETTER = 2;

    /** 8 kHz mono 16-bit PCM, the input AmrConverter encodes to AMR-NB. */
    private static final int SAMPLE_RATE = 8000;
    private static final String VOICE_DIR = "voice";

    /** Manifest meta-data holding the speech SDK licence the device registration checks. */
    private static final String SPEECH_APP_KEY = "com.quavador.APP_KEY";
    private static final String SPEECH_SECRET_KEY = "com.quavador.SECRET_KEY";

    /** The recording, a WAV file in the record dir; its AMR form has the same name in .amr. */
    public static final String RECORD_FILE = "record.wav";
    public static final String RECORD_FILE_NAME = RECORD_FILE;
    public static final String RECORD_PATH_SUFFIX = RECORD_FILE;
    public static final String recordFileName = RECORD_FILE;

    /** Text recognised from the last recording; AsrResultListener appends each result. */
    public static String speechResult = "";

    private static Context appContext;
    private static int recordMode = MODE_COMMENT;
    private static AICloudASREngine asrEngine;
    private static RecordThread recordThread;
    private static MediaPlayer player;

    /**
     * Comment screen: records voice comments with speech-to-text.
     */
    public static void init(Context context) {
        initRecorder(context, MODE_COMMENT);
    }

    /**
     * Reply screen: records voice comments with speech-to-text.
     */
    public static void attach(Activity activity) {
        initRecorder(activity, MODE_COMMENT);
    }

    /**
     * Gets recording ready for a screen: mode 1 is a voice comment (with the cloud speech
     * recognizer), 2 a voice letter. Files of an earlier recording are deleted.
     */
    public static void initRecorder(Context context, int mode) {
        appContext = context.getApplicationContext();
        recordMode = mode;
        resetRecording(context);
        if (mode == MODE_COMMENT) {
            asrEngine = AICloudASREngine.getInstance();
            // The user ends the recording, so the engine does not stop at the end of speech.
            asrEngine.setVadEnable(false);
            asrEngine.setMaxSpeechTimeS(60);
            asrEngine.init(appContext, new AsrResultListener(), readMetaData(SPEECH_APP_KEY),
                    readMetaData(SPEECH_SECRET_KEY));
        }
    }

    /**
     * Starts recording into the record file, and for a comment the speech recognition too. A
     * recording still running is dropped first.
     */
    public static void startRecord() {
        cancelRecording();
        speechResult = "";
        RecordThread thread = new RecordThread(getRecordDir(appContext) + RECORD_FILE);
        if (thread.open()) {
            recordThread = thread;
            thread.start();
            if (recordMode == MODE_COMMENT && asrEngine != null) {
                // A recognition still waiting for its last result gives way to the new one.
                asrEngine.cancel();
                asrEngine.start();
            }
        }
    }

    public static void startRecording() {
        startRecord();
    }

    /**
     * Letter screen: starts recording (the caller has paused the other audio).
     */
    public static void stopOthers(Activity activity) {
        startRecord();
    }

    /**
     * Ends the recording: the WAV file is complete when this returns. A comment's recognizer
     * then delivers its last result; a letter is converted to AMR at once for upload.
     */
    public static void stopRecord() {
        RecordThread thread = recordThread;
        if (thread == null) {
            return;
        }
        recordThread = null;
        thread.finish();
        if (recordMode == MODE_COMMENT) {
            if (asrEngine != null) {
                asrEngine.stopRecording();
            }
        } else if (recordMode == MODE_LETTER) {
            try {
                new AmrConverter().convert(getRecordDir(appContext) + RECORD_FILE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the recognised text and ends the recording, so the text then gathered is that of
     * the recording just ended.
     */
    public static void clearRecognizedText() {
        speechResult = "";
        stopRecord();
    }

    /**
     * Drops the recording still running, if any, with its recognition.
     */
    public static void cancelRecording() {
        RecordThread thread = recordThread;
        if (thread == null) {
            return;
        }
        recordThread = null;
        thread.finish();
        if (recordMode == MODE_COMMENT && asrEngine != null) {
            asrEngine.cancel();
        }
    }

    public static void startOthers() {
        cancelRecording();
    }

    /**
     * Drops the recording still running and deletes the recorded WAV and AMR files.
     */
    private static void resetRecording(Context context) {
        cancelRecording();
        String dir = getRecordDir(context);
        new File(dir + RECORD_FILE).delete();
        new File(dir + RECORD_FILE.replace(".wav", ".amr")).delete();
    }

    public static void deleteCache(Context context, int mode) {
        resetRecording(context);
    }

    public static void resetRecord(Context context, int mode) {
        resetRecording(context);
    }

    public static void releaseRecording(Context context, int mode) {
        resetRecording(context);
    }

    public static void setRecordState(Context context, int mode) {
        resetRecording(context);
    }

    /**
     * Letter screen: cancels the speech input and deletes its files.
     */
    public static void sendSpeechCommand(Activity activity, int mode) {
        resetRecording(activity);
    }

    public static String getRecognizedText() {
        return speechResult;
    }

    public static String getVoiceText() {
        return speechResult;
    }

    /**
     * Folder of the recordings and of the downloaded voices, with a trailing separator.
     */
    public static String getRecordDir(Context context) {
        File dir = new File(context.getCacheDir(), VOICE_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getVoiceDir(Context context) {
        return getRecordDir(context);
    }

    public static String getAudioDir(Context context) {
        return getRecordDir(context);
    }

    public static String getAudioCacheDir(Context context) {
        return getRecordDir(context);
    }

    /**
     * Plays a voice file or URL, stopping the one playing. When it ends, or fails, the handler
     * gets message 1052930.
     */
    public static void play(String path, Handler handler) {
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(handler));
        mediaPlayer.setOnPreparedListener(new StartOnPrepared());
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            handler.sendEmptyMessage(1052930);
        }
    }

    public static void playVoice(String path, Handler handler) {
        play(path, handler);
    }

    public static void playUrl(String url, Handler handler) {
        play(url, handler);
    }

    /**
     * The voice played to its end: its player is freed.
     */
    static void onPlaybackComplete() {
        stopPlay();
    }

    public static void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void stop() {
        stopPlay();
    }

    public static void stopVoice() {
        stopPlay();
    }

    /**
     * Screen closing: stops the voice playing and drops a recording still running.
     */
    public static void release() {
        stopPlay();
        cancelRecording();
    }

    /**
     * Deletes the downloaded voice files and forgets them, so they are downloaded again if
     * played.
     */
    public static void releaseVoices(Map<Integer, String> paths) {
        for (String path : paths.values()) {
            if (path != null) {
                new File(path).delete();
            }
        }
        paths.clear();
    }

    public static void deleteAudioFiles(Map<Integer, String> paths) {
        releaseVoices(paths);
    }

    public static void deleteDownloadedFiles(Map<Integer, String> paths) {
        releaseVoices(paths);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Code of the first character, e.g. 65 for "A".
     */
    public static int getCharCode(String s) {
        return s.charAt(0);
    }

    /**
     * A count as shown, e.g. 12000 as "1.2万".
     */
    public static String formatCount(Context context, int count) {
        return CommentCountFormatter.format(count);
    }

    /**
     * Adds audios (ids joined by ",") to a private radio. The handler gets 285212672 on success,
     * 285212673 on failure.
     */
    public static void addVodsToRadio(Context context, int radioId, String vodIds,
            boolean showLoading, Handler handler) {
        new AddVodToMyRadioCallback(context, showLoading, handler)
                .execute(new AddVodIntoMyRadioRequest(radioId, vodIds));
    }

    public static void addVodToUserFm(Context context, int userFmId, String vodIds,
            boolean showLoading, Handler handler) {
        addVodsToRadio(context, userFmId, vodIds, showLoading, handler);
    }

    public static void addVodsToPrivateRadio(Context context, int radioId, String vodIds,
            boolean showLoading, Handler handler) {
        addVodsToRadio(context, radioId, vodIds, showLoading, handler);
    }

    /**
     * Removes an audio from a private radio. The handler gets 285212674 on success, 285212675
     * on failure.
     */
    public static void removeVodFromRadio(Context context, int radioId, int vodId,
            boolean showLoading, Handler handler) {
        new DeleteVodFromMyRadioCallback(context, showLoading, handler)
                .execute(new DeleteVodFromMyRadioRequest(radioId, String.valueOf(vodId)));
    }

    public static void removeVodFromUserFm(Context context, int userFmId, int vodId,
            boolean showLoading, Handler handler) {
        removeVodFromRadio(context, userFmId, vodId, showLoading, handler);
    }

    /**
     * Adds audios (ids joined by ",") to a program. The handler gets 301989888 on success,
     * 301989889 on failure.
     */
    public static void addVodsToProgram(Context context, int programId, String vodIds,
            boolean showLoading, Handler handler) {
        new AddVodToProgramCallback(context, showLoading, handler)
                .execute(new AddVodToProgramRequest(programId, vodIds));
    }

    public static void addVodToProgramme(Context context, int programmeId, String vodIds,
            boolean showLoading, Handler handler) {
        addVodsToProgram(context, programmeId, vodIds, showLoading, handler);
    }

    public static void addToProgram(Context context, int programId, String vodIds,
            boolean showLoading, Handler handler) {
        addVodsToProgram(context, programId, vodIds, showLoading, handler);
    }

    public static void addVodsToBoke(Context context, int programId, String vodIds,
            boolean showLoading, Handler handler) {
        addVodsToProgram(context, programId, vodIds, showLoading, handler);
    }

    /**
     * Removes audios (ids joined by ",") from a program. The handler gets 301989890 on success,
     * 301989891 on failure.
     */
    public static void removeVodsFromProgram(Context context, int programId, String vodIds,
            boolean showLoading, Handler handler) {
        new DeleteVodFromProgramCallback(context, showLoading, handler)
                .execute(new DelVodByProgramResquest(programId, vodIds));
    }

    public static void removeVodFromProgramme(Context context, int programmeId, String vodIds,
            boolean showLoading, Handler handler) {
        removeVodsFromProgram(context, programmeId, vodIds, showLoading, handler);
    }

    public static void requestDeleteVod(Context context, int programId, String vodIds,
            boolean showLoading, Handler handler) {
        removeVodsFromProgram(context, programId, vodIds, showLoading, handler);
    }

    /**
     * A licence value from the application's manifest meta-data; null when absent.
     */
    private static String readMetaData(String name) {
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(
                    appContext.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Starts the voice once it is ready.
     */
    private static final class StartOnPrepared implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
        }
    }

    /**
     * Reads the microphone into a WAV file until finish() is called; the header gets its sizes
     * at the end.
     */
    private static final class RecordThread extends Thread {
        private final String path;
        private AudioRecord audioRecord;
        private RandomAccessFile file;
        private int bufferSize;
        private volatile boolean running = true;

        RecordThread(String path) {
            super("VoiceRecord");
            this.path = path;
        }

        /**
         * False when the microphone cannot be had (none, no permission, in use) or the file
         * cannot be written.
         */
        boolean open() {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            if (minSize <= 0) {
                return false;
            }
            // Reads of 100 ms at most, so finish() returns soon.
            bufferSize = Math.max(minSize, SAMPLE_RATE * 2 / 10);
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            } catch (RuntimeException e) {
                return false;
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                return false;
            }
            try {
                file = new RandomAccessFile(path, "rw");
                file.setLength(0);
                writeHeader(0);
                audioRecord.startRecording();
            } catch (IOException | RuntimeException e) {
                audioRecord.release();
                closeFile();
                return false;
            }
            return true;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[bufferSize];
            int dataSize = 0;
            try {
                while (running) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    file.write(buffer, 0, read);
                    dataSize += read;
                }
                writeHeader(dataSize);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                audioRecord.release();
                closeFile();
            }
        }

        /**
         * Ends the recording and waits until the file is complete.
         */
        void finish() {
            running = false;
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void writeHeader(int dataSize) throws IOException {
            file.seek(0);
            file.writeBytes("RIFF");
            file.writeInt(Integer.reverseBytes(36 + dataSize));
            file.writeBytes("WAVE");
            file.writeBytes("fmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            file.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            file.writeShort(Short.reverseBytes((short) 2));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes(dataSize));
            file.seek(file.length());
        }

        private void closeFile() {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
