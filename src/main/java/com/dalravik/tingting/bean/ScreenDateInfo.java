/*
 * Holder pairing a time id with its display name, both set by the constructor.
 */
package com.dalravik.tingting.bean;

public class ScreenDateInfo {

	public String id;//时间的id
	public String name;//时间的name
	
	public ScreenDateInfo(String id,String name){
		this.id=id;
		this.name=name;
	}
}
