package com.dordevia.bean;

public class CartMsgBean {

    /**
     * The second argument is stored as position despite its spelling.
     */
    public CartMsgBean(int id,int posotion){
        this.id=id;
        this.position=posotion;
    }
    public int id;
    public int position;
}
