/*
 * Delivery page data from select_kd: country name, header texts, background image and the freight
 * list, in which each FreightData is one option.
 */
package com.quadator.bean;

import java.util.List;

public class FreightBean {
    public String country_name;
    public String title_line,bg_img;
    public String second_text, third_text;
    public List<FreightData> freight;

    public class FreightData{
        public String freight_text, small_text, remarks, icon;
        public int id;
    }
}
