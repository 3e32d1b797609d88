/*
 * Gson-mapped version check: data wraps new_versions, which holds the download url, version
 * string, force flag and intro text. Fields are private and read only through getters, so parsed
 * values cannot be changed by callers.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UpdateVersionResponse extends BaseResponse {
    public static class UpdateInfo implements Serializable {
        /**
         * Fixed id keeps serialized copies readable across builds as long as the fields stay
         * compatible.
         */
        private static final long serialVersionUID = -4221047278594643606L;
        @Expose
        private String url;
        @Expose
        private String v;
        @Expose
        private int force;
        @Expose
        private String intro;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return v;
        }

        /**
         * Returns the raw integer; deciding which values mean a forced update is left to the
         * caller.
         */
        public int getForce() {
            return force;
        }

        public String getIntro() {
            return intro;
        }
    }

    public class UpdateResult {
        @Expose
        private UpdateInfo new_versions;

        /**
         * Null when the JSON has no new_versions object.
         */
        public UpdateInfo getNewVersion() {
            return new_versions;
        }
    }

    @Expose
    private UpdateResult data;

    public UpdateResult getData() {
        return data;
    }
}
