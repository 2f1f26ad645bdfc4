// Stand-in for the platform's backend: the state it starts with (and returns to on POST /stub/reset).
// Accounts (password 123456): 13800000001 captain 李强, 13800000002 his fleet driver 王磊, 13800000003 driver 赵刚.
'use strict';
const S = require('./state');
const {addOffer, take, dispatch, finish, SLOTS, carsOf} = require('./orders');

const PNG = 'iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNwa9oCRwzEcQBi8hfByCZOrQAAAABJRU5ErkJggg==';

module.exports = function seed() {
    S.clear();
    const st = S.st;
    const img = () => S.saveImage({content: PNG, filename: 'seed.png', type: 'png'});
    const day = n => new Date().setHours(9, 0, 0, 0) + n * 86400000;
    let vin = 2100000;
    const offer = (f, cars) => addOffer(Object.assign({departureTime: day(f.days)}, f),
        Array.from({length: cars}, () => ({carJiaNum: 'LSVAU2180N' + (++vin)})));
    st.admins.push({id: S.nextId(), name: '陈晓', phoneNum: '13900000000'});
    const person = (account, name, f) => S.createDriver(Object.assign({account, phoneNum: account, password: '123456',
        name, gender: 1, idCard: '3101011980010' + account.slice(-5), driverLicenseLevel: 'A2', headPortraitUrl: img(),
        idCardUrl: img(), idCardBackUrl: img(), driverLicenseUrl: img(), driverLicenseBackUrl: img(), postCard: img(),
        city: '上海市'}, f));
    const car = (carNumber) => ({carNumber, vehicleType: '中置轴轿运车', carImg: img(), tractorDrivingLeft: img(),
        tractorDrivingRight: img(), trailerDrivingLeft: img(), trailerDrivingRight: img(), transportCertificate: img()});

    const captain = person('13800000001', '李强', {type: '2'});
    st.applies.push({id: S.nextId(), driverId: captain.id, type: '企业', name: '顺达车队运输有限公司',
        socialCode: '91310000MA1FL0XK2P', contactPerson: '李强', contactPhoneNumber: '13800000001',
        transportationRoad: img(), transportation: img(), businessqualification: img(), auditStatus: 1, insertTime: S.now()});
    const fleetDriver = person('13800000002', '王磊', Object.assign({type: '3', captainId: captain.id}, car('沪A12345')));
    const driver = person('13800000003', '赵刚', Object.assign({city: '深圳市'}, car('粤B67890')));

    const base = {type: '大板车', contact: '孙经理', contactPhone: '13700000001'};
    const o = (f, cars) => offer(Object.assign({}, base, f), cars);
    o({placeDeparture: '上海市浦东新区', destination: '北京市朝阳区', days: 1, orderPrice: 450000, carType: '轿车',
        carSize: '中型', carOldNew: '新车', recommend: true}, 3);
    o({placeDeparture: '广州市天河区', destination: '深圳市南山区', days: 2, orderPrice: 80000, carType: 'SUV',
        carSize: '大型', carOldNew: '二手车', type: '小板车'}, 1);
    o({placeDeparture: '杭州市西湖区', destination: '南京市鼓楼区', days: 3, orderPrice: 120000, carType: '轿车',
        carSize: '小型', carOldNew: '新车', recommend: true}, 2);
    o({placeDeparture: '上海市闵行区', destination: '成都市武侯区', days: 4, orderPrice: 560000, carType: 'MPV',
        carSize: '中型', carOldNew: '二手车'}, 2);
    o({placeDeparture: '北京市海淀区', destination: '天津市和平区', days: 1, orderPrice: 50000, carType: '轿车',
        carSize: '中型', carOldNew: '新车', type: '小板车'}, 1);
    o({placeDeparture: '武汉市江汉区', destination: '长沙市岳麓区', days: 5, orderPrice: 210000, carType: 'SUV',
        carSize: '中型', carOldNew: '新车'}, 3);

    // History made through the same steps the app drives: one delivered order, one dispatched to the fleet.
    const done = o({placeDeparture: '深圳市宝安区', destination: '广州市白云区', days: -3, orderPrice: 60000,
        carType: '轿车', carSize: '中型', carOldNew: '二手车', type: '小板车'}, 1);
    take(done, driver);
    carsOf(done).forEach(c => SLOTS.forEach(k => { c[k] = img(); }));
    Object.assign(done, {status: 2, documentStatus: '1'});
    finish(done, img());
    const sent = o({placeDeparture: '南京市江宁区', destination: '合肥市蜀山区', days: 2, orderPrice: 150000,
        carType: '轿车', carSize: '中型', carOldNew: '新车'}, 2);
    take(sent, captain);
    dispatch(sent, captain, fleetDriver.id);
};
