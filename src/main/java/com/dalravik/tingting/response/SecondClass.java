/*
 * Gson-mapped id and name pair, used for category fields elsewhere in these responses.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class SecondClass {
    @Expose
    public int id;
    @Expose
    public String name;
}
