// Stand-in for the scene ad SDK's AdSourceType, which no registry serves: the kind of an ad.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    FEED
}
