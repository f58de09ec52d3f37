/*
 * Event message built in one of two shapes: a country id with a freight id, or a page id with an
 * optional source tag and count. Each constructor leaves the other shape's fields at 0 or null.
 */
package com.dordevia.bean;

/**
 * 用于商品详情切换地址或物流
 */
public class MsgBean {
    /**
     * Used to switch country and freight on the cart page.
     */
    public MsgBean(int coutryId, int freId) {
        this.coutryId = coutryId;
        this.freId = freId;
    }

    public int coutryId;
    public int freId;


    public MsgBean(int pageId, String from, int count) {
        this.pageId = pageId;
        this.from = from;
        this.count = count;
    }

    public MsgBean(int pageId, String from) {
        this.pageId = pageId;
        this.from = from;
    }
    public MsgBean(int pageId) {
        this.pageId = pageId;
    }

    public int pageId;
    public String from;
    public int count;


}
