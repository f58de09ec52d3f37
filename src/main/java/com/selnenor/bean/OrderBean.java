package com.selnenor.bean;

import java.util.List;

/**
 * Response body of order_list; order_list holds the user's orders of the chosen status.
 */
public class OrderBean {
    public List<Order> order_list;

    public class Order {
        public int id;
        public int total_qty;
        public String order_sn;
        public String status_text;
        public String total_amount;
        /**
         * The amount and date stay strings, because the adapter shows them unchanged.
         */
        public String created_at;
    }
}
