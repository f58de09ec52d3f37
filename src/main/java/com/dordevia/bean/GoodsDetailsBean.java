/*
 * Field holder that mirrors a product detail sample: price range texts, tiered quantity prices,
 * image and size strings, display flags and recommended products. Several fields pack many values
 * into one comma-separated string, so callers must split them.
 */
package com.dordevia.bean;

import java.util.List;

public class GoodsDetailsBean {


    /**
     * price_end : $48.80
     * is_fav : 0
     * price : [{"qty":"10+","price":"$69.80"},{"qty":"20+","price":"$58.87"},{"qty":"30+","price":"$48.80"},{"qty":"40+","price":"$48.80"}]
     * freight_icon : $uploads/art/201911/all/height.png
     * market_price : 19.89
     * sku_title : 红色
     * show_available : 1
     * sizes : S=23.5*17.7,M=25*18.5,L=25.7*19,XL=28.5*37.5,**
     * thumb : $uploads/art/202005/a829bbdc3176f7ac63be856163048154.jpg
     * cart_count : 5
     * details : /uploads/flutter_images/picking/64706_5d914ac4b9218.jpg,/uploads/flutter_images/picking/64701_5d914ac5ae908.jpg,/uploads/flutter_images/picking/64703_5d914ac5321d6.jpg
     * pro_name : hollo
     * recommond_list : [{"cate_name":"新品","pro_id":"10","img":"$uploads/art/202004/572a8a285006df64e257e81efb0a0a4d_20fe4a85a93897e289080dbacd8a385c_800x1062.jpg","pro_name":"hello","price_start":"$0.00","price_end":"$0.00","market_price":"$0.00","pro_tags":"","is_cart":0,"is_fav":0},{"cate_name":"虚拟","pro_id":"7","img":"$uploads/art/202005/a829bbdc3176f7ac63be856163048154_caf25f068a7c7b83d75e7db9d687f076_1138x1517.jpg","pro_name":"hollo","price_start":"$0.00","price_end":"$0.00","market_price":"$0.00","pro_tags":"","is_cart":1,"is_fav":0},{"cate_name":"虚拟","pro_id":"7","img":"$uploads/art/202005/a829bbdc3176f7ac63be856163048154_caf25f068a7c7b83d75e7db9d687f076_1138x1517.jpg","pro_name":"hollo","price_start":"$0.00","price_end":"$0.00","market_price":"$0.00","pro_tags":"","is_cart":1,"is_fav":0}]
     * attr_txt_title : 五一好礼
     * show_details : 1
     * show_sizes : 1
     * price_start : $69.80
     * attr_txt_content : 五一节=维度-五一活动 烂有烂招啊，哟哟哟诶哟哟
     * thumbs : $uploads/art/202005/a829bbdc3176f7ac63be856163048154.jpg,$uploads/art/202005/55555.jpg,$uploads/art/201906/20190614442619298.jpg,$uploads/art/201906/20190614442625786.jpg,$uploads/art/201906/20190614442627101.jpg,$uploads/art/201906/20190614442631474.jpg,$uploads/art/201906/20190614442632268.jpg
     */

    public String price_end;
    public int is_fav;
    public String freight_icon;
    public String market_price;
    public String sku_title;
    public int show_available;
    /**
     * All sizes come as one string, for example S=23.5*17.7,M=25*18.5. Splitting on commas and
     * then on = gives each size name and its measurements.
     */
    public String sizes;
    public String thumb;
    public int cart_count;
    /**
     * Both details and thumbs hold several image paths separated by commas. In the sample, thumbs
     * uses the $uploads prefix while details starts with /uploads.
     */
    public String details;
    public String pro_name;
    public String attr_txt_title;
    public int show_details;
    public int show_sizes;
    public String price_start;
    public String attr_txt_content;
    public String thumbs;
    /**
     * In each tier, qty is text such as 10+ and price is formatted text such as $69.80, so neither
     * can be compared as a number without parsing.
     */
    public List<PriceBean> price;
    /**
     * This list reuses ListBean.GoodsBean, so any change to that class also changes how
     * recommendations are read here.
     */
    public List<ListBean.GoodsBean> recommond_list;

    public class PriceBean {
        /**
         * qty : 10+
         * price : $69.80
         */

        public String qty;
        public String price;
    }


}
