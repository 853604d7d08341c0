package com.zallalio.bean.req;

/**
 * Paging of an address-book list request. pageNo counts from 1.
 */
public class AddressBookListReq {
    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
