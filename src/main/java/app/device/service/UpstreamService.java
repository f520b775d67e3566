/*
 * Service interface, obtained through the router's IService type, that turns one UpstreamHead into
 * another and renders a protobuf Message as a String.
 */
package app.device.service;

import com.google.protobuf.Message;
import com.tencent.tav.router.core.IService;
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead;

public interface UpstreamService extends IService {
    UpstreamHead processUpstreamHead(UpstreamHead upstreamHead);
    public abstract String toText(Message message);
}
