/*
 * Now-playing program from JSON, with start and end strings, a nested next program of the same
 * type and the program's anchors.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class CurrentProgram {
	@Expose public String program_name;
	@Expose public int program_id;		//插播或专辑的id
	@Expose public int album_id;
	@Expose public String st;
	@Expose public String et;
	@Expose public CurrentProgram next_program_info;
	@Expose public ArrayList<AnchorsList> anchors_info_list;
	@Expose public String anchorStr;
	/**
	 * Joins anchor names with a space after each, so ["A","B"] gives "A B ", and caches the result
	 * in anchorStr. With a null or empty list it returns the previous anchorStr unchanged, which
	 * may be null.
	 */
	public String getAnchors(){
		
		StringBuffer strBuffer = new StringBuffer();
		if(this.anchors_info_list != null
				&& this.anchors_info_list.size() > 0){
			for(int i = 0 ; i < this.anchors_info_list.size() ; i ++){
				strBuffer.append(this.anchors_info_list.get(i).anchor_name+" ");
			}
			anchorStr = strBuffer.toString();
		}
		
		
		return anchorStr;
		
	}
}
