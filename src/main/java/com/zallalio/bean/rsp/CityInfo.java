/*
 * Represents one region entry that can hold nested child entries of the same type, so a list of
 * them forms a tree for a picker. The text shown for an entry depends on the isZh flag, which
 * switches between the Chinese and English names. The isZh and isChecked flags are set only
 * through their setters.
 */
package com.zallalio.bean.rsp;

import com.bison.wheelview.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CityInfo implements Serializable, IPickerViewData {

    private String countryCode;
    private String countryName;
    private String level;
    private String nameEn;
    private String nameZh;
    private String parentId;
    /**
     * Each child is itself a CityInfo, so a country can hold regions that hold cities, to any
     * depth; the list is null unless it is set.
     */
    private List<CityInfo> children;
    /**
     * Defaults to false, so an entry shows its English name until setZh(true) is called on it; the
     * flag is kept separately on each entry and is not passed to its children.
     */
    private boolean isZh = false;

    // 用于记录当前用户选择状态
    private boolean isChecked;

    public List<CityInfo> getChildren() {
        return children;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLevel() {
        return level;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Supplies the text the picker displays: nameZh when isZh is true, otherwise nameEn, and
     * either one may be null if it was never set.
     */
    public String getPickerViewText() {
        if (isZh) {
            return nameZh;
        } else {
            return nameEn;
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildren(List<CityInfo> children) {
        this.children = children;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setZh(boolean zh) {
        isZh = zh;
    }

}
