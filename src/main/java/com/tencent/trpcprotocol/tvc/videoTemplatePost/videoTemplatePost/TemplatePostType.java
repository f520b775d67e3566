/*
 * An enum of the post types a template post request can carry: wire number 0 maps to
 * TEMPLATE_POST_TYPE_TVC and 1 to TEMPLATE_POST_TYPE_MSJ. UNRECOGNIZED stands for any other
 * number. forNumber does the number-to-constant lookup and is used by internalValueMap and by the
 * deprecated valueOf(int). valueOf(descriptor) and getValueDescriptor map between constants and
 * the enum descriptor from VideoTemplatePostProto by position, so the declaration order must match
 * the descriptor's value order.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import tvc.videotemplatepost.VideoTemplatePostProto;

/**
 * <pre>
 * TemplatePostType 用于标记投稿业务类型
 * </pre>
 */
public enum TemplatePostType
        implements ProtocolMessageEnum {
    /**
     * <pre>
     * TVC业务
     * </pre>
     *
     * <code>TEMPLATE_POST_TYPE_TVC = 0;</code>
     */
    TEMPLATE_POST_TYPE_TVC(0),
    /**
     * <code>TEMPLATE_POST_TYPE_MSJ = 1;</code>
     */
    TEMPLATE_POST_TYPE_MSJ(1),
    /**
     * Has no wire number of its own; getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * TVC业务
     * </pre>
     *
     * <code>TEMPLATE_POST_TYPE_TVC = 0;</code>
     */
    public static final int TEMPLATE_POST_TYPE_TVC_VALUE = 0;
    /**
     * <code>TEMPLATE_POST_TYPE_MSJ = 1;</code>
     */
    public static final int TEMPLATE_POST_TYPE_MSJ_VALUE = 1;
    public static final Internal.EnumLiteMap<TemplatePostType> internalValueMap = new Internal.EnumLiteMap<TemplatePostType>() {
        public TemplatePostType findValueByNumber(int number) {
            return TemplatePostType.forNumber(number);
        }
    };
    /**
     * Cached copy of values(), indexed by descriptor position in valueOf(descriptor).
     */
    public static final TemplatePostType[] VALUES = values();
    public final int value;

    private TemplatePostType(int value) {

        this.value = value;
    }

    /**
     * @deprecated Use {@link TemplatePostType#forNumber(int)} instead.
     */
    @Deprecated
    public static TemplatePostType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number without a constant: for example, 2 gives null, not UNRECOGNIZED.
     */
    public static TemplatePostType forNumber(int value) {
        switch (value) {
            case 0:
                return TEMPLATE_POST_TYPE_TVC;
            case 1:
                return TEMPLATE_POST_TYPE_MSJ;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<TemplatePostType>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        return VideoTemplatePostProto.getDescriptor().getEnumTypes().get(0);
    }

    public static TemplatePostType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        // Rejects a value descriptor that belongs to a different enum type.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 marks an unknown value, which maps to UNRECOGNIZED.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Looks up the descriptor value at this constant's declaration position.
        return getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
}
