package app.protobuf;

import app.user.personbase.PersonBaseProto;
import jalvofen.user.dao.proto.UserDaoRProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.jalvofenUser.userBaseR.userBaseR.UserBaseR;

public final class UserBaseProto {

    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n\u001dtvc/user_base/user_base.proto\u0012\u0012trpc.tvc.user_base\u001a#wesee_user/common/person_base.proto\u001a(wesee_user/user_base_r/user_base_r.proto\u001a&wesee_user/user_dao_r/user_dao_r.proto\"4\n\nGetUserRsp\u0012&\n\u0004user\u0018\u0001 \u0001(\u000b2\u0018.trpc.tvc.user_base.User\"\u0019\n\u0017CancelUserUnregisterReq\"\u0014\n\u0012UpdateUserFieldRsp\"\u0013\n\u0011UnregisterUserReq\"\u0013\n\u0011UnregisterUserRsp\"\u0081\u0002\n\u0004User\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005cutID\u0018\u0003 \u0001(\t\u0012\f\n\u0004nick\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006avatar\u0018\u0005 \u0001(\t\u00122\n\u0005title\u0018\u0006 \u0003(\u000b2#.trpc.tvc.user_base.User.TitleEntry\u0012\f\n\u0004desc\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003acl\u0018\b \u0001(\u0005\u0012\u0012\n\ncreateTime\u0018\t \u0001(\u0003\u001aO\n\nTitleEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u00120\n\u0005value\u0018\u0002 \u0001(\u000b2!.trpc.wesee_user.common.TitleInfo:\u00028\u0001\"\u0019\n\u0017CancelUserUnregisterRsp\"\f\n\nGetUserReq\"{\n\u0012UpdateUserFieldReq\u00120\n\u0006fields\u0018\u0001 \u0003(\u000e2 .trpc.wesee_user.common.CutField\u00123\n\u0006target\u0018\u0002 \u0001(\u000b2#.trpc.wesee_user.common.CutBusiness*,\n\tTitleType\u0012\u000b\n\u0007Unknown\u0010\u0000\u0012\u0012\n\u000eCreativeTalent\u0010\u0001*\u001b\n\u0007ACLType\u0012\u0010\n\fACLType_Post\u0010\u0000Bf\n.com.tencent.trpcprotocol.tvc.userBase.userBaseP\u0001Z*repo.hq.example/trpcprotocol/tvc/user_base\u00a2\u0002\u0005TVCPBb\u0006proto3"}, new Descriptors.FileDescriptor[]{PersonBaseProto.getDescriptor(), UserBaseR.getFileDescriptor(), UserDaoRProto.getDescriptor()});
    public static final Descriptors.Descriptor getUserRspDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable getUserRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getUserRspDescriptor, new String[]{"User"});
    public static final Descriptors.Descriptor cancelUserUnregisterReqDescriptor = getDescriptor().getMessageTypes().get(1);
    public static final GeneratedMessageV3.FieldAccessorTable cancelUserUnregisterReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cancelUserUnregisterReqDescriptor, new String[0]);
    public static final Descriptors.Descriptor updateUserFieldRspDescriptor = getDescriptor().getMessageTypes().get(2);
    public static final GeneratedMessageV3.FieldAccessorTable updateUserFieldRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(updateUserFieldRspDescriptor, new String[0]);
    public static final Descriptors.Descriptor unregisterUserReqDescriptor = getDescriptor().getMessageTypes().get(3);
    public static final GeneratedMessageV3.FieldAccessorTable unregisterUserReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(unregisterUserReqDescriptor, new String[0]);
    public static final Descriptors.Descriptor unregisterUserRspDescriptor = getDescriptor().getMessageTypes().get(4);
    public static final GeneratedMessageV3.FieldAccessorTable unregisterUserRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(unregisterUserRspDescriptor, new String[0]);
    public static final Descriptors.Descriptor userDescriptor = getDescriptor().getMessageTypes().get(5);
    public static final GeneratedMessageV3.FieldAccessorTable userFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userDescriptor, new String[]{"Id", "Type", "CutID", "Nick", "Avatar", "Title", "Desc", "Acl", "CreateTime"});
    public static final Descriptors.Descriptor titleEntryDescriptor = userDescriptor.getNestedTypes().get(0);

    static {
        // The map entry's accessor table is built but not kept
        new GeneratedMessageV3.FieldAccessorTable(titleEntryDescriptor, new String[]{"Key", "Value"});
    }

    public static final Descriptors.Descriptor cancelUserUnregisterRspDescriptor = getDescriptor().getMessageTypes().get(6);
    public static final GeneratedMessageV3.FieldAccessorTable cancelUserUnregisterRspFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cancelUserUnregisterRspDescriptor, new String[0]);
    public static final Descriptors.Descriptor getUserReqDescriptor = getDescriptor().getMessageTypes().get(7);
    public static final GeneratedMessageV3.FieldAccessorTable getUserReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getUserReqDescriptor, new String[0]);
    public static final Descriptors.Descriptor updateUserFieldReqDescriptor = getDescriptor().getMessageTypes().get(8);
    public static final GeneratedMessageV3.FieldAccessorTable updateUserFieldReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(updateUserFieldReqDescriptor, new String[]{"Fields", "Target"});

    static {
        PersonBaseProto.getDescriptor();
        UserBaseR.getFileDescriptor();
        UserDaoRProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

}
