// Stand-in for the platform's backend (the real one cannot be had here): Node.js, no packages, in-memory state.
// Start: node stubs/server/server.js (port from STUB_PORT, default 8089, on 127.0.0.1). The app keeps its hosts and
// reaches this server as an HTTP proxy (http.proxyHost/http.proxyPort), so requests are routed by path alone.
// Every reply is {"code", "message", "data"}; code "1" is success. Test hooks live under /stub/.
'use strict';
const http = require('http');
const S = require('./state');
const seed = require('./seed');
const fleet = require('./fleet');
const {st, ok, str} = S;

const routes = Object.assign({}, ...['users', 'orders', 'fleet', 'wallet', 'messages'].map(m => require('./' + m).routes));
const PORT = +process.env.STUB_PORT || 8089;
const TYPES = {png: 'image/png', jpg: 'image/jpeg', jpeg: 'image/jpeg', gif: 'image/gif', webp: 'image/webp'};

function findRoute(method, path) {
    const segs = path.split('/').filter(Boolean);
    for (let n = segs.length; n > 0; n--) {
        const fn = routes[`${method} /${segs.slice(0, n).join('/')}`];
        if (fn) return {fn, params: segs.slice(n).map(decodeURIComponent)};
    }
    return null;
}

// The update the Pgyer stand-in asks for: what its AppBean is read from.
function setUpdate(b) {
    if (!str(b.versionName)) return (st.update = null);
    const u = {versionName: str(b.versionName), versionCode: +b.versionCode || 0, releaseNote: str(b.releaseNote),
        downloadURL: str(b.downloadURL) || `${S.IMAGE_HOST}/stub/download/driver-${str(b.versionName)}.apk`};
    try {
        st.downloadPath = new URL(u.downloadURL).pathname;
    } catch (e) {
        S.fail('0', 'downloadURL 不是有效的地址');
    }
    return (st.update = u);
}

function hook(method, path, c) {
    if (method === 'GET' && path === '/api/update/check') {
        const u = st.update, have = +c.q.versionCode, found = u && !(have && have >= u.versionCode) ? u : null;
        return ok(found, found ? '发现新版本' : '已是最新版本');
    }
    if (method === 'GET' && path === '/api/configuration/index.json') return ok(st.config);
    if (method === 'GET' && path === '/stub/outbox') {
        const m = str(c.q.mobile);
        return ok(st.outbox.filter(s => !m || s.mobile === m).reverse().slice(0, 20));
    }
    if (method === 'POST' && path === '/stub/update') return ok(setUpdate(c.body));
    if (method === 'POST' && path === '/stub/reset') return seed(), ok(null, '已重置');
    if (method === 'POST' && path === '/stub/audit') return fleet.audit(c.body.account, c.body.auditStatus);
    return null;
}

function handle(req, res, raw) {
    const url = new URL(req.url, 'http://localhost');
    const path = url.pathname.replace(/^\/driver-service(?=\/)/, '').replace(/\/+$/, '') || '/';
    const method = req.method;
    const sendJson = (status, obj) => {
        res.writeHead(status, {'Content-Type': 'application/json;charset=UTF-8'});
        res.end(JSON.stringify(obj));
        console.log(`${method} ${url.host}${path} -> ${obj.code}${obj.code === '1' ? '' : ' ' + obj.message}`);
    };
    const file = path.startsWith('/files/') ? st.images.get(path.slice(7))
        : st.update && method === 'GET' && path === st.downloadPath
            ? {buf: Buffer.from(`stand-in package ${st.update.versionName}\n`), type: 'apk'} : null;
    if (file) {
        res.writeHead(200, {'Content-Type': TYPES[file.type] || 'application/octet-stream', 'Content-Length': file.buf.length});
        return res.end(file.buf);
    }
    let body = {};
    try {
        if (raw.length) body = JSON.parse(raw.toString('utf8')) || {};
    } catch (e) {
        return sendJson(400, {code: '400', message: '请求体不是JSON', data: null});
    }
    const token = str(req.headers.token);
    const c = {q: Object.fromEntries(url.searchParams), body, token, params: [],
        me: st.tokens[token] ? S.byId(st.tokens[token]) : null};
    try {
        let out = hook(method, path, c);
        if (!out) {
            const r = findRoute(method, path);
            if (!r) return sendJson(404, {code: '404', message: '找不到接口', data: null});
            c.params = r.params;
            out = r.fn(c);
        }
        sendJson(200, out);
    } catch (e) {
        if (e instanceof S.Fail) return sendJson(200, {code: e.code, message: e.message, data: e.data});
        console.error(e);
        sendJson(500, {code: '500', message: '操作失败', data: null});
    }
}

seed();
http.createServer((req, res) => {
    const chunks = [];
    req.on('data', ch => chunks.push(ch));
    req.on('end', () => {
        try {
            handle(req, res, Buffer.concat(chunks));
        } catch (e) {
            res.writeHead(400);
            res.end();
        }
    });
}).listen(PORT, '127.0.0.1', () => console.log(`stand-in backend listening on 127.0.0.1:${PORT}`));
