/*
 * Search response payload: a list of FAQ entries, each with an id and a title.
 */
package com.ixverio.bean;

import java.util.List;

public class SearchBean {


    public List<Faq> faq_list;

    public class Faq{
        public int id;

        public String title;

    }
}
