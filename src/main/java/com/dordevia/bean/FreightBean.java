/*
 * Field holder that mirrors the shipping-method picker sample: heading texts, a country name and
 * the list of freight options to choose from.
 */
package com.dordevia.bean;

import java.util.List;

public class FreightBean {


    /**
     * title_line : 物流方式：
     * country_name : 中国
     * second_text : 选择物流方式
     * third_text :
     * freight : [{"icon":"$uploads/art/202004/0ac2c7d5c76df92489bf725908afffbc.png","small_text":"赠品","freight_text":"普货（免费优惠礼品）","remarks":"国いまだに新建好可怜","id":1},{"icon":"$uploads/art/202004/e9e4ac9d2f666537e5e49fcaa20c239c.png","small_text":"赠品＋","freight_text":"VIP（不悬挂$50+）","remarks":"","id":5},{"icon":"","small_text":"赠品","freight_text":"普货【免费优惠礼品】","remarks":"付款后7天内全额退款<br/>报关时如需要对商品进行改标，改包装等操作需另缴纳费用","id":2}]
     */

    public String title_line;
    public String country_name;
    public String second_text;
    public String third_text;
    public List<FreightData> freight;

    /**
     * One freight option. Its icon is a path and, as the sample shows, can be an empty string.
     */
    public class FreightData {
        /**
         * icon : $uploads/art/202004/0ac2c7d5c76df92489bf725908afffbc.png
         * small_text : 赠品
         * freight_text : 普货（免费优惠礼品）
         * remarks : 国いまだに新建好可怜
         * id : 1
         */

        public String icon;
        public String small_text;
        public String freight_text;
        public String remarks;
        /**
         * The sample ids come out of list order (1, 5, 2), so find an option by its id rather than
         * by its index.
         */
        public int id;
    }
}
