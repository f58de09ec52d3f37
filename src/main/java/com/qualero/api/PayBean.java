/*
 * Payment response payload: three display text lines, the payment details (goods name, currency,
 * amount, order id), and offline and type markers kept as strings.
 */
package com.qualero.api;

public class PayBean {

    public TextBean text;
    public PayMent payment;
    public String pay_offline;
    public String pay_type;

    public class TextBean{
        public String lineone;
        public String linetwo;
        public String linethree;
    }

    public class PayMent{
        public String goodsname;
        public String currency;
        public double money;
        public String order_id;
    }
}
