/*
 * Contact page payload: display texts, phone, email, online service link, and the FAQ list shown
 * before any search.
 */
package com.ixverio.bean;

import java.util.List;

public class ContantUsBean {
    public String faq_title;
    public String text_intro;
    public String faq_input_title;
    public String telephone_service;
    public String email;
    public String online_service_links;
    public List<SearchBean.Faq> faq_list;
}
