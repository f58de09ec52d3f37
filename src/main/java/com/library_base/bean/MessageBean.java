package com.library_base.bean;

/**
 * Cart badge event: message "visible" or "gone", count the number shown.
 */
public class MessageBean {
    public String message;
    public int count;

    public MessageBean(String message, int count) {
        this.message = message;
        this.count = count;
    }
}
