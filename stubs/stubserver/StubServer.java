// Test/dev server replacement (not the product's server): stands in for the app's HTTP API and IM servers on
// 127.0.0.1, keeping users, friends, groups and messages in memory. Start: java stubserver.StubServer [httpPort] [imPort]
// (defaults 8090, 8091); point the app at it with -Dbibi.api.host=http://127.0.0.1:8090 -Dbibi.im.host=127.0.0.1 -Dbibi.im.port=8091.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private ImServer im;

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

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        im.stop();
    }

    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? Integer.parseInt(args[1]) : 8091);
    }
}
