package com.selnenor.bean;

/**
 * One status tab of the order list; id is the status sent as the list filter.
 */
public class OrderTitleBean {
    /**
     * When true, OrderTitleAdapter draws the tab red.
     */
    public boolean isSelected;
    public String title;
    public int id;
}
