package com.android.hjxx.huanbao.bean;

/**
 * One region (province, city or area) or sex choice for the pickers: its code as id and its
 * shown name, as a dictionary entry has.
 */
public class AreaBean extends DicBean {

    public AreaBean() {
    }

    public AreaBean(String id, String name) {
        super(id, name);
    }
}
