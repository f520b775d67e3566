package jalvofen.user.dao.proto;

import com.google.protobuf.Descriptors;

import app.user.personbase.PersonBaseProto;

/** Protobuf Java outer class for jalvofen_user/user_dao_r/user_dao_r.proto. */
public final class UserDaoRProto {
  public static com.google.protobuf.Descriptors.FileDescriptor descriptor =
      com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
          new String[] {
            "\n&wesee_user/user_dao_r/user_dao_r.proto\u0012\u001atrpc.wesee_user.user_dao_r\u001a#wesee_user/common/person_base.proto*.\n\nSwitchEnum\u0012\u000f\n\u000bInvalidEnum\u0010\0\u0012\u000f\n\u000bMaxPidCount\u0010d*;\n\u0007EIdType\u0012\f\n\bTYPE_UIN\u0010\0\u0012\u000f\n\u000bTYPE_OPENID\u0010\u0001\u0012\u0011\n\rTYPE_PERSONID\u0010\u0002*/\n\fFinishStatus\u0012\u000f\n\u000bNotFinished\u0010\0\u0012\u000e\n\nIsFinished\u0010\u0001Bl\n4com.example.trpcprotocol.weseeUser.userDaoR.userDaoRP\u0001Z2sources.example/trpcprotocol/wesee_user/user_dao_rb\u0006proto3"
          },
          new Descriptors.FileDescriptor[] {PersonBaseProto.getDescriptor()});

  static {
    PersonBaseProto.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
