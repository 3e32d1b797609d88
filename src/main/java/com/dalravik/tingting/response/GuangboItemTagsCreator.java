/*
 * Rebuilds a RadioTypeResponse.GuangboItemTags from a Parcel and sizes arrays of it, serving as
 * that class's CREATOR for Android parcelling.
 */
package com.dalravik.tingting.response;

import android.os.Parcel;
import android.os.Parcelable;

final class GuangboItemTagsCreator implements
        Parcelable.Creator<RadioTypeResponse.GuangboItemTags> {
    @Override
    public RadioTypeResponse.GuangboItemTags[] newArray(int size) {
        return new RadioTypeResponse.GuangboItemTags[size];
    }

    @Override
    public RadioTypeResponse.GuangboItemTags createFromParcel(Parcel source) {
        RadioTypeResponse.GuangboItemTags itemWithTags = new RadioTypeResponse.GuangboItemTags();
        // Reads must follow writeToParcel's order, id then name; reversing them would misread the
        // parcel.
        itemWithTags.id = source.readInt();
        itemWithTags.name = source.readString();
        return itemWithTags;
    }
}
