/*
 * Adds nothing to TTLayer, so it inherits all of TTLayer's native accessors.
 */
package com.tencent.ttype.layer

class TTImageLayer: TTLayer() {

}
