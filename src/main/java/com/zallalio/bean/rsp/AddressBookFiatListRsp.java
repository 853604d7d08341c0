/*
 * Holds one page of fiat address book entries with its page number and page size; the list getter
 * never returns null.
 */
package com.zallalio.bean.rsp;

import com.zallalio.bean.AddressBook;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFiatListRsp {

    private List<AddressBook.FiatExtInfo> fiatInfoList;
    private int pageNo;
    private int pageSize;

    public List<AddressBook.FiatExtInfo> getFiatInfoList() {
        // When the list is null it is replaced with a new empty ArrayList and stored, so later
        // calls return the same instance and anything a caller adds to it persists.
        if (fiatInfoList == null) {
            fiatInfoList = new ArrayList<>();
        }
        return fiatInfoList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFiatInfoList(List<AddressBook.FiatExtInfo> fiatInfoList) {
        this.fiatInfoList = fiatInfoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
