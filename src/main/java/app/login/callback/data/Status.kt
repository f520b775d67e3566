/*
 * Combines three result codes, where -1 means unset and 0 means ok, and reduces them to a single
 * code through resolveCode, which isSuccess then checks against 0.
 */
package app.login.callback.data

class Status(val channelCode:Int = -1, val serverCode:Int = -1, val localCode:Int = -1, val resultMsg:String = "") {

    override fun equals(other: Any?): Boolean = if (this === other) true else (other is Status && (channelCode == other.channelCode && serverCode == other.serverCode && localCode == other.localCode && resultMsg == other.resultMsg))

    override fun hashCode(): Int = 31 * (31 * (31 * (channelCode) + serverCode) + localCode) + resultMsg.hashCode()

    override fun toString(): String = "Status(channelCode=$channelCode, serverCode=$serverCode, localCode=$localCode, resultMsg=$resultMsg)"

    fun isSuccess(): Boolean = resolveCode() == 0

    /**
     * Returns 0 only when all three codes are 0, then the first code that is neither 0 nor -1, and
     * otherwise -1. For example, Status(0,-70,0) gives -70 and Status(-1,0,0) gives -1.
     */
    fun resolveCode():Int{
        val codes = listOf(channelCode,serverCode,localCode)
        //所有状态码都为0
        if(codes.all { it == 0 }) {
            return 0
        }else {
            for(code in codes){
                //先找一个非0，非-1的
                if(code != 0 && code != -1 ){
                     return code
                }
            }
        }
        //都没找到，返回-1
        return -1
    }
    companion object {
        fun getSuccess():Status = Status(0,0,0)
        /**
         * Resolves to -70, so isSuccess returns false.
         */
        fun getFailure():Status = Status(0,-70,0)
    }
}
