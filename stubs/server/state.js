// Stand-in for the platform's backend: the in-memory state and the helpers every area shares.
'use strict';

const IMAGE_HOST = 'http://image.freight.example';
const st = {};

function clear() {
    Object.assign(st, {
        seq: 1000, tokens: {}, images: new Map(), outbox: [], admins: [], drivers: [], orders: [], cars: [],
        bills: [], cards: [], withdrawals: [], messages: [], invites: [], applies: [], feedback: [], update: null,
        config: {},
    });
}

class Fail extends Error {
    constructor(code, message, data) { super(message); this.code = code; this.data = data === undefined ? null : data; }
}
const fail = (code, message, data) => { throw new Fail(code, message, data); };
const ok = (data, message, extra) => Object.assign({code: '1', message: message || '成功', data: data === undefined ? null : data}, extra);
const now = () => Date.now();
const nextId = () => ++st.seq;
const str = v => (v === undefined || v === null ? '' : String(v).trim());
const isMobile = m => /^1\d{10}$/.test(m);
const need = fn => c => (c.me ? fn(c, c.me) : {code: '403', message: '登录超时,请重新登录', data: null});

// Images arrive as {content: base64, filename, type} and are served back at IMAGE_HOST/files/<id>.
function saveImage(img) {
    if (typeof img === 'string' && img.startsWith('http://')) return img;
    const content = img && typeof img.content === 'string' ? img.content.replace(/^data:[^,]*,/, '') : '';
    const buf = Buffer.from(content, 'base64');
    if (!buf.length) fail('0', '图片内容为空');
    const id = nextId();
    st.images.set(String(id), {buf, type: str(img.type).toLowerCase(), filename: str(img.filename)});
    return `${IMAGE_HOST}/files/${id}`;
}

function sendSms(mobile, purpose) {
    const code = String(Math.floor(100000 + Math.random() * 900000));
    st.outbox.push({mobile, code, purpose, time: now(), used: false});
    console.log(`[sms] to ${mobile} (${purpose}): ${code}`);
}

function useSms(mobile, purpose, code) {
    const m = st.outbox.filter(s => s.mobile === mobile && s.purpose === purpose).pop();
    if (!m || m.used || m.code !== str(code) || now() - m.time > 10 * 60 * 1000) return false;
    m.used = true;
    return true;
}

const byId = id => st.drivers.find(d => d.id === +id);
const byAccount = a => (a = str(a)) && st.drivers.find(d => d.account === a || d.phoneNum === a);
const fleetOf = captainId => st.drivers.filter(d => d.type === '3' && d.captainId === captainId);

function createDriver(fields) {
    const admin = st.admins[st.drivers.length % Math.max(1, st.admins.length)];
    const d = Object.assign({
        id: nextId(), account: null, password: null, phoneNum: null, name: null, gender: null, idCard: null,
        driverLicenseLevel: null, headPortraitUrl: null, idCardUrl: null, idCardBackUrl: null, driverLicenseUrl: null,
        driverLicenseBackUrl: null, postCard: null, carNumber: null, vehicleType: null, carImg: null,
        tractorDrivingLeft: null, tractorDrivingRight: null, trailerDrivingLeft: null, trailerDrivingRight: null,
        transportCertificate: null, type: '1', captainId: null, adminId: admin ? admin.id : null, city: null,
        position: null, money: 0, goodAdvicePer: 100, navigationCount: 0, insertTime: now(),
    }, fields);
    st.drivers.push(d);
    return d;
}

const DRIVER_KEYS = ['id', 'name', 'phoneNum', 'gender', 'idCard', 'driverLicenseLevel', 'headPortraitUrl', 'idCardUrl',
    'idCardBackUrl', 'driverLicenseUrl', 'driverLicenseBackUrl', 'postCard', 'carNumber', 'vehicleType', 'carImg',
    'tractorDrivingLeft', 'tractorDrivingRight', 'trailerDrivingLeft', 'trailerDrivingRight', 'transportCertificate',
    'type', 'city', 'goodAdvicePer', 'insertTime'];

function driverView(d) {
    if (!d) return null;
    const v = {driverUserAccount: d.account};
    DRIVER_KEYS.forEach(k => { v[k] = d[k]; });
    const a = st.admins.find(x => x.id === d.adminId);
    v.administrators = a ? Object.assign({}, a) : null;
    return v;
}

const unread = d => st.messages.filter(m => m.driverId === d.id && m.readStatus === 0).length;

function notify(driverId, type, title, message, sendId) {
    const m = {id: nextId(), driverId, type, title, introduction: message, message, readStatus: 0,
        sendId: sendId || null, insertTime: now()};
    st.messages.push(m);
    return m;
}

// Each change of balance leaves a bill; allPrice is the balance after it (fen).
function addBill(d, changeStatus, price, message, changeType, order) {
    d.money += changeStatus === 0 ? price : -price;
    st.bills.push({id: nextId(), driverId: d.id, insertTime: now(), modifyTime: now(), message, changePrice: price,
        allPrice: d.money, changeType, changeStatus, orderId: order ? order.id : null,
        settlement: order ? {orderId: order.id, orderSplitNum: order.orderSplitNum, orderPrice: order.orderPrice} : null});
}

function page(list, p, s, map) {
    p = Math.max(0, parseInt(p, 10) || 0);
    s = Math.max(1, parseInt(s, 10) || 10);
    const content = list.slice(p * s, (p + 1) * s).map(map);
    const totalPages = Math.ceil(list.length / s);
    return {content, totalElements: list.length, totalPages, size: s, number: p, numberOfElements: content.length,
        first: p === 0, last: p >= totalPages - 1, empty: !content.length};
}

module.exports = {st, clear, Fail, fail, ok, now, nextId, str, isMobile, need, saveImage, sendSms, useSms, byId,
    byAccount, fleetOf, createDriver, driverView, unread, notify, addBill, page, IMAGE_HOST};
