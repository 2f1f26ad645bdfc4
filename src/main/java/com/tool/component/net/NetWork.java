/*
 * Wraps the app's server calls in one class whose public methods each build a request, send it
 * asynchronously through OkGo and report the result through a ResponseCallBack. Each request
 * method first asks BaseApp whether a network is available. If not, it calls the callback at once
 * with NETWORK_FALSE and the no-network text, and sends nothing. Otherwise it builds the JSON body
 * or query from its arguments, often dropping empty values, and puts the token, where one is used,
 * in a "token" header. Most replies go to setSucess, which reads the body's own status and parses
 * the body with fromCommsJson, while failed requests go to setError, which maps the HTTP code to a
 * fixed message.
 */
package com.tool.component.net;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tool.component.base.BaseApp;
import com.tool.component.model.ErrorBean;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装各种网络请求接口
 */
public class NetWork {
    /**
     * Shared instance handed out by getInstance. It stays null until the first call and is then
     * reused for the life of the process.
     */
    private static NetWork netWork;
    /**
     * First argument to ResponseCallBack.OnMessageResponse when a reply is accepted. setSucess
     * uses other numbers for rejected replies: 201, 403 or the server's own status. So callers
     * must compare against this constant rather than test for any non-failure value.
     */
    public static final int NETWORK_SUCESSE = 1;    //数据返回的情况
    /**
     * First argument to the callback in two cases: when BaseApp reports no network, and for every
     * failure that goes through setError.
     */
    public static final int NETWORK_FALSE = 2;    //数据返回的情况

    /**
     * Text wrapped in a BaseResponse and passed to the callback whenever BaseApp reports no
     * network. It is the same text for every request method.
     */
    private String netError = "没有网络"; //提示框
    private String dataError; //提示框
    private String loginError; //提示框

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call. Requests are tagged with the NetWork object that sent them, so going through this
     * accessor keeps all of them under a single tag.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * The constructor is public, so callers can also make separate instances. Each of those tags
     * its own requests with itself, not with the shared instance.
     */
    public NetWork() {
        dataError = "服务器连接错误";
        loginError="请登录";
    }

