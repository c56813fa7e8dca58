// Stand-in for the scene ad SDK's implementation of IModuleSceneAdService, which no registry
// serves. META-INF/services names it, so unnamed.ServiceManager finds it.
package com.xiang.yun.common.base.services;

import java.util.ArrayList;
import java.util.List;

public class ModuleSceneAdService implements IModuleSceneAdService {
    public static final String SDK_VERSION_NAME = "0.0.0-stand-in";

    /** The events whose upload is held back; the SDK's server config would fill it. */
    public final List<String> filterUploadEventList = new ArrayList<>();

    @Override
    public String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        return filterUploadEventList;
    }
}
