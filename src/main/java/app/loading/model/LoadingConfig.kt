package app.loading.model

/**
 * 加载组件相关配置
 * @property allowRepeatSelect：是否允许重复选中已选中的item；默认为false
 * @property shouldNotifyClick：是否触发组件item本身的点击事件；默认为true
 * @property alwaysSelectDownloadData：是否总是选中下载数据；默认为false
 */
data class LoadingConfig(
    val allowRepeatSelect: Boolean = false,
    val shouldNotifyClick: Boolean = true,
    val alwaysSelectDownloadData: Boolean = false
)
