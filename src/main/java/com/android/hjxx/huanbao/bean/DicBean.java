package com.android.hjxx.huanbao.bean;

/**
 * One dictionary entry, such as a find type, a tool or a sex choice: its id and shown name.
 */
public class DicBean {

    private String id;
    private String name;

    public DicBean() {
    }

    public DicBean(String id, String name) {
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
