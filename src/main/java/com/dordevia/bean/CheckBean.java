/*
 * Field holder that mirrors the checkout sample. The nested Total groups the coupon, shipping and
 * amount-to-pay price texts, and sits beside the address entries, the cart item thumbnails and the
 * coupon display settings. Each nested class is a plain holder whose fields take the names of the
 * JSON keys.
 */
package com.dordevia.bean;

import java.util.List;

public class CheckBean {


    /**
     * total
     * <p>
     * totaltopay:应该付的钱
     */
    public Total total;
    public List<AddressBean> address_list;
    public List<CCartBean> cart_list;
    /**
     * coupon_text : 优惠券：
     * is_coupon : 0
     * coupon_default_text :
     */
    public Coupons coupon;

    public class Totaltopay {
        public String prices;


    }

    public class Shipping {
        public String prices;
        public String text;
    }

    /**
     * prices : 0.00  prices : -5
     */
    public class Coupon {
        public String prices;
        public String text;
    }

    /**
     * Each part holds its price as text, so amounts such as -5 or 0.00 stay unparsed.
     */
    public class Total {
        public Coupon coupon;
        public Shipping shipping;
        public Totaltopay totaltopay;
    }

    public class CCartBean {
        public String thumb;
        public String sku;
        public int id;
    }

    /**
     * One address, where is_default is a boolean, unlike the 0/1 ints used in the other models.
     */
    public class AddressBean {
        public boolean is_default;
        /**
         * city
         * mobi
         * zip_code
         * country
         * address_name
         * company_name
         * company_gst
         * address_id
         * address_info
         */
        public String city;
        public String mobi;
        public String zip_code;
        public String country;
        public String address_name;
        public String company_name;
        public String company_gst;
        public int address_id;


        public String address_info;
    }

    public class Coupons {
        public String coupon_text;
        public int is_coupon;
        public String coupon_default_text;
    }


}
