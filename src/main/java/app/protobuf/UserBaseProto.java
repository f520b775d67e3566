package app.protobuf;

import app.user.personbase.PersonBaseProto;
import jalvofen.user.dao.proto.UserDaoRProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.tencent.trpcprotocol.jalvofenUser.userBaseR.userBaseR.UserBaseR;

public final class UserBaseProto {

    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{
                "\012\035tvc/user_base/user_base.proto\022\022trpc.tvc.user_b" +
                "ase\032&jalvofen_user/common/person_base.proto\032+jalvofen_" +
                "user/user_base_r/user_base_r.proto\032&wesee_user/user_dao_r" +
                "/user_dao_r.proto\"4\012\012GetUserRsp\022&\012\004user\030\001" +
                " \001(\0132\030.trpc.tvc.user_base.User\"\031\012\027CancelU" +
                "serUnregisterReq\"\024\012\022UpdateUserFieldRsp\"\023\012\021" +
                "UnregisterUserReq\"\023\012\021UnregisterUserRsp\"\204\002\012" +
                "\004User\022\012\012\002id\030\001 \001(\011\022\014\012\004" +
                "type\030\002 \001(\005\022\015\012\005cutID\030\003 \001(\011" +
                "\022\014\012\004nick\030\004 \001(\011\022\016\012\006avatar" +
                "\030\005 \001(\011\0222\012\005title\030\006 \003(\0132#.trp" +
                "c.tvc.user_base.User.TitleEntry\022\014\012\004desc\030\007 " +
                "\001(\011\022\013\012\003acl\030\010 \001(\005\022\022\012\012" +
                "createTime\030\011 \001(\003\032R\012\012TitleEntry\022\013\012" +
                "\003key\030\001 \001(\011\0223\012\005value\030\002 \001(\013" +
                "2$.trpc.jalvofen_user.common.TitleInfo:\0028\001\"\031\012\027" +
                "CancelUserUnregisterRsp\"\014\012\012GetUserReq\"\201\001\012" +
                "\022UpdateUserFieldReq\0223\012\006fields\030\001 \003(\0162" +
                "#.trpc.jalvofen_user.common.CutField\0226\012\006target\030\002" +
                " \001(\0132&.trpc.jalvofen_user.common.CutBusiness*,\012\011" +
                "TitleType\022\013\012\007Unknown\020\000\022\022\012\016Crea" +
                "tiveTalent\020\001*\033\012\007ACLType\022\020\012\014ACLTyp" +
                "e_Post\020\000Bf\012.com.tencent.trpcprotocol.tvc.userBase.u" +
                "serBaseP\001Z*repo.hq.example/trpcprotocol/tvc/user_base\242" +
                "\002\005TVCPBb\006proto3"
            }, new Descriptors.FileDescriptor[]{PersonBaseProto.getDescriptor(), UserBaseR.getFileDescriptor(), UserDaoRProto.getDescriptor()});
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
