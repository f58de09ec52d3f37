/*
 * Field holder for the main page: a currency symbol, a nested Data block with the logo and cart
 * count, top title icons, banners, and content sections that each carry a background and a list of
 * tiles.
 */
package com.dordevia.bean;

import java.util.List;

public class MainBean {


    /**
     * data
     * maincontent
     * top_arr
     * banner
     */

    public String currency_icon;//价格符号

    /**
     * Data groups the page-wide values, so the logo and cart count are read from data, not from
     * the lists below.
     */
    public Data data;
    public List<MainContentBean> maincontent;
    public List<TopTitleBean> top_arr;
    public List<BannerBean> banner;

    public class BannerBean {
        /**
         * image : $uploads/art/202004/a2ddd66e35828d76d529552f514205db_2340x660.png
         * id : 2
         */

        public String image;
        public int id;
        public String title;

    }

    /**
     * One top-row entry. In the sample the image is wrapped as ![name](path) rather than given as
     * a bare path, so it may need unwrapping before it is loaded.
     */
    public class TopTitleBean {
        /**
         * title : 女装
         * iamge : ![女装]($uploads/indexicon/1.png)
         * id : 6
         */

        public String title;
        public String image;
        public int id;
    }

    /**
     * One content section, whose contents list holds its tiles, each with a title, an image path
     * and a category id.
     */
    public class MainContentBean {
        /**
         * title : 分类
         * id : 1577593177463
         * background_image : $uploads/art/202003/bg01.png
         * contents : [{"title":"流行车","images":"$uploads/art/201911/all/u=1476654510,2253515805&fm=26&gp=0.jpg","cate_id":""},{"title":"女士成衣","images":"$uploads/art/201911/all/u=972496661,1217134346&fm=26&gp=0.jpg","cate_id":""}]
         */

        public String title;
        public int id;
        public String background_image;
        public List<ContentBean> contents;
    }

    public class ContentBean {
        /**
         * title : 流行车
         * images : $uploads/art/201911/all/u=1476654510,2253515805&fm=26&gp=0.jpg
         * cate_id :
         */

        public String title;
        public String images;
        public int cate_id;
    }

    public class Data {
        /**
         * logo : $uploads/art/202006/aab7527e49ceb01d4ec1316c42f22c68.png
         * cart_count : 2
         * freight_icon : $uploads/art/202004/0ac2c7d5c76df92489bf725908afffbc.png
         */

        public String logo;
        public int cart_count;
        public String freight_icon;
    }
}
