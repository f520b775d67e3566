/*
 * Unchecked exception that carries only a message and no wrapped cause.
 */
package com.tencent.videocut.lib.expression.internal

class ExpressionException(message: String) : java.lang.RuntimeException(message)
