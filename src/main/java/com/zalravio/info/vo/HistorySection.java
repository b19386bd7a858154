/*
 * Wraps a search history string either as a section header, flagged as a delete key or not, or as
 * a plain content row.
 */
package com.zalravio.info.vo;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 搜索历史项分区包装类
 */
public class HistorySection extends SectionEntity<String> {

    /**
     * 当前是否是删除键
     */
    public boolean isDelete;

    public HistorySection(boolean isHeader, String header, boolean isDelete) {
        super(isHeader, header);
        this.isDelete = isDelete;
    }

    public HistorySection(String content) {
        super(content);
    }
}
