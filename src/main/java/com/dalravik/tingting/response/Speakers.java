/*
 * Gson-mapped id and name pair describing one speaker in a topic's detail.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class Speakers {
    @Expose
    public int id;
    @Expose
    public String name;
}
