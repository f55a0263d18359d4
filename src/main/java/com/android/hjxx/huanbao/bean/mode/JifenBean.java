/*
 * Data holder for one find type's count and level: findType and findCount are Strings while level
 * and levelType are ints, so a missing value reads as null for the first two and 0 for the last
 * two.
 */
package com.android.hjxx.huanbao.bean.mode;

/**
 * A user's find count and level for one find type.
 */
public class JifenBean {

    private String findType;
    private String findCount;
    private int level;
    private int levelType;

    public JifenBean() {
    }

    public String getFindType() {
        return findType;
    }

    public void setFindType(String findType) {
        this.findType = findType;
    }

    public String getFindCount() {
        return findCount;
    }

    public void setFindCount(String findCount) {
        this.findCount = findCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }
}
