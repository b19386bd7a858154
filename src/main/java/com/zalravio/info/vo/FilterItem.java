/*
 * Describes one selectable filter option: key names the parameter, value is what gets sent, and
 * name is the label. toString returns the label, so list widgets show it. The key constants and
 * the School and Circle value groups are what the filter lists are built from.
 */
package com.zalravio.info.vo;

import java.io.Serializable;

public class FilterItem implements Serializable {


    /**
     * bean name
     */
    public String name;

    /**
     * Filter key
     */
    public String key;

    /**
     * Expect param value
     */
    public Object value;

    public static final String KEY_GENDER = "gender";
    public static final String KEY_CLASSIFY = "species_name";
    public static final String KEY_RENT_WAY = "rent_way";
    public static final String KEY_RENT_TIME = "rental_cycle";
    public static final String KEY_HOUSE_TYPE = "house_model";
    public static final String KEY_HOUSE_PRICE = "house_price";
    public static final String KEY_INFO_STATUS = "status";
    public static final String KEY_SORT = "sort_key";
    public static final String KEY_SORT_TYPE = "sort_type";
    public static final String KEY_SEARCH = "title";
    public static final String KEY_AREA = "area";
    public static final String KEY_PRICE_LOW = "price_low";
    public static final String KEY_PRICE_HIGH = "price_high";
    public static final String KEY_FEATURE = "feature_species_name";

    public static final String KEY_TAG = "tags";

    public static final String KEY_PRICE = "price";

    public static final String KEY_INFO_TYPE = "info_type";

    /**
     * The label defaults to String.valueOf(value), so a value of 500 shows as "500" and a null
     * value shows as "null".
     */
    public FilterItem(String key, Object value) {
        this(key, value, String.valueOf(value));
    }

    public FilterItem(String key, Object value, String name) {
        this.key = key;
        this.value = value;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * These values are paired with KEY_AREA in the filter lists; Circle.ALL_CITY and Circle.ALL
     * share the numbers 3 and 4 with School.ALL_CITY and School.ALL.
     */
    public interface School {
        String KEY_SCHOOL = "school_id";
        String KEY_CAMPUS = "campus_id";
        String KEY_CITY = "city";

        Integer ONLY_CAMPUS = 1;
        Integer ALL_SCHOOL = 2;
        Integer ALL_CITY = 3;
        Integer ALL = 4;
    }

    public interface Circle {
        Integer ONLY_CAMPUS_HOT = 1;
        Integer ONLY_CAMPUS_NEW = 2;
        Integer ALL_CITY = 3;
        Integer ALL = 4;
    }

}
