/*
 * Robolectric tests of star purchases. BillingManager drives a BillingConnection client,
 * JsBridge.buyStars is the page's entry point, and results reach the page as a starPurchaseResult
 * CustomEvent evaluated in MainActivity's WebView. Setup logs code 3, service unavailable, unless
 * the test connects the service itself and feeds product details through PurchaseListener. The
 * last tests check PurchaseResult's defaults and how acknowledgePurchase reads a purchase's JSON.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import com.pelnoria.game.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import playbilling.BillingConnection;
import playbilling.Results;
import playbilling.ServiceConnector;

@RunWith(RobolectricTestRunner.class)
public class StarPurchaseTest {
    /**
     * Product details for stars_10, inapp type, with one one-time offer; list() turns this into a
     * listed product.
     */
    private static final String STARS_10 = "{\"productId\":\"stars_10\",\"type\":\"inapp\",\"packageName\":\"com.pelnoria.game\","
            + "\"oneTimePurchaseOfferDetails\":{\"offerIdToken\":\"offer-1\"}}";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BillingManager bm;
    private BillingConnection client;
    private JsBridge bridge;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0).edit().putString("auth_method", "tester").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        bm = activity.billingManager;
        // The manager's counts field holds its billing client.
        client = (BillingConnection) bm.counts;
        // A bridge of its own over the activity's billing manager and auth store, so tests call
        // buyStars directly.
        bridge = new JsBridge(activity, bm, activity.getAuthStore());
    }

    // What the page received last.
    private String page() {
        String js = shadowOf(activity.binding.webView).getLastEvaluatedJavascript();
        System.out.println("page <- " + js);
        return js;
    }

    private static String event(String detail) {
        // The exact script sent to the page; detail is the JSON result.
        return "window.dispatchEvent(new CustomEvent('starPurchaseResult', {detail: " + detail + "}));";
    }

    private static boolean logged(String start) {
        // Matches by prefix, since some messages carry more text after the part checked.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(start));
    }

    // The test stands in for the store: it connects the client and lists products.
    private void connect() {
        // Handing the connection a bare Binder makes the client ready;
        // setupOkQueriesProductsAndPurchases checks isReady.
        client.serviceConnection.onServiceConnected(null, new Binder());
    }

    private void list(String json) throws Exception {
        // Answers a product details request with OK and one parsed entry.
        new PurchaseListener(bm).onProductDetailsResponse(Results.OK, new ArrayList<>(Arrays.asList(new W0.f(json))));
    }

    @Test
    public void setupWithoutStoreCanRetryButNotReopen() {
        assertEquals(0, client.state);
        assertTrue(logged("Billing setup failed: 3 Billing service unavailable on device."));
        // In state 1 a new setup fails with code 5, already connecting.
        client.state = 1;
        bm.startConnection();
        assertTrue(logged("Billing setup failed: 5 Client is already in the process"));
        // In state 3 setup fails with -1 and the state stays 3, so a closed client does not
        // reconnect.
        client.state = 3;
        bm.startConnection();
        assertTrue(logged("Billing setup failed: -1"));
        assertEquals(3, client.state);
    }

    @Test
    public void setupOkQueriesProductsAndPurchases() throws Exception {
        connect();
        assertTrue(client.isReady());
        // Setup's own product query fails here and is logged, leaving weights empty until list()
        // fills it.
        assertTrue(logged("queryProductDetails failed: Billing service unavailable on device."));
        assertTrue(((ArrayList) bm.weights).isEmpty());
        list(STARS_10);
        // A later UNAVAILABLE answer with no entries leaves the listed stars_10 in place.
        new PurchaseListener(bm).onProductDetailsResponse(Results.UNAVAILABLE, new ArrayList());
        assertEquals("stars_10", ((W0.f) ((ArrayList) bm.weights).get(0)).c);
    }

    @Test
    public void buyWhileNotReady() {
        bridge.buyStars("stars_10");
        // Before any connection, buyStars answers the page with Billing not ready.
        assertEquals(event("{\"success\":false,\"error\":\"Billing not ready\"}"), page());
    }

    @Test
    public void buyUnlistedProduct() {
        connect();
        // Connected, but nothing listed under that id gives Product not found.
        bridge.buyStars("stars_999");
        assertEquals(event("{\"success\":false,\"error\":\"Product not found\"}"), page());
    }

    @Test
    public void buyListedProductIsUnpaidOrCancelled() throws Exception {
        connect();
        list(STARS_10);
        bridge.buyStars("stars_10");
        // Launching the flow for a listed product fails without a store, and the message names the
        // product.
        assertEquals(event("{\"success\":false,\"error\":\"Billing error: Billing service unavailable on device, can't buy stars_10.\"}"), page());
        // Passing client.c a result with code 1 makes the page receive cancelled.
        client.c(Results.a("", 1));
        assertEquals(event("{\"success\":false,\"error\":\"cancelled\"}"), page());
    }

    @Test
    public void purchaseIsReportedThenConsumedOrAcknowledged() throws Exception {
        connect();
        PurchaseListener store = new PurchaseListener(bm);
        String before = page();
        store.onPurchasesUpdated(Results.OK, Arrays.asList(new Purchase("{\"productId\":\"stars_10\",\"purchaseToken\":\"t0\",\"purchaseState\":4}")));
        // A purchase with purchaseState 4 sends the page nothing.
        assertEquals(before, page());
        store.onPurchasesUpdated(Results.OK, Arrays.asList(new Purchase(
                "{\"productId\":\"stars_10\",\"purchaseToken\":\"t1\",\"orderId\":\"GPA.1\",\"acknowledged\":false}")));
        // An unacknowledged purchase is reported with its token, order id and product id.
        assertEquals(event("{\"success\":true,\"purchaseToken\":\"t1\",\"orderId\":\"GPA.1\",\"productId\":\"stars_10\"}"), page());
        // The consume answer comes back on the main thread and leads to the acknowledge call.
        for (int i = 0; i < 200 && !logged("acknowledgePurchase failed"); i++) {
            // The sleep lets the client's background work post its answer, and idling runs it. At
            // most 200 rounds of 10 ms bound the wait at about two seconds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Acknowledging also fails with code 3 without a store.
        assertTrue(logged("acknowledgePurchase failed: 3 Billing service unavailable on device."));
    }

    @Test
    public void destroyEndsReadyConnection() {
        connect();
        ServiceConnector connection = client.serviceConnection;
        // Kept before destroy, since the client drops its own reference.
        ExecutorService executor = client.v;
        Application app = RuntimeEnvironment.getApplication();
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        controller.destroy();
        assertEquals(3, client.state);
        // Destroying the activity unregisters two receivers.
        assertEquals(receivers - 2, shadowOf(app).getRegisteredReceivers().size());
        // The old connection has b set and c cleared, and the client drops serviceConnection, g
        // and its executor after shutting the executor down.
        assertTrue(connection.b);
        assertNull(connection.c);
        assertNull(client.serviceConnection);
        assertNull(client.g);
        assertTrue(executor.isShutdown());
        assertNull(client.v);
    }

    @Test
    public void defaultsMaskBlanksOnlyItsFields() {
        // Mask 30 turns all four null strings into empty ones. Mask 16 keeps the given p, t and o.
        // Under mask 1 a null productId throws.
        PurchaseResult blank = new PurchaseResult(30, null, null, null, null, false);
        assertEquals("", blank.productId + blank.purchaseToken + blank.orderId + blank.error);
        PurchaseResult kept = new PurchaseResult(16, "p", "t", "o", null, true);
        assertEquals("p t o", kept.productId + " " + kept.purchaseToken + " " + kept.orderId);
        assertThrows(NullPointerException.class, () -> new PurchaseResult(1, null, "t", "o", "e", false));
    }

    private PurchaseResult acknowledged(String json) throws Exception {
        List<PurchaseResult> got = new ArrayList<>();
        // prices holds the callback that receives each PurchaseResult; the first one is kept.
        bm.prices = (Function1<Object, Object>) r -> {
            got.add((PurchaseResult) r);
            return Unit.INSTANCE;
        };
        bm.acknowledgePurchase(new Purchase(json));
        return got.get(0);
    }

    @Test
    public void productIdsArrayComesFirst() throws Exception {
        PurchaseResult r = acknowledged("{\"productIds\":[\"stars_50\"],\"productId\":\"stars_10\",\"purchaseToken\":\"t\",\"orderId\":\"o\"}");
        // The productIds array wins over productId, giving stars_50 rather than stars_10.
        assertEquals("stars_50", r.productId);
    }

    @Test
    public void missingOrderIdIsEmpty() throws Exception {
        PurchaseResult r = acknowledged("{\"productId\":\"stars_10\",\"purchaseToken\":\"t\"}");
        // A purchase without orderId still succeeds, with an empty orderId and an empty error.
        assertTrue(r.success);
        assertEquals("", r.orderId);
        assertEquals("", r.error);
    }

    @Test
    public void launchRefusesSubscriptionWithoutSupport() throws Exception {
        connect();
        // With client.i false, a subs product fails to launch with the subscriptions error.
        client.i = false;
        list("{\"productId\":\"vip\",\"type\":\"subs\"}");
        bridge.buyStars("vip");
        assertEquals(event("{\"success\":false,\"error\":\"Billing error: Current client doesn't support subscriptions.\"}"), page());
    }
}
