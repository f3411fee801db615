/*
 * Result callback for a VIP config request: either the loaded VipConfigBean or a failure.
 */
package com.sina.lottery.gai.update.handle;

import com.sina.lottery.gai.vip.entity.VipConfigBean;

public interface VipConfigCallback{
    void onVipConfigLoaded(VipConfigBean config);

    void onVipConfigFailed();
}
