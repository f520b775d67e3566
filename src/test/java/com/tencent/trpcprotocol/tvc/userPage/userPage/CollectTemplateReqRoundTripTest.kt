/*
 * Serializes a collect-template request to bytes, parses it back, and checks that both the
 * material id and the whole message come through unchanged.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage

import org.junit.Assert.assertEquals
import org.junit.Test

class CollectTemplateReqRoundTripTest {

    @Test
    fun requestSurvivesTheWireWithItsMaterialId() {
        val sent = CollectTemplateReq.newBuilder().setMaterialID("tpl_42").build()

        val got = CollectTemplateReq.parseFrom(sent.toByteString())

        assertEquals("tpl_42", got.materialID)
        assertEquals(sent, got)
    }
}
