// Stand-in for the platform's backend: system messages, feedback and complaints.
'use strict';
const S = require('./state');
const {st, ok, fail, str, need} = S;

const view = m => Object.assign({}, m, {driverId: undefined});

function feedback(c, me, kind) {
    const b = c.body;
    if (kind !== '1' && kind !== '2') fail('0', '反馈类型错误');
    if (!str(b.content) && !str(b.title)) fail('0', '请填写反馈内容');
    const orderNum = str(b.orderNum);
    if (orderNum && !st.orders.some(o => o.orderSplitNum === orderNum && o.status > 0)) fail('0', '订单不存在');
    const images = ['imgOne', 'imgTwo', 'imgThree'].filter(k => b[k]).map(k => S.saveImage(b[k]));
    st.feedback.push({id: S.nextId(), driverId: me.id, kind, title: str(b.title), content: str(b.content),
        contact: str(b.contact), phone: str(b.phone), orderNum, images, insertTime: S.now()});
    return ok(null, kind === '2' ? '投诉已提交' : '感谢您的反馈');
}

const routes = {
    'GET /api/messageList': need((c, me) => {
        const list = st.messages.filter(m => m.driverId === me.id).sort((a, b) => b.insertTime - a.insertTime || b.id - a.id);
        return ok(S.page(list, c.q.page, c.q.size, view));
    }),
    'GET /api/messageDetail': need((c, me) => {
        const m = st.messages.find(x => x.id === +c.q.id && x.driverId === me.id) || fail('0', '消息不存在');
        m.readStatus = 1;
        return ok(view(m));
    }),
    'POST /api/saveFeedback': need((c, me) => feedback(c, me, str(c.params[0]) || '1')),
    // What the back office sees of the feedback (test hook), newest first.
    'GET /stub/feedback': () => ok(st.feedback.map(f => Object.assign({}, f, {driverId: undefined})).reverse()),
};

module.exports = {routes};
