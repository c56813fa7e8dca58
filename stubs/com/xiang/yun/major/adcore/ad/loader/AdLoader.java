// Stand-in for the scene ad SDK's AdLoader, which no registry serves: the base of every ad
// source's loader, with the ECPM that bidding compares.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.major.adcore.global.AdSourceType;

public abstract class AdLoader {
    protected Double ecpm;

    public Double getEcpm() {
        return ecpm;
    }

    public abstract AdSourceType getAdSourceType();
}
