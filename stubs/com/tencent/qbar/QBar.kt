// Stand-in for the QBar QR decoder (outside library): only the result type the app reads.
package com.tencent.qbar

class QBar {
    /** One decoded code; [data] is its text content. */
    class QBarResult(@JvmField val data: String?)
}
