/*
 * Response holder that pairs an id and status with a list of AddressBook entries; it only stores
 * and returns values.
 */
package com.zallalio.bean;

import java.io.Serializable;
import java.util.List;

public class AllAddressBookRsp implements Serializable {
    private int id;
    private int status;
    /**
     * Returned by reference and may be null if never set; each element selects its detail record
     * through its addressBookType.
     */
    private List<AddressBook> addressBookDetailResList;

    public List<AddressBook> getAddressBookDetailResList() {
        return addressBookDetailResList;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setAddressBookDetailResList(List<AddressBook> addressBookDetailResList) {
        this.addressBookDetailResList = addressBookDetailResList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
