/*
 * Tests of the click listener Il under Robolectric. One test checks that a click map with a "u"
 * URL reaches the source at once, but reaches the tracker only after the executor Rd.a has run its
 * queued work. A second checks that a map without a URL is logged under the "Ads" tag and dropped.
 * A third checks the weak-reference form of Il: it forwards to its callback while the referent
 * lives and removes itself from the registry once the reference is cleared.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsClickTest {
    @Test
    public void clickUrlIsResolvedAndHandledOnRd() throws Exception {
        Gj source = new Gj();
        zu tracker = new zu();
        Map<String, String> click = new HashMap<>();
        click.put("u", "https://ads.example/click");
        CountDownLatch hold = new CountDownLatch(1);
        // Parks a task on the latch inside Rd.a, so work queued behind it stays pending until
        // countDown below.
        Rd.a.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        new Il(source, new wg(), tracker, new oo()).a(new bf(), click);
        assertEquals(List.of(click), source.clicks);
        // The callback waits for Rd.a.
        assertTrue(tracker.urls.isEmpty());
        hold.countDown();
        // Submitting an empty task and waiting on its Future lets the work queued ahead of it
        // finish first, so the tracker check below sees the callback's effect.
        Rd.a.submit(() -> { }).get();
        assertEquals(List.of("https://ads.example/click"), tracker.urls);
    }

    @Test
    public void clickWithoutUrlIsLoggedAndDropped() throws Exception {
        zu tracker = new zu();
        new Il(new Gj(), new wg(), tracker, new oo()).a(new bf(), new HashMap<>());
        // Waits for Rd.a, so a tracker call would already show here had one been queued.
        Rd.a.submit(() -> { }).get();
        assertTrue(tracker.urls.isEmpty());
        // Only the first line logged under the "Ads" tag is read.
        assertEquals("URL missing from click GMSG.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void weakListenerForwardsThenRemovesItself() {
        Jl registry = new Jl();
        List<Object> seen = new ArrayList<>();
        Object referent = new Object();
        WeakReference<Object> ref = new WeakReference<>(referent);
        // The listener is built with the registry, the weak reference and the "click" key, and the
        // test files it under that same key by hand.
        Il listener = new Il(registry, ref, "click", (target, map) -> seen.add(target));
        registry.handlers.put("click", new ArrayList<>(List.of(listener)));
        listener.a(null, new HashMap<>());
        assertEquals(List.of(referent), seen);
        // Clearing the reference acts as if the referent were collected: the next call forwards
        // nothing, and the listener is expected to leave the "click" list.
        ref.clear();
        listener.a(null, new HashMap<>());
        assertEquals(1, seen.size());
        assertTrue(registry.handlers.get("click").isEmpty());
    }
}
