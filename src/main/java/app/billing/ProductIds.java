/*
 * Holds four fixed product id strings, built once in the static initializer as a fixed-size list
 * from Arrays.asList.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public abstract class ProductIds {
    public static final List productIds;

    static {
        List list = Arrays.asList("stars_10", "stars_50", "stars_150", "stars_500");
        Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        productIds = list;
    }
}
