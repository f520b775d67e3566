/*
 * Builds the two outgoing forms of a CmdRequest: a protobuf Upstream envelope holding one Request,
 * and an IPC CmdRequest carrying serialized header and body bytes.
 */
package app.net.callback

import app.network.ipc.CmdRequest as IpcCmdRequest
import com.google.protobuf.ByteString
import com.tencent.trpcprotocol.dalvora.common.appHeader.Request
import com.tencent.trpcprotocol.dalvora.common.appHeader.RequestHead
import com.tencent.trpcprotocol.dalvora.common.appHeader.Upstream
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead

fun CmdRequest.toUpstream(requestId: Long, accountId: String): Upstream {
    // Header fields are merged first, so the requestId and accountId set after it override it;
    // toInt keeps only the low 32 bits of requestId.
    val upstreamHead = UpstreamHead.newBuilder()
        .mergeFrom(header)
        .setRequestID(requestId.toInt())
        .setPersonID(accountId)
        .build()

    // The timestamp, as decimal text, becomes the Request id.
    val head = RequestHead.newBuilder()
        .setCmd(cmd)
        .setId(timestamp.toString())
        .build()

    val request = Request.newBuilder()
        .setHead(head)
        .setBody(ByteString.copyFrom(body.toByteArray()))
        .build()

    return Upstream.newBuilder()
        .setHead(upstreamHead)
        .addRequest(request)
        .build()
}

fun CmdRequest.toInnerReq(): IpcCmdRequest {
    return IpcCmdRequest(cmd, header.toByteArray(), body.toByteArray(), timestamp, processName)
}
