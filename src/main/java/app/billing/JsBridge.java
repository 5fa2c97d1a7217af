/*
 * Exposes Android features to page script in a WebView through @JavascriptInterface methods, using
 * the activity, BillingManager and AuthClient given at construction. Screen and session actions
 * are posted to the UI thread as an ActivityActionRunnable, and each method passes its own
 * integer. The flag methods return constants, and user data is read from the AuthClient's
 * SharedPreferences. getAppSignature hashes the first signing certificate with SHA-256 and caches
 * the hex text in SignatureCache. buyStars finds the product in BillingManager.weights and builds
 * the flow parameters and a Bundle. It then checks the connection's flags and either starts
 * ProxyBillingActivity or reports failure through the prices callback, or through logFailure and
 * c.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.y0_2;
import com.pelnoria.game.MainActivity;

import e.Utils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import security.SignatureCache;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/* JS ↔ Android bridge exposed to the WebView. */
public final class JsBridge {

    /**
     * Its UI thread runs every posted action, and getAppSignature reads its package manager and
     * package name.
     */
    public final MainActivity activity;
    /**
     * buyStars reads four of its fields: weights as the product list, counts as the connection,
     * productIds as the launching Activity and prices as the result callback.
     */
    public final BillingManager billingManager;
    /**
     * Only its prefs field is read here, for the stored user string.
     */
    public final AuthClient repo;

    public JsBridge(MainActivity activity, BillingManager billingManager, AuthClient repo) {
        this.activity = activity;
        this.billingManager = billingManager;
        this.repo = repo;
    }

    /**
     * Returns the stored user preference as it is, or an empty string when it is missing or null.
     * Unlike getTelegramUser, it never substitutes "{}".
     */
    @JavascriptInterface
    public String getTelegramAuthData() {
        String v = repo.prefs.getString("telegram_user", "");
        return v != null ? v : "";
    }

    // --- Auth / lifecycle -----------------------------------------

