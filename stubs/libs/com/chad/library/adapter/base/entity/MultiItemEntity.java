// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that tells a multi-type adapter its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
