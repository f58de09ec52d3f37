package com.dordevia.bean;

public class PreparationBean {

    /**
     * title : title
     * chose : false
     * id : id;
     */

    public String title;
    /**
     * Local selection state for the UI.
     */
    public boolean chose;
    public int id;
}
