// Stand-in for the scene ad SDK's position config, which no registry serves: what an ad position
// says about one of its ad sources.
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        /** The ad platform's placement id. */
        public String adId;
        /** The ad platform, such as "baidu". */
        public String sourceType;
        /** Whether the source bids for the position. */
        public boolean bidding;

        public String getAdId() {
            return adId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public boolean isBidding() {
            return bidding;
        }
    }
}
