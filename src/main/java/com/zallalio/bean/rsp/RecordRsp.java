/*
 * One page of Record.Item entries plus a page number and a page size; the ints read 0 and the list
 * reads null until set, and the setter keeps the given list by reference rather than copying it.
 */
package com.zallalio.bean.rsp;

import java.util.List;

public class RecordRsp {
    private int pageNo;
    private int pageSize;
    private List<Record.Item> recordInfoList;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Record.Item> getRecordInfoList() {
        return recordInfoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecordInfoList(List<Record.Item> recordInfoList) {
        this.recordInfoList = recordInfoList;
    }
}
