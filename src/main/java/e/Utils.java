package e;

/**
 * The cast of an old SKU details entry. No SkuDetails type exists here, so any entry fails the
 * cast; null passes.
 */
public final class Utils {
    public static void g(Object skuDetails) {
        if (skuDetails != null) {
            throw new ClassCastException(skuDetails.getClass().getName() + " cannot be cast to SkuDetails");
        }
    }
}
