/*
 * Immutable outcome of a purchase: success flag, product id, purchase token, order id and error
 * text, with value-based equals, hashCode and toString over all five. The int mask in the
 * constructor selects which string arguments fall back to an empty string before the non-null
 * checks.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResult {
    public final String error;
    public final String orderId;
    public final String productId;
    public final String purchaseToken;
    public final boolean success;

    /**
     * Bit 1 is never tested, so masks 0 and 1 behave the same. Example: mask 16 turns only error
     * into "", so a null productId still throws.
     */
    public PurchaseResult(int defaults, String productId, String purchaseToken, String orderId, String error, boolean success) {
        // Each set bit of the mask replaces the matching argument with an empty string.
        if ((defaults & 2) != 0) {
            productId = "";
        }
        if ((defaults & 4) != 0) {
            purchaseToken = "";
        }
        if ((defaults & 8) != 0) {
            orderId = "";
        }
        if ((defaults & 0x10) != 0) {
            error = "";
        }
        // Any string left null after the mask throws here, naming the field.
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(error, "error");
        this.success = success;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseResult)) {
            return false;
        }
        PurchaseResult purchaseResult = (PurchaseResult) obj;
        return this.success == purchaseResult.success && Intrinsics.areEqual(this.productId, purchaseResult.productId) && Intrinsics.areEqual(this.purchaseToken, purchaseResult.purchaseToken) && Intrinsics.areEqual(this.orderId, purchaseResult.orderId) && Intrinsics.areEqual(this.error, purchaseResult.error);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with 31: ((((hash(success)*31 + productId)*31 +
        // token)*31 + orderId)*31 + error), wrapping on int overflow. Boolean.hashCode gives 1231
        // for true and 1237 for false.
        return this.error.hashCode() + ((this.orderId.hashCode() + ((this.purchaseToken.hashCode() + ((this.productId.hashCode() + (Boolean.hashCode(this.success) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return text.StringConcat.concat(new StringBuilder("PurchaseResult(success=").append(this.success).append(", productId=").append(this.productId)
                .append(", purchaseToken=").append(this.purchaseToken).append(", orderId=").append(this.orderId).append(", error="), this.error, ")");
    }
}
