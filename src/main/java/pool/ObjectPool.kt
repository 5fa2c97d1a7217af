package pool

/**
 * Slots at index size and above are always null, because acquire clears each slot it pops.
 */
class ObjectPool(maxPoolSize: Int) {
  // Validated before the backing array is allocated
  init {
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
  }

  val items = Array<Any?>(maxPoolSize) { null }
  var size = 0

  constructor() : this(256)

  /**
   * Puts [instance] back into the pool if there is room left.
   * Does not check whether [instance] is already pooled.
   */
  fun release(instance: Any?) {
    // When the pool is full the instance is silently dropped and the caller is not told.
    if (size < items.size) {
      items[size] = instance
      ++size
    }
  }

  /**
   * Takes the most recently released item out of the pool,
   * or returns `null` when the pool is empty.
   */
  fun acquire(): Any? {
    return if (size > 0) {
      val lastIndex = size - 1
      val lastItem = items[lastIndex]
      // Clears the slot so the pool keeps no reference to an item it has handed out.
      items[lastIndex] = null
      --size
      lastItem
    } else {
      null
    }
  }

  /**
   * Returns `false` if the item was not returned to the pool because the pool was full.
   * Identical to [release] but throws if [instance] is already in the pool.
   */
  fun tryRelease(instance: Any): Boolean {
    // Scans every slot, so each call costs maxPoolSize comparisons. Empty null slots never match
    // the non-null instance.
    for (i in items) {
      if (i === instance) {
        error("Already in the pool!")
      }
    }

    return if (size < items.size) {
      items[size] = instance
      ++size
      true
    } else {
      false
    }
  }
}
