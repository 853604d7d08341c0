/*
 * One page of RedbagInfo entries with a page number and a page size; dataList stays null and both
 * ints read 0 until set, and the setter keeps the caller's list without copying it.
 */
package com.zallalio.bean.rsp;

import java.util.List;

public class RedbagList {
    private List<RedbagInfo> dataList;
    private  int pageNo;
    private int pageSize;

    public List<RedbagInfo> getDataList() {
        return dataList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setDataList(List<RedbagInfo> dataList) {
        this.dataList = dataList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
