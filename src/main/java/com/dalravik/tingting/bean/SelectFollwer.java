/*
 * Serializable holder for one selected entry, with its type, list position, id, name and face_url,
 * and no logic.
 */
package com.dalravik.tingting.bean;

import java.io.Serializable;

public class SelectFollwer implements Serializable{
	private static final long serialVersionUID = 689034162656205915L;
	public String  type;
	public int position;
	public int id;
	public String name;
	public String face_url;

}
