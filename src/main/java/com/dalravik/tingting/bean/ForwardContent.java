/*
 * Models one forward record parsed with Gson: who sent it, the mentioned users, an audio note on
 * the record itself, and a content_info describing the forwarded item. ContentInfo defines the
 * calls needed to show and open any kind of forwarded item: title, subtitle, image, a localized
 * label, a tap action, a delete flag and the owner's user fields. Each inner subclass fills those
 * from its own fields and also holds a second object of its own type, set through setData.
 * isValidData and getCurrentForwardItemObject look only at that second object, while the display
 * getters read the outer object's fields.
 */
package com.dalravik.tingting.bean;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ForwardContent {
    /**
     * Kept as the raw int from the JSON; nothing here converts it.
     */
    @Expose
    public int ctime;
    
    @Expose
    public int forward_id;
       
    @Expose
    public int content_id;
    
    @Expose
    public int content_type;
    
    /**
     * Mentioned users as plain ids, kept beside at_users_info, which holds full UserInfo objects;
     * nothing here checks that the two lists line up.
     */
    @Expose
    public ArrayList<Integer> at_users;
    
    /**
     * Gson leaves this null when the JSON omits it, as it does the id list above.
     */
    @Expose
    public ArrayList<UserInfo> at_users_info;
    
    @Expose
    public int send_userid;
    
    @Expose
    public UserInfo user_info; // 内容信息的user信息
    
    @Expose
    public UserInfo send_user_info; //转发信息的user信息
    
    /**
     * audio_text, audio_url and audio_type belong to the forward record itself, not to the item in
     * content_info.
     */
    @Expose
    public String audio_text;
    
    @Expose
    public String audio_url;
    
    @Expose
    public int audio_type;

    /**
     * Declared as the abstract ContentInfo, so the concrete kind is fixed when this field is
     * filled. Callers reach kind-specific behaviour only through the ContentInfo methods.
     */
    @Expose
    public ContentInfo content_info;
      
    
    /**
     * This is a non-static inner class, so every subclass instance is tied to an enclosing
     * ForwardContent and must be created through one, for example outer.new ForwardAudio().
     */
    abstract public class ContentInfo {
    
        public abstract String getTitle();
        public abstract String getContent();
        public abstract String getImageUrl();
        /**
         * Each subclass returns its own fixed string resource, one per kind, so the Context is
         * needed only for the lookup.
         */
        public abstract String getForwardText(Context ctx);
        public abstract void gotoPageActivity(Context ctx);
        /**
         * Each implementation returns true only when the nested object set by setData is non-null;
         * the display getters do not depend on it.
         */
        public abstract boolean isValidData();
        /**
         * In every subclass, this returns the nested object from setData, or null when that object
         * is absent.
         */
        public abstract Object getCurrentForwardItemObject();
        /**
         * Every subclass returns its raw is_delete int as parsed; none turns it into a boolean.
         */
        public abstract int getIsDelete();
        /**
         * The program kind returns 0 and null for these three, while the other kinds read their
         * own userid, nickname and face_url fields.
         */
        public abstract int getUserId();
        public abstract String getNickName();
        public abstract String getFaceUrl();
        
        /**
         * These are package-private, so only code in this package can set or read the nested
         * object. Each subclass casts the argument to its own type, so passing a different kind
         * throws ClassCastException.
         */
        abstract void setData(Object data);
        abstract Object getData();
                
    }

    /**
     * Forwarded program: the title comes from name and the subtitle from the station name and
     * frequency. A tap opens the program detail screen by program_id.
     */
    public class ForwardProgram extends ContentInfo{
        
        public int fm_id;
        
        @Expose
        public String name;
        
        public String cover_base_url;
        
        public String frequency;
        
        public String fm_name;

        public int album_id;

        @Expose
        public int program_id;
        
        public int is_delete;
        
        /**
         * A second ForwardProgram held through setData; only its presence, not its fields, drives
         * isValidData and getCurrentForwardItemObject.
         */
        @Expose
        ForwardProgram program;
        
        @Override
        public void gotoPageActivity(Context ctx) 
        {            
            ActivityLauncher.openProgramDetail(ctx, program_id);
       
        }
        
        @Override
        void setData(Object data) {
            this.program = (ForwardProgram)data;
        }
        
        
        Object getData() {
            return this.program;
        }
        
        public boolean isValidData() {
            return program != null;
        }

        public Object getCurrentForwardItemObject() {
            return isValidData()?program:null;
        }
        
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_program);
        }
        
        public String getTitle() {
            return name;
        }
        
        public String getContent() {
            // When frequency is set, it is appended straight after fm_name with no separator. For
            // fm_name Alpha and frequency 98 the result is Alpha98, and with frequency null it is
            // just Alpha.
            if(frequency!=null)
            {
                return fm_name + frequency;
            }else
            {
                return fm_name;
            }
            
        }
        
        /**
         * The image is cover_base_url exactly as sent.
         */
        public String getImageUrl() {
            return cover_base_url;
        }
        
        public int getIsDelete() {
            return is_delete;
        }

        /**
         * Programs carry no owner user here, so this returns 0 and the nickname and face getters
         * below return null; callers must cope with both.
         */
        public int getUserId() {
            return 0;
        }
        public String getNickName() {
            return null;
        }
        
        public String getFaceUrl() {
            return null;
        }
        
    }

    /**
     * Forwarded single audio track, titled by audio_name with album_name as its subtitle, and
     * played rather than opened on tap.
     */
    public class ForwardAudio extends ContentInfo{
        @Expose
        public int vod_id;
        
        @Expose
        public String audio_name;
        
        @Expose
        public String cover_base_url;
        
        @Expose
        public int album_id;
        
        @Expose
        public String album_name;
        
        @Expose
        ForwardAudio audio;
        
        @Expose
        public int is_delete;
        
        @Expose
        public int userid;
        
        @Expose
        public String face_url;
        
        @Expose
        public String nickname;
        
        @Expose
        public String play_url;
        
        public Object getCurrentForwardItemObject() {
            return isValidData()?audio:null;
        }
        
        @Override
        public boolean isValidData() {
            return audio != null;
        }
        @Override
        public void gotoPageActivity(Context ctx) 
        {
            // When album_id is non-zero, the play source is album_ plus the id, so album 42 gives
            // album_42; when album_id is 0, an empty string is passed instead.
            PlayOperationHelper.toPlayVod(album_id != 0 ? "album_" + album_id : "", vod_id); 
        }
        
        public String getTitle() {
            return audio_name;
        }
        
        public String getContent() {

            return album_name;
        
        }

        @Override
        public String getImageUrl() {
            return cover_base_url;
        }
        
        @Override
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_audio);
        }
        
        @Override
        public void setData(Object data) {
            // Declared public here, which widens the package-private abstract method, so code
            // outside this package can set the nested audio on this kind.
            this.audio = (ForwardAudio)data;
        }
        
        @Override
        public Object getData() {
            return this.audio;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
    }

    /**
     * Forwarded album, with title and cover from its own fields and the owner's nickname as
     * subtitle. A tap opens the album detail screen by album_id.
     */
    public class ForwardAlbum extends ContentInfo{
    
        @Expose
        public int album_id;
        
        @Expose
        public String title;
        
        @Expose
        public String cover_base_url;
        
        @Expose
        public int is_delete;
        
        @Expose
        ForwardAlbum album;
        
        @Expose
        public int userid;
        
        @Expose
        public String nickname;
        
        @Expose
        public String face_url;
        
        @Override
        public void gotoPageActivity(Context ctx)
        {
            ActivityLauncher.openAlbumDetail(ctx, album_id);
        }
        
        @Override
        void setData(Object data) {
            this.album = (ForwardAlbum)data;
        }
        
        
        Object getData() {
            return this.album;
        }
        
        public boolean isValidData() {
            return album != null;
        }
        
        public Object getCurrentForwardItemObject() {
            return isValidData()?album:null;
        }
        
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_album);
        }
        
        public String getTitle() {
            return title;
        }
        
        /**
         * The subtitle is the owner's nickname, so getContent and getNickName return the same
         * value.
         */
        public String getContent() {
            return nickname;
        }
        
        public String getImageUrl() {
            return cover_base_url;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
        
    }
    
    
    /**
     * Forwarded speech item: audio_text serves as its title, the nickname as its subtitle and
     * face_url as its image.
     */
    public class ForwardSpeech extends ContentInfo{
        @Expose
        public int speech_id;
        @Expose
        public String audio_text;
        @Expose
        public int is_delete;
        @Expose
        public String face_url;
        public int userid;
        @Expose
        public int audio_ori_type;
        @Expose
        public String audio_full_url;
        @Expose
        public String nickname;
        public int duration;
        ForwardSpeech speech;
        @Override
        public void gotoPageActivity(Context ctx) 
        {
            // Opens the foreground page of userid; speech_id plays no part in the navigation.
            ActivityLauncher.openUserForeground(ctx, userid);
            
        }
        @Override
        public boolean isValidData() {
            return speech != null;
        }

        @Override
        public Object getCurrentForwardItemObject() {
            return isValidData()?speech:null;
        }
        
        @Override
        public String getForwardText(Context ctx) {
            return ctx.getString(R.string.my_forward_ta_speech);
        }
        
        @Override
        public String getTitle() {
            return audio_text;
        }

        @Override
        public String getContent() {
            return nickname;
        }

        @Override
        public String getImageUrl() {
            // Uses face_url as the image because this kind declares no cover field.
            return face_url;
        }

        @Override
        void setData(Object data) {
            speech=(ForwardSpeech)data;
        }

        @Override
        Object getData() {
            return speech;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
    }
    
    
    /**
     * Forwarded live station, started with toPlayLive on tap.
     */
    public class ForwardFm extends ContentInfo{
        @Expose
        public int fm_id;
        @Expose
        public String name;
        @Expose
        public int radio_id;
        @Expose
        public String frequency;
        @Expose
        public String radio_name;
        public String cover_base_url;
        @Expose
        public int userid;
        @Expose
        public int is_delete;
        @Expose
        public String nickname;
        @Expose
        public String face_url;
        ForwardFm fm;
        
        @Override
        public void gotoPageActivity(Context ctx) 
        {
            // Starts live playback using fm_id alone.
            PlayOperationHelper.toPlayLive(fm_id);
  
        }
        @Override
        public boolean isValidData() {
            return fm != null;
        }

        @Override
        public Object getCurrentForwardItemObject() {
            return isValidData()?fm:null;
        }
        
        @Override
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_fm);
        }
        
        public String getTitle() {
            // Joins name and frequency with no separator, so Alpha and 98 give Alpha98.
            return name+frequency;
        }
        
        public String getContent() {
            return radio_name;
        }
        
        public String getImageUrl() {
            return cover_base_url;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        void setData(Object data) {
            this.fm=(ForwardFm)data;
        }

        @Override
        Object getData() {
            return fm;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            // Reads the nickname from this object, not from the nested fm.
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
    }
    
    
    
    /**
     * Forwarded private radio, labelled with the privateradio string, titled by fm_name and
     * showing the owner's nickname below.
     */
    public class ForwardRadio extends ContentInfo{
        @Expose
        public int user_fm_id;
        @Expose
        public String fm_name;
        @Expose
        public int userid;
        @Expose
        public int is_delete;
        @Expose
        public String cover_base_url;
        @Expose
        public String nickname;
        @Expose
        public String face_url;
        @Expose
        public int fm_type;
        ForwardRadio radio;
        
        @Override
        public void gotoPageActivity(Context ctx) 
        {
        }
        @Override
        public boolean isValidData() {
            return radio != null;
        }

        @Override
        public Object getCurrentForwardItemObject() {
            return isValidData()?radio:null;
        }
        
        @Override
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_privateradio);
        }
        
        public String getTitle() {
            return fm_name;
        }
        
        public String getContent() {
            // The subtitle is the owner's nickname, the same value that getNickName returns.
            return nickname;
        }
        
        public String getImageUrl() {
            return cover_base_url;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        void setData(Object data) {
            this.radio=(ForwardRadio)data;
        }

        @Override
        Object getData() {
            return radio;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
    }

    
    /**
     * Forwarded program of a private radio, with programme_name as the title and user_fm_name as
     * the subtitle.
     */
    public class ForwardRadioProgram extends ContentInfo{
        @Expose
        public int fm_programme_id;
        @Expose
        public String programme_name;
        @Expose
        public int is_delete;
        @Expose
        public String cover_base_url;
        @Expose
        public int userid;
        @Expose
        public  String nickname;
        @Expose
        public String face_url;
        @Expose
        public int user_fm_id;
        @Expose
        public String user_fm_name;
        ForwardRadioProgram radioprogram;
        @Override
        public void gotoPageActivity(Context ctx) 
        {
        }
        @Override
        public boolean isValidData() {
            return radioprogram != null;
        }

        @Override
        public Object getCurrentForwardItemObject() {
            return isValidData()?radioprogram:null;
        }
        
        @Override
        public String getForwardText(Context ctx) {
            
            return ctx.getString(R.string.my_forward_ta_private_program);
        }
        
        public String getTitle() {
            return programme_name;
        }
        
        public String getContent() {
            return user_fm_name;
        }
        
        public String getImageUrl() {
            return cover_base_url;
        }

        @Override
        public int getIsDelete() {
            return is_delete;
        }
        
        @Override
        void setData(Object data) {
            this.radioprogram=(ForwardRadioProgram)data;
        }

        @Override
        Object getData() {
            return radioprogram;
        }
        
        @Override
        public int getUserId() {
            return userid;
        }
        
        @Override
        public String getNickName() {
            return nickname;
        }
        
        @Override
        public String getFaceUrl() {
            return face_url;
        }
    }
}
