package app.service2;

import com.tencent.weldaria.data.CacheDataManager;
import com.tencent.weldaria.service.AbstractBizServant;

import app.push3.PushNotifyManager;

/**
 * 匿名业务 Servant 类
 *
 * 功能说明：
 * 以固定 uin 999 创建，状态事件发生时以缓存的匿名 ID 通知推送管理器。
 * isSessionOpened 始终返回 true。
 */
public class CacheReportServant extends AbstractBizServant {
    /**
     * 构造函数
     *
     * @param fg 关联的 Fragment
     */
    public CacheReportServant(BaseFragment fg) {
        // Always bound to uin 999, whatever account the fragment has.
        super(fg, 999L, false);
    }

    /**
     * 处理状态事件
     */
    @Override
    public void handleStateEvent(int event, int seq, int uin) {
        // The anonymous ID is looked up under this servant's own account uin, which is 999.
        String uuid = CacheDataManager.getCacheData(this.getAccountUin(), CacheDataManager.ANONYMOUS_ID);
        // Passes true where CacheStatServant passes false, and the cached ID rather than the uin.
        PushNotifyManager.getInstance().notifyPush(uuid, true, event, seq, uin);
    }

    /**
     * 会话是否已打开
     *
     * @return 始终为 true
     */
    @Override
    public boolean isSessionOpened() {
        return true;
    }
}
