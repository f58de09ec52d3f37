/*
 * Carries a whole filter selection in one object: the retail and wholesale price ranges as ints,
 * and the age, gender, category, type and attribute ids as strings.
 */
package com.dordevia.bean;

public class ChoseMsgBean {
    /**
     * This is the only constructor and it assigns every field, so the "0" initializers below are
     * always replaced by the passed values, even by null. A caller that wants "0" must pass it
     * explicitly.
     */
    public ChoseMsgBean(int retailStart, int retailEnd, int wholesaleStart, int wholesaleEnd, String age, String gender,
                        String category, String typeId, String season_id, String color_id, String occasion_id, String sleeves_id
            , String pattern_id, String fit_id, String fabric_id, String material_id) {
        this.retailStart = retailStart;
        this.retailEnd = retailEnd;
        this.wholesaleStart = wholesaleStart;
        this.wholesaleEnd = wholesaleEnd;
        this.age = age;
        this.gender = gender;
        this.category = category;
        this.typeId = typeId;
        this.season_id = season_id;
        this.color_id = color_id;
        this.occasion_id = occasion_id;
        this.sleeves_id = sleeves_id;
        this.pattern_id = pattern_id;
        this.fit_id = fit_id;
        this.fabric_id = fabric_id;
        this.material_id = material_id;
    }

    /**
     * These are the start and end bounds of the retail range, and nothing here checks their order.
     */
    public int retailStart;
    public int retailEnd;

    public int wholesaleStart;
    public int wholesaleEnd;

    public String age;
    public String gender;
    public String category = "0";
    public String typeId;


    public String season_id = "0";

    /**
     * color_id	颜色id
     */
    public String color_id = "0";
    /**
     * occasion_id	场合id
     */
    public String occasion_id = "0";
    /**
     * sleeves_id	袖子id
     */
    public String sleeves_id = "0";
    /**
     * pattern_id	图案id
     */
    public String pattern_id = "0";
    /**
     * fit_id	合身id
     */
    public String fit_id = "0";
    /**
     * fabric_id	面料id
     */
    public String fabric_id = "0";
    /**
     * material_id	材质id
     */
    public String material_id = "0";
}
