package user.page;

import descriptor.VideoTemplateDistributeProto;
import tvc.videotemplatepost.VideoTemplatePostProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class UserPageProto {

    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n\u001dtvc/user_page/user_page.proto\u0012\u0012trpc.tvc.user_page\u001a=tvc/video_template_distribute/video_template_distribute.proto\u001a1tvc/video_template_post/video_template_post.proto\"{\n\u0013GetUserTemplatesRsp\u0012>\n\bcardList\u0018\u0001 \u0003(\u000b2,.trpc.tvc.video_template_distribute.CardInfo\u0012\u0012\n\nattachInfo\u0018\u0002 \u0001(\t\u0012\u0010\n\bisFinish\u0018\u0003 \u0001(\u0005\"@\n\u0018GetTemplateCollectionReq\u0012\u0012\n\nattachInfo\u0018\u0001 \u0001(\t\u0012\u0010\n\bpageSize\u0018\u0002 \u0001(\u0005\"\u0014\n\u0012CollectTemplateRsp\";\n\u0013GetUserTemplatesReq\u0012\u0012\n\nattachInfo\u0018\u0001 \u0001(\t\u0012\u0010\n\bpageSize\u0018\u0002 \u0001(\u0005\"(\n\u0012DelUserTemplateReq\u0012\u0012\n\nMaterialID\u0018\u0001 \u0001(\t\"*\n\u0014DeCollectTemplateReq\u0012\u0012\n\nMaterialID\u0018\u0001 \u0001(\t\"\u0016\n\u0014DeCollectTemplateRsp\"\u0080\u0001\n\u0018GetTemplateCollectionRsp\u0012>\n\bcardList\u0018\u0001 \u0003(\u000b2,.trpc.tvc.video_template_distribute.CardInfo\u0012\u0012\n\nattachInfo\u0018\u0002 \u0001(\t\u0012\u0010\n\bisFinish\u0018\u0003 \u0001(\u0005\"(\n\u0012CollectTemplateReq\u0012\u0012\n\nMaterialID\u0018\u0001 \u0001(\t\"\u0014\n\u0012DelUserTemplateRspBf\n.com.tencent.trpcprotocol.tvc.userPage.userPageP\u0001Z*repo.hq.example/trpcprotocol/tvc/user_page\u00a2\u0002\u0005TVCPBb\u0006proto3"}, new Descriptors.FileDescriptor[]{VideoTemplateDistributeProto.getDescriptor(), VideoTemplatePostProto.getDescriptor()});
    public static final Descriptors.Descriptor getUserTemplatesRspDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable getUserTemplatesRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getUserTemplatesRspDescriptor, new String[]{"CardList", "AttachInfo", "IsFinish"});
    public static final Descriptors.Descriptor getTemplateCollectionReqDescriptor = getDescriptor().getMessageTypes().get(1);
    public static final GeneratedMessageV3.FieldAccessorTable getTemplateCollectionReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getTemplateCollectionReqDescriptor, new String[]{"AttachInfo", "PageSize"});
    public static final Descriptors.Descriptor collectTemplateRspDescriptor = getDescriptor().getMessageTypes().get(2);
    public static final GeneratedMessageV3.FieldAccessorTable collectTemplateRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(collectTemplateRspDescriptor, new String[0]);
    public static final Descriptors.Descriptor getUserTemplatesReqDescriptor = getDescriptor().getMessageTypes().get(3);
    public static final GeneratedMessageV3.FieldAccessorTable getUserTemplatesReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getUserTemplatesReqDescriptor, new String[]{"AttachInfo", "PageSize"});
    public static final Descriptors.Descriptor delUserTemplateReqDescriptor = getDescriptor().getMessageTypes().get(4);
    public static final GeneratedMessageV3.FieldAccessorTable delUserTemplateReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(delUserTemplateReqDescriptor, new String[]{"MaterialID"});
    public static final Descriptors.Descriptor deCollectTemplateReqDescriptor = getDescriptor().getMessageTypes().get(5);
    public static final GeneratedMessageV3.FieldAccessorTable deCollectTemplateReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(deCollectTemplateReqDescriptor, new String[]{"MaterialID"});
    public static final Descriptors.Descriptor deCollectTemplateRspDescriptor = getDescriptor().getMessageTypes().get(6);
    public static final GeneratedMessageV3.FieldAccessorTable deCollectTemplateRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(deCollectTemplateRspDescriptor, new String[0]);
    public static final Descriptors.Descriptor getTemplateCollectionRspDescriptor = getDescriptor().getMessageTypes().get(7);
    public static final GeneratedMessageV3.FieldAccessorTable getTemplateCollectionRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getTemplateCollectionRspDescriptor, new String[]{"CardList", "AttachInfo", "IsFinish"});
    public static final Descriptors.Descriptor collectTemplateReqDescriptor = getDescriptor().getMessageTypes().get(8);
    public static final GeneratedMessageV3.FieldAccessorTable collectTemplateReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(collectTemplateReqDescriptor, new String[]{"MaterialID"});
    public static final Descriptors.Descriptor delUserTemplateRspDescriptor = getDescriptor().getMessageTypes().get(9);
    public static final GeneratedMessageV3.FieldAccessorTable delUserTemplateRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(delUserTemplateRspDescriptor, new String[0]);

    static {
        VideoTemplateDistributeProto.getDescriptor();
        VideoTemplatePostProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

}
