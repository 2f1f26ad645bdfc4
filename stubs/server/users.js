// Stand-in for the platform's backend: accounts, SMS codes, login and tokens, driver profiles and cars.
'use strict';
const crypto = require('crypto');
const S = require('./state');
const {st, ok, fail, str, need} = S;

function sendCode(c) {
    const mobile = str(c.body.mobile);
    if (!S.isMobile(mobile)) fail('0', '手机号格式不正确');
    S.sendSms(mobile, 'login');
    return ok(null, '发送成功');
}

function login(d, body, message) {
    const token = crypto.randomBytes(16).toString('hex');
    st.tokens[token] = d.id;
    if (body.registration_id) d.registrationId = str(body.registration_id);
    const lat = parseFloat(body.latitude), lnt = parseFloat(body.longitude);
    if (lat && lnt) d.position = {lat, lnt, cityName: d.city, timeStamp: S.now()};
    return ok({token, driverInfo: S.driverView(d)}, message);
}

function codeLogin(c) {
    const phone = str(c.body.phoneNum);
    if (!S.useSms(phone, 'login', c.body.code)) fail('0', '验证码错误或已过期');
    const d = S.byAccount(phone) || S.createDriver({account: phone, phoneNum: phone});
    return login(d, c.body, '登录成功');
}

// Document images of the profile: the number is the type the app uses for each slot.
const PROFILE_IMAGES = {headImg: 'headPortraitUrl', idCardImg: 'idCardUrl', idCardBackImg: 'idCardBackUrl',
    driverLicense: 'driverLicenseUrl', driverLicenseBackUrl: 'driverLicenseBackUrl', postCard: 'postCard'};
const CAR_IMAGES = ['carImg', 'tractorDrivingLeft', 'tractorDrivingRight', 'trailerDrivingLeft', 'trailerDrivingRight',
    'transportCertificate'];

function uploadOnly(c) {
    return ok({url: S.saveImage(c.body)}, '上传成功');
}

const routes = {
    'POST /api/user/sendCode': sendCode,
    'POST /api/user/getCode': sendCode,
    'POST /api/user/loginForCode': codeLogin,
    'POST /api/user/loginCode': codeLogin,
    'POST /api/user/loginForPass': c => {
        const d = S.byAccount(c.body.userName);
        if (!d || !d.password || d.password !== str(c.body.password)) fail('0', '账号或密码错误');
        return login(d, c.body, '登录成功');
    },
    'POST /api/user/register': c => {
        const account = str(c.body.username), password = str(c.body.password);
        if (!account) fail('0', '请输入账号');
        if (S.byAccount(account)) fail('0', '账号已存在');
        if (password.length < 6) fail('0', '密码不能少于6位');
        const d = S.createDriver({account, password, phoneNum: S.isMobile(account) ? account : null});
        return login(d, c.body, '注册成功');
    },
    'PUT /api/user/loginOut': c => {
        delete st.tokens[c.token];
        return ok(null, '退出成功');
    },
    'GET /api/driverInfo': need((c, me) => ok(S.driverView(me), '成功', {messageNumber: S.unread(me)})),
    'PUT /api/saveDriveInfo': need((c, me) => {
        if (+c.params[0] !== me.id) fail('0', '无权修改该司机信息');
        const b = c.body, phone = str(b.phone);
        if (phone) {
            if (!S.isMobile(phone)) fail('0', '手机号格式不正确');
            const other = S.byAccount(phone);
            if (other && other !== me) fail('0', '手机号已被其他账号使用');
            me.phoneNum = phone;
        }
        if (str(b.name)) me.name = str(b.name);
        if (str(b.idCard)) me.idCard = str(b.idCard);
        if (str(b.gender)) me.gender = parseInt(b.gender, 10) ? 1 : 0;
        if (str(b.licenseLevel)) me.driverLicenseLevel = str(b.licenseLevel);
        Object.keys(PROFILE_IMAGES).forEach(k => { if (b[k]) me[PROFILE_IMAGES[k]] = S.saveImage(b[k]); });
        return ok(S.driverView(me), '保存成功');
    }),
    'PUT /api/addCar': need((c, me) => {
        const b = c.body;
        if (!str(b.licenseNumber)) fail('0', '请输入车牌号');
        if (!str(b.carType)) fail('0', '请选择车辆类型');
        me.carNumber = str(b.licenseNumber);
        me.vehicleType = str(b.carType);
        CAR_IMAGES.forEach(k => { if (b[k]) me[k] = S.saveImage(b[k]); });
        return ok(S.driverView(me), '保存成功');
    }),
    'POST /api/uploadDriverImg': need(uploadOnly),
    'POST /file/api/file': uploadOnly,
    'POST /api/driverRuning': need((c, me) => {
        const b = c.body;
        me.position = {lat: parseFloat(b.lat) || 0, lnt: parseFloat(b.lnt) || 0, cityName: str(b.cityName) || null,
            timeStamp: +b.timeStamp || S.now()};
        if (me.position.cityName) me.city = me.position.cityName;
        return ok(me.position);
    }),
    'PUT /api/navigationCount': need((c, me) => ok(++me.navigationCount)),
    // Test hook: the last position the backend keeps for an account.
    'GET /stub/position': c => ok((S.byAccount(c.q.account) || {}).position || null),
};

module.exports = {routes, PROFILE_IMAGES};
