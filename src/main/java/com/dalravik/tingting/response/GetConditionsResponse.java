/*
 * Maps the filter options in one reply: data holds lists of areas, station languages, program
 * classes, program languages, day strings and station classes. Area and language entries each nest
 * a sub list of AreaInformaton or LangInformation as a second level, while the class entries carry
 * isClick booleans and FmLang carries isClickAble beside its id and name. Every nested class
 * implements DiscoverBean and Serializable with its own fixed serialVersionUID.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.AreaInformaton;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.LangInformation;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @ClassName: GetConditionsResponse
 * @Description: 电台 节目 地区 语言 筛选条件
 * 
 */
public class GetConditionsResponse extends BaseResponse {

	/**
	 * Serializable so the whole set of conditions can be stored or passed as one object; the fixed
	 * serialVersionUID keeps data written earlier readable while the fields stay compatible.
	 */
	public class Conditions implements Serializable {
		private static final long serialVersionUID = 2057513205358527685L;
		@Expose
		public ArrayList<AreaAbout> area_list;
		@Expose
		public ArrayList<FmLang> fm_lang_list;
		@Expose
		public ArrayList<ProgrammeClass> programme_class_list;
		@Expose
		public ArrayList<ProgrammeLang> programme_lang_list;
		/**
		 * Plain strings, unlike the other lists, which hold objects with an id and a name.
		 */
		@Expose
		public ArrayList<String> day_list;
		// 分类
		@Expose
		public ArrayList<FmClass> fm_class_list;
	}

	/**
	 * Two levels: this entry is the top level and sub lists its second-level AreaInformaton
	 * entries.
	 */
	public class AreaAbout implements DiscoverBean, Serializable {

		private static final long serialVersionUID = 119142789424243729L;
		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public ArrayList<AreaInformaton> sub;// 二级菜单

	}

	public class FmLang implements DiscoverBean, Serializable {
		private static final long serialVersionUID = 833942351181806641L;
		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public ArrayList<LangInformation> sub;// 二级菜单
		/**
		 * Spelled isClickAble here but isClick on ProgrammeClass and FmClass; code reading these
		 * flags must use each name as it stands.
		 */
		@Expose
		public boolean isClickAble;
	}

	public class ProgrammeClass implements DiscoverBean, Serializable {
		private static final long serialVersionUID = 7296553602515229468L;
		@Expose
		public int id;

		@Expose
		public String name;
		/**
		 * Mapped from the JSON key isClick, so the same name is also serialized out when the
		 * object is written.
		 */
		@Expose
		public boolean isClick;
	}

	public class FmClass implements DiscoverBean, Serializable {
		private static final long serialVersionUID = 529201267962057854L;
		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public boolean isClick;
	}

	/**
	 * Shares its sub type, LangInformation, with FmLang, but has no click flag.
	 */
	public class ProgrammeLang implements DiscoverBean, Serializable {
		private static final long serialVersionUID = 3314580273572505467L;

		@Expose
		public int id;
		@Expose
		public String name;

		@Expose
		public ArrayList<LangInformation> sub;// 二级菜单
	}

	@Expose
	public Conditions data;
}