    @JavascriptInterface
    public void reconnect() {
        // Interface methods are called on a WebView background thread, not the UI thread, so the
        // action is wrapped and posted. The inner ActivityActionRunnable runs synchronously inside
        // the posted runnable, with this bridge and the value 1.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 1).run();
            }
        };
        // runOnUiThread runs the action at once when already on the UI thread and otherwise queues
        // it, so reconnect can return before the action has run.
        activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void logout() {
        // Same posting pattern as reconnect, passing 0.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 0).run();
            }
        };
        activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void exitImmersive() {
        // exitImmersive and enterImmersive differ only in the value passed, 4 and 5.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 4).run();
            }
        };
        activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void enterImmersive() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 5).run();
            }
        };
        activity.runOnUiThread(runnable);
    }

    // --- Identity / capability flags ------------------------------

    @JavascriptInterface
    public boolean isAndroidApp() {
        // Returns true unconditionally, and no state is consulted.
        return true;
    }

    @JavascriptInterface
    public String getDistribution() {
        // Returns the fixed text "full"; no build or preference value is read.
        return "full";
    }

    @JavascriptInterface
    public String getTelegramUser() {
        // Reads the same preference as getTelegramAuthData, but an empty or missing value comes
        // back as "{}" rather than as an empty string.
        SharedPreferences prefs = repo.prefs;
        String value = prefs.getString("telegram_user", "");
        String v = value != null ? value : "";
        return v.length() == 0 ? "{}" : v;
    }

    @JavascriptInterface
    public String getAppSignature() {
        // The static cache is checked first, so the package lookup and hashing run only until some
        // value has been stored.
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String cached = SignatureCache.cachedSignature;
        if (cached != null) {
            return cached;
        }
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Signature[] signatures;
            // SigningInfo and GET_SIGNING_CERTIFICATES exist from API 28. Older releases take the
            // signatures array returned for GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    // With several signers the APK content signers are used; with one signer the
                    // certificate history array is used. A null array becomes empty.
                    if (signingInfo.hasMultipleSigners()) {
                        signatures = signingInfo.getApkContentsSigners();
                        Intrinsics.checkNotNullExpressionValue(signatures, "getApkContentsSigners(...)");
                    } else {
                        signatures = signingInfo.getSigningCertificateHistory();
                        if (signatures == null) {
                            signatures = new Signature[0];
                        }
                    }
                } else {
                    signatures = new Signature[0];
                }
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
                if (signatures == null) {
                    signatures = new Signature[0];
                }
            }
            // Only the first entry of the array is hashed. An empty array leaves value as the
            // empty string.
            Signature sig = signatures.length == 0 ? null : signatures[0];
            if (sig != null) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] digestBytes = digest.digest(sig.toByteArray());
                Intrinsics.checkNotNull(digestBytes);
                // The 32-byte digest is returned as 64 lower-case hex characters.
                value = kotlin.text.HexExtensionsKt.toHexString(digestBytes, kotlin.text.HexFormat.Companion.getDefault());
            }
        } catch (Exception e) {
            // Any exception, such as a missing package or digest algorithm, is only logged and
            // leaves value empty.
            android.util.Log.w("SignatureGuard", "Failed to read signing certificate", e);
        }
        // The value is stored even when empty, so a failed read is not retried by later calls.
        SignatureCache.cachedSignature = value;
        return value;
    }

    // Crypto flag.
    @JavascriptInterface
    public boolean isCryptoEnabled() {
        // Returns true unconditionally.
        return true;
    }

    // --- Billing --------------------------------------------------

    @JavascriptInterface
    public void buyStars(String productId) {
        // checkNotNullParameter throws on a null productId before any billing work starts.
        Intrinsics.checkNotNullParameter(productId, "productId");
        BillingManager billingManager = this.billingManager;
        // Stays null unless the lookup below finds an entry with a matching c.
        W0.f target = null;
        // The lookup runs only while counts.isReady() is true, and the first entry in weights whose c
        // equals productId wins. weights holds only the last successful details query (see
        // PurchaseListener), so an id missing from that query ends as "Product not found".
        if (((playbilling.BillingConnection) billingManager.counts).isReady()) {
            Iterator cachedItem = ((ArrayList) billingManager.weights).iterator();
            while (true) {
                if (!cachedItem.hasNext()) {
                    break;
                }
                Object thisItem = cachedItem.next();
                if (Intrinsics.areEqual(((W0.f) thisItem).c, productId)) {
                    target = (W0.f) thisItem;
                    break;
                }
            }
        } else {
            // When the connection is not ready, a PurchaseResult with 12 and "Billing not ready"
            // goes to the prices callback if one is set. The purchase stops either way.
            PurchaseResult result = new PurchaseResult(12, productId, null, null, "Billing not ready", false);
            Function1 function1 = (Function1) billingManager.prices;
            if (function1 != null) {
                function1.invoke(result);
                return;
            }
            return;
        }
        if (target == null) {
            // Same report with "Product not found". Only these two lookup failures use the prices
            // callback; later failures go through the connection's logFailure and c.
            PurchaseResult result = new PurchaseResult(12, productId, null, null, "Product not found", false);
            Function1 function1 = (Function1) billingManager.prices;
            if (function1 != null) {
                function1.invoke(result);
                return;
            }
            return;
        }
        // Build the product parameters and the billing flow, then launch the purchase screen.
        bk params = new bk(8, false);
        params.k = target;
        if (target.a() != null) {
            target.a().getClass();
            String offerToken = target.a().a;
            if (offerToken != null) {
                params.l = offerToken;
            }
        }
        W0.f paramsProduct = (W0.f) params.k;
        if (paramsProduct == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // An entry with a non-null h needs the l value copied from target.a() above; without it
        // the build stops with a NullPointerException.
        if (paramsProduct.h != null && params.l == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list holds exactly one non-null W0.c. The empty check, the null check and the
        // per-item comparisons below therefore pass; they only restrict lists with several items.
        List singletonList = Collections.singletonList(new W0.c(params));
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        ArrayList productDetailsParamsList = new ArrayList(singletonList);
        boolean hasProductDetailsParams = !productDetailsParamsList.isEmpty();
        if (!hasProductDetailsParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        W0.c detailsParams = (W0.c) productDetailsParamsList.get(0);
        for (int i2 = 0; i2 < productDetailsParamsList.size(); i2++) {
            W0.c extraDetailsParams = (W0.c) productDetailsParamsList.get(i2);
            if (extraDetailsParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i2 != 0) {
                // Items after the first must share the first item's d value, unless their own d is
                // "play_pass_subs".
                if (!extraDetailsParams.a.d.equals(detailsParams.a.d) && !extraDetailsParams.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // The first item's packageName is the reference value. The comparison is skipped when
        // either the first item or the current item has d equal to "play_pass_subs".
        String packageNameToUse = detailsParams.a.b.optString("packageName");
        Iterator it = productDetailsParamsList.iterator();
        while (it.hasNext()) {
            W0.c detailsParamsCur = (W0.c) it.next();
            if (!detailsParams.a.d.equals("play_pass_subs") && !detailsParamsCur.a.d.equals("play_pass_subs") && !packageNameToUse.equals(detailsParamsCur.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        W0.d_2 flowParams = new W0.d_2();
        // c is true exactly when the first item has a non-empty packageName. A true c later counts
        // as an extra parameter, which a connection with k false refuses.
        flowParams.c = hasProductDetailsParams && !((W0.c) productDetailsParamsList.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.a = null;
        flowParams.b = null;
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasOriginalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasOriginalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        T1.a_2 updateParams = new T1.a_2();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.b = null;
        flowParams.e = updateParams;
        flowParams.g = new ArrayList();
        // a, b, d and the update fields are all null, false or zero here, so flowParams.c is the
        // only value that can trip the extra-parameter check further down.
        flowParams.d = false;
        // f holds the list after conversion by e_2.l, and the launch steps iterate f. g stays the
        // new empty list set just above.
        flowParams.f = com.google.android.gms.internal.play_billing.e_2.l(productDetailsParamsList);
        // The manager's counts field holds the connection. Its productIds field holds the Activity
        // that starts the purchase screen and whose intent is checked for PROXY_PACKAGE.
        playbilling.BillingConnection billingClientImpl = (playbilling.BillingConnection) billingManager.counts;
        Activity activity = (Activity) billingManager.productIds;
        // Without d or d.l, the event goes to logFailure and the method returns without calling c.
        if (billingClientImpl.d == null || billingClientImpl.d.l == null) {
            billingClientImpl.logFailure(playbilling.LogEvents.failure(12, 2, playbilling.Results.q));
            return;
        }
        results.BillingOutcome billingResult;
        y0_2 event;
        // A connection that is not ready skips every later check and goes straight to the shared
        // report at the end with SERVICE_DISCONNECTED.
        if (!billingClientImpl.isReady()) {
            billingResult = playbilling.Results.SERVICE_DISCONNECTED;
            event = playbilling.LogEvents.failure(2, 2, billingResult);
        } else {
            // skuDetailsList copies g, which is empty, so the bundle path below takes its per-item
            // branch.
            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll((ArrayList) flowParams.g);
            com.google.android.gms.internal.play_billing.e_2 paramsList = (com.google.android.gms.internal.play_billing.e_2) flowParams.f;
            Iterator skuIterator = skuDetailsList.iterator();
            Utils.g(skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator paramsIterator = paramsList.iterator();
            // Only the first entry of f supplies the product id (c) and type (d) sent with the
            // launch request.
            Object next = paramsIterator.hasNext() ? paramsIterator.next() : null;
            W0.c productDetailsParams = (W0.c) next;
            String selectedProductId = productDetailsParams.a.c;
            String productType = productDetailsParams.a.d;
            // The checks run in order, and the first failing one decides the reported result. A
            // "subs" type needs i, extra parameters need k, more than one entry in skuDetailsList
            // needs o, and a non-empty f needs p.
            if (productType.equals("subs") && !billingClientImpl.i) {
                o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = playbilling.Results.l;
                event = playbilling.LogEvents.failure(9, 2, billingResult);
            } else {
                if ((flowParams.a != null || flowParams.b != null || ((T1.a_2) flowParams.e).b != null || ((T1.a_2) flowParams.e).c != 0 || flowParams.c || flowParams.d) && !billingClientImpl.k) {
                    o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = playbilling.Results.f;
                    event = playbilling.LogEvents.failure(18, 2, billingResult);
                } else if (skuDetailsList.size() <= 1 || billingClientImpl.o) {
                    if (paramsList.isEmpty() || billingClientImpl.p) {
                        results.BillingOutcome okResult = playbilling.Results.OK;
                        // With k set, the request carries a Bundle of optional values and runs
                        // through W0.i_2. Without k, only the id, the type and 6 go to C1.e_2.
                        if (billingClientImpl.k) {
                            boolean enablePending = billingClientImpl.l;
                            billingClientImpl.t.getClass();
                            billingClientImpl.t.getClass();
                            boolean enableAlternative = billingClientImpl.u;
                            String libraryVersion = billingClientImpl.libraryVersion;
                            // Each optional key is added only when its value is non-empty,
                            // non-zero or true. With the values set above, only the library
                            // version and, when l or u is set, their boolean flags are added at
                            // this stage.
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = ((T1.a_2) flowParams.e).c;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.a)) {
                                bundle.putString("accountId", flowParams.a);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("obfuscatedProfileId", flowParams.b);
                            }
                            if (flowParams.d) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(((T1.a_2) flowParams.e).a)) {
                                bundle.putString("oldSkuPurchaseToken", ((T1.a_2) flowParams.e).a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(((T1.a_2) flowParams.e).b)) {
                                bundle.putString("originalExternalTransactionId", ((T1.a_2) flowParams.e).b);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            if (enablePending) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (enableAlternative) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            // For each item, a non-empty a.f goes to skuDetailsTokens, every b to
                            // the offer-token list and a non-empty a.g to the doc-id list. The ids
                            // and types of items after the first go to the two additional lists.
                            if (skuDetailsList.isEmpty()) {
                                ArrayList additionalSkus = new ArrayList(paramsList.size() - 1);
                                ArrayList additionalSkuTypes = new ArrayList(paramsList.size() - 1);
                                ArrayList skuDetailsTokens = new ArrayList();
                                ArrayList offerIdTokens = new ArrayList();
                                ArrayList serializedDocIds = new ArrayList();
                                int i4 = 0;
                                while (i4 < paramsList.size()) {
                                    W0.c itemParams = (W0.c) paramsList.get(i4);
                                    W0.f productDetails = itemParams.a;
                                    if (!productDetails.f.isEmpty()) {
                                        skuDetailsTokens.add(productDetails.f);
                                    }
                                    offerIdTokens.add(itemParams.b);
                                    if (!TextUtils.isEmpty(productDetails.g)) {
                                        serializedDocIds.add(productDetails.g);
                                    }
                                    // Example: with one item the loop runs once with i4 = 0, so
                                    // additionalSkus stays empty and both additional keys are left
                                    // out of the bundle.
                                    if (i4 > 0) {
                                        additionalSkus.add(((W0.c) paramsList.get(i4)).a.c);
                                        additionalSkuTypes.add(((W0.c) paramsList.get(i4)).a.d);
                                    }
                                    i4++;
                                }
                                // This key is put even when every token is null, so it is in the
                                // bundle whenever the support check that follows is reached.
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList skuTokens = new ArrayList();
                                new ArrayList();
                                new ArrayList();
                                new ArrayList();
                                new ArrayList();
                                Iterator skuIterator2 = skuDetailsList.iterator();
                                Utils.g(skuIterator2.hasNext() ? skuIterator2.next() : null);
                                throw null;
                            }
                            // Because the offer-token key is present here, a connection with m
                            // false is refused with Results.n.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.m) {
                                billingResult = playbilling.Results.n;
                                event = playbilling.LogEvents.failure(21, 2, billingResult);
                            } else {
                                boolean hasSkuPackageName = false;
                                // A non-empty packageName is sent as skuPackageName and sets
                                // hasSkuPackageName, which the launch-type choice reads.
                                if (!TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // When the activity's intent has a PROXY_PACKAGE extra, that
                                // package name and its installed versionName are forwarded. If the
                                // package is not found, "package not found" is sent as the version
                                // and the launch continues.
                                Intent intent = activity.getIntent();
                                // A null intent is only logged, and the launch continues without
                                // proxy keys.
                                if (intent == null) {
                                    o_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first matching case picks the value: p with a non-empty f
                                // gives 17, else n with a package name gives 15, else l gives 9,
                                // else 6. Example: p false, n true and a packageName set give 15.
                                int launchType = billingClientImpl.p && !paramsList.isEmpty() ? 17 : billingClientImpl.n && hasSkuPackageName ? 15 : billingClientImpl.l ? 9 : 6;
                                Future future = billingClientImpl.runAsync(new W0.i_2(billingClientImpl, launchType, selectedProductId, productType, flowParams, bundle), 5000L, null, billingClientImpl.getHandler());
                                try {
                                    // A null future reports code 25 through logFailure and c, then returns.
                                    if (future == null) {
                                        results.BillingOutcome nullFutureResult = playbilling.Results.SERVICE_DISCONNECTED;
                                        billingClientImpl.logFailure(playbilling.LogEvents.failure(25, 2, nullFutureResult));
                                        billingClientImpl.c(nullFutureResult);
                                        return;
                                    }
                                    // Blocks the calling bridge thread for up to 5000 ms while it
                                    // waits for the response Bundle.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = o_2.a("BillingClient", response);
                                    String debugMessage = o_2.c("BillingClient", response);
                                    // Code 0 starts ProxyBillingActivity with the PendingIntent
                                    // from the response's BUY_INTENT value. The method returns
                                    // without calling c.
                                    if (responseCode == 0) {
                                        Intent buyIntent = new Intent(activity, (Class<?>) ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        activity.startActivity(buyIntent);
                                        return;
                                    }
                                    o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    // A non-zero code becomes a result carrying the debug message.
                                    // The event's first value depends only on whether response was
                                    // null: 23 if not, 78 if it was.
                                    results.BillingOutcome errorResult = playbilling.Results.a(debugMessage, responseCode);
                                    billingClientImpl.logFailure(playbilling.LogEvents.failure(response != null ? 23 : 78, 2, errorResult));
                                    billingClientImpl.c(errorResult);
                                    return;
                                } catch (CancellationException | TimeoutException e) {
                                    o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    billingResult = playbilling.Results.k;
                                    event = playbilling.LogEvents.failure(4, 2, billingResult);
                                } catch (Exception e) {
                                    o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    billingResult = playbilling.Results.SERVICE_DISCONNECTED;
                                    event = playbilling.LogEvents.failure(5, 2, billingResult);
                                }
                            }
                        } else {
                            // No Bundle is built on this path. The response is handled as on the
                            // bundle path, except that a null response uses 80 in the event.
                            Future future = billingClientImpl.runAsync(new C1.e_2(billingClientImpl, selectedProductId, productType, 6), 5000L, null, billingClientImpl.getHandler());
                            try {
                                if (future == null) {
                                    results.BillingOutcome nullFutureResult = playbilling.Results.SERVICE_DISCONNECTED;
                                    billingClientImpl.logFailure(playbilling.LogEvents.failure(25, 2, nullFutureResult));
                                    billingClientImpl.c(nullFutureResult);
                                    return;
                                }
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = o_2.a("BillingClient", response);
                                String debugMessage = o_2.c("BillingClient", response);
                                if (responseCode == 0) {
                                    Intent buyIntent = new Intent(activity, (Class<?>) ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                    return;
                                }
                                o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                results.BillingOutcome errorResult = playbilling.Results.a(debugMessage, responseCode);
                                billingClientImpl.logFailure(playbilling.LogEvents.failure(response != null ? 23 : 80, 2, errorResult));
                                billingClientImpl.c(errorResult);
                                return;
                            } catch (CancellationException | TimeoutException e) {
                                o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                billingResult = playbilling.Results.k;
                                event = playbilling.LogEvents.failure(4, 2, billingResult);
                            } catch (Exception e) {
                                o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                billingResult = playbilling.Results.SERVICE_DISCONNECTED;
                                event = playbilling.LogEvents.failure(5, 2, billingResult);
                            }
                        }
                    } else {
                        // Reached when f has entries but the connection lacks p.
                        o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        billingResult = playbilling.Results.o;
                        event = playbilling.LogEvents.failure(20, 2, billingResult);
                    }
                } else {
                    // Reached when skuDetailsList has more than one entry and o is false.
                    o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = playbilling.Results.m;
                    event = playbilling.LogEvents.failure(19, 2, billingResult);
                }
            }
        }
        // Every refusal or launch exception that did not return ends here. event goes to logFailure
        // first, then billingResult to c.
        billingClientImpl.logFailure(event);
        billingClientImpl.c(billingResult);
    }

    // --- Ads ------------------------------------------------------

    @JavascriptInterface
    public void showRewardedAd() {
        // Posts 3 to the UI thread like the other actions. When called off the UI thread, it
        // returns to JavaScript before the action has run.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 3).run();
            }
        };
        activity.runOnUiThread(runnable);
    }

    // --- Navigation -----------------------------------------------

    @JavascriptInterface
    public void goBack() {
        // goBack posts 2 in the same way.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 2).run();
            }
        };
        activity.runOnUiThread(runnable);
    }

    // --- Cardboard / VR -------------------------------------------

    @JavascriptInterface
    public void enterCardboard() {
        // enterCardboard posts 6 in the same way.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new ActivityActionRunnable(JsBridge.this, 6).run();
            }
        };
        activity.runOnUiThread(runnable);
    }
}
