/*
 * Describes the behavior service to the bio framework. The constructor registers one application
 * description whose app name and interface name are both BehaviorActivity. getModules builds a new
 * list of three modules with newModule on each call.
 */
package com.drabelio.android.phone.zbehavior.bean;

import android.content.Context;

import com.alipay.biometrics.common.proguard.INotProguard;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioMetaInfo;
import com.alipay.mobile.security.bio.service.ZLZModule;
import com.drabelio.android.phone.zbehavior.activities.BehaviorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * information description regarding Behavior service.
 */

public class ZbehaviorMetaInfo extends BioMetaInfo implements INotProguard {

    public ZbehaviorMetaInfo() {
        //2. Behavior service container description
        BioAppDescription behavior = new BioAppDescription();
        // Type, action and the two names are set before addApplication so the registered
        // description is complete.
        behavior.setBioType(211);
        behavior.setBioAction(0);
        behavior.setAppName(BehaviorActivity.class.getName());
        behavior.setAppInterfaceName(BehaviorActivity.class.getName());
        addApplication(behavior);
    }

    @Override
    public List<ZLZModule> getModules(Context context) {
        //4. Behavior service package details
        List<ZLZModule> moduleList = new ArrayList<ZLZModule>();

        // Each entry passes a module name and two numbers to newModule, and entries are returned
        // in the order added.
        moduleList.add(newModule("PB", 6, 1));
        moduleList.add(newModule("behaviorScreenUI", 24, 1));
        moduleList.add(newModule("behaviorCaptchaUI", 25, 1));
        return moduleList;
    }
}
