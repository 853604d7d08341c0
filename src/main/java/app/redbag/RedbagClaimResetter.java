/*
 * Consumer that clears the claim flag on each RedbagInfo it receives.
 */
package app.redbag;

import com.zallalio.bean.rsp.RedbagInfo;

import java.util.function.Consumer;

public final class RedbagClaimResetter implements Consumer {
    @Override
    public final void accept(Object object) {
        ((RedbagInfo) object).setClaim(false);
    }
}
