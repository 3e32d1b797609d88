/*
 * Simple holder pairing a name with an image string, both set by the constructor.
 */
package com.dalravik.tingting.bean;

public class RadioSav {

	public String name;
	public String image;
	
	public RadioSav(String name,String image){
		this.name=name;
		this.image=image;
	}
	
}
