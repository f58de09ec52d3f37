/*
 * Holds the currency list; each entry carries an id, name, icon and is_selected.
 */
package com.peldalix.bean;

import java.util.List;

public class CurrencyBean {

    public List<MyCurrency> list;

    public class MyCurrency {

        public String currency_name;
        public String currency_icon;
        public int id;
        public int is_selected;
    }
}
