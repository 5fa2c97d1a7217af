/*
 * Pins down ObjectPool's contract. acquire returns released items newest first, then null. release
 * silently drops an item once the pool is full. tryRelease answers false for a full pool and
 * throws IllegalStateException for an item the pool already holds, even when full. A capacity of 0
 * is refused.
 */
package pool;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void acquireTakesLastReleasedOrNull() {
        ObjectPool pool = new ObjectPool(2);
        pool.release("a");
        pool.release("b");
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void releaseDropsWhenFull() {
        ObjectPool pool = new ObjectPool(1);
        pool.release("a");
        pool.release("b");
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void tryReleaseRefusesFullPoolAndThrowsOnPooledItem() {
        ObjectPool pool = new ObjectPool(1);
        assertTrue(pool.tryRelease("a"));
        assertFalse(pool.tryRelease("b"));
        assertThrows(IllegalStateException.class, () -> pool.tryRelease("a"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void sizeMustBeAboveZero() {
        new ObjectPool(0);
    }
}
