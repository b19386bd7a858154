// Stand-in for BaseRecyclerViewAdapterHelper 2.x, written from how this app calls it.
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}. The returned type
 * picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
