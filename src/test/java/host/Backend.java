package host;

import com.ck.driver.bean.Login;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The tests' line to the stand-in backend (stubs/server) that the app reaches through the proxy
 * setting: its /stub/ hooks, and a login as a stored session, as after an earlier start of the app.
 * Seed accounts (password 123456): CAPTAIN, FLEET_DRIVER (in the captain's fleet), DRIVER.
 */
public final class Backend {
    public static final String CAPTAIN = "13800000001";
    public static final String FLEET_DRIVER = "13800000002";
    public static final String DRIVER = "13800000003";
    public static final String HOST = "http://driver.test.freight.example/driver-service";

    private Backend() {
    }

    /** Restores the backend's seed state. */
    public static void reset() {
        call("POST", "/stub/reset", "{}", null);
    }

    /** The newest SMS code the backend sent to the number. */
    public static String code(String mobile) {
        try {
            JSONArray sent = new JSONObject(call("GET", "/stub/outbox?mobile=" + mobile, null, null)).getJSONArray("data");
            return sent.length() == 0 ? null : sent.getJSONObject(0).getString("code");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the account in with its password and stores the session as the app does after a login. */
    public static Login login(String account) {
        String reply = call("POST", HOST + "/api/user/loginForPass",
                "{\"userName\":\"" + account + "\",\"password\":\"123456\",\"system\":\"android\"}", null);
        Login login;
        try {
            login = GsonTools.fromJson(new JSONObject(reply).getJSONObject("data").toString(), Login.class);
        } catch (org.json.JSONException e) {
            throw new AssertionError(reply, e);
        }
        MmkvUtils.setFrist(false);
        MmkvUtils.setTaken(login.getToken());
        MmkvUtils.setUserInfo(login.getDriverInfo());
        return login;
    }

    /** A request to the backend; paths starting with http go through it as through the proxy. */
    public static String call(String method, String path, String json, String token) {
        try {
            String port = System.getProperty("http.proxyPort", "8089");
            HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : "http://127.0.0.1:" + port + path)
                    .openConnection(path.startsWith("http") ? new java.net.Proxy(java.net.Proxy.Type.HTTP,
                            new java.net.InetSocketAddress("127.0.0.1", Integer.parseInt(port))) : java.net.Proxy.NO_PROXY);
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
