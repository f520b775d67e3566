package com.tencent.trpcprotocol.dalvora.common.UserBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.tencent.trpcprotocol.dalvora.common.KingPublic.KingPublic;

import app.metafeed.proto.MetaFeedProto;

/**
 * Descriptor holder for {@code dalvora/common/user_base.proto}.
 */
public final class UserBase {

    public static Descriptors.FileDescriptor userBaseFileDescriptor;

    static {
        String[] descriptorData = {
            "\012\035weishi/common/user_base.proto\022\022trpc.weishi.com" +
            "mon\032\037weishi/common/king_public.proto\032\035weishi/com" +
            "mon/meta_feed.proto*G\012\014eSetUserMode\022\033\012\027eSe" +
            "tUserMode_eSetByUser\020\000\022\032\012\026eSetUserMode_eSe" +
            "tBySys\020\001Bq\0120com.tencent.trpcprotocol.dalvora.common" +
            ".UserBaseZ5src.hub.example/trpcprotocol/dalvora/common_user_" +
            "base\242\002\005WSCOMb\006proto3"
        };
        userBaseFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[]{
                        KingPublic.getFileDescriptor(),
                        MetaFeedProto.getDescriptor(),
                });
        KingPublic.getFileDescriptor();
        MetaFeedProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getUserBaseFileDescriptor() {
        return userBaseFileDescriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return userBaseFileDescriptor;
    }
    /**
     * Protobuf enum {@code trpc.dalvora.common.eSetUserMode}
     */
    public enum eSetUserMode
            implements ProtocolMessageEnum {
        /**
         * <code>eSetUserMode_eSetByUser = 0;</code>
         */
        eSetUserMode_eSetByUser(0),
        /**
         * <code>eSetUserMode_eSetBySys = 1;</code>
         */
        eSetUserMode_eSetBySys(1),
        UNRECOGNIZED(-1);

        /**
         * <code>eSetUserMode_eSetByUser = 0;</code>
         */
        public static final int eSetUserMode_eSetByUser_VALUE = 0;
        /**
         * <code>eSetUserMode_eSetBySys = 1;</code>
         */
        public static final int eSetUserMode_eSetBySys_VALUE = 1;
        public static final Internal.EnumLiteMap<eSetUserMode> internalValueMap =
                new Internal.EnumLiteMap<eSetUserMode>() {
                    public eSetUserMode findValueByNumber(int number) {
                        return eSetUserMode.forNumber(number);
                    }
                };
        public static final eSetUserMode[] VALUES = values();
        public final int value;

        private eSetUserMode(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static eSetUserMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static eSetUserMode forNumber(int value) {
            switch (value) {
                case 0:
                    return eSetUserMode_eSetByUser;
                case 1:
                    return eSetUserMode_eSetBySys;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return UserBase.getUserBaseFileDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<eSetUserMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * @return The wire value of this enum constant.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static eSetUserMode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

    }


}
