/*
 * Checks that CmdRequest.toUpstream builds an Upstream that survives protobuf encoding. The
 * request id and person id passed to it replace the header's own, and the single request inside
 * carries the command, the request's numeric id as text and the unchanged body.
 */
package app.net.callback

import com.tencent.trpcprotocol.dalvora.common.appHeader.Upstream
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialReq
import org.junit.Assert.assertEquals
import org.junit.Test

class CmdRequestUpstreamTest {

    @Test
    fun upstreamSurvivesTheWireWithIdsOverridingTheHeader() {
        val header = UpstreamHead.newBuilder().setRequestID(7).setPersonID("from-header").build()
        val body = SearchMaterialReq.newBuilder().setKeyWord("猫").setPageSize(20).setPageNum(2).build()
        val request = CmdRequest("SearchMaterial", header, body, 1234L, "main")

        val decoded = Upstream.parseFrom(request.toUpstream(99L, "account-1").toByteArray())

        assertEquals(99, decoded.head.requestID)
        assertEquals("account-1", decoded.head.personID)
        assertEquals(1, decoded.requestCount)
        assertEquals("SearchMaterial", decoded.getRequest(0).head.cmd)
        // The 1234L given to the CmdRequest comes back as the request head's id in text form,
        // "1234".
        assertEquals("1234", decoded.getRequest(0).head.id)
        assertEquals(body, SearchMaterialReq.parseFrom(decoded.getRequest(0).body))
    }
}
