/*
 * Maps the wire numbers 0 and 1 to two constants, with UNRECOGNIZED standing for any other number.
 * forNumber and internalValueMap look constants up by number, and getNumber refuses UNRECOGNIZED
 * because it has no number of its own. Descriptor lookups use the constant's ordinal as an index
 * into the first enum type of the descriptor file. That works only while the constants stay
 * declared in descriptor order.
 */
package com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import descriptor.VideoTemplateDistributeProto;

public enum TemplateFilterType
        implements ProtocolMessageEnum {

    UseableTemplateOnly(0),

    AllTemplate(1),
    /**
     * Reports a value read from the wire that matches no known number; its -1 is never returned by
     * getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int UseableTemplateOnly_VALUE = 0;

    public static final int AllTemplate_VALUE = 1;

    @Override
    public final int getNumber() {
        // Throws rather than return -1, so the placeholder never reaches the wire as a number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Deprecated
    public static TemplateFilterType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unknown numbers give null here, not UNRECOGNIZED; for example forNumber(5) returns null.
     */
    public static TemplateFilterType forNumber(int value) {
        switch (value) {
            case 0: return UseableTemplateOnly;
            case 1: return AllTemplate;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<TemplateFilterType>
    internalGetValueMap() {
        return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
            TemplateFilterType> internalValueMap =
            new Internal.EnumLiteMap<TemplateFilterType>() {
                @Override
                public TemplateFilterType findValueByNumber(int number) {
                    return TemplateFilterType.forNumber(number);
                }
            };

    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // Uses the ordinal as a descriptor index, so UseableTemplateOnly maps to value 0 and
        // AllTemplate to value 1.
        return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 0 selects the first enum declared in the descriptor file.
        return VideoTemplateDistributeProto.getDescriptor().getEnumTypes().get(0);
    }

    public static final TemplateFilterType[] VALUES = values();

    public static TemplateFilterType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 marks a value created for an unknown number, which maps to
        // UNRECOGNIZED.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    public final int value;

    TemplateFilterType(int value) {
        this.value = value;
    }

}
