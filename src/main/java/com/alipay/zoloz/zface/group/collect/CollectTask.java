package com.alipay.zoloz.zface.group.collect;

import com.alipay.zoloz.zface.group.GroupContext;

/**
 * One collect step of a face check; it counts down its latch in the context when done.
 */
public interface CollectTask {
    void start(GroupContext context);
}
