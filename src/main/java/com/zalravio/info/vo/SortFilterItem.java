/*
 * A filter option whose key is always KEY_SORT; value names the sort field and sortType gives the
 * direction, asc or desc.
 */
package com.zalravio.info.vo;

public class SortFilterItem extends FilterItem {
    /**
     * 排序类型：
     * 升序 asc
     * 降序 desc
     */
    public String sortType;

    public SortFilterItem(Object value,String name,String sortType) {
        super(KEY_SORT, value,name);
        this.sortType = sortType;
    }

    public static final String DESC = "desc";
    public static final String ASC = "asc";
}
