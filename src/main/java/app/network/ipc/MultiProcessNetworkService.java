/*
 * Router service that sends a CmdRequest and reports back through the callback; it is annotated
 * with process "main".
 */
package app.network.ipc;

import com.tencent.tav.router.annotation.SupportMultiProcess;
import com.tencent.tav.router.core.IService;

@SupportMultiProcess(process = "main")
public interface MultiProcessNetworkService extends IService {
    public void sendRequest(CmdRequest cmdRequest, CmdRequestIpcCallback cmdRequestIpcCallback);
}
