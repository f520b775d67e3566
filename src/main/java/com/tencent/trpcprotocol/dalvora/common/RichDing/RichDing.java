package com.tencent.trpcprotocol.dalvora.common.RichDing;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.metafeed.proto.MetaFeedProto;

public final class RichDing {
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    // Serialized descriptor of dalvora/common/rich_ding.proto, which depends on meta_feed.proto
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(new String[] {
            "\n\u001dweishi/common/rich_ding.proto\u0012\u0012trpc.weishi.common\u001a"
                + "\u001dweishi/common/meta_feed.proto*I\n\beEmojiOp\u0012\u0015\n\u0011e"
                + "EmojiOp_UnUseDef\u0010\u0000\u0012\u0011\n\reEmojiOp_Like\u0010\u0001\u0012\u0013\n\u000feEm"
                + "ojiOp_UnLike\u0010\u0002*\u0083\u0001\n\reFakeOpSource\u0012\u001a\n\u0016eFakeOpSo"
                + "urce_UnUseDef\u0010\u0000\u0012\u001a\n\u0016eFakeOpSource_Business\u0010\u0001\u0012\u0016\n\u0012eFake"
                + "OpSource_Grow\u0010\u0002\u0012\"\n\u0015eFakeOpSource_UnKnown\u0010\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff"
                + "\u00ff\u00ff\u00ff\u0001Bg\n/com.tencent.trpcprotocol.weishi.common.RichDingZ4gitrepo.example"
                + "/trpcprotocol/dalvora/common_rich_dingb\u0006proto3"
        }, new Descriptors.FileDescriptor[] {MetaFeedProto.getDescriptor()});

    static {
        MetaFeedProto.getDescriptor();
    }

    public enum eEmojiOp implements ProtocolMessageEnum {
        eEmojiOp_UnUseDef(0),

        eEmojiOp_Like(1),

        eEmojiOp_UnLike(2),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eEmojiOp valueOf(int number) {
            return forNumber(number);
        }

        public static final int eEmojiOp_UnUseDef_VALUE = 0;

        public static final int eEmojiOp_Like_VALUE = 1;

        public static final int eEmojiOp_UnLike_VALUE = 2;

        public static eEmojiOp forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2)
                        return null;
                    return eEmojiOp_UnLike;
                }
                return eEmojiOp_Like;
            }
            return eEmojiOp_UnUseDef;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RichDing.getFileDescriptor().getEnumTypes().get(0);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eEmojiOp> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eEmojiOp> internalValueMap = new Internal.EnumLiteMap<eEmojiOp>() {
            @Override
            public RichDing.eEmojiOp findValueByNumber(int number) {
                return RichDing.eEmojiOp.forNumber(number);
            }
        };

        public final int value;

        public static final eEmojiOp[] VALUES = values();

        eEmojiOp(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eEmojiOp valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public enum eFakeOpSource implements ProtocolMessageEnum {
        eFakeOpSource_UnUseDef(0),

        eFakeOpSource_Business(1),

        eFakeOpSource_Grow(2),

        eFakeOpSource_UnKnown(-1),

        UNRECOGNIZED(-1);

        @Deprecated
        public static eFakeOpSource valueOf(int number) {
            return forNumber(number);
        }

        public static final int eFakeOpSource_UnUseDef_VALUE = 0;

        public static final int eFakeOpSource_Business_VALUE = 1;

        public static final int eFakeOpSource_Grow_VALUE = 2;

        public static final int eFakeOpSource_UnKnown_VALUE = -1;

        public static eFakeOpSource forNumber(int number) {
            if (number != -1) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2)
                            return null;
                        return eFakeOpSource_Grow;
                    }
                    return eFakeOpSource_Business;
                }
                return eFakeOpSource_UnUseDef;
            }
            return eFakeOpSource_UnKnown;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RichDing.getFileDescriptor().getEnumTypes().get(1);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<eFakeOpSource> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Internal.EnumLiteMap<eFakeOpSource> internalValueMap = new Internal.EnumLiteMap<eFakeOpSource>() {
            @Override
            public RichDing.eFakeOpSource findValueByNumber(int number) {
                return RichDing.eFakeOpSource.forNumber(number);
            }
        };

        public final int value;

        public static final eFakeOpSource[] VALUES = values();

        eFakeOpSource(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED)
                return this.value;
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public static eFakeOpSource valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() == getDescriptor()) {
                if (descriptor.getIndex() == -1)
                    return UNRECOGNIZED;
                return VALUES[descriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
