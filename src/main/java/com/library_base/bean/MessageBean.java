package com.library_base.bean;

/**
 * Bottom bar event: "gone" hides the bar; "visible" shows it with count on the cart badge.
 */
public class MessageBean {
    public String message;
    /**
     * count matters only with "visible"; with "gone" its value is not used.
     */
    public int count;

    public MessageBean(String message, int count) {
        this.message = message;
        this.count = count;
    }
}
