// Stand-in for the platform's backend: fleets, captains' drivers, invitations and captain applications.
'use strict';
const S = require('./state');
const {st, ok, fail, str, need} = S;
const {orderView} = require('./orders');

const captainOnly = fn => need((c, me) => (me.type === '2' ? fn(c, me) : fail('0', '您还不是车队长')));
const member = (me, id) => S.fleetOf(me.id).find(d => d.id === +id) || fail('0', '该司机不在您的车队中');
const unfinished = d => st.orders.some(o => o.driverId === d.id && (o.status === 1 || o.status === 2));
const applyView = a => a && Object.assign({}, a, {driverId: undefined});

function leave(d) {
    if (unfinished(d)) fail('0', '还有未完成的订单，不能解除车队关系');
    d.type = '1';
    d.captainId = null;
}

function invitation(c, me) {
    const inv = st.invites.find(i => i.id === +c.q.id && i.driverId === me.id) || fail('0', '邀请不存在');
    const m = st.messages.find(x => x.id === +c.q.messid && x.driverId === me.id);
    if (m) m.readStatus = 1;
    const captain = S.driverView(S.byId(inv.captainId));
    return inv.status === 0 ? {code: '0', message: '邀请待处理', data: captain}
        : ok(captain, inv.status === 1 ? '已同意加入车队' : '已拒绝邀请');
}

const routes = {
    'GET /api/driverTeamList': captainOnly((c, me) => ok(S.fleetOf(me.id).map(S.driverView))),
    'GET /api/queryDriverAccount': captainOnly((c, me) => {
        const d = S.byAccount(c.q.account);
        if (!d) return ok(null, '没有该司机');
        if (d === me) fail('0', '不能添加自己');
        if (d.captainId === me.id) fail('0', '该司机已在您的车队中');
        if (d.type !== '1') fail('0', '该司机已加入其他车队');
        if (st.invites.some(i => i.captainId === me.id && i.driverId === d.id && i.status === 0)) {
            fail('0', '已向该司机发送过邀请，请等待对方确认');
        }
        const inv = {id: S.nextId(), captainId: me.id, driverId: d.id, status: 0, insertTime: S.now()};
        st.invites.push(inv);
        S.notify(d.id, 2, '车队邀请', `车队长${me.name || me.account}邀请您加入他的车队`, inv.id);
        return fail('0', '该司机已注册，已向其发送入队邀请');
    }),
    'POST /api/saveDriverSj': captainOnly((c, me) => {
        const b = c.body, phone = str(b.phone), account = str(b.driverUserAccount) || phone;
        if (!S.isMobile(phone)) fail('0', '手机号格式不正确');
        if (S.byAccount(phone) || S.byAccount(account)) fail('0', '手机号已经存在了');
        if (!str(b.name)) fail('0', '请输入姓名');
        const v = k => str(b[k]) || null;
        const d = S.createDriver({account, phoneNum: phone, name: v('name'), idCard: v('idCard'),
            gender: str(b.gender) ? (parseInt(b.gender, 10) ? 1 : 0) : null, driverLicenseLevel: v('licenseLevel'),
            headPortraitUrl: v('headImg'), idCardUrl: v('idCardImg'), idCardBackUrl: v('idCardBackImg'),
            driverLicenseUrl: v('driverLicense'), driverLicenseBackUrl: v('driverLicenseBackUrl'), postCard: v('carMileageImg'),
            carNumber: v('carNumber'), vehicleType: v('vehicleType'), carImg: v('carImg'),
            tractorDrivingLeft: v('tractorDrivingLeft'), tractorDrivingRight: v('tractorDrivingRight'),
            trailerDrivingLeft: v('trailerDrivingLeft'), trailerDrivingRight: v('trailerDrivingRight'),
            transportCertificate: v('transportCertificate'), type: '3', captainId: me.id});
        return ok(S.driverView(d), '添加成功');
    }),
    'GET /api/teamDriverInfo': captainOnly((c, me) => {
        const d = member(me, c.q.id);
        const list = st.orders.filter(o => o.driverId === d.id && o.status > 0)
            .sort((a, b) => b.takeTime - a.takeTime || b.id - a.id);
        return ok(S.page(list, c.q.page, c.q.size, orderView));
    }),
    'PUT /api/relieveDriver': captainOnly((c, me) => {
        leave(member(me, c.body.id));
        return ok(null, '解约成功');
    }),
    'PUT /api/leaveTeam': need((c, me) => {
        if (me.type !== '3') fail('0', '您不在任何车队中');
        leave(me);
        return ok(null, '已退出车队');
    }),
    'GET /api/messageDetailYq': need(invitation),
    'POST /api/trueAddTeam': need((c, me) => {
        const inv = st.invites.find(i => i.id === +c.body.inteverId && i.driverId === me.id) || fail('0', '邀请不存在');
        if (inv.status !== 0) fail('0', '该邀请已处理');
        if (str(c.body.type) === '2') {
            inv.status = 2;
            return ok(null, '已拒绝邀请');
        }
        if (me.type !== '1') fail('0', '您已是车队长或已在车队中');
        if (!S.byId(inv.captainId) || S.byId(inv.captainId).type !== '2') fail('0', '该车队已不存在');
        inv.status = 1;
        me.type = '3';
        me.captainId = inv.captainId;
        return ok(S.driverView(me), '已加入车队');
    }),
    'POST /api/applyCaptain': need((c, me) => {
        const b = c.body, old = st.applies.find(a => a.driverId === me.id);
        if (old && old.auditStatus === 1) fail('0', '申请已通过，无需重复提交');
        const fields = {type: str(b.type), name: str(b.companyName), socialCode: str(b.socialCode),
            contactPerson: str(b.contact), contactPhoneNumber: str(b.phone)};
        if (Object.values(fields).some(x => !x)) fail('0', '请填写完整的申请信息');
        const img = k => (b[k] ? S.saveImage(b[k]) : old && old[k === 'businessLicense' ? 'businessqualification' : k]);
        Object.assign(fields, {transportationRoad: img('transportationRoad'), transportation: img('transportation'),
            businessqualification: img('businessLicense')});
        if (!fields.transportationRoad || !fields.transportation || !fields.businessqualification) fail('0', '请上传证件照片');
        const a = Object.assign(old || {id: S.nextId(), driverId: me.id}, fields, {auditStatus: 0, insertTime: S.now()});
        if (!old) st.applies.push(a);
        return ok(applyView(a), '提交成功，请等待审核');
    }),
    'GET /api/teamApplyInfo': need((c, me) => {
        const a = st.applies.find(x => x.driverId === me.id);
        return a ? ok(applyView(a)) : fail('0', '暂无申请记录');
    }),
};

// The back office's decision on a captain application (test hook): approval makes the driver a captain.
function audit(account, auditStatus) {
    const d = S.byAccount(account) || fail('0', '账号不存在');
    const a = st.applies.find(x => x.driverId === d.id) || fail('0', '该账号没有车队长申请');
    a.auditStatus = +auditStatus;
    if (a.auditStatus === 1) Object.assign(d, {type: '2', captainId: null});
    S.notify(d.id, 1, '车队长申请', a.auditStatus === 1 ? '您的车队长申请已通过审核' : '您的车队长申请未通过审核');
    return ok(applyView(a));
}

module.exports = {routes, audit};
