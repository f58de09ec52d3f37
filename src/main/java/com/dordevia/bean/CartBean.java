package com.dordevia.bean;

import java.util.List;

public class CartBean {


    /**
     * total_items : 2
     * freight : [{"is_selected":1,"is_disabled":0,"small_text":"赠品<br/>![普货]($uploads/art/202004/0ac2c7d5c76df92489bf725908afffbc.png)","freight_text":"普货（免费优惠礼品）","freight_price":"<s>$5.00<\/s> $0.00","remarks":"午餐肉beautifully新建好加法问问违法","id":1},{"is_selected":0,"is_disabled":1,"small_text":"赠品＋<br/>![VIP7]($uploads/art/202004/e9e4ac9d2f666537e5e49fcaa20c239c.png)","freight_text":"VIP（不悬挂$50+）","freight_price":"<s>￥2</s> ￥6.00","remarks":"","id":5},{"is_selected":0,"is_disabled":0,"small_text":"赠品","freight_text":"普货【免费优惠礼品】","freight_price":"<s>￥3</s> ￥33.00","remarks":"付款后7天内全额退款<br/>报关时如需要对商品进行改标，改包装等操作需另缴纳费用","id":2}]
     * total_amount : 9.89
     * total_tax : 0.85
     * total_amount_text : 商品价格：
     * total_tax_text : 关税增值税预估：
     * button_text : 提交订单
     * total_qty_text : 总件数
     * country_text : 国家
     * country_id : 20
     * country_img : $uploads/flag/20.png
     * total_qty : 2
     * ship_mode : 1
     * ship_mode_pre : 1684
     * ship_mode_text : 已选择到： 中国仓
     * discounts : {"text":"满$499享9折优惠，您目前还可以购买或再次购买$139.5,即可享受9折优惠。","amount":"¥-0.17"}
     * cart_list : [{"id":1,"pro_id":11,"img":"$uploads/art/202006/4a0e18cd7280800dd778ad972440449c_600x800.jpg","title":"Winter Coat Outerwear Women，Beam Hem Lantern Sleeve Coat Outerwear，winter style office lady coat，lightning deals of the day","sku_title":"Homewear","sub_total":0,"sub_total_amount":"$0.00","nums_arr":[{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"}],"pro_list":[{"id":11,"qty":0,"title":"JFFFF"}]},{"id":2,"pro_id":7,"img":"$uploads/art/202005/a829bbdc3176f7ac63be856163048154_caf25f068a7c7b83d75e7db9d687f076_1138x1517.jpg","title":"hollo","sku_title":"红色","sub_total":2,"sub_total_amount":"$4.89","nums_arr":[{"text":"数量","is_active":1,"price":"￥0"},{"text":"数量","is_active":0,"price":"￥0"},{"text":"数量","is_active":0,"price":"￥0"}],"pro_list":[{"id":7,"qty":1,"title":"红色"}]}]
     * total_weight : 0.042
     * check_out : 0
     * total_qty_prefix : ｜
     * ship_mode_split : 将用 {0}kg 计算关税增值税预估
     * total_qty_text_split : x{0}
     */

    public int total_items;
    /**
     * Amounts stay strings because the sample mixes numbers and currency-formatted text.
     */
    public String total_amount;
    public String total_tax;
    public String total_amount_text;
    public String total_tax_text;
    public String button_text;
    public String total_qty_text;
    public String country_text;
    public int country_id;
    public String country_img;
    /**
     * Sample shows a number, but it is kept as a String, so a numeric JSON value is read as text.
     */
    public String total_qty;
    public String ship_mode;
    public String ship_mode_pre;
    public String ship_mode_text;
    /**
     * The amount here may be the literal false or an empty string, so it is kept as a String.
     */
    public DisCounts discounts;
    public double total_weight;
    public int check_out;
    /**
     * Each entry carries is_selected and is_disabled as 0/1 flags, not booleans.
     */
    public List<Freight> freight;
    public List<Cart> cart_list;

    public class DisCounts {
        /**
         * text : 满$499享9折优惠，您目前还可以购买或再次购买$139.5,即可享受9折优惠。
         * amount : ¥-0.17
         * <p>
         * amount=false：代表返回不用处理
         * amount:"" 代表没有折扣了
         */
        public String text;
        /**
         * Per the note above, false means no handling is needed and an empty string means no
         * discount is left.
         */
        public String amount;
    }

    public class Freight {
        /**
         * is_selected : 1
         * is_disabled : 0
         * small_text : 赠品<br/>![普货]($uploads/art/202004/0ac2c7d5c76df92489bf725908afffbc.png)
         * freight_text : 普货（免费优惠礼品）
         * freight_price : <s>$5.00</s> $0.00
         * remarks : 午餐肉beautifully新建好加法问问违法
         * id : 1
         */

        public int is_selected;
        public int is_disabled;
        /**
         * May embed HTML and a markdown-style image link with a $uploads prefix.
         */
        public String small_text;
        public String freight_text;
        /**
         * Holds HTML markup, with a struck-through old price before the new one, so it needs HTML
         * rendering.
         */
        public String freight_price;
        public String remarks;
        public int id;
    }

    public class Cart {
        /**
         * id : 1
         * pro_id : 11
         * img : $uploads/art/202006/4a0e18cd7280800dd778ad972440449c_600x800.jpg
         * title : Winter Coat Outerwear Women，Beam Hem Lantern Sleeve Coat Outerwear，winter style office lady coat，lightning deals of the day
         * sku_title : Homewear
         * sub_total : 0
         * sub_total_amount : $0.00
         * nums_arr : [{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"},{"text":"数量","is_active":0,"price":"$1"}]
         * pro_list : [{"id":11,"qty":0,"title":"JFFFF"}]
         */

        public int id;
        public int pro_id;
        public String img;
        public String title;
        public String sku_title;
        /**
         * Item count for this line, while sub_total_amount is the formatted price string.
         */
        public int sub_total;
        public String sub_total_amount;
        /**
         * One entry per quantity option; is_active marks the chosen one as 1.
         */
        public List<Num> nums_arr;
        /**
         * qty here can be 0, as in the first sample entry.
         */
        public List<Pro> pro_list;
    }

    public class Num {
        /**
         * text : 数量
         * is_active : 0
         * price : $1
         */

        public String text;
        public int is_active;
        public String price;
    }

    public class Pro {
        /**
         * id : 11
         * qty : 0
         * title : JFFFF
         */

        public int id;
        public int qty;
        public String title;
    }
}
