// Stand-in for the platform's backend: freight offers, orders and their states, cars, inspection and receipt photos.
'use strict';
const S = require('./state');
const {st, ok, fail, str, need} = S;
const {PROFILE_IMAGES} = require('./users');

// Order status: 0 offer, 1 to do (taken), 2 in transit (inspection sheets of all cars in), 3 done (receipt in).
// documentStatus: "0" none, "1" inspection sheets in, "2" receipt in.
const SLOTS = ['carPositiveImg', 'carBehindImg', 'carLeftImg', 'carRightImg', 'carMileageImg', 'carGoodsImg',
    'carTyreImg', 'carVinImg', 'inspectionSheetImg'];
const CITIES = ['北京市', '天津市', '上海市', '重庆市', '广州市', '深圳市', '杭州市', '南京市', '苏州市', '成都市', '武汉市',
    '长沙市', '合肥市', '郑州市', '西安市', '济南市', '青岛市', '沈阳市', '大连市', '厦门市', '福州市', '宁波市', '昆明市', '石家庄市'];

const orderById = id => st.orders.find(o => o.id === +id);
const carsOf = o => st.cars.filter(c => c.orderId === o.id);
const carView = c => {
    const v = {id: c.id, carType: c.carType, carOldNew: c.carOldNew, carSize: c.carSize, carJiaNum: c.carJiaNum,
        carImgs: c.carImgs, insertTime: c.insertTime, modifyTime: c.modifyTime, deleteFlag: 0};
    SLOTS.forEach(k => { v[k] = c[k] || null; });
    return v;
};
const orderView = o => ({id: o.id, orderSplitNum: o.orderSplitNum, type: o.type, carOldNew: o.carOldNew,
    carType: o.carType, carSize: o.carSize, carNum: carsOf(o).length, carImg: o.carImg, placeDeparture: o.placeDeparture,
    destination: o.destination, departureTime: o.departureTime, orderPrice: o.orderPrice, contact: o.contact,
    contactPhone: o.contactPhone, status: o.status, documentStatus: o.documentStatus, insertTime: o.insertTime,
    driver: S.driverView(S.byId(o.driverId))});

function addOffer(f, cars) {
    const o = Object.assign({id: S.nextId(), status: 0, documentStatus: '0', takerId: null, captainId: null,
        driverId: null, receiptImg: null, recommend: false, carImg: null, insertTime: S.now()}, f);
    o.orderSplitNum = 'YD' + new Date(o.insertTime).toISOString().slice(0, 10).replace(/-/g, '') + o.id;
    st.orders.push(o);
    cars.forEach(c => st.cars.push(Object.assign({id: S.nextId(), orderId: o.id, carType: o.carType, carSize: o.carSize,
        carOldNew: o.carOldNew, carImgs: null, quality: [], insertTime: o.insertTime, modifyTime: o.insertTime}, c)));
    return o;
}

const lacksProfile = d => !d.name || !d.idCard || !d.driverLicenseUrl || (d.type !== '2' && (!d.carNumber || !d.vehicleType));
const inFleet = (captain, driverId) => S.fleetOf(captain.id).some(d => d.id === driverId);
const canSee = (me, o) => o.driverId === me.id || o.takerId === me.id
    || (me.type === '2' && (o.captainId === me.id || inFleet(me, o.driverId)));

function take(o, me) {
    if (!o || o.status !== 0) fail('0', '其他司机已接单');
    if (lacksProfile(me)) fail('2', '请到我的完善个人信息和车辆信息');
    Object.assign(o, {status: 1, documentStatus: '0', takerId: me.id, driverId: me.id, takeTime: S.now(),
        captainId: me.type === '2' ? me.id : me.type === '3' ? me.captainId : null});
}

function dispatch(o, captain, driverId) {
    if (captain.type !== '2') fail('0', '只有车队长可以派单');
    if (!o || o.status !== 1 || o.captainId !== captain.id) fail('0', '订单不存在或已在运输中');
    if (o.documentStatus !== '0') fail('0', '订单已开始验车，不能改派');
    const d = S.byId(driverId);
    if (!d || !inFleet(captain, d.id)) fail('0', '该司机不在您的车队中');
    o.driverId = d.id;
    S.notify(d.id, 1, '新的派单', `车队长${captain.name || captain.account}给您派了一单：${o.placeDeparture} → ${o.destination}，`
        + `共${carsOf(o).length}辆，订单号${o.orderSplitNum}`);
}

// The receipt completes the order: the fleet's captain (or the driver who took it) is paid the order price.
function finish(o, receiptUrl) {
    Object.assign(o, {receiptImg: receiptUrl, status: 3, documentStatus: '2', finishTime: S.now()});
    const payee = S.byId(o.captainId || o.takerId);
    S.addBill(payee, 0, o.orderPrice, `订单${o.orderSplitNum}运费收入`, '运费', o);
    if (o.driverId !== payee.id) S.addBill(S.byId(o.driverId), 0, 0, `完成运输 订单${o.orderSplitNum}`, '运费', o);
}

function visibleOrder(me, id) {
    const o = orderById(id);
    if (!o || o.status === 0 || !canSee(me, o)) fail('0', '订单不存在');
    return o;
}

