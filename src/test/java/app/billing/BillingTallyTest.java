/*
 * Tests that BillingManager built from a MultiBuilder turns the items, values and detail lists
 * into the productIds, prices and weights arrays. It also checks that counts is a zeroed int array
 * sized by the prices list and that state starts at 0.
 */
package app.billing;

import static org.junit.Assert.*;

import builder.MultiBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BillingTallyTest {
    private static BillingManager tally(List<?> names, List<?> prices, List<?> weights) {
        MultiBuilder b = new MultiBuilder();
        b.items = new ArrayList<>(names);
        b.values = new ArrayList<>(prices);
        b.detail = new ArrayList<>(weights);
        return new BillingManager(b);
    }

    @Test
    public void buildsTallyFromBuilderLists() {
        BillingManager m = tally(Arrays.asList("a", "b"), Arrays.asList(1.5, 2.0), Arrays.asList(0.25));
        assertArrayEquals(new String[]{"a", "b"}, (String[]) m.productIds);
        assertArrayEquals(new double[]{1.5, 2.0}, (double[]) m.prices, 0);
        assertArrayEquals(new double[]{0.25}, (double[]) m.weights, 0);
        // counts has one zero slot per price: two prices give new int[2].
        assertArrayEquals(new int[2], (int[]) m.counts);
        assertEquals(0, m.state);
    }

    @Test
    public void sizesFollowPriceList() {
        // Three names but one price give productIds of length 3 and counts of length 1.
        BillingManager m = tally(Arrays.asList("a", "b", "c"), Arrays.asList(1.0), Arrays.asList());
        assertEquals(3, ((String[]) m.productIds).length);
        assertEquals(1, ((int[]) m.counts).length);
    }

    @Test(expected = NullPointerException.class)
    public void nullPriceThrows() {
        // A null entry in the prices list makes the constructor throw NullPointerException.
        tally(Arrays.asList("a"), Arrays.asList((Double) null), Arrays.asList());
    }
}
