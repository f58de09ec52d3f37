/*
 * Carries a cart item id together with its position in a list as one message.
 */
package com.dordevia.bean;

public class CartMsgBean {

    public CartMsgBean(int id,int position){
        this.id=id;
        this.position=position;
    }
    public int id;
    public int position;
}
