/*
 * Gson model of a radio category reply: data lists GuangboItem categories, each with id, type,
 * name, key and a list of GuangboItemTags. Tags are parcelled as id then name, rebuilt by
 * GuangboItemTagsCreator, and compare equal by name alone.
 */
package com.dalravik.tingting.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class RadioTypeResponse extends BaseResponse {

    @Expose
    public DiscoverInfo data;

    public class DiscoverInfo {
        @Expose
        public ArrayList<GuangboItem> guangbo;

    }

    /**
     * A fixed serialVersionUID keeps serialized instances compatible while the class changes only
     * compatibly.
     */
    public class GuangboItem implements Serializable {

        private static final long serialVersionUID = 7728927336673209383L;

        @Expose
        public int id;
        @Expose
        public String type;
        @Expose
        public String name;

        @Expose
        public String key;

        @Expose
        public ArrayList<GuangboItemTags> tags;
    }

    /**
     * Static, so GuangboItemTagsCreator can construct it without an outer RadioTypeResponse
     * instance.
     */
    public static class GuangboItemTags implements Parcelable, Serializable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        public static final Parcelable.Creator<GuangboItemTags> CREATOR = new GuangboItemTagsCreator();

        @Expose
        public int id;

        @Expose
        public String name;

        /**
         * Compares by name only: tags with ids 3 and 5 that share a name are equal.
         */
        @Override
        public boolean equals(Object obj) {
            GuangboItemTags itemTags = (GuangboItemTags) obj;
            return name.equals(itemTags.name);
        }
    }
}
