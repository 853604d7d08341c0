package com.alipay.mobile.security.bio.service;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * What one bio product brings: the applications it registers and the modules it declares.
 */
public abstract class BioMetaInfo {
    private final List<BioAppDescription> applications = new ArrayList<>();

    public void addApplication(BioAppDescription description) {
        applications.add(description);
    }

    public List<BioAppDescription> getApplications() {
        return applications;
    }

    public ZLZModule newModule(String name, int id, int version) {
        return new ZLZModule(name, id, version);
    }

    public abstract List<ZLZModule> getModules(Context context);
}
