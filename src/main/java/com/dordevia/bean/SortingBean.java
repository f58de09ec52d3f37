package com.dordevia.bean;

import java.util.List;

public class SortingBean {

    /**
     * 热销排行
     * 新品排行
     * 价格从高到低
     * 价格从低到高
     */

    public List<SortBean> sorting;

}
