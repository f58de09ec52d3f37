package com.selnenor.bean;

import java.util.List;

/**
 * Response body of order_details: one order with its address, goods and amounts.
 */
public class OrderDetailsBean {
    /**
     * All money fields are strings shown as sent. Only qty is a number.
     */
    public String order_sn, status_text, freight_text, shipping, coupon, totaltopay;
    public Address address;
    public List<Goods> goods;

    public class Address {
        public String first_name, last_name, res_address, city, zipcode, country;
    }

    public class Goods {
        public String pro_name, sku_title, price;
        public int qty;
    }
}
