/*
 * Maps a reply describing one programme of a private radio: data holds a PrivateFmProgramInfo that
 * pairs an Owner with an FmProgram. The nested inner classes have public @Expose fields that Gson
 * fills from matching JSON keys, alongside plain getters and setters for other code. Each level's
 * toString joins its own fields with the next level's text, so the whole tree can be logged, with
 * absent members printed as null.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PrivateRadioTag;
import com.dalravik.tingting.util.SerializableViewType;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 私有电台专辑
 * 
 */
public class PrivateFmProgramResponse extends BaseResponse {

	@Expose
	public PrivateFmProgramInfo data;

	public class PrivateFmProgramInfo extends SerializableViewType {

		private static final long serialVersionUID = -5615540288163044053L;
		
		/**
		 * Either reference stays null when its key is missing from the reply; the getters return
		 * it unchecked.
		 */
		@Expose
		public Owner owner;
		
		@Expose
		public FmProgram programme;

		public Owner getOwner() {
			return owner;
		}

		@Override
		public String toString() {
			return "PrivateFmProgramInfo [owner=" + owner + ", programme="
					+ programme + "]";
		}

		public void setOwner(Owner owner) {
			this.owner = owner;
		}

		public FmProgram getProgramme() {
			return programme;
		}

		public void setProgramme(FmProgram programme) {
			this.programme = programme;
		}
		
	}
	
	/**
	 * Matches MyPrivateRadioResponse.Owner field for field but is a distinct type, so code
	 * handling both replies has to copy values across by hand.
	 */
	public class Owner implements Serializable{
		/**
		 * Copies written by Java serialization under an older value fail to read back with
		 * InvalidClassException, so this must stay fixed while such copies exist.
		 */
		private static final long serialVersionUID = 2814216932978188760L;

		@Expose
		public int userid;

		@Expose
		public String nickname;

		@Expose
		public String face_url;

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getFace_url() {
			return face_url;
		}

		public void setFace_url(String face_url) {
			this.face_url = face_url;
		}

		@Override
		public String toString() {
			return "Owner [userid=" + userid + ", nickname=" + nickname
					+ ", face_url=" + face_url + "]";
		}

	}
	
	/**
	 * Mixes programme fields with radio-prefixed ones such as user_fm_id, fm_name, fm_cover_url
	 * and fm_verify_status in one flat object.
	 */
	public class FmProgram implements Serializable{

		private static final long serialVersionUID = -5400960539534264610L;

		@Expose
		public int fm_programme_id;

		@Expose
		public String programme_name;

		@Expose
		public String cover_url;

		@Expose
		public String relative_cover_url;

		@Expose
		public int play_times;

		@Expose
		public String programme_intro;

		@Expose
		public int favorite_times;

		@Expose
		public int content_class_id;

		@Expose
		public String content_class_name;

		/**
		 * tags holds integers and tags_list holds PrivateRadioTag objects; they are parsed
		 * separately and nothing here keeps them consistent.
		 */
		@Expose
		public ArrayList<Integer> tags;

		@Expose
		public ArrayList<PrivateRadioTag> tags_list;

		@Expose
		public String recommendation;

		@Expose
		public boolean is_favo;

		@Expose
		public int verify_status;

		@Expose
		public int acl;

		@Expose
		public int user_fm_id;

		@Expose
		public int fm_verify_status;

		@Expose
		public String fm_name;
		
		@Expose
		public String fm_cover_url;

		public int getFm_programme_id() {
			return fm_programme_id;
		}

		public void setFm_programme_id(int fm_programme_id) {
			this.fm_programme_id = fm_programme_id;
		}

		public String getProgramme_name() {
			return programme_name;
		}

		public void setProgramme_name(String programme_name) {
			this.programme_name = programme_name;
		}

		public String getCover_url() {
			return cover_url;
		}

		public void setCover_url(String cover_url) {
			this.cover_url = cover_url;
		}

		public String getRelative_cover_url() {
			return relative_cover_url;
		}

		public void setRelative_cover_url(String relative_cover_url) {
			this.relative_cover_url = relative_cover_url;
		}

		public int getPlay_times() {
			return play_times;
		}

		public void setPlay_times(int play_times) {
			this.play_times = play_times;
		}

		public String getProgramme_intro() {
			return programme_intro;
		}

		public void setProgramme_intro(String programme_intro) {
			this.programme_intro = programme_intro;
		}

		public int getFavorite_times() {
			return favorite_times;
		}

		public void setFavorite_times(int favorite_times) {
			this.favorite_times = favorite_times;
		}

		public int getContent_class_id() {
			return content_class_id;
		}

		public void setContent_class_id(int content_class_id) {
			this.content_class_id = content_class_id;
		}

		public String getContent_class_name() {
			return content_class_name;
		}

		public void setContent_class_name(String content_class_name) {
			this.content_class_name = content_class_name;
		}

		/**
		 * Returns the stored list itself, so edits made through it change this object.
		 */
		public ArrayList<Integer> getTags() {
			return tags;
		}

		public void setTags(ArrayList<Integer> tags) {
			this.tags = tags;
		}

		public ArrayList<PrivateRadioTag> getTags_list() {
			return tags_list;
		}

		public void setTags_list(ArrayList<PrivateRadioTag> tags_list) {
			this.tags_list = tags_list;
		}

		/**
		 * Named isIs_favo because the JavaBean is-prefix is put in front of the field name is_favo
		 * as it stands.
		 */
		public boolean isIs_favo() {
			return is_favo;
		}

		public void setIs_favo(boolean is_favo) {
			this.is_favo = is_favo;
		}

		public int getAcl() {
			return acl;
		}

		public void setAcl(int acl) {
			this.acl = acl;
		}

		public int getUser_fm_id() {
			return user_fm_id;
		}

		public void setUser_fm_id(int user_fm_id) {
			this.user_fm_id = user_fm_id;
		}

		public String getFm_name() {
			return fm_name;
		}

		public void setFm_name(String fm_name) {
			this.fm_name = fm_name;
		}

		/**
		 * Leaves out recommendation, verify_status, fm_verify_status and fm_cover_url, so those
		 * values never show in text built from this method.
		 */
		@Override
		public String toString() {
			return "FmProgram [fm_programme_id=" + fm_programme_id
					+ ", programme_name=" + programme_name + ", cover_url="
					+ cover_url + ", relative_cover_url=" + relative_cover_url
					+ ", play_times=" + play_times + ", programme_intro="
					+ programme_intro + ", favorite_times=" + favorite_times
					+ ", content_class_id=" + content_class_id
					+ ", content_class_name=" + content_class_name + ", tags="
					+ tags + ", tags_list=" + tags_list + ", is_favo="
					+ is_favo + ", acl=" + acl + ", user_fm_id=" + user_fm_id
					+ ", fm_name=" + fm_name + "]";
		}
		
	}
}
