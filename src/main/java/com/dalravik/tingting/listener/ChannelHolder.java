/*
 * An empty public class with no fields, methods or state.
 */
package com.dalravik.tingting.listener;

public class ChannelHolder {
	
}
