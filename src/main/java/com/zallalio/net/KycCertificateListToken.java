/*
 * Subclass fixing TypeHolder to ArrayList<KycCertificate>; KycApi passes its type field for
 * certificate-list responses.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.KycCertificate;

import java.util.ArrayList;

import reflection.TypeHolder;

class KycCertificateListToken extends TypeHolder<ArrayList<KycCertificate>> {
}
