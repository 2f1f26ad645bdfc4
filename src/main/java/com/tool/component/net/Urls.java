/*
 * Collects the network addresses the app calls as static string constants. Page and configuration
 * addresses are built from HTTP2. The API endpoints are built from HTTP, which getHttp picks once
 * at class initialization from the build's DEBUG flag, so a debug build uses the test service and
 * a release build the production one. Each endpoint is a base plus a fixed path; callers read the
 * constants directly, and nothing here sends requests.
 */
package com.tool.component.net;

import com.tool.component.BuildConfig;

public class Urls {

    /**
     * Read from the generated BuildConfig; being final, it is fixed for the life of the process,
     * and it decides which base getHttp returns.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static final String API = "http://image.test.freight.example";
    /**
     * Base for the configuration, invitation, source and agreement page addresses. It does not
     * depend on DEBUG, so these pages come from the same host in every build.
     */
    public static final String HTTP2 = "http://image.freight.example";

    public static final String configuration = HTTP2 + "/api/configuration/index.json"; //初始化数据
    public static final String YAOQING = HTTP2 + "/app/activity/form.html";
    public static final String SOURCEHTML = HTTP2 + "/app/source/index.html";  //个人来源

    /**
     * The five agreement pages share HTTP2 and differ only in the file name after /app/.
     */
    public static final String xieyi1 = HTTP2 + "/app/driver_xieyi.html";//司机协议
    public static final String xieyi2 = HTTP2 + "/app/insurance_xieyi.html"; //保险协议
    public static final String xieyi3 = HTTP2 + "/app/serviceagreement_xieyi.html";//服务费协议
    public static final String xieyi4 = HTTP2 + "/app/transport_xieyi.html"; //运输协议
    public static final String xieyi5 = HTTP2 + "/app/user_xieyi.html"; //用户协议


    public static final String WX_ID = "YOUR_WX_APP_ID";//微信appID

    /**
     * HTTP comes from a method call, so it is not a compile-time constant and is set when the
     * class initializes. The endpoints below must stay after it, because a static initializer
     * cannot refer to it earlier by its simple name.
     */
    public static final String HTTP  = getHttp();
    public static final String login = HTTP + "/api/user/loginForPass";
    public static final String loginForCode = HTTP + "/api/user/loginForCode";
    public static final String getCode = HTTP + "/api/user/getCode";
    public static final String loginCode = HTTP + "/api/user/loginCode";
    public static final String register = HTTP + "/api/user/register";
    public static final String sendCode = HTTP + "/api/user/sendCode"; //获取验证码
    public static final String driverInfo = HTTP + "/api/driverInfo";
    public static final String apiOrder = HTTP + "/api/order";
    public static final String queryArea = HTTP + "/api/queryArea";
    public static final String apiSetOrder = HTTP + "/api/orderTaking";
    public static final String carInfoDetail = HTTP + "/api/carInfoDetail";  //车辆信息查询
    public static final String saveDriveInfo = HTTP + "/api/saveDriveInfo";  //更新车辆信息
    public static final String findBankInfo = HTTP + "/api/findBankInfo"; //根据银行卡号查询银行信息
    public static final String bankSendCode = HTTP + "/api/bankSendCode"; //银行卡添加 发送短信
    public static final String addDriverBank = HTTP + "/api/addDriverBank";  //绑定银行卡
    public static final String driverOrderList = HTTP + "/api/driverOrderList";//订单列表
    public static final String uploadCheckImg = HTTP + "/api/uploadCheckImg";//上传证件
    public static final String checkImgInfo = HTTP + "/api/checkImgInfo"; //查看证件信息
    public static final String checkCollectImg = HTTP + "/api/checkCollectImg"; //查询领取证件信息
    public static final String uploadCollectImg = HTTP + "/api/uploadCollectImg"; //领取证件
    public static final String deleteZsImg = HTTP + "/api/deleteZsImg";//证书照片删除
    public static final String driverBankList = HTTP+"/api/driverBankList"; //银行卡列表 根据id.
    public static final String defaultBank = HTTP + "/api/defaultBank"; //设置默认银行卡
    public static final String delDriverActInfo = HTTP + "/api/delDriverActInfo";
    public static final String walletInfo = HTTP + "/api/walletInfo";
    public static final String billDetails = HTTP + "/api/billDetails";
    public static final String cashWithdrawal = HTTP + "/api/cashWithdrawal";
    /**
     * Serves the same purpose as addDriverBank but uses a different path, addDriverBanks; callers
     * choose between them by which constant they use.
     */
    public static final String addDriverBank_new = HTTP + "/api/addDriverBanks";  //绑定银行卡
    public static final String applyCaptain = HTTP + "/api/applyCaptain";  //申请队长
    public static final String teamApplyInfo = HTTP + "/api/teamApplyInfo";  //审核信息
    public static final String driverTeamList = HTTP + "/api/driverTeamList";  //我的车队
    public static final String uploadDriverImg = HTTP + "/api/uploadDriverImg";  //证件修改
    public static final String saveDriverSj = HTTP + "/api/saveDriverSj";  //修改姓名/头像/性别
    public static final String sendOrder = HTTP + "/api/sendOrder";  //下发订单
    public static final String teamDriverInfo = HTTP + "/api/teamDriverInfo";  //司机列表查询
    public static final String relieveDriver = HTTP + "/api/relieveDriver";  //司机解约
    /**
     * There are two upload addresses: fileUpalod1 follows the HTTP base chosen by DEBUG, while
     * fileUpalod below is a fixed HTTPS address that is the same in every build.
     */
    public static final String fileUpalod1 = HTTP + "/file/api/file"; //文件上传
    public static final String fileUpalod = "https://file.freight.example/file-service/file/api/file"; //文件上传
    public static final String queryDriverAccount = HTTP+"/api/queryDriverAccount"; //司机金额账户信息
    public static final String messageList = HTTP+"/api/messageList"; //消息通知
    public static final String messageDetail = HTTP+"/api/messageDetail"; //消息通知详情
    public static final String messageDetailYq = HTTP+"/api/messageDetailYq"; //邀请详情
    public static final String trueAddTeam = HTTP+"/api/trueAddTeam";//加入车队
    public static final String leaveTeam = HTTP+"/api/leaveTeam";//离开车队
    public static final String addCar = HTTP+"/api/addCar";//添加车辆信息
    public static final String saveFeedback = HTTP+"/api/saveFeedback";//意见提交
    public static final String carInfoList = HTTP + "/api/carInfoList";  //车辆列表查询
    public static final String driverRuning = HTTP + "/api/driverRuning";  //确认上下班
    public static final String quitApp = HTTP + "/api/user/loginOut";  //退出登录
    public static final String navigationCount = HTTP + "/api/navigationCount";  //导航埋点
    /**
     * Returns the test base when DEBUG is true and the production base otherwise. Neither base
     * ends in a slash, so each endpoint path above starts with one.
     */
    public static String getHttp(){
        return DEBUG ? "http://driver.test.freight.example/driver-service" : "https://driver.freight.example/driver-service";
    }
}
