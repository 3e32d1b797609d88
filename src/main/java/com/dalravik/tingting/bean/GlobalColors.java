/*
 * Maps a JSON object keyed "1" to "7" onto seven integer lists; @SerializedName supplies the
 * numeric keys, which can't be Java field names. A key missing from the JSON leaves its list null.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GlobalColors {
	
	@Expose
	@SerializedName("1")
	public ArrayList<Integer> oneColor;
	
	@Expose
	@SerializedName("2")
	public ArrayList<Integer> twoColor;
	
	@Expose
	@SerializedName("3")
	public ArrayList<Integer> threeColor;
	
	@Expose
	@SerializedName("4")
	public ArrayList<Integer> fourColor;
	
	@Expose
	@SerializedName("5")
	public ArrayList<Integer> fiveColor;
	
	@Expose
	@SerializedName("6")
	public ArrayList<Integer> sixColor;
	
	@Expose
	@SerializedName("7")
	public ArrayList<Integer> sevenColor;

}