    /*
     * 获取配置
     * */
    public void getConfiguration(ResponseCallBack responseCallBack){
        // This guard appears in every request method. With no network the callback fires before
        // this method returns, on the caller's thread, and no request is created.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Plain GET with no token header and no parameters. tag(this) files the request under
            // this NetWork object, which is the tag to use when cancelling its requests through
            // OkGo.
            OkGo.<String>get("https://config.example/api/configuration/index.json").tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A successful HTTP exchange does not yet mean success for the caller.
                    // setSucess still checks the status inside the body before choosing the
                    // callback code.
                    setSucess(response, responseCallBack);
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // super.onError keeps the base callback's own handling. setError then maps the
                    // HTTP code, or a missing response, to one of its fixed messages and reports
                    // NETWORK_FALSE.
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param responseCallBack
     */
    public void sendCode(String mobile, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The mobile number is not checked here, so an empty string still goes out under
            // "mobile".
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            JSONObject postData = new JSONObject(map);
            // POST of the one-field JSON body to Urls.sendCode. No formatting is applied, so the
            // number must already be in the form the server expects.
            OkGo.<String>post(Urls.sendCode).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }
    /**
     * 发送验证码
     *
     * @param mobile
     * @param responseCallBack
     */
    public void sendCode2(String mobile, ResponseCallBack responseCallBack) {
        // Same request as sendCode except for the target: this one posts to Urls.getCode. The body
        // is the same single "mobile" field.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            JSONObject postData = new JSONObject(map);
            OkGo.<String>post(Urls.getCode).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }
    /**
     * 发送验证码
     *
     * @param mobile
     * @param responseCallBack
     */
    public void sendCode1(String mobile, ResponseCallBack responseCallBack) {
        // Matches sendCode2 exactly: same body, same Urls.getCode target and same callback
        // handling. The two can be swapped without any change in behaviour.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            JSONObject postData = new JSONObject(map);
            OkGo.<String>post(Urls.getCode).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 登录
     * */
    public void Login(String userName, String password, String latitude, String longitude, String registrationId, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userName", userName);
            map.put("password", password);
            // "system" is always "ANDROID" for this login. registration_id is added only when a
            // non-empty id is passed, so a missing push id leaves the key out entirely.
            map.put("system", "ANDROID");
            if (!TextUtils.isEmpty(registrationId)) {
                map.put("registration_id", registrationId);
            }

            // Latitude is optional, and an empty value leaves the field out. The exact string
            // "0.0" means no fix: the value is then taken from BaseApp's stored location, or left
            // out if none is stored. Example: "0.0" with a stored latitude of 31.2 sends "31.2".
            // "0.0" with no stored location sends no latitude at all.
            if(!TextUtils.isEmpty(latitude)){
                if("0.0".equals(latitude)){
                    if(BaseApp.getInstance().location!=null){
                        // Appending "" turns the double into Java's decimal text, so 31.2 becomes
                        // "31.2" and 30.0 becomes "30.0".
                        map.put("latitude", BaseApp.getInstance().location.getLatitude()+"");
                    }
                }else {
                    map.put("latitude", latitude);
                }


            }

            // Longitude follows the same rule, checked on its own. One request can therefore carry
            // one coordinate from the argument and the other from the stored location, or only one
            // of the two. Only the exact text "0.0" triggers the swap; "0" or "0.00" are sent as
            // given.
            if(!TextUtils.isEmpty(longitude)){
                if("0.0".equals(longitude)){
                    if(BaseApp.getInstance().location!=null){
                        map.put("longitude", BaseApp.getInstance().location.getLongitude()+"");
                    }
                }else{
                    map.put("longitude", longitude);
                }

            }

            JSONObject postData = new JSONObject(map);
            // Posts to Urls.login. Registration and code login send "username" or "phoneNum"
            // instead of "userName", so the key set depends on which method is used.
            OkGo.<String>post(Urls.login).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 验证码登录
     * */
    public void loginCode1(String mobile, String code, String latitude, String longitude, String registrationId, ResponseCallBack responseCallBack) {
        // Code login. The mobile goes out as "phoneNum" and the code as "code", posted to
        // Urls.loginCode. Location fields are sent as given and left out when empty, with no "0.0"
        // substitution as in Login.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("phoneNum", mobile);
            map.put("code", code);
            map.put("system", "ANDROID");
            if (!TextUtils.isEmpty(registrationId)) {
                map.put("registration_id", registrationId);
            }

            if(!TextUtils.isEmpty(latitude)){
                map.put("latitude", latitude);
            }

            if(!TextUtils.isEmpty(longitude)){
                map.put("longitude", longitude);
            }

            JSONObject postData = new JSONObject(map);
            OkGo.<String>post(Urls.loginCode).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 验证码登录
     * */
    public void LoginCode(String mobile, String code, String latitude, String longitude, String registrationId, ResponseCallBack responseCallBack) {
        // Same body as loginCode1: "phoneNum", "code", "system", an optional registration_id and
        // optional coordinates. The only difference is the target, Urls.loginForCode instead of
        // Urls.loginCode.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("phoneNum", mobile);
            map.put("code", code);
            map.put("system", "ANDROID");
            if (!TextUtils.isEmpty(registrationId)) {
                map.put("registration_id", registrationId);
            }

            // Coordinates are copied as they are. An empty string is the only value that drops
            // them.
            if(!TextUtils.isEmpty(latitude)){
                map.put("latitude", latitude);
            }

            if(!TextUtils.isEmpty(longitude)){
                map.put("longitude", longitude);
            }

            JSONObject postData = new JSONObject(map);
            OkGo.<String>post(Urls.loginForCode).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 注册
     * */
    public void register(String username, String password, String latitude, String longitude, String registrationId, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            // The key is "username" in lower case, while Login sends "userName". JSON keys are
            // case-sensitive, so the two must not be mixed up when editing either method.
            map.put("username", username);
            map.put("password", password);
            map.put("system", "ANDROID");
            if (!TextUtils.isEmpty(registrationId)) {
                map.put("registration_id", registrationId);
            }

            // Location handling matches the code logins: empty values are omitted and "0.0" is
            // sent as literal text, with no lookup of the stored location.
            if(!TextUtils.isEmpty(latitude)){
                map.put("latitude", latitude);
            }

            if(!TextUtils.isEmpty(longitude)){
                map.put("longitude", longitude);
            }

            JSONObject postData = new JSONObject(map);
            OkGo.<String>post(Urls.register).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }


            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 退出登陆
     * */
    public void quitApp(ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // PUT to Urls.quitApp with no body and no token header, unlike the authenticated calls
            // further down.
            OkGo.<String>put(Urls.quitApp).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*************************************************************************************************        接口方法            ********************************************************************/
    /*
     * 司机信息
     * */
    public void driverInfo(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with the caller's token in the "token" header and no parameters. The token is
            // not checked, so an empty one is still sent as an empty header value.
            OkGo.<String>get(Urls.driverInfo).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // setSucess decides what the caller receives. A body status of 403 reaches the
                    // callback as code 403, which callers can tell apart from plain success.
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 司机信息
     * */
    public void driverInfoNew(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Same GET as driverInfo, but its success handler below does not call setSucess.
            OkGo.<String>get(Urls.driverInfo).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Every successful HTTP reply is reported as NETWORK_SUCESSE, whatever status
                    // the body holds. The code, message and data come from fromCommsJson, so a
                    // body with an error status still arrives as success here.
                    BaseResponse baseResponse = NetWork.fromCommsJson(response.body());
                    // The parsed message is then replaced with the top-level "messageNumber"
                    // value. That value is null when the field is missing or the body is not JSON.
                    // Callers of this method read a count from the message slot where other calls
                    // carry the server's text.
                    baseResponse.setMessage(fromCommsJsonInfo(response.body()));
                    responseCallBack.OnMessageResponse(NETWORK_SUCESSE, baseResponse);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 获取可接订单列表
     * */
    public void getApiOrder(String token, int page, String pickup, String goCity, String fristTiem, String lastTime, String messageNumber, ResponseCallBack responseCallBack) {
        // Lists orders that can be taken. The page size is fixed at 10; empty filters are left out.
        HttpParams params = new HttpParams();
        // The page goes as decimal text: page 3 becomes "3", sent next to the fixed size "10".
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));

        // Filter keys do not match the parameter names. pickup goes as "beginCode", goCity as
        // "endCode", fristTiem as "startTime", lastTime as "endTime" and messageNumber as
        // "number". Example: only pickup "A1" and lastTime "T" set gives beginCode=A1 and
        // endTime=T alongside page and size.
        if (!TextUtils.isEmpty(pickup)) {
            params.put("beginCode", pickup);
        }

        if (!TextUtils.isEmpty(goCity)) {
            params.put("endCode", goCity);
        }
        if (!TextUtils.isEmpty(fristTiem)) {
            params.put("startTime", fristTiem);
        }
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("endTime", lastTime);
        }

        if (!TextUtils.isEmpty(messageNumber)) {
            params.put("number", messageNumber);
        }
        // The parameters are built before the network check. The offline path builds them and then
        // throws them away.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // For a GET, OkGo writes the HttpParams into the query string. The token travels
            // separately as a header.
            OkGo.<String>get(Urls.apiOrder).params(params).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 司机认证上传图片
     * */
    public void uploadCheckImg(String token, String userId, String type, HashMap<String, String> params,ResponseCallBack responseCallBack) {
        // userId and type become path segments after Urls.uploadCheckImg and are inserted as given,
        // so they must already be valid in a URL path. For example, userId "2" and type "7" post to
        // Urls.uploadCheckImg + "/2/7". params is sent as the JSON body.
        JSONObject postData = new JSONObject(params);
        // The Urls.uploadCheckImg base is also used by uploadCheckImgs (one path segment) and
        // uploadCheckImgsNew (two segments). Only the path depth and the caller's JSON differ
        // between the three.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The token goes in the header and the body is the caller's map as JSON, with every
            // value a string.
            OkGo.<String>post(Urls.uploadCheckImg+"/"+userId+"/"+type).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 保存司机信息
     * */
    public void saveDriveInfo(String type, String token, JSONObject postData, ResponseCallBack responseCallBack) {
        // Uses PUT, not POST. The caller's JSONObject is sent as is, and type becomes a path
        // segment: type "2" targets Urls.saveDriveInfo + "/2".
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>put(Urls.saveDriveInfo + "/" + type).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 获取详情接口
     * */
    public void apiSetOrder(String orderId, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // An empty orderId leaves the map empty, so the request still goes out with the body "{}"
        // instead of being skipped.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        JSONObject postData = new JSONObject(map);

        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST with the order id in the JSON body. carInfoDetail sends the same key as a query
            // parameter on a GET instead.
            OkGo.<String>post(Urls.apiSetOrder).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 获取详情接口
     * */
    public void carInfoDetail(String orderId, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // An empty orderId leaves the map empty, so the GET below carries no query parameters at
        // all.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The map goes through params, which OkGo encodes into the query string for a GET.
            // Example: orderId "88" asks for Urls.carInfoDetail with orderId=88.
            OkGo.<String>get(Urls.carInfoDetail).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 获取银行卡信息接口
     * */
    public void findBankInfo(String binNum, String token, ResponseCallBack responseCallBack) {
        // binNum is sent under the query key "binNum" and is left out when empty.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(binNum)) {
            map.put("binNum", binNum);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with the card prefix in the query and the token in the header. There is no body.
            OkGo.<String>get(Urls.findBankInfo).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /**
     * 添加银行卡新
     */
    public void addDriverBank_new(String cardNum, String cardholder, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // Both fields are optional and each is left out when empty. With both empty the body is
        // "{}".
        if (!TextUtils.isEmpty(cardNum)) {
            map.put("cardNum", cardNum);
        }
        if (!TextUtils.isEmpty(cardholder)) {
            map.put("cardholder", cardholder);
        }

        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST to Urls.addDriverBank_new. addDriverBank targets a different URL and also sends
            // the bank name, a verification code and a phone number.
            OkGo.<String>post(Urls.addDriverBank_new).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /**
     * 发送验证码
     * mobile
     */
    public void bankSendCode(String mobile, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // Unlike sendCode, this one needs a token and leaves out an empty mobile. An empty number
        // therefore posts "{}" instead of an empty "mobile" field.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>post(Urls.bankSendCode).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /**
     * 统计导航次数
     */
    public void putNavigationCount(ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The token is not a parameter here. It is read from MmkvUtils.getTaken each time the
            // method runs. The request is a PUT with no body.
            OkGo.<String>put(Urls.navigationCount).headers("token", MmkvUtils.getTaken()).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /**
     * 添加银行卡
     * phoneNum
     * code
     */
    public void addDriverBank(String cardNum, String bankName, String cardholder, String code, String phoneNum, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // Each of the five fields is optional and left out when empty. The phone goes under
        // "phoneNum", not under "mobile" as in bankSendCode. Example: cardNum "6222" and code
        // "1234" with everything else empty posts {"cardNum":"6222","code":"1234"}.
        if (!TextUtils.isEmpty(cardNum)) {
            map.put("cardNum", cardNum);
        }
        if (!TextUtils.isEmpty(bankName)) {
            map.put("bankName", bankName);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }

        if (!TextUtils.isEmpty(phoneNum)) {
            map.put("phoneNum", phoneNum);
        }
        if (!TextUtils.isEmpty(cardholder)) {
            map.put("cardholder", cardholder);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST with the token header. The verification code is expected to come from an
            // earlier bankSendCode call, since that is the only code-sending call here that
            // carries a token.
            OkGo.<String>post(Urls.addDriverBank).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 司机账户银行卡列表
     * */
    public void driverBankList(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with only the token header. The server works out whose cards to list from the
            // token.
            OkGo.<String>get(Urls.driverBankList).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 设置默认银行卡
     * */
    public void defaultBank(String token, String bankId, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // bankId is not checked, so an empty id is still sent as "bankId": "".
        map.put("bankId", bankId);
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // PUT with the single-field JSON body to Urls.defaultBank.
            OkGo.<String>put(Urls.defaultBank).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 司机订单列表
     * */
    public void driverOrderList(String page, String type, String token, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // The page is optional here, the size is always "10", and type is left out when empty.
        // Example: page "2" with an empty type gives a query of page=2 and size=10 and nothing
        // else.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("size", "10");
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>get(Urls.driverOrderList).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 上传回单
     * */
    public void uploadCheckImgs(String orderId, JSONObject postData, String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // One path segment: orderId "15" posts to Urls.uploadCheckImg + "/15". uploadCheckImg
            // and uploadCheckImgsNew add two segments to the same base.
            OkGo.<String>post(Urls.uploadCheckImg + "/" + orderId).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 上传回单
     * */
    public void uploadCheckImgsNew(String orderId, String types, JSONObject postData, String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Two path segments, in the order orderId then types: "15" and "3" post to
            // Urls.uploadCheckImg + "/15/3".
            OkGo.<String>post(Urls.uploadCheckImg + "/" + orderId + "/" + types).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 上传回单
     * */
    public void uploadCollectImg(String orderId, JSONObject postData, String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Uses its own base, Urls.uploadCollectImg, with orderId as the only path segment.
            OkGo.<String>post(Urls.uploadCollectImg + "/" + orderId).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 文件上传
     * */
    public void fileUpalod(JSONObject postData, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // No token header, unlike the other upload calls. The caller's JSON goes to
            // Urls.fileUpalod1 exactly as it was built.
            OkGo.<String>post(Urls.fileUpalod1).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 删除运划头
     * */
    public void delDriverActInfo(String id, String token, ResponseCallBack responseCallBack) {
        // id is sent in the body as "id" without an emptiness check.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // PUT to Urls.delDriverActInfo with the token header and the one-field body.
            OkGo.<String>put(Urls.delDriverActInfo).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     *我的钱包
     * */
    public void walletInfo(String page, String driverId, String token, ResponseCallBack responseCallBack) {
        // page and driverId are put in unchecked, with a fixed size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("size", "10");
        map.put("driverId", driverId);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with page, size and driverId in the query and the token in the header. An empty
            // page still goes out as page= with no value.
            OkGo.<String>get(Urls.walletInfo).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     * 账单明细列表
     * */
    public void billDetails(String page, String token, ResponseCallBack responseCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // page is not checked and size is fixed at "10". Unlike walletInfo, no driver id is sent.
        map.put("page", page);
        map.put("size", "10");
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>get(Urls.billDetails).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     *提现接口
     * */
    public void cashWithdrawal(String price, String token, String bid, ResponseCallBack responseCallBack) {
        // price goes out as "price", in whatever text form the caller gives, and bid as "bid".
        // Neither is checked.
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("bid", bid);

        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST to Urls.cashWithdrawal. The amount's format, such as decimal places, is up to
            // the caller, since the value is sent as text.
            OkGo.<String>post(Urls.cashWithdrawal).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     *申请车队长
     * */
    public void applyCaptain(JSONObject postData, String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The whole body comes from the caller. Calling tag before upJson here, instead of
            // after, has no effect on the request that is sent.
            OkGo.<String>post(Urls.applyCaptain).headers("token", token).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     *申请车队长详情
     * */
    public void applyCaptainInfo(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET from Urls.teamApplyInfo, a different URL from the one applyCaptain posts to. It
            // carries only the token header.
            OkGo.<String>get(Urls.teamApplyInfo).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }


    /*
     *我的车队
     * */
    public void driverTeamList(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with only the token header and no parameters.
            OkGo.<String>get(Urls.driverTeamList).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 上传司机图片
     * */
    public void uploadDriverImg(String token, String type, HashMap<String, String> params, ResponseCallBack responseCallBack) {
        // The JSON is built from the caller's map before the network check. type is the only path
        // segment: type "1" posts to Urls.uploadDriverImg + "/1".
        JSONObject postData = new JSONObject(params);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>post(Urls.uploadDriverImg+"/"+type).headers("token", token).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 保存自主接单司机信息
     * */
    public void saveDriverSj(String name, String phone, String idCard, String gender, String licenseLevel, String headImg, String idCardImg, String idCardBackImg
            , String driverLicense, String carMileageImg, String driverLicenseBackUrl, String carNumber, String vehicleType, String carImg, String tractorDrivingLeft, String tractorDrivingRight,
                             String trailerDrivingLeft, String trailerDrivingRight, String transportCertificate, String driverUserAccount, String token, ResponseCallBack responseCallBack) {
        // All 20 fields are optional, and each JSON key matches its parameter name. The parameters
        // are positional Strings, so a call must keep their exact order. In the signature,
        // carMileageImg comes before driverLicenseBackUrl; the map adds them the other way round,
        // which does not change the JSON.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(idCard)) {
            map.put("idCard", idCard);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(licenseLevel)) {
            map.put("licenseLevel", licenseLevel);
        }
        if (!TextUtils.isEmpty(headImg)) {
            map.put("headImg", headImg);
        }
        if (!TextUtils.isEmpty(idCardImg)) {
            map.put("idCardImg", idCardImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            map.put("idCardBackImg", idCardBackImg);
        }
        if (!TextUtils.isEmpty(driverLicense)) {
            map.put("driverLicense", driverLicense);
        }
        if (!TextUtils.isEmpty(driverLicenseBackUrl)) {
            map.put("driverLicenseBackUrl", driverLicenseBackUrl);
        }
        if (!TextUtils.isEmpty(carMileageImg)) {
            map.put("carMileageImg", carMileageImg);
        }
        if (!TextUtils.isEmpty(carNumber)) {
            map.put("carNumber", carNumber);
        }
        if (!TextUtils.isEmpty(vehicleType)) {
            map.put("vehicleType", vehicleType);
        }
        if (!TextUtils.isEmpty(carImg)) {
            map.put("carImg", carImg);
        }
        if (!TextUtils.isEmpty(tractorDrivingLeft)) {
            map.put("tractorDrivingLeft", tractorDrivingLeft);
        }
        if (!TextUtils.isEmpty(tractorDrivingRight)) {
            map.put("tractorDrivingRight", tractorDrivingRight);
        }
        if (!TextUtils.isEmpty(trailerDrivingLeft)) {
            map.put("trailerDrivingLeft", trailerDrivingLeft);
        }
        if (!TextUtils.isEmpty(trailerDrivingRight)) {
            map.put("trailerDrivingRight", trailerDrivingRight);
        }
        if (!TextUtils.isEmpty(transportCertificate)) {
            map.put("transportCertificate", transportCertificate);
        }
        if (!TextUtils.isEmpty(driverUserAccount)) {
            map.put("driverUserAccount", driverUserAccount);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST with the token header. Any field left empty is simply missing from the body
            // rather than sent as an empty string.
            OkGo.<String>post(Urls.saveDriverSj).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));
        }
    }

    /*
     * 下单
     * */
    public void sendOrder(String token, String orderId, String driverId, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // Either id is left out when empty. With both empty, the PUT below sends "{}".
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(driverId)) {
            map.put("driverId", driverId);
        }
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Uses PUT, not POST, with the token header.
            OkGo.<String>put(Urls.sendOrder).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 车队下的司机信息
     * */
    public void teamDriverInfo(String token, String id, String page, ResponseCallBack responseCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // The page is optional, the size is fixed at "10", and id is always added, even when
        // empty.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        map.put("size", "10");
        map.put("id", id);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET, so the map ends up in the query string: id "9" and page "1" ask for id=9,
            // page=1 and size=10.
            OkGo.<String>get(Urls.teamDriverInfo).headers("token", token).params(map).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 解除车队
     * */
    public void relieveDriver(String token, String id, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // id is not checked, so an empty id is still sent in the PUT body.
        map.put("id", id);
        JSONObject postData = new JSONObject(map);

        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>put(Urls.relieveDriver).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 查司机用户名
     * */
    public void queryDriverAccount(String token, String keyWord, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // The search text goes out under the key "account", not "keyWord". An empty search still
        // sends account= with no value.
        map.put("account", keyWord);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>get(Urls.queryDriverAccount).headers("token", token).tag(this).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 获取消息列表
     * */
    public void messageList(String token, String page, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("size", "10");
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The query is written into the URL by hand instead of through params: page "3" gives
            // Urls.messageList + "?page=3&size=10". page is pasted in without URL encoding, so it
            // must be plain digits or text that is already encoded.
            OkGo.<String>get(Urls.messageList + "?page=" + page + "&size=10").headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 消息详情
     * */
    public void messageDetail(String token, String id, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // The query is also built by hand here: id "42" gives Urls.messageDetail + "?id=42",
            // with the same need for id to be safe in a URL.
            OkGo.<String>get(Urls.messageDetail + "?id=" + id).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 消息详情
     * */
    public void messageDetailYq(String token, String inviteId, String messageId, ResponseCallBack responseCallBack) {
        // inviteId is sent under the key "id", and messageId under the key "messid".
        Map<String, String> map = new HashMap<>();
        map.put("id", inviteId);
        map.put("messid", messageId);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with both keys in the query string and the token in the header.
            OkGo.<String>get(Urls.messageDetailYq).headers("token", token).tag(this).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }
    /*
     * 加入车队
     * */
    public void trueAddTeam(String token, String id, String type, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // id is sent under the key "inteverId" and type under "type", both unchecked. They go in
        // the POST body, not in the URL.
        map.put("inteverId", id);
        map.put("type", type);
        JSONObject postData = new JSONObject(map);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST to Urls.trueAddTeam with the token header.
            OkGo.<String>post(Urls.trueAddTeam).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 离开车队
     * */
    public void leaveTeam(String token, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // PUT with no body. The token header is the only input.
            OkGo.<String>put(Urls.leaveTeam).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 添加车辆信息
     * */
    public void addCar(String token, JSONObject postData, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // PUT of the caller's JSON to Urls.addCar with the token header.
            OkGo.<String>put(Urls.addCar).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }
    /*
     * 业务员搜索区域
     * */
    public void queryArea(String token, String area, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        // area is not checked and is sent in the query as "area", even when empty.
        map.put("area", area);
        if (BaseApp.getInstance().isNetworkAvailable()) {
            OkGo.<String>get(Urls.queryArea).headers("token", token).tag(this).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 证照信息查询
     * */
    public void checkImgInfo(String token, String carId, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        if (BaseApp.getInstance().isNetworkAvailable()) {

            // carId is pasted into the URL by hand: "7" gives Urls.checkImgInfo + "?carId=7", with
            // no encoding.
            OkGo.<String>get(Urls.checkImgInfo + "?carId=" + carId).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 回单信息查询
     * */
    public void checkCollectImg(String token, String orderId, ResponseCallBack responseCallBack) {
        // orderId is appended to the URL as ?orderId= exactly as given.
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with only the token header besides the hand-built query.
            OkGo.<String>get(Urls.checkCollectImg + "?orderId=" + orderId).headers("token", token).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 证照信息删除
     * */
    public void delImgInfo(String token, String id, String type, ResponseCallBack responseCallBack) {
        // Empty id or type is left out of the body.
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        JSONObject postData = new JSONObject(map);

        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Uses PUT, not DELETE, to Urls.deleteZsImg, with the body built above.
            OkGo.<String>put(Urls.deleteZsImg).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 投诉建议
     * */
    public void saveFeedback(String token, String contact, String phone, String inputDes, String typeStr, ResponseCallBack responseCallBack) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(contact)) {
            map.put("contact", contact);
        }

        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }

        // inputDes goes out as "content" and typeStr as "title". contact and phone keep their own
        // names. Each one is left out when empty.
        if (!TextUtils.isEmpty(inputDes)) {
            map.put("content", inputDes);
        }

        if (!TextUtils.isEmpty(typeStr)) {
            map.put("title", typeStr);
        }
        JSONObject postData = new JSONObject(map);


        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Posts to the bare Urls.saveFeedback with no path segment. The other overload adds
            // "/" + type and takes a JSON body the caller has already built.
            OkGo.<String>post(Urls.saveFeedback).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 投诉建议
     * */
    public void saveFeedback(String token, JSONObject postData, String type, ResponseCallBack responseCallBack) {
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // Uses the caller's JSON, with type as a path segment: type "2" posts to
            // Urls.saveFeedback + "/2".
            OkGo.<String>post(Urls.saveFeedback + "/" + type).headers("token", token).tag(this).upJson(postData).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 获取挂车信息列表
     * */
    public void carInfoList(String token, String orderId, ResponseCallBack responseCallBack) {
        // orderId is a query parameter and is left out when empty.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        if (BaseApp.getInstance().isNetworkAvailable()) {
            // GET with the token header and the optional orderId query.
            OkGo.<String>get(Urls.carInfoList).headers("token", token).tag(this).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }

    /*
     * 上报司机运行位置
     * */
    public void driverRuning(String token, String driverId, String latitude, String longitude, String city, ResponseCallBack responseCallBack) {
        // The map holds Objects so the timestamp can stay a number in the JSON while the other
        // values are strings.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(driverId)) {
            map.put("driverId", driverId);
        }
        if (!TextUtils.isEmpty(latitude)) {
            // The keys are short or renamed: latitude goes as "lat", longitude as "lnt", and city
            // as "cityName". Each one is left out when empty.
            map.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("lnt", longitude);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("cityName", city);
        }
        // Always added: milliseconds since the Unix epoch at the moment the body is built, as a
        // long. It is sent as a JSON number, not a quoted string.
        map.put("timeStamp", new Date().getTime());

        JSONObject postData = new JSONObject(map);

        if (BaseApp.getInstance().isNetworkAvailable()) {
            // POST to Urls.driverRuning with the token header. The timestamp marks when the body
            // was built, not when the server receives it.
            OkGo.<String>post(Urls.driverRuning).headers("token", token).upJson(postData).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setSucess(response, responseCallBack);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    setError(response, responseCallBack);
                }
            });

        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse(netError));

        }
    }


    /**
     * Turns a failed request into a NETWORK_FALSE callback whose BaseResponse holds a code string
     * and a fixed message. Only -1, 401, 403, 404, 408 and 500 have their own branches. Every
     * other code goes to the default branch.
     */
    public void setError(Response<String> response, ResponseCallBack responseCallBack) {

        // A null response goes to the else branch below and is reported the same way as HTTP 404.
        if (response != null) {
            switch (response.code()) {
                case -1:
                    // The raw body is appended to the text. A null body becomes the four letters
                    // "null" through string concatenation.
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("-1", "后台返回-1" + response.body()));
                    break;
                case 403:
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("403", "token错误"));
                    break;
                // 401 is reported with code "403" and the same token message as 403. Callers only
                // need to test for "403" to catch both.
                case 401:

                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("403", "token错误"));
                    break;
                case 404:
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("404", "找不到服务器地址"));
                    break;
                case 408:
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("408", "请求链接超时"));
                    break;
                case 500:
                    // 500 keeps its own code string, paired with a generic operation-failed
                    // message instead of the server's text.
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("500", "操作失败"));

                    break;
                default:
                    // Any other HTTP code, such as 502, is reported with code "404" and a generic
                    // server-error text. The real code is not passed on.
                    responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("404", "服务器异常"));
                    break;
            }
        } else {
            responseCallBack.OnMessageResponse(NETWORK_FALSE, new BaseResponse("404", "找不到服务器地址"));

        }
    }

    /**
     * Called after each successful HTTP exchange and decides, from the body's own status, what the
     * caller receives. A status of 0 or 200 gives NETWORK_SUCESSE. -1, 404 and 408 give 201 with a
     * message. 403 gives 403. Any other status becomes the callback code itself.
     */
    public void setSucess(Response<String> response, ResponseCallBack back) {
        String body = response.body();
        // The body is parsed twice: once into ErrorBean to get the status, and again, on success,
        // by fromCommsJson to get code, message and data.
        ErrorBean errorBean = GsonTools.fromJson(body, ErrorBean.class);
        if (errorBean != null) {
            switch (errorBean.getStatus()) {
                // 0 and 200 both count as success and produce the same callback.
                case 0:
                    back.OnMessageResponse(NETWORK_SUCESSE, fromCommsJson(response.body()));
                    break;
                case 200:
                    back.OnMessageResponse(NETWORK_SUCESSE, fromCommsJson(response.body()));
                    break;
                case -1:
                    // -1 in the body is reported like 404: code 201 with the not-found text. 201
                    // matches neither constant, so callers that check only NETWORK_SUCESSE treat
                    // it as failure.
                    back.OnMessageResponse(201, new BaseResponse("找不到服务器地址"));
                    break;
                case 404:
                    back.OnMessageResponse(201, new BaseResponse("找不到服务器地址"));
                    break;
                case 408:
                    back.OnMessageResponse(201, new BaseResponse("请求链接超时"));
                    break;
                case 403:
                    // 403 in the body is reported with callback code 403 and a login-expired
                    // message, which keeps it apart from the 201 cases.
                    back.OnMessageResponse(403, new BaseResponse("登录超时,请重新登录"));
                    break;
                default:
                    // Example: status 500 with message "x" calls back with 500 and a BaseResponse
                    // holding "500", the full body and "x". The caller gets the raw body as well
                    // as the message.
                    back.OnMessageResponse(errorBean.getStatus(), new BaseResponse(errorBean.getStatus() + "", body, errorBean.getMessage()));
                    break;
            }
        } else {
            // When parsing gives no ErrorBean, the reply is still treated as success and passed to
            // fromCommsJson. That leaves all fields null if the body is not JSON.
            back.OnMessageResponse(NETWORK_SUCESSE, fromCommsJson(response.body()));
        }
    }

    /**
     * 解析返回结果数据
     *
     * @return 返回数据
     */
    public static BaseResponse fromCommsJson(String json) {
        // Each field starts as null and stays null when its key is missing or holds JSON null.
        String status = null;
        String message = null;
        String data = null;
        try {
            // A body that is not a JSON object throws here. The catch prints the trace and all
            // three fields stay null, so the method never returns null but may return an empty
            // BaseResponse.
            JSONObject jsonObj = new JSONObject(json);
            if (!jsonObj.isNull("code")) {
                // getString converts non-string values to text. A numeric code 200 becomes "200",
                // and an object or array under "data" becomes its JSON text, which callers can
                // parse again.
                status = jsonObj.getString("code");
            }
            if (!jsonObj.isNull("message")) {
                message = jsonObj.getString("message");
            }
            if (!jsonObj.isNull("data")) {
                data = jsonObj.getString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BaseResponse(status, message, data);
    }

    /**
     * 解析返回结果数据
     *
     * @return 返回数据
     */
    public static String fromCommsJsonInfo(String json) {
        // Reads only the top-level "messageNumber". It returns null when that key is missing,
        // holds JSON null, or the body does not parse. A numeric value such as 5 comes back as the
        // text "5".
        String messageNumber = null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (!jsonObj.isNull("messageNumber")) {
                messageNumber = jsonObj.getString("messageNumber");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageNumber;
    }


}
