package com.android.hjxx.huanbao.bean;

/**
 * One region (province, city or area) or sex choice for the pickers: its code as id and its
 * shown name.
 */
public class AreaBean {

    private String id;
    private String name;

    public AreaBean() {
    }

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
