/*
 * Response body of fav_list: cart count, freight icon URL, and favourite entries whose prices are
 * strings.
 */
package com.velrilio.bean;

import java.util.List;

public class FavListBean {
    public int cart_count;
    public String freight_icon;
    public List<Fav>fav_list;
    public class Fav{
        public int id;
        public String thumb;
        public String pro_name;
        public String price_start;
        public String price_end;
        public String market_price;
    }
}
