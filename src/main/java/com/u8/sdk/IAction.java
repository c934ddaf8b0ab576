/*
 * Contract for the analytics plugin that U8Action forwards to; U8Action calls the three onEvent
 * forms, and the lifecycle methods take their values as SDKParams.
 */
package com.u8.sdk;

import java.util.Map;

public interface IAction {
    void register(SDKParams sdkParams);

    void login(SDKParams sdkParams);

    void buy(SDKParams sdkParams);

    void purchase(SDKParams sdkParams);

    void createRole(SDKParams sdkParams);

    void enterGame(SDKParams sdkParams);

    void levelUp(SDKParams sdkParams);

    void task(SDKParams sdkParams);

    void customEvent(String name, SDKParams sdkParams);

    void onEvent(String event);

    void onEvent(String eventID, String value);

    void onEvent(String eventID, Map<String, Object> map);

    String actionName();

    boolean isSupportMethod(String methodName);
}
