/*
 * Holds the address_list response; each Address mirrors one saved entry with its id, default flag,
 * name, location fields and img.
 */
package com.peldalix.bean;

import java.util.List;

public class AddressBean {

    public List<Address> address_list;

    public class Address {

        public int id;
        public int is_default;
        public String last_name;
        public String first_name;
        public String country;
        public String city;
        public String zipcode;
        public String address;
        public String img;
    }
}
