/*
 * Maps a reply about the user's own radio into nested objects: data holds a MyPrivateRadio, which
 * pairs a UserFm describing the radio with an Owner describing its user. The nested types are
 * inner classes whose public @Expose fields Gson fills directly, and they also offer plain getters
 * and setters, so other code may use either form. Each toString joins its fields and calls the
 * nested objects' toString in turn, so logging the response prints the whole tree, with missing
 * members shown as the text null.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PrivateRadioTag;
import com.dalravik.tingting.util.SerializableViewType;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的私有电台数据
 */
public class MyPrivateRadioResponse extends BaseResponse {

	@Expose
	public MyPrivateRadio data;
	
	/**
	 * String concatenation turns a data field that was never parsed into the text null rather than
	 * throwing.
	 */
	@Override
	public String toString() {
		return "MyPrivateRadioResponse [data=" + data + "]";
	}

	public class MyPrivateRadio extends SerializableViewType {

		private static final long serialVersionUID = 756252331151155519L;

		/**
		 * The two references are parsed independently, so either may be null when the reply leaves
		 * its key out, and the getters return them unchecked.
		 */
		@Expose
		public UserFm user_fm;

		@Expose
		public Owner owner;

		public UserFm getUser_fm() {
			return user_fm;
		}

		public void setUser_fm(UserFm user_fm) {
			this.user_fm = user_fm;
		}

		public Owner getOwner() {
			return owner;
		}

		public void setOwner(Owner owner) {
			this.owner = owner;
		}

		@Override
		public String toString() {
			return "MyPrivateRadio [user_fm=" + user_fm + ", owner=" + owner
					+ "]";
		}

	}

	/**
	 * Fields come straight from JSON keys of the same names; the accessors below only read or
	 * replace them and add no checks.
	 */
	public class UserFm implements Serializable {

		/**
		 * Copies written by Java serialization under an older value fail to read back with
		 * InvalidClassException, so this must stay fixed while such copies exist.
		 */
		private static final long serialVersionUID = -5685141948571550847L;

		@Expose
		public int user_fm_id;

		@Expose
		public String fm_name;

		@Expose
		public String cover_base_url;
		
		@Expose
		public String relative_cover_url;

		@Expose
		public int content_class_id;

		@Expose
		public String content_class_name;

		@Expose
		public String intro;

		@Expose
		public int total_play_times;

		@Expose
		public int favorite_times;

		@Expose
		public boolean is_permit;

		@Expose
		public int verify_status;

		/**
		 * tags holds plain integers while tags_list holds PrivateRadioTag objects; the two are
		 * parsed separately and nothing here keeps them in step.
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
		public int acl;

		@Expose
		public int fm_type;
		
		

		public String getRelative_cover_url() {
			return relative_cover_url;
		}

		public void setRelative_cover_url(String relative_cover_url) {
			this.relative_cover_url = relative_cover_url;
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

		public String getCover_base_url() {
			return cover_base_url;
		}

		public void setCover_base_url(String cover_base_url) {
			this.cover_base_url = cover_base_url;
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

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public int getTotal_play_times() {
			return total_play_times;
		}

		public void setTotal_play_times(int total_play_times) {
			this.total_play_times = total_play_times;
		}

		public int getFavorite_times() {
			return favorite_times;
		}

		public void setFavorite_times(int favorite_times) {
			this.favorite_times = favorite_times;
		}

		/**
		 * Named isIs_permit because the JavaBean is-prefix is put in front of the field name
		 * is_permit as it stands.
		 */
		public boolean isIs_permit() {
			return is_permit;
		}

		public void setIs_permit(boolean is_permit) {
			this.is_permit = is_permit;
		}

		/**
		 * Returns the stored list itself, not a copy, so edits made through it change this object.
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

		public boolean isIs_favo() {
			return is_favo;
		}

		public void setIs_favo(boolean is_favo) {
			this.is_favo = is_favo;
		}

		public int getFm_type() {
			return fm_type;
		}

		public void setFm_type(int fm_type) {
			this.fm_type = fm_type;
		}

		/**
		 * Leaves out verify_status and recommendation, so those two values never appear in text
		 * built from this method.
		 */
		@Override
		public String toString() {
			return "UserFm [user_fm_id=" + user_fm_id + ", fm_name=" + fm_name
					+ ", cover_base_url=" + cover_base_url
					+ ", content_class_id=" + content_class_id
					+ ", content_class_name=" + content_class_name + ", intro="
					+ intro + ", total_play_times=" + total_play_times
					+ ", favorite_times=" + favorite_times + ", is_permit="
					+ is_permit + ", tags=" + tags + ", tags_list=" + tags_list
					+ ", is_favo=" + is_favo + ", acl=" + acl + ", fm_type="
					+ fm_type + ", relative_cover_url=" + relative_cover_url
					+ "]";
		}

	}

	/**
	 * Has the same three fields and accessors as PrivateFmProgramResponse.Owner but is a separate
	 * type, so one cannot be assigned to the other.
	 */
	public class Owner implements Serializable {

		private static final long serialVersionUID = 8680293184411089010L;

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
}
