package com.velrilio.bean;

/**
 * Plain holder of an image, a name and two price strings.
 */
public class GoodsBean {
    public String img;
    public String name;
    public String price;
    public String price1;
}
