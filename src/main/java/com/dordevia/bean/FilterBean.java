package com.dordevia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterBean {

    public List<Filters> filters;

    public class Filters {
        /**
         * nums : 1
         * content : [{"option_id":"2","option_title":"雪纺","chose":false}]
         * title : 材质
         * chose:true
         */
        public boolean chose;
        public int nums;
        /**
         * The group label, sent as name or, as in the sample, title.
         */
        @SerializedName(value = "name", alternate = "title")
        public String name;

        public List<Content> content;

    }

    public class Content {
        /**
         * option_id : 2
         * option_title : 雪纺
         * chose : false
         * gender_id
         *
         */
        public boolean chose;

        public int is_selected;
        /**
         * The value comes from whichever listed key the JSON carries, so every filter group fills
         * this one id field.
         */
        @SerializedName(value = "age_id", alternate = {"gender_id", "types_id", "id", "color_id", "occasion_id", "season_id",
                "pattern_id", "fit_id", "fabric_id", "material_id"})
        public int age_id;

        /**
         * Category entries send cate_name and other options send title; both map here.
         */
        @SerializedName(value = "title", alternate = "cate_name")
        public String title;

        /**
         * w_start_price
         * w_end_price
         * f_start_price
         * f_end_price
         */
        public int w_start_price;
        public int w_end_price;
        public int f_start_price;
        public int f_end_price;


    }
}
