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
            "\012\035weishi/common/rich_ding.proto\022\022trpc.weishi.com" +
            "mon\032\035weishi/common/meta_feed.proto*I\012\010eEmojiOp\022" +
            "\025\012\021eEmojiOp_UnUseDef\020\000\022\021\012\015eEmojiO" +
            "p_Like\020\001\022\023\012\017eEmojiOp_UnLike\020\002*\203\001" +
            "\012\015eFakeOpSource\022\032\012\026eFakeOpSource_UnUseDef\020" +
            "\000\022\032\012\026eFakeOpSource_Business\020\001\022\026\012" +
            "\022eFakeOpSource_Grow\020\002\022\"\012\025eFakeOpSource_Un" +
            "Known\020\377\377\377\377\377\377\377\377\377\001Bh\012/com." +
            "tencent.trpcprotocol.weishi.common.RichDingZ5gitrepo.example" +
            "/trpcprotocol/dalvora/common_rich_dingb\006proto3"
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
