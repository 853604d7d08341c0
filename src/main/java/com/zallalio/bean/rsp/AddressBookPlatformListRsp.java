/*
 * Holds one page of platform address book entries with its paging numbers. The list getter creates
 * and stores an empty list on first use, so callers can iterate without a null check.
 */
package com.zallalio.bean.rsp;

import com.zallalio.bean.AddressBook;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPlatformListRsp {

    private int pageNo;
    private int pageSize;
    private List<AddressBook.PlatformExtInfo> platformInfoList;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<AddressBook.PlatformExtInfo> getPlatformInfoList() {
        // After setPlatformInfoList(null) the next call creates a fresh empty list, so earlier
        // contents are not brought back.
        if (platformInfoList == null) {
            platformInfoList = new ArrayList<>();
        }
        return platformInfoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformInfoList(List<AddressBook.PlatformExtInfo> platformInfoList) {
        this.platformInfoList = platformInfoList;
    }
}
