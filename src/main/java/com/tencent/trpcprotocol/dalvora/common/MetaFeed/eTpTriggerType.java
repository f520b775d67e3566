/*
 * Maps the three wire numbers 0, 1 and 2 of a protobuf enum to Java constants, and adds
 * UNRECOGNIZED (-1) as a placeholder for values outside that set. Lookups by number go through
 * forNumber, which the value map and the deprecated valueOf also use. Lookups by descriptor go
 * through getDescriptor and index VALUES in declaration order, so the constant order must match
 * the order of values in the descriptor.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import app.metafeed.proto.MetaFeedProto;

public enum eTpTriggerType
        implements ProtocolMessageEnum {
    eTpTriggerType_eClick(0),
    eTpTriggerType_eLongClick(1),
    eTpTriggerType_eTimeChange(2),
    /**
     * forNumber never returns UNRECOGNIZED; only valueOf(EnumValueDescriptor) yields it, for a
     * descriptor whose index is -1.
     */
    UNRECOGNIZED(-1),
    ;
    public static final int eTpTriggerType_eClick_VALUE = 0;
    public static final int eTpTriggerType_eLongClick_VALUE = 1;
    public static final int eTpTriggerType_eTimeChange_VALUE = 2;
    public static final Internal.EnumLiteMap<eTpTriggerType>
            internalValueMap =
            new Internal.EnumLiteMap<eTpTriggerType>() {
                @Override
                public eTpTriggerType findValueByNumber(int number) {
                    return eTpTriggerType.forNumber(number);
                }
            };
    public static final eTpTriggerType[] VALUES = values();
    public final int value;

    private eTpTriggerType(int value) {
        this.value = value;
    }

    @Deprecated
    public static eTpTriggerType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2; for example
     * forNumber(-1) gives null.
     */
    public static eTpTriggerType forNumber(int value) {
        switch (value) {
            case 0:
                return eTpTriggerType_eClick;
            case 1:
                return eTpTriggerType_eLongClick;
            case 2:
                return eTpTriggerType_eTimeChange;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<eTpTriggerType>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        return MetaFeedProto.getDescriptor().getEnumTypes().get(84);
    }

    public static eTpTriggerType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new
                    IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    @Override
    public final int getNumber() {
        // This guard is needed because UNRECOGNIZED's -1 is not a real wire number and must not be
        // serialized.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // ordinal() works as an index because the three real constants are declared in descriptor
        // order; UNRECOGNIZED, at ordinal 3, was rejected above.
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
}
