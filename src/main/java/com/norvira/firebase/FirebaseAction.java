/*
 * Forwards SDK action events to Firebase Analytics; among the event hooks, only the three onEvent
 * overloads do any work, and the other lifecycle hooks are empty. Each overload builds a Bundle in
 * its own shape and logs it under the given event name. They rely on
 * FireBaseRemoteConfigImpl.initFirebaseConfig having already set the shared analytics object.
 */
package com.norvira.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.u8.sdk.IAction;
import com.u8.sdk.SDKParams;

import java.util.Map;
import java.util.Set;

public class FirebaseAction implements IAction {
    @Override
    public void register(SDKParams sdkParams) {

    }

    @Override
    public void login(SDKParams sdkParams) {

    }

    @Override
    public void buy(SDKParams sdkParams) {


    }

    @Override
    public void purchase(SDKParams sdkParams) {

    }

    @Override
    public void createRole(SDKParams sdkParams) {

    }

    @Override
    public void enterGame(SDKParams sdkParams) {

    }

    @Override
    public void levelUp(SDKParams sdkParams) {

    }

    @Override
    public void task(SDKParams sdkParams) {

    }
    @Override
    public void customEvent(String name, SDKParams sdkParams) {

    }
    @Override
    public void onEvent(String event) {
        // Empty or null names are dropped, and the name serves as both the event name and
        // ITEM_NAME.
        if(!TextUtils.isEmpty(event)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event);
            FireBaseRemoteConfigImpl.getInstance().mFirebaseAnalytics.logEvent(event,bundle);
        }
    }

    @Override
    public void onEvent(String eventID, String value) {
        if(!TextUtils.isEmpty(eventID)) {
            Bundle bundle = new Bundle();
            // For the two revenue events, "0.35" becomes VALUE 0.35 in USD. An unparseable or null
            // value is swallowed, so the event is still logged with only the currency.
            if("Total_Ads_Revenue".equals(eventID) || "Total_Ads_Revenue_0.01".equals(eventID)) {
                try {
                    double revenue = Double.parseDouble(value);
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                }catch (Exception e) {

                }
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            }else {
                // For every other event, the event id is logged as ITEM_ID and the value as
                // ITEM_NAME.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventID);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
            }
            FireBaseRemoteConfigImpl.getInstance().mFirebaseAnalytics.logEvent(eventID,bundle);
        }
    }

    @Override
    public void onEvent(String eventID, Map<String, Object> map) {
        // Each map value is stringified, so null becomes "null". A map entry keyed like ITEM_ID
        // overwrites the event id, since it is put later. Any exception, such as a null map, drops
        // the event silently.
        try {
            if(!TextUtils.isEmpty(eventID)) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventID);
                Set<Map.Entry<String, Object>> entries = map.entrySet();
                for(Map.Entry<String, Object> entry : entries) {
                    bundle.putString(entry.getKey(),String.valueOf(entry.getValue()));
                }
                FireBaseRemoteConfigImpl.getInstance().mFirebaseAnalytics.logEvent(eventID,bundle);
            }
        }catch (Exception e) {

        }
    }

    @Override
    public String actionName() {
        // Yields "FirebaseAction" here.
        return getClass().getSimpleName();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Always reports no optional method as supported.
        return false;
    }
}
