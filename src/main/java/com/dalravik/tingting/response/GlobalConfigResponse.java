/*
 * Gson-mapped global configuration reply whose fields are private and reached through getters and
 * setters rather than public fields. The data object nests an icon config bean, a colour config
 * bean, a delete_client_cache string and an activity block. The activity block in turn holds one
 * entry that carries only an integer open flag.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FunctionBean;
import com.dalravik.tingting.bean.GlobalColors;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//全局配置信息
public class GlobalConfigResponse extends BaseResponse {
    @Expose
    private GlobalConfigInfo data;

    public GlobalConfigInfo getData() {
        return data;
    }

    public void setData(GlobalConfigInfo data) {
        this.data = data;
    }

    public class GlobalConfigInfo {

        /**
         * The getter name differs from the field: it returns the bean parsed from the icon_config
         * key.
         */
        public FunctionBean getFunction() {
            return icon_config;
        }

        @Expose
        private FunctionBean icon_config;

        /**
         * Returns the bean parsed from the color_config key.
         */
        public GlobalColors getGlobalColors() {
            return color_config;
        }

        @Expose
        private GlobalColors color_config;

        public String getDelete_client_cache() {
            return delete_client_cache;
        }

        public void setDelete_client_cache(String delete_client_cache) {
            this.delete_client_cache = delete_client_cache;
        }

        @Expose
        private String delete_client_cache;
        @Expose
        private ActiveConfigInfo activity;

        public ActiveConfigInfo getActivity() {
            return activity;
        }

        public void setActivity(ActiveConfigInfo activity) {
            this.activity = activity;
        }
    }


    public class ActiveConfigInfo {

        public ActiveOne getOneInfo() {
            return oneInfo;
        }

        public void setOneInfo(ActiveOne oneInfo) {
            this.oneInfo = oneInfo;
        }

        @Expose
        @SerializedName("2015zbds")
        private ActiveOne oneInfo;

    }

    public class ActiveOne {
        @Expose
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }

}
