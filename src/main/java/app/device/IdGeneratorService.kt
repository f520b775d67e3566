/*
 * Answers getServerTimeMs from a process-wide counter instead of a clock, and its lifecycle hooks
 * do nothing.
 */
package app.device

import app.device.service.ServerTimeService
import com.tencent.tav.router.annotation.Service
import java.util.concurrent.atomic.AtomicLong

@Service(mode = Service.Mode.LAZY_SINGLETON)
class IdGeneratorService : ServerTimeService {
    companion object {
        private val sequence = AtomicLong(1)
    }

    override fun getServerTimeMs(): Long {
        // getAndIncrement returns the old value atomically, so successive calls yield 1, 2, 3 even
        // across threads.
        return sequence.getAndIncrement()
    }

    override fun onCreate() {

    }

    override fun onDestroy() {

    }
}
