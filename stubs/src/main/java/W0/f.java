package W0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Google Play Billing's ProductDetails (not served here), read from the product's JSON
// as a product details query hands it over.
public final class f {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    // The subscription offers; null for a one-time product.
    public final JSONArray h;
    private final OneTimePurchaseOfferDetails offer;

    public f(String json) throws JSONException {
        this.b = new JSONObject(json);
        this.c = b.optString("productId");
        this.d = b.optString("type");
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        this.h = b.optJSONArray("subscriptionOfferDetails");
        JSONObject offerJson = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.offer = offerJson == null ? null : new OneTimePurchaseOfferDetails(offerJson.optString("offerIdToken", null));
    }

    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        // The offer token.
        public final String a;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.a = offerToken;
        }
    }
}
