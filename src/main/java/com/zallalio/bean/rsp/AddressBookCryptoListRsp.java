/*
 * Holds one page of crypto address book entries together with the page number and page size that
 * were set with it. The list getter creates the list lazily, so callers never receive null from
 * it.
 */
package com.zallalio.bean.rsp;

import com.zallalio.bean.AddressBook;

import java.util.ArrayList;
import java.util.List;

public class AddressBookCryptoListRsp {

    private List<AddressBook.CryptoExtInfo> cryptoInfoList;
    private int pageNo;
    private int pageSize;

    public List<AddressBook.CryptoExtInfo> getCryptoInfoList() {
        // A null list, whether never set or set to null, is replaced by a new empty list that is
        // stored in the field, so items added to the returned list stay in this response.
        if (cryptoInfoList == null) {
            cryptoInfoList = new ArrayList<>();
        }
        return cryptoInfoList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCryptoInfoList(List<AddressBook.CryptoExtInfo> cryptoInfoList) {
        this.cryptoInfoList = cryptoInfoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
