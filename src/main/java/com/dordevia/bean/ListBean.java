/*
 * Field holder that mirrors a product list sample: a total count with its display text, a title,
 * the cart count, the goods entries and the category tabs.
 */
package com.dordevia.bean;

import java.util.List;

public class ListBean {

    /**
     * cart_count : 0
     * total_text : 一共3件商品
     * total : 3
     * goods_list : [{"pro_name":"TTTT","thumb":"$uploads/art/201911/all/10412364_2155e2f8c59273ab43df3f526_815x1080.jpg","pro_id":118,"cate_id":38,"sale_price":2.35,"market_price":34.35,"freight_icon":"","is_fav":0,"is_cart":0},{"pro_name":"TTTT","thumb":"$uploads/art/201911/all/10412364_2155e2f8c59273ab43df3f526_815x1080.jpg","pro_id":118,"cate_id":38,"sale_price":2.35,"market_price":34.35,"freight_icon":"","is_fav":0,"is_cart":0},{"pro_name":"TTTT","thumb":"$uploads/art/201911/all/10412364_2155e2f8c59273ab43df3f526_815x1080.jpg","pro_id":118,"cate_id":38,"sale_price":2.35,"market_price":34.35,"freight_icon":"","is_fav":0,"is_cart":0}]
     * title : 计费
     * cate_list [{"cate_name":"全部","cate_id":"0"},{"cate_name":"零售","cate_id":"Y"},{"cate_name":"批发","cate_id":"P"}]
     * freight_icon:
     */

    public int cart_count;
    public String total_text;
    /**
     * total is the item count and total_text is its ready-made label, for example 3 and 一共3件商品 in
     * the sample.
     */
    public int total;
    public String title;
    public String freight_icon;
    public List<GoodsBean> goods_list;
    /**
     * cate_list gives the tabs and goods_list gives the products. Each stays null until something
     * assigns it, so check before iterating.
     */
    public List<CateBean> cate_list;

    public class CateBean {
        /**
         * cate_name : 全部
         * cate_id : 0
         */

        public String cate_name;
        public int id;

    }

    /**
     * One product card, which GoodsDetailsBean also uses for recommendations. Its prices are kept
     * as formatted text, and is_fav and is_cart are ints rather than booleans.
     */
    public class GoodsBean {
        /**
         * pro_name : TTTT
         * thumb : $uploads/art/201911/all/10412364_2155e2f8c59273ab43df3f526_815x1080.jpg
         * pro_id : 118
         * cate_id : 38
         * sale_price : 2.35
         * market_price : 34.35
         * freight_icon :
         * is_fav : 0
         * is_cart : 0
         */

        public String pro_name;
        public String thumb;
        public int id;
        public String price_start;
        public String market_price;
        public String price_end;
        public int is_fav;
        public int is_cart;
    }
}
