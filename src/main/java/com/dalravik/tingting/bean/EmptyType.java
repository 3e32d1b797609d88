package com.dalravik.tingting.bean;

/**
 * Adds nothing to ViewTypeBean; only its type tells it apart.
 */
public class EmptyType extends ViewTypeBean {
	
	
}
