/*
 * Servant for a given account uin that forwards every state event to the push notify manager,
 * passing the uin as a decimal string with false.
 */
package app.service2;

import com.tencent.weldaria.service.AbstractBizServant;

import app.push3.PushNotifyManager;

/**
 * 按账号 uin 通知推送状态事件的业务 Servant 类
 */
public class CacheStatServant extends AbstractBizServant {
    public CacheStatServant(BaseFragment fg, long uin) {
        super(fg, uin, false);
    }

    @Override
    public void handleStateEvent(int event, int arg_1, int arg_2) {
        PushNotifyManager.getInstance().notifyPush("" + this.accountUin, false, event, arg_1, arg_2);
    }
}
