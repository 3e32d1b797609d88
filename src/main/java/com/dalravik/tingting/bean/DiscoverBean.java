package com.dalravik.tingting.bean;

/**
 * DiscoverBean is responsible for all elements of discover page.
 */
public interface DiscoverBean {

}
