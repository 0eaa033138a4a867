/*
 * Holds the process-wide Int queue; publishers send a string resource id through it.
 */
package com.valvanor.wendylive.player.business

import com.github.norvorio.utils.bus.Queue

object LocalBus {
    val signInTrigger: Queue<Int> = Queue.of(Int::class.java).build()

}
