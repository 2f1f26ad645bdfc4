/*
 * Holds the path strings that ARouter uses to resolve navigation destinations. PushUtils navigates
 * with mainActivity, verificationActivity, systemActivity and sourceDetailActivity. Most paths are
 * a name segment followed by activity or fragment.
 */
package com.tool.component.route;

public class MyRoute {

    public static final String splash = "/splash/activity";

    public static final String testActivity = "/test/activity";

    /**
     * Opened for push types 1 and 4, but only while the app is in the foreground.
     */
    public static final String mainActivity = "/main/activity";

    public static final String meActivity = "/me/activity";

    public static final String sourceActivity = "/source/activity";

    /**
     * Target for push type 5; it receives a SourceOrderBean under the "id" extra.
     */
    public static final String sourceDetailActivity = "/sourceDetail/activity";

    /**
     * Target for push type 3.
     */
    public static final String systemActivity = "/system/activity";

    /**
     * A separate path from systemActivity, since ARouter looks up a destination by its exact
     * string.
     */
    public static final String systemDActivity = "/system_details/activity";

    public static final String addCarActivity = "/addcar/activity";

    public static final String adddriverActivity = "/adddriver/activity";

    public static final String driverInfoActivity = "/driver_info/activity";

    public static final String facebackActivity = "/faceback/activity";

    public static final String guidActivity = "/guid/activity";

    public static final String loginActivity = "/login/activity";

    public static final String managementCarActivity = "/managementcar/activity";

    public static final String managementDriverActivity = "/managementdriver/activity";

    public static final String orderActivity = "/order/activity";

    public static final String receiptWalletActivity = "/receipt_wallet/activity";

    public static final String regActivity = "/reg/activity";

    /**
     * Target for push type 2, opened whether or not the app is in the background.
     */
    public static final String verificationActivity = "/verification/activity";

    public static final String webActivity = "/web/activity";

    public static final String walletActivity = "/wallet/activity";

    public static final String shopActivity = "/shop/activity";

    public static final String navigationActivity = "/navigation/activity";

    public static final String complaintActivity = "/complaint/activity";

    public static final String forgetActivity = "/forget/activity";


    //fragment

    public static final String meFragment = "/me/fragment";

    public static final String orderFragment = "/order/fragment";

    public static final String sourceFragment = "/source/fragment";

    public static final String teamFragment = "/team/fragment";

    public static final String shopFragment = "/shop/fragment";

    public static final String editinfoFragment = "/editinfo/activity";

    public static final String teamOrderFragment = "/teamorder/fragment";
}
