/*
 * Measures request latency. recordRequest stores the send time under seqId, and reportResponse
 * removes that entry, computes the elapsed milliseconds and reports one event with the command,
 * result, server code and environment.
 */
package app.network.ipc

import app.network.env.EnvCodeMapper
import app.network.config.NetworkEnvStore
import app.report7.ElementReporter
import java.util.concurrent.ConcurrentHashMap

object NetworkStats {

    val requestMap: ConcurrentHashMap<Long, Long> = ConcurrentHashMap()

    fun recordRequest(seqId: Long) {
        requestMap[seqId] = System.currentTimeMillis()
    }

    fun reportResponse(rsp: CmdResponse) {
        val result = if (rsp.isSuccess) "1" else "2"
        // Returns without reporting when no start time was recorded. Because remove clears the
        // entry, each recorded seqId is reported at most once. For example, a request sent at 1000
        // ms and answered at 1250 ms reports a cost_time of 250.
        val costTime = System.currentTimeMillis() - (requestMap.remove(rsp.seqId) ?: return)
        val envCode = EnvCodeMapper.toEnvCode(NetworkEnvStore.getNetworkEnv())
        val errorCode = rsp.serverCode
        val cmd = rsp.cmd

        ElementReporter.reportEvent(
            "tvc_network_request_result", mapOf(
                "request_name" to cmd,
                "cost_time" to costTime.toString(),
                "result_type" to result,
                "error_code" to errorCode.toString(),
                "environment_type" to envCode.toString()
            )
        )
    }

}