function matches(o, q) {
    const v = k => str(q[k]);
    if (v('beginCode') && !o.placeDeparture.includes(v('beginCode'))) return false;
    if (v('endCode') && !o.destination.includes(v('endCode'))) return false;
    if (v('startTime') && o.departureTime < +v('startTime')) return false;
    if (v('endTime') && o.departureTime > +v('endTime')) return false;
    return !v('number') || carsOf(o).length === +v('number');
}

const newestFirst = (a, b) => (b.takeTime || b.insertTime) - (a.takeTime || a.insertTime) || b.id - a.id;

const routes = {
    'GET /api/order': need(c => {
        const found = st.orders.filter(o => o.status === 0 && matches(o, c.q));
        return ok({recommend: found.filter(o => o.recommend).map(orderView),
            allOrder: S.page(found.filter(o => !o.recommend), c.q.page, c.q.size, orderView)});
    }),
    'GET /api/queryArea': need(c => {
        const a = str(c.q.area).replace(/市$/, '');
        const list = CITIES.map((n, i) => ({id: i + 1, countryName: n})).filter(x => a && x.countryName.includes(a));
        return list.length ? ok(list) : fail('0', '没有找到城市');
    }),
    'GET /api/carInfoDetail': need(c => {
        const o = orderById(c.q.orderId);
        if (!o) fail('0', '订单不存在');
        return ok(carsOf(o).map(carView));
    }),
    'GET /api/carInfoList': need((c, me) => ok(carsOf(visibleOrder(me, c.q.orderId)).map(carView))),
    'POST /api/orderTaking': need((c, me) => {
        const o = orderById(c.body.orderId);
        take(o, me);
        return ok(orderView(o), '接单成功');
    }),
    'PUT /api/sendOrder': need((c, me) => {
        const o = orderById(c.body.orderId);
        dispatch(o, me, c.body.driverId);
        return ok(orderView(o), '派单成功');
    }),
    'GET /api/driverOrderList': need((c, me) => {
        const status = +c.q.type;
        if (![1, 2, 3].includes(status)) fail('0', '订单类型错误');
        const list = st.orders.filter(o => o.status === status && canSee(me, o)).sort(newestFirst);
        return ok(S.page(list, c.q.page, c.q.size, orderView));
    }),
    'POST /api/uploadCheckImg': need((c, me) => {
        const [target, type] = c.params.map(Number);
        const car = st.cars.find(x => x.id === target);
        if (!car) {
            const key = Object.values(PROFILE_IMAGES)[type - 1];
            if (target !== me.id || !key) fail('0', '上传对象不存在');
            me[key] = S.saveImage(c.body);
            return ok({id: me.id, url: me[key]}, '上传成功');
        }
        const o = orderById(car.orderId);
        if (o.driverId !== me.id) fail('0', '无权上传该车辆的照片');
        if (o.status !== 1 && o.status !== 2) fail('0', '订单当前状态不能上传验车照片');
        if (!(type >= 1 && type <= 10)) fail('0', '图片类型错误');
        if (type === 10 && car.quality.length >= 9) fail('0', '最多上传9张图');
        const q = {id: type === 10 ? S.nextId() : car.id, url: S.saveImage(c.body)};
        if (type === 10) car.quality.push(q); else car[SLOTS[type - 1]] = q.url;
        car.modifyTime = S.now();
        if (o.status === 1 && carsOf(o).every(x => x.inspectionSheetImg)) {
            Object.assign(o, {status: 2, documentStatus: '1', pickTime: S.now()});
        }
        return ok(q, '上传成功');
    }),
    'GET /api/checkImgInfo': need((c, me) => {
        const car = st.cars.find(x => x.id === +c.q.carId);
        if (!car) fail('0', '车辆不存在');
        visibleOrder(me, car.orderId);
        return ok({insImg: carView(car), quality: car.quality});
    }),
    'PUT /api/deleteZsImg': need((c, me) => {
        const id = +c.body.id;
        const car = st.cars.find(x => x.quality.some(q => q.id === id));
        if (!car || orderById(car.orderId).driverId !== me.id) fail('0', '图片不存在');
        car.quality = car.quality.filter(q => q.id !== id);
        return ok(null, '删除成功');
    }),
    'POST /api/uploadCollectImg': need((c, me) => {
        const o = orderById(c.params[0]);
        if (!o || o.driverId !== me.id) fail('0', '订单不存在');
        if (o.status !== 2) fail('0', '订单未在运输中，不能上传回单');
        finish(o, S.saveImage(c.body.carReceiptImg));
        return ok({url: o.receiptImg}, '回单上传成功');
    }),
    'GET /api/checkCollectImg': need((c, me) => ok(visibleOrder(me, c.q.orderId).receiptImg)),
    // Test hook: {count} more open offers (one car each, departing in a week), for paging.
    'POST /stub/offers': c => ok(Array.from({length: Math.min(50, +c.body.count || 0)}, (x, i) => addOffer({
        placeDeparture: '苏州市姑苏区', destination: '宁波市海曙区', departureTime: S.now() + 7 * 86400000,
        orderPrice: 90000 + i, type: '大板车', carType: '轿车', carSize: '中型', carOldNew: '新车', contact: '孙经理',
        contactPhone: '13700000001'}, [{carJiaNum: 'LSVAU2180N39' + (1000 + i)}]).id)),
};

module.exports = {routes, addOffer, take, dispatch, finish, orderView, SLOTS, carsOf};
