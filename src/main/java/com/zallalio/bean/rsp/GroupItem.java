/*
 * Pairs a list of items of any type with a label and an integer type code. The constructor stores
 * the caller's list itself rather than a copy.
 */
package com.zallalio.bean.rsp;

import java.util.List;

/**
 * @Description: 分组卡片数据
 */
public class GroupItem<T> {

    private String lab;
    private int type;
    private List<T> list;

    /**
     * Later changes to the passed list show up through getList, because only the reference is
     * kept.
     */
    public GroupItem(int type, String lab, List<T> list) {
        this.type = type;
        this.lab = lab;
        this.list = list;
    }

    public String getLab() {
        return lab;
    }

    public List<T> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
