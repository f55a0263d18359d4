package com.android.hjxx.huanbao.adapter;

/**
 * Row callbacks of the list adapters. Each one gets the row's item as Object.
 */
public interface MyItemOnClickListener {

    void setDefalut(Object item);

    void setDelete(Object item);

    void setEdit(Object item);
}
