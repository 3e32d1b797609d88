/*
 * Response holding a list of SimilarBaseInfo entries; the list starts empty rather than null.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.playentity.SimilarBaseInfo;

import java.util.ArrayList;

public class SimilarResponse extends BaseResponse {
    public ArrayList<SimilarBaseInfo> guessList = new ArrayList<SimilarBaseInfo>();
}
