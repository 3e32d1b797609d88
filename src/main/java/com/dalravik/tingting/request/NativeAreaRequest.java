/*
 * Adds no fields, so it carries only what BaseRequest holds.
 */
package com.dalravik.tingting.request;

public class NativeAreaRequest extends BaseRequest{

    public NativeAreaRequest() {
    }

}
