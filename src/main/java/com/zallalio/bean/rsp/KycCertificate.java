/*
 * Describes one identity document type for a country, with a selection flag set through setChecked
 * that holds the current choice state.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

public class KycCertificate implements Serializable {

    private String countryCode;
    private String docName;
    private String docType;

    /**
     * Defaults to false; the flag is stored beside the document fields and travels with them when
     * the object is serialized.
     */
    private boolean isChecked;

    public String getCountryCode() {
        return countryCode;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocType() {
        return docType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

}
