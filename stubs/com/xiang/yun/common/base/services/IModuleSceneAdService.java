// Stand-in for the scene ad SDK's service interface, which no registry serves: the SDK's version and
// the analytics events whose upload it holds back.
package com.xiang.yun.common.base.services;

import java.util.List;

public interface IModuleSceneAdService {
    String getSdkVersionName();

    List<String> getFilterUploadEventList();
}
