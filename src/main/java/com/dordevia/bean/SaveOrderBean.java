/*
 * Holds a saved order's id and its payment type, both as ints.
 */
package com.dordevia.bean;

public class SaveOrderBean{
    /**
     * order_id : 288
     * pay_type : 1
     */

    public int order_id;
    public int pay_type;
}
