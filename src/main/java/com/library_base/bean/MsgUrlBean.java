package com.library_base.bean;

/**
 * Freight icon event: url the new icon, from the screen it is meant for.
 */
public class MsgUrlBean {
    public String url;
    public String from;

    /**
     * Either value may be null; nothing here checks them.
     */
    public MsgUrlBean(String url, String from) {
        this.url = url;
        this.from = from;
    }
}
