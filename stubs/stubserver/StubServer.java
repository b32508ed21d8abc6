// Test/dev server replacement (not the product's server): stands in for the app's HTTP API and IM servers on
// 127.0.0.1, keeping users, friends, groups and messages in memory. Start: java stubserver.StubServer [httpPort] [imPort]
// (defaults 8090, 8091); point the app at it with -Dbibi.api.host=http://127.0.0.1:8090 -Dbibi.im.host=127.0.0.1 -Dbibi.im.port=8091.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class StubServer {
    final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private ImServer im;

    /** The private half of the key the app seals its body key under (ProtoCipher, server key version 1). */
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCqL+YxmzgcHI2NGpzAjn2j71H+nYQ+n7MpY2upJb5EroR+4eKVSnJxiEIX+narDHcYb901ZNQT3O3btJ6TgXgx8a58YAdHSEW+GL3j85RZSKpdXLgSRH3En7Gg3zOkJg6+2Ej759k8qZm+7+eNLJhD0gwLojNy7LHc9CV9rbmg8bfWU81WH6fW2TR+ltgquvDQ3DFAOl2feWGzTuGTv/dd5mbesGSe7f4XMoF5uJy60ItNKUxq+ImbcV396TZvVVGCWK0mGojeN/n+NMctlZAewWFlcx8Us+tZW63BV/Ezy8ZPqlQzYltbLlVdHzzrayTO2OsvUwz2wxwqmw1nXIIXAgMBAAECggEAGBmFVvP8i5qNfvRMS0ZCS3Mp4Mzse7PAurUt+ztxiKdP8unI3Mw4jZQ2i8+3ezxeJxM8N4HqOE/aTPj0Vb4JR8VKKKmuji0RVzyIs118XfJY0bS+CjQxvSTCEh5ZYT7UarkVCLsJu7nmoC+30fmFLGFzvDgBYh5bh4b5QiVWOpCUoITmGMQ2g0iU4DL+fRUNT2G/kA9BDNC9EQKS93+bVz19ucvJW5r/W60gCyx+RiqnMAvgWpZFZTBTeWklvRdwAWMGyGTZH/S82QzJt4k6GFDtiqeSyJM0pxrFe4A8w22T5uwpWWcyKmRNkYEhlEwmNLVs1KnLWrWSCeFoAEsoGQKBgQDr/doZ5tkAIWLVTDbZ0HM3T81Mi6nSL1KyQzew/tNmnLYfryFKrq3wjh7fIwbZBtdTuHQ5H+jXRWQOS2pWYgoRrGBMwghuYHfKvHXlGsVx18EchnjGgQL5To5PeQAGrwFQPqXSAmU7kgtPvBlbjHwc0Xw+I12C6KoINVGtnyrN/wKBgQC4ncY+zUo7wZHJY+Skr7kEnoDVZq8pI1VgLhqjdNA9iSelHhx/ESmrO4XQpSh6DCLjSk8/xkroYC7rNp+A+X8+bxCFs5D3EGUXampiPKkYl/05jxpqOh+4LLg/8hf+uE9JS+U72ToLCiCU82KsTL/Dw0ddnTP6EA79KSW86pL76QKBgQDrtBsPfctFXxMouTubp6A8IX+KsYAHR27QT2SjapFYzrL0yGV3AysFtd1Nvt1LDJMqsnOazq0vvcXmpRprdvZZmpKAd9gV7lIXcs5J6shEIVtmk0Sz9w0yVmy7Ib6N7mNgc4IJVI0px392vweQsasQ2Ya/RXFTm/CfzCltQSlunwKBgQCS3bDgNSBg+VSpCbbS7JgbfJyxJ8cgyuMYaJT4g+1Fht7rFFFHJLgpaGjD2x+gOBdpCayR54Wf5yRsKkApslHvsRtLwdYJNhm1zwpirC85SXBBYf55k1O4iJrrBATitm0cuivauKzcK2pQFG7i8wt7CNa1OmInBK9n5lwHNfVIQQKBgBmjstaN8NNCyzLOEZp4B15q4L5nMcJWEdhSTjCRZGxBJWBFe+mCOaBikUV4pv1+EpV8s43a7m52SLWhNlnwqXuV965SRO9MRv5PoHjI77UOksj6BmfsHjlj5g0nBmvnvGYjh2z0MJ83kJQAr8SlcEGoiT4fmIs7nSZTzDg6ArF5";

    static synchronized void log(String s) {
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " [stubserver] " + s);
    }

    /** Port 0 picks a free port. */
    public StubServer start(int httpPort, int imPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", new Api(this));
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        im = new ImServer(store);
        im.start(imPort);
        log("HTTP " + apiHost() + ", IM 127.0.0.1:" + imPort());
        return this;
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int imPort() { return im.port(); }

    public String apiHost() { return "http://127.0.0.1:" + httpPort(); }

    /** The last SMS code issued to a number ("+86", "13800000000"), as the server log shows it. */
    public String lastSmsCode(String countryCode, String phone) {
        synchronized (store) { return Voice.recognize(store, Store.normCc(countryCode) + phone); }
    }

    /** The last captcha text drawn for a number, as the server log shows it. */
    public String lastCaptcha(String countryCode, String phone) {
        synchronized (store) { return store.captchas.get(Store.normCc(countryCode) + phone); }
    }

    /** Publishes a release for the update check: its version code, APK (served for download) and HTML notes. */
    public void publishUpdate(int version, byte[] apk, String feature) {
        synchronized (store) { store.updateVersion = version; store.updateApk = apk; store.updateFeature = feature; }
    }

    /** How many IM items wait in a user's queue for a device to acknowledge their sync. */
    public int syncPending(String uid) {
        synchronized (store) { return store.user(uid).queue.size(); }
    }

    /** Opens the body key a client sealed into its login (ConnMeta.publicKey); empty when it doesn't open. */
    public static byte[] bodyKey(byte[] sealed) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            return cipher.doFinal(sealed);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        im.stop();
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? Integer.parseInt(args[1]) : 8091);
    }
}
