/*
 * Declares no fields, so it carries only the cache, session, client and version values set by
 * BaseRequest.
 */
package com.dalravik.tingting.request;

public class AddRadioAreaRequest extends BaseRequest {
}
