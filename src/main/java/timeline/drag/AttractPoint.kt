package timeline.drag

/**
 * 吸附点数据
 */
data class AttractPoint(val time:Long,
                        val px:Int,
                        val id:String?,
                        val isStart:Boolean)
