/*
 * Field holder for the home page: pop-up, cart-count and freight-icon values, plus a list of
 * sections shown in a multi-type list.
 */
package com.dordevia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeBean {

    /**
     * pop_windows : 2
     * cart_count : 2
     * freight_icon
     * "$uploads/art/202004/e9e4ac9d2f666537e5e49fcaa20c239c.png"
     * list : [{"field":"banner","title":"主图","id":"1","images":"/uploads/art/20200414/3552.jpg"},{"field":"cate","title":"分类","id":"2","images":""},{"field":"cate_menu","title":"新品，爆款，常购","id":"3","images":""},{"field":"goods","title":"商城主图","id":"4","images":"/uploads/art/20200414/home510_8acd7eaabd3e9911e6fdfc82885larg.jpg"}]
     */


    public int pop_windows;
    public int cart_count;
    public String freight_icon;
    public List<Home> list;

    /**
     * getItemType passes itemType to the adapter library's MultiItemEntity contract, which chooses
     * the row layout. TYPE1 and TYPE2 are the values defined here.
     */
    public class Home implements MultiItemEntity {
        public static final int TYPE1 = 1;//bannner
        public static final int TYPE2 = 2;//分类

        public int id;
        public String title;
        public String image;
        public int itemType;
        public int height;
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
