// Stand-in for the platform's backend: wallets (amounts in fen), bank cards, withdrawals and bills.
'use strict';
const S = require('./state');
const {st, ok, fail, str, need} = S;
const {orderView} = require('./orders');

// Card number prefixes (issuer identification numbers) of the banks the stand-in knows.
const BANKS = {
    '工商银行': ['622202', '622208', '621226', '621225', '620200', '955880'],
    '农业银行': ['622848', '622845', '621282'],
    '建设银行': ['622700', '621700', '436742', '622280'],
    '中国银行': ['601382', '621661', '621785', '456351'],
    '招商银行': ['622588', '621483', '622580', '410062'],
    '交通银行': ['622262', '622260', '601428'],
    '邮储银行': ['621799', '622188', '622150'],
};
const bankOf = num => Object.keys(BANKS).find(b => BANKS[b].some(p => num.startsWith(p)));

const cardsOf = d => st.cards.filter(x => x.driverId === d.id);
const cardView = x => ({id: x.id, bankName: x.bankName, bankNumber: x.bankNumber, cardholder: x.cardholder,
    status: x.status, insertTime: x.insertTime});
const byNewest = (a, b) => b.insertTime - a.insertTime || b.id - a.id;

function addCard(me, b) {
    const num = str(b.cardNum).replace(/\s/g, ''), holder = str(b.cardholder);
    if (!holder) fail('0', '请输入持卡人');
    if (!/^\d{15,19}$/.test(num)) fail('0', '银行卡号格式不正确');
    const bankName = bankOf(num) || fail('0', '无法识别该银行卡');
    if (cardsOf(me).some(x => x.bankNumber === num)) fail('0', '该银行卡已绑定');
    const card = {id: S.nextId(), driverId: me.id, bankName, bankNumber: num, cardholder: holder,
        status: cardsOf(me).length ? 0 : 1, insertTime: S.now()};
    st.cards.push(card);
    return ok(cardView(card), '绑定成功');
}

const myCard = (me, id) => cardsOf(me).find(x => x.id === +id) || fail('0', '银行卡不存在');

const routes = {
    'GET /api/walletInfo': need((c, me) => {
        const card = cardsOf(me).find(x => x.status === 1);
        const list = st.withdrawals.filter(w => w.driverId === me.id).sort(byNewest);
        return ok({money: me.money, bankInfo: card ? JSON.stringify(cardView(card)) : null,
            withdrawalRecord: S.page(list, c.q.page, c.q.size, w => Object.assign({}, w, {driverId: undefined}))});
    }),
    'GET /api/billDetails': need((c, me) => {
        const list = st.bills.filter(b => b.driverId === me.id).sort(byNewest);
        return ok(S.page(list, c.q.page, c.q.size, b => Object.assign({}, b, {driverId: undefined, deleteFlag: 0,
            order: b.orderId ? orderView(st.orders.find(o => o.id === b.orderId)) : null})));
    }),
    'POST /api/cashWithdrawal': need((c, me) => {
        const card = myCard(me, c.body.bid);
        const yuan = parseFloat(c.body.price);
        if (!(yuan > 0)) fail('0', '请输入提现金额');
        const fen = Math.round(yuan * 100);
        if (fen < 1000) fail('0', '提现金额不能少于10元');
        if (fen > me.money) fail('0', '余额不足');
        st.withdrawals.push({id: S.nextId(), driverId: me.id, bid: card.id, bankName: card.bankName,
            bankNumber: card.bankNumber, withdrawalPrice: fen, status: 0, insertTime: S.now(), finishTime: null});
        S.addBill(me, 1, fen, `提现到${card.bankName}(${card.bankNumber.slice(-4)})`, '提现', null);
        return ok({money: me.money}, '提现申请已提交');
    }),
    'GET /api/driverBankList': need((c, me) => ok(cardsOf(me).map(cardView))),
    'PUT /api/defaultBank': need((c, me) => {
        const card = myCard(me, c.body.bankId);
        cardsOf(me).forEach(x => { x.status = x === card ? 1 : 0; });
        return ok(cardView(card), '设置成功');
    }),
    'PUT /api/delDriverActInfo': need((c, me) => {
        const card = myCard(me, c.body.id);
        st.cards = st.cards.filter(x => x !== card);
        const rest = cardsOf(me);
        if (card.status === 1 && rest.length) rest[0].status = 1;
        return ok(null, '删除成功');
    }),
    'POST /api/addDriverBanks': need((c, me) => addCard(me, c.body)),
    'POST /api/addDriverBank': need((c, me) => {
        if (!S.useSms(str(c.body.phoneNum), 'bank', c.body.code)) fail('0', '验证码错误或已过期');
        return addCard(me, c.body);
    }),
    'POST /api/bankSendCode': need(c => {
        const mobile = str(c.body.mobile);
        if (!S.isMobile(mobile)) fail('0', '手机号格式不正确');
        S.sendSms(mobile, 'bank');
        return ok({mobile}, '发送成功');
    }),
    'GET /api/findBankInfo': need(c => {
        const num = str(c.q.binNum);
        const bankName = (num && bankOf(num)) || fail('0', '无法识别该银行卡');
        return ok({bankName, binNum: num});
    }),
    // The back office's payout (test hook): the account's pending withdrawals are paid out.
    'POST /stub/payout': c => {
        const d = S.byAccount(c.body.account) || fail('0', '账号不存在');
        st.withdrawals.filter(w => w.driverId === d.id && w.status !== 2).forEach(w => Object.assign(w, {status: 2, finishTime: S.now()}));
        return ok(null);
    },
};

module.exports = {routes};
