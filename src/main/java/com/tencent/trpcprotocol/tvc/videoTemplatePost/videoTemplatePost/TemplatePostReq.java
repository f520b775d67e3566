/*
 * Holds one request message of string, integer, list, map and enum fields, and converts it to and
 * from the protocol buffer wire format. Bytes enter through the static parseFrom methods, which
 * hand them to PARSER and the private stream constructor; that constructor reads tag by tag, then
 * freezes every list it filled. Values leave through writeTo and getSerializedSize, which walk the
 * fields in field-number order. The nested Builder is the only way to set values: it owns mutable
 * copies, and buildPartial hands them to a new instance and marks them shared. Any later builder
 * change then copies first, so a built message never changes.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import tvc.videotemplatepost.VideoTemplatePostProto;

/**
 * Immutable once built or parsed: the instance fields are reached only through getters, and each
 * list or map a getter returns is read-only. The many overrides plug this type into the
 * GeneratedMessageV3 machinery, which drives reflection, merging and unknown-field handling
 * through the descriptor and accessor table.
 */
public final class TemplatePostReq extends com.google.protobuf.GeneratedMessageV3 implements
        TemplatePostReqOrBuilder {
    /**
     * Pins the serialized-form identifier at zero, so Java serialization across builds of this
     * class does not fail on a mismatched class identifier.
     */
    public static final long serialVersionUID = 0L;
    // Use TemplatePostReq.newBuilder() to construct.
    private TemplatePostReq(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial. It records the builder so the superclass can pass on
        // its unknown fields, and buildPartial then copies every field value across by hand.
        super(builder);
    }

    /**
     * Starts every field at its empty default. duration_ keeps the Java int default of zero, and
     * extraInfo_ stays null until an entry appears. DEFAULT_INSTANCE is made here, and each parse
     * also starts from here.
     */
    public TemplatePostReq() {
        packageURL_ = "";
        videoID_ = "";
        title_ = "";
        desc_ = "";
        thumbURL_ = "";
        thumbResolution_ = "";
        slotInfo_ = java.util.Collections.emptyList();
        includeMIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        needAbilities_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        includeMusicIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        postType_ = 0;
    }

    /**
     * Decodes one message from the stream. Each loop turn reads a tag, picks a field by tag value,
     * and stores or appends the value until the input ends or an end-group tag is met.
     */
    private TemplatePostReq(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the default constructor first, so any field missing from the input keeps its empty
        // value instead of null.
        this();
        // A null registry is rejected before any byte is read, so a failed call never consumes
        // input.
        if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
        }
        // Gathers every tag this message does not recognize. It is saved in the finally block, and
        // writeTo sends it back out, so fields from a newer schema survive a parse-and-write round
        // trip.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        // Tracks which repeated/map fields have been given their own mutable storage
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, or-ed with the wire type. For
                // example, field 1 as a length-delimited value (type 2) gives 1 << 3 | 2 = 10, the
                // first case below.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns zero once the input is used up, which is the normal way this
                    // loop ends.
                    case 0:
                        done = true;
                        break;
                    // Tags 10 to 50 step by 8: fields 1 to 6, each a length-delimited UTF-8
                    // string. A repeated occurrence overwrites the earlier one, so the last value
                    // on the wire wins. Bytes that are not valid UTF-8 throw
                    // InvalidProtocolBufferException.
                    case 10: {
                        packageURL_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        videoID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        title_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {
                        desc_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {
                        thumbURL_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 50: {
                        thumbResolution_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 56 is 7 << 3 | 0: field 7 as a varint. readInt32 keeps the low 32 bits,
                    // so a negative duration arrives as the same negative int.
                    case 56: {
                        duration_ = input.readInt32();
                        break;
                    }
                    // Tag 66 is 8 << 3 | 2: each occurrence appends one length-delimited nested
                    // message. The first occurrence swaps the shared empty list for an ArrayList
                    // and sets bit 1, so the finally block knows to wrap it.
                    case 66: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            slotInfo_ = new java.util.ArrayList<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // The nested message is parsed with the same extension registry. A failure
                        // inside it goes to the catch below with this message holding the slots
                        // read so far.
                        slotInfo_.add(
                                input.readMessage(
                                        com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.parser(),
                                        extensionRegistry));
                        break;
                    }
                    // Tag 74 is 9 << 3 | 2. The string is read before the list is allocated, so
                    // invalid UTF-8 in the first element leaves the shared EMPTY list in place and
                    // its bit clear.
                    case 74: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 0x00000002) == 0) {
                            includeMIDs_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        includeMIDs_.add(s);
                        break;
                    }
                    // Tag 82 is 10 << 3 | 2. Same lazy-allocation pattern as field 9, using bit 4
                    // in mutable_bitField0_.
                    case 82: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 0x00000004) == 0) {
                            needAbilities_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        needAbilities_.add(s);
                        break;
                    }
                    // Tag 90 is 11 << 3 | 2. Same pattern, using bit 8. Empty strings are kept as
                    // elements, so the element count matches the number of occurrences on the
                    // wire.
                    case 90: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if ((mutable_bitField0_ & 0x00000008) == 0) {
                            includeMusicIDs_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        includeMusicIDs_.add(s);
                        break;
                    }
                    // Tag 98 is 12 << 3 | 2. Each map entry is a small message with a key and a
                    // value, parsed through the default entry's parser. The MapField is created on
                    // the first entry, so a message with no entries keeps extraInfo_ null.
                    case 98: {
                        if ((mutable_bitField0_ & 0x00000010) == 0) {
                            extraInfo_ = com.google.protobuf.MapField.newMapField(
                                    ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry);
                            mutable_bitField0_ |= 0x00000010;
                        }
                        com.google.protobuf.MapEntry<java.lang.String, java.lang.String>
                                extraInfo__ = input.readMessage(
                                ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry.getParserForType(),
                                extensionRegistry);
                        // A key already in the map is overwritten, so for duplicate keys on the
                        // wire the last entry wins.
                        extraInfo_.getMutableMap().put(
                                extraInfo__.getKey(), extraInfo__.getValue());
                        break;
                    }
                    // Tag 104 is 13 << 3 | 0. readEnum keeps the raw number even when it matches
                    // no known constant, so such a value survives re-serialization, and
                    // getPostType reports it as UNRECOGNIZED.
                    case 104: {
                        postType_ = input.readEnum();
                        break;
                    }
                    // Any other tag, including a known field number sent with an unexpected wire
                    // type, goes to the unknown-field set. parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this half-filled instance to the exception, so Builder.mergeFrom can keep
            // the fields decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped in the protocol exception type, with the partial
            // message attached the same way, so callers handle one exception type.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Only lists this parse allocated, marked in
            // mutable_bitField0_, are wrapped read-only; untouched fields still hold the shared
            // empty lists. Without this, callers could change a parsed message through
            // getSlotInfoList.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                slotInfo_ = java.util.Collections.unmodifiableList(slotInfo_);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                includeMIDs_ = includeMIDs_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00000004) != 0) {
                needAbilities_ = needAbilities_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00000008) != 0) {
                includeMusicIDs_ = includeMusicIDs_.getUnmodifiableView();
            }
            // Freezes the collected unknown fields into the instance's set, which getUnknownFields
            // and writeTo then read.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Called by the superclass's reflective instantiation, which passes the unused marker argument
     * to pick this overload. It returns a fresh default message rather than a copy.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
        return new TemplatePostReq();
    }

    /**
     * Returns the set saved at the end of parsing, or the one passed on from the builder for a
     * built message.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The descriptor lives in VideoTemplatePostProto. Reflection-based code and the accessor table
     * both find field names and numbers through it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return VideoTemplatePostProto.templatePostReqDescriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder on
     * first use. Later calls return the same table.
     */
    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return VideoTemplatePostProto.templatePostReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TemplatePostReq.class, Builder.class);
    }

    /**
     * Reflection looks up map fields by field number. Only 12 (extraInfo) is a map here; any other
     * number is a caller error and throws RuntimeException.
     */
    @java.lang.Override
    public com.google.protobuf.MapField internalGetMapField(
            int number) {
        switch (number) {
            case 12:
                return internalGetExtraInfo();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    /**
     * The field-number constants also feed hashCode, so two fields holding equal values still hash
     * differently.
     */
    public static final int PACKAGEURL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, depending on which getter ran last. volatile
     * makes a cached conversion from one thread visible to others. Both forms represent the same
     * text, so the race is harmless.
     */
    @SuppressWarnings("serial")
    public volatile java.lang.Object packageURL_;

    /**
     * <code>string packageURL = 1;</code>
     *
     * @return The packageURL.
     */
    @java.lang.Override
    public java.lang.String getPackageURL() {
        // When the field holds bytes from parsing, it decodes them once and stores the String
        // back, so later calls skip decoding. For example, bytes 61 62 become "ab", and the field
        // then holds "ab".
        java.lang.Object ref = packageURL_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            packageURL_ = s;
            return s;
        }
    }

    /**
     * <code>string packageURL = 1;</code>
     *
     * @return The bytes for packageURL.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPackageURLBytes() {
        // The reverse conversion: a String is encoded to UTF-8 once and cached as a ByteString.
        // writeTo and getSerializedSize call this, so after serialization the field holds bytes
        // until getPackageURL runs again.
        java.lang.Object ref = packageURL_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            packageURL_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 2, wire tag 18. It uses the same String-or-ByteString storage and caching getters as
     * packageURL_.
     */
    public static final int VIDEOID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    public volatile java.lang.Object videoID_;

    /**
     * <code>string videoID = 2;</code>
     *
     * @return The videoID.
     */
    @java.lang.Override
    public java.lang.String getVideoID() {
        // Same decode-and-cache step as getPackageURL, applied to videoID_.
        java.lang.Object ref = videoID_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            videoID_ = s;
            return s;
        }
    }

    /**
     * <code>string videoID = 2;</code>
     *
     * @return The bytes for videoID.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getVideoIDBytes() {
        java.lang.Object ref = videoID_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            videoID_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 3, wire tag 26. It shares the dual-representation rule: equals and hashCode go through
     * the String getter, so the stored form never affects comparison.
     */
    public static final int TITLE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    public volatile java.lang.Object title_;

    /**
     * <code>string title = 3;</code>
     *
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            title_ = s;
            return s;
        }
    }

    /**
     * <code>string title = 3;</code>
     *
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            title_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 4, wire tag 34. It is stored and converted the same way as the other string fields.
     */
    public static final int DESC_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    public volatile java.lang.Object desc_;

    /**
     * <code>string desc = 4;</code>
     *
     * @return The desc.
     */
    @java.lang.Override
    public java.lang.String getDesc() {
        java.lang.Object ref = desc_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            desc_ = s;
            return s;
        }
    }

    /**
     * <code>string desc = 4;</code>
     *
     * @return The bytes for desc.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getDescBytes() {
        java.lang.Object ref = desc_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            desc_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 5, wire tag 42.
     */
    public static final int THUMBURL_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    public volatile java.lang.Object thumbURL_;

    /**
     * <code>string thumbURL = 5;</code>
     *
     * @return The thumbURL.
     */
    @java.lang.Override
    public java.lang.String getThumbURL() {
        java.lang.Object ref = thumbURL_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            thumbURL_ = s;
            return s;
        }
    }

    /**
     * <code>string thumbURL = 5;</code>
     *
     * @return The bytes for thumbURL.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getThumbURLBytes() {
        java.lang.Object ref = thumbURL_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            thumbURL_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 6, wire tag 50. Despite the name, the value is stored and sent as free text; nothing
     * here parses or checks it.
     */
    public static final int THUMBRESOLUTION_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    public volatile java.lang.Object thumbResolution_;

    /**
     * <code>string thumbResolution = 6;</code>
     *
     * @return The thumbResolution.
     */
    @java.lang.Override
    public java.lang.String getThumbResolution() {
        java.lang.Object ref = thumbResolution_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            thumbResolution_ = s;
            return s;
        }
    }

    /**
     * <code>string thumbResolution = 6;</code>
     *
     * @return The bytes for thumbResolution.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getThumbResolutionBytes() {
        java.lang.Object ref = thumbResolution_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            thumbResolution_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Field 7 is a plain int with no cached form. Zero counts as unset: writeTo skips it and
     * Builder.mergeFrom does not copy it.
     */
    public static final int DURATION_FIELD_NUMBER = 7;
    public int duration_;

    /**
     * <code>int32 duration = 7;</code>
     *
     * @return The duration.
     */
    @java.lang.Override
    public int getDuration() {
        return duration_;
    }

    /**
     * After construction this is either the shared immutable empty list or a read-only wrapper set
     * by the parse constructor or buildPartial. Returning it directly from the getters is
     * therefore read-only.
     */
    public static final int SLOTINFO_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    public java.util.List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail> slotInfo_;

    @java.lang.Override
    public java.util.List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail> getSlotInfoList() {
        return slotInfo_;
    }

    /**
     * The same list object serves the OrBuilder view, since every stSlotDetail message also fills
     * the OrBuilder role.
     */
    @java.lang.Override
    public java.util.List<? extends com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder>
    getSlotInfoOrBuilderList() {
        return slotInfo_;
    }

    @java.lang.Override
    public int getSlotInfoCount() {
        return slotInfo_.size();
    }

    @java.lang.Override
    public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail getSlotInfo(int index) {
        // Indexes straight into the list, so an index outside 0 to getSlotInfoCount() - 1 throws
        // IndexOutOfBoundsException.
        return slotInfo_.get(index);
    }

    @java.lang.Override
    public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder getSlotInfoOrBuilder(
            int index) {
        return slotInfo_.get(index);
    }

    /**
     * Field 9: a LazyStringList whose elements are each a String or a ByteString, converted on
     * access like the singular string fields.
     */
    public static final int INCLUDEMIDS_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    public com.google.protobuf.LazyStringList includeMIDs_;

    /**
     * <code>repeated string includeMIDs = 9;</code>
     *
     * @return A list containing the includeMIDs.
     */
    @java.lang.Override
    public com.google.protobuf.ProtocolStringList
    getIncludeMIDsList() {
        // Returns the stored list itself, which at this point is EMPTY or an unmodifiable view, so
        // callers cannot change it.
        return includeMIDs_;
    }

    /**
     * <code>repeated string includeMIDs = 9;</code>
     *
     * @return The count of includeMIDs.
     */
    @java.lang.Override
    public int getIncludeMIDsCount() {
        return includeMIDs_.size();
    }

    /**
     * <code>repeated string includeMIDs = 9;</code>
     *
     * @param index The index of the element to return.
     * @return The includeMIDs at the given index.
     */
    @java.lang.Override
    public java.lang.String getIncludeMIDs(int index) {
        return includeMIDs_.get(index);
    }

    /**
     * <code>repeated string includeMIDs = 9;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the includeMIDs at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getIncludeMIDsBytes(int index) {
        // Returns the element as UTF-8 bytes, converting a String element if needed, without
        // touching other elements.
        return includeMIDs_.getByteString(index);
    }

    /**
     * Field 10, stored with the same lazy string list rules as includeMIDs_.
     */
    public static final int NEEDABILITIES_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    public com.google.protobuf.LazyStringList needAbilities_;

    /**
     * <code>repeated string needAbilities = 10;</code>
     *
     * @return A list containing the needAbilities.
     */
    @java.lang.Override
    public com.google.protobuf.ProtocolStringList
    getNeedAbilitiesList() {
        return needAbilities_;
    }

    /**
     * <code>repeated string needAbilities = 10;</code>
     *
     * @return The count of needAbilities.
     */
    @java.lang.Override
    public int getNeedAbilitiesCount() {
        return needAbilities_.size();
    }

    /**
     * <code>repeated string needAbilities = 10;</code>
     *
     * @param index The index of the element to return.
     * @return The needAbilities at the given index.
     */
    @java.lang.Override
    public java.lang.String getNeedAbilities(int index) {
        return needAbilities_.get(index);
    }

    /**
     * <code>repeated string needAbilities = 10;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the needAbilities at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNeedAbilitiesBytes(int index) {
        return needAbilities_.getByteString(index);
    }

    /**
     * Field 11, stored the same way. Order on the wire is kept; duplicates are neither removed nor
     * checked.
     */
    public static final int INCLUDEMUSICIDS_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    public com.google.protobuf.LazyStringList includeMusicIDs_;

    /**
     * <code>repeated string includeMusicIDs = 11;</code>
     *
     * @return A list containing the includeMusicIDs.
     */
    @java.lang.Override
    public com.google.protobuf.ProtocolStringList
    getIncludeMusicIDsList() {
        return includeMusicIDs_;
    }

    /**
     * <code>repeated string includeMusicIDs = 11;</code>
     *
     * @return The count of includeMusicIDs.
     */
    @java.lang.Override
    public int getIncludeMusicIDsCount() {
        return includeMusicIDs_.size();
    }

    /**
     * <code>repeated string includeMusicIDs = 11;</code>
     *
     * @param index The index of the element to return.
     * @return The includeMusicIDs at the given index.
     */
    @java.lang.Override
    public java.lang.String getIncludeMusicIDs(int index) {
        return includeMusicIDs_.get(index);
    }

    /**
     * <code>repeated string includeMusicIDs = 11;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the includeMusicIDs at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getIncludeMusicIDsBytes(int index) {
        return includeMusicIDs_.getByteString(index);
    }

    /**
     * The constant is used by both reflection and hashCode, as for the other fields.
     */
    public static final int EXTRAINFO_FIELD_NUMBER = 12;

    /**
     * The nested class delays creating the entry until a map operation first needs it. The entry
     * holds empty strings as default key and value. Every map parse, size count and write uses it
     * as the template for an entry.
     */
    public static final class ExtraInfoDefaultEntryHolder {
        public static final com.google.protobuf.MapEntry<java.lang.String, java.lang.String>
                extraInfoDefaultEntry =
                com.google.protobuf.MapEntry.<java.lang.String, java.lang.String>newDefaultInstance(
                        VideoTemplatePostProto.extraInfoEntryDescriptor,
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "",
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "");
    }

    /**
     * Stays null for a message with no entries; every reader goes through internalGetExtraInfo,
     * which substitutes an empty field.
     */
    @SuppressWarnings("serial")
    public com.google.protobuf.MapField<
            java.lang.String, java.lang.String> extraInfo_;

    /**
     * Returns a shared empty MapField when nothing was set, so callers never need a null check and
     * no map is allocated for empty messages.
     */
    private com.google.protobuf.MapField<java.lang.String, java.lang.String>
    internalGetExtraInfo() {
        if (extraInfo_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry);
        }
        return extraInfo_;
    }

    @java.lang.Override
    public int getExtraInfoCount() {
        // Builds the Map view and counts its entries, so for a message with no entries the count
        // is 0.
        return internalGetExtraInfo().getMap().size();
    }

    /**
     * <code>map&lt;string, string&gt; extraInfo = 12;</code>
     */
    @java.lang.Override
    public boolean containsExtraInfo(
            java.lang.String key) {
        // Null keys are rejected up front, because map keys here are never null and a silent false
        // would hide a caller bug.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetExtraInfo().getMap().containsKey(key);
    }

    /**
     * Use {@link #getExtraInfoMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getExtraInfo() {
        // Kept only for older callers; it returns exactly the same view as getExtraInfoMap.
        return getExtraInfoMap();
    }

    /**
     * <code>map&lt;string, string&gt; extraInfo = 12;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getExtraInfoMap() {
        // The returned Map is the read-only view of an immutable MapField, so put or remove on it
        // fails.
        return internalGetExtraInfo().getMap();
    }

    /**
     * <code>map&lt;string, string&gt; extraInfo = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getExtraInfoOrDefault(
            java.lang.String key,
            java.lang.String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        // The containsKey test lets a caller tell a missing key apart from a stored value. For
        // example, with {"a":"1"}, key "a" gives "1" and key "b" gives defaultValue.
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetExtraInfo().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, string&gt; extraInfo = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getExtraInfoOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetExtraInfo().getMap();
        // A missing key throws IllegalArgumentException instead of returning null, so callers that
        // require the key fail at the lookup.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Field 13 is kept as the raw wire number rather than an enum constant, so values unknown to
     * this build are not lost.
     */
    public static final int POSTTYPE_FIELD_NUMBER = 13;
    public int postType_;

    /**
     * @return The enum numeric value on the wire for postType.
     */
    @java.lang.Override public int getPostTypeValue() {
        // Returns the stored number unchanged, including values that match no TemplatePostType
        // constant.
        return postType_;
    }

    /**
     * @return The postType.
     */
    @java.lang.Override public TemplatePostType getPostType() {
        // TemplatePostType.valueOf yields null for a number with no constant; that case becomes
        // UNRECOGNIZED, so this getter never returns null.
        TemplatePostType result = TemplatePostType.valueOf(postType_);
        return result == null ? TemplatePostType.UNRECOGNIZED : result;
    }

    /**
     * A three-state cache: -1 means not yet checked, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        // This message has no required fields, so the first call stores 1 and every later call
        // returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Writes fields in ascending field-number order. A string is written only when its UTF-8
        // form is non-empty; calling getXBytes first also caches the bytes that writeString then
        // reuses.
        if (!getPackageURLBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, packageURL_);
        }
        if (!getVideoIDBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 2, videoID_);
        }
        if (!getTitleBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 3, title_);
        }
        if (!getDescBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, desc_);
        }
        if (!getThumbURLBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, thumbURL_);
        }
        if (!getThumbResolutionBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 6, thumbResolution_);
        }
        // Zero is not written, so a parsed message without field 7 and one with an explicit zero
        // serialize to the same bytes.
        if (duration_ != 0) {
            output.writeInt32(7, duration_);
        }
        // Each slot is written as its own tag-8, length-prefixed record, in list order, matching
        // how the parser appends them.
        for (int i = 0; i < slotInfo_.size(); i++) {
            output.writeMessage(8, slotInfo_.get(i));
        }
        // getRaw returns the element in whatever form it is stored, so writing does not force a
        // String-to-bytes conversion into the list.
        for (int i = 0; i < includeMIDs_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 9, includeMIDs_.getRaw(i));
        }
        for (int i = 0; i < needAbilities_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 10, needAbilities_.getRaw(i));
        }
        for (int i = 0; i < includeMusicIDs_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 11, includeMusicIDs_.getRaw(i));
        }
        // Writes each map entry as a field-12 nested message with key and value. An empty or null
        // map writes nothing.
        com.google.protobuf.GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetExtraInfo(),
                        ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry,
                        12);
        // postType is omitted when it equals TEMPLATE_POST_TYPE_TVC's number; any other value,
        // including an unrecognized one, is written as a varint.
        if (postType_ != TemplatePostType.TEMPLATE_POST_TYPE_TVC.getNumber()) {
            output.writeEnum(13, postType_);
        }
        // Unknown fields are written last, so fields this class does not know still reach the next
        // reader.
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Because the message is immutable, the first computed size is
        // cached and returned on every later call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Mirrors writeTo field by field, with the same skip rules. The two must agree, because
        // writers use this value for length prefixes.
        if (!getPackageURLBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, packageURL_);
        }
        if (!getVideoIDBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, videoID_);
        }
        if (!getTitleBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, title_);
        }
        if (!getDescBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, desc_);
        }
        if (!getThumbURLBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, thumbURL_);
        }
        if (!getThumbResolutionBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, thumbResolution_);
        }
        if (duration_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(7, duration_);
        }
        for (int i = 0; i < slotInfo_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, slotInfo_.get(i));
        }
        {
            // Sums the payload sizes of the field-9 strings, each with its own length prefix. For
            // example, "ab" and "c" give (1 + 2) + (1 + 1) = 5.
            int dataSize = 0;
            for (int i = 0; i < includeMIDs_.size(); i++) {
                dataSize += computeStringSizeNoTag(includeMIDs_.getRaw(i));
            }
            size += dataSize;
            // Every element needs one tag byte, since tag 74 is under 128 and fits one varint
            // byte. The example above grows from 5 to 7.
            size += 1 * getIncludeMIDsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < needAbilities_.size(); i++) {
                dataSize += computeStringSizeNoTag(needAbilities_.getRaw(i));
            }
            size += dataSize;
            // Tag 82 also fits in one byte, so each field-10 element adds one tag byte.
            size += 1 * getNeedAbilitiesList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < includeMusicIDs_.size(); i++) {
                dataSize += computeStringSizeNoTag(includeMusicIDs_.getRaw(i));
            }
            size += dataSize;
            // Tag 90 fits in one byte as well.
            size += 1 * getIncludeMusicIDsList().size();
        }
        // Builds a throwaway entry message for each key and value pair to count its size. The cost
        // is an allocation per entry, paid once per message because the result is cached.
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                : internalGetExtraInfo().getMap().entrySet()) {
            com.google.protobuf.MapEntry<java.lang.String, java.lang.String>
                    extraInfo__ = ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, extraInfo__);
        }
        // Uses the same skip test as writeTo, so the counted size matches the written bytes.
        if (postType_ != TemplatePostType.TEMPLATE_POST_TYPE_TVC.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(13, postType_);
        }
        // Adds the unknown-field bytes that writeTo appends, then caches the total.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Equal only when every field matches, including unknown fields.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls back to the superclass comparison, which can still match a dynamic
        // message of the same descriptor.
        if (!(obj instanceof com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq)) {
            return super.equals(obj);
        }
        com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq other = (com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq) obj;

        // Compares through the String getters, so a field holding a ByteString equals one holding
        // the same text as a String.
        if (!getPackageURL()
                .equals(other.getPackageURL())) {
            return false;
        }
        if (!getVideoID()
                .equals(other.getVideoID())) {
            return false;
        }
        if (!getTitle()
                .equals(other.getTitle())) {
            return false;
        }
        if (!getDesc()
                .equals(other.getDesc())) {
            return false;
        }
        if (!getThumbURL()
                .equals(other.getThumbURL())) {
            return false;
        }
        if (!getThumbResolution()
                .equals(other.getThumbResolution())) {
            return false;
        }
        if (getDuration()
                != other.getDuration()) {
            return false;
        }
        // List equality compares element by element in order, so the same slots in another order
        // are not equal.
        if (!getSlotInfoList()
                .equals(other.getSlotInfoList())) {
            return false;
        }
        if (!getIncludeMIDsList()
                .equals(other.getIncludeMIDsList())) {
            return false;
        }
        if (!getNeedAbilitiesList()
                .equals(other.getNeedAbilitiesList())) {
            return false;
        }
        if (!getIncludeMusicIDsList()
                .equals(other.getIncludeMusicIDsList())) {
            return false;
        }
        // MapField equality compares the maps' contents. An empty MapField from a null field
        // equals any other empty map.
        if (!internalGetExtraInfo().equals(
                other.internalGetExtraInfo())) {
            return false;
        }
        // Compares raw numbers, so two different unrecognized values are unequal even though both
        // report UNRECOGNIZED.
        if (postType_ != other.postType_) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // memoizedHashCode is zero until the first computation. A result that happens to be zero
        // is recomputed each call, but that is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash so messages of different types rarely collide. Each
        // field then mixes in its number and value through fixed multipliers.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + PACKAGEURL_FIELD_NUMBER;
        hash = (53 * hash) + getPackageURL().hashCode();
        hash = (37 * hash) + VIDEOID_FIELD_NUMBER;
        hash = (53 * hash) + getVideoID().hashCode();
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + DESC_FIELD_NUMBER;
        hash = (53 * hash) + getDesc().hashCode();
        hash = (37 * hash) + THUMBURL_FIELD_NUMBER;
        hash = (53 * hash) + getThumbURL().hashCode();
        hash = (37 * hash) + THUMBRESOLUTION_FIELD_NUMBER;
        hash = (53 * hash) + getThumbResolution().hashCode();
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + getDuration();
        // Lists and the map are mixed in only when non-empty. An empty list then hashes the same
        // as the never-set field, which keeps hashCode consistent with equals.
        if (getSlotInfoCount() > 0) {
            hash = (37 * hash) + SLOTINFO_FIELD_NUMBER;
            hash = (53 * hash) + getSlotInfoList().hashCode();
        }
        if (getIncludeMIDsCount() > 0) {
            hash = (37 * hash) + INCLUDEMIDS_FIELD_NUMBER;
            hash = (53 * hash) + getIncludeMIDsList().hashCode();
        }
        if (getNeedAbilitiesCount() > 0) {
            hash = (37 * hash) + NEEDABILITIES_FIELD_NUMBER;
            hash = (53 * hash) + getNeedAbilitiesList().hashCode();
        }
        if (getIncludeMusicIDsCount() > 0) {
            hash = (37 * hash) + INCLUDEMUSICIDS_FIELD_NUMBER;
            hash = (53 * hash) + getIncludeMusicIDsList().hashCode();
        }
        if (!internalGetExtraInfo().getMap().isEmpty()) {
            hash = (37 * hash) + EXTRAINFO_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtraInfo().hashCode();
        }
        // postType is always mixed in by its raw number, matching equals, which compares raw
        // numbers.
        hash = (37 * hash) + POSTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + postType_;
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER, which runs the private stream constructor and
     * then checks the message is complete.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException. The exception carries the partial
     * message, but these static methods return nothing partial.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants let plain IOExceptions from the stream pass through unwrapped.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages
     * share one stream, as written with writeDelimitedTo.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Takes an already open CodedInputStream, so the caller keeps control of its limits and
     * position.
     */
    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a blank builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every non-default field of the prototype into a new builder, so the builder starts as
     * an editable copy.
     */
    public static Builder newBuilder(com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance, since it has nothing to copy.
     */
    @java.lang.Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is told of this builder's changes, which lets an outer message builder track a
     * nested one.
     */
    @java.lang.Override
    public Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Holds mutable field state. bitField0_ records which lists this builder owns and may change
     * in place; any list without its bit may be shared with a built message and is copied before
     * the first change.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReqOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return VideoTemplatePostProto.templatePostReqDescriptor;
        }

        /**
         * Gives reflection read access to map field 12; any other number throws RuntimeException,
         * as in the message class.
         */
        @java.lang.Override
        @SuppressWarnings({"rawtypes"})
        public com.google.protobuf.MapField internalGetMapField(
                int number) {
            switch (number) {
                case 12:
                    return internalGetExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Gives reflection write access. It goes through internalGetMutableExtraInfo, which copies
         * a shared map before handing it out.
         */
        @java.lang.Override
        @SuppressWarnings({"rawtypes"})
        public com.google.protobuf.MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 12:
                    return internalGetMutableExtraInfo();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @java.lang.Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same accessor table as the message class, bound to both classes so reflective
            // getters and setters work on either.
            return VideoTemplatePostProto.templatePostReqFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq.class, com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq.Builder.class);
        }

        /**
         * The string fields are set by their declarations. Only the lists and the enum are set
         * here, and slotInfo_ keeps its declared empty list.
         */
        private Builder() {
            includeMIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            needAbilities_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            includeMusicIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            postType_ = 0;
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // super(parent) registers the outer builder to be told of changes; the field setup
            // below matches the no-parent constructor.
            super(parent);
            includeMIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            needAbilities_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            includeMusicIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            postType_ = 0;
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is on, creates the nested builder for slots
         * at once instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getSlotInfoFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. Lists go back to the shared empty instances with
         * their ownership bits cleared, so the next add allocates a fresh list.
         */
        @java.lang.Override
        public Builder clear() {
            super.clear();
            packageURL_ = "";
            videoID_ = "";
            title_ = "";
            desc_ = "";
            thumbURL_ = "";
            thumbResolution_ = "";
            duration_ = 0;
            // In builder mode the field builder keeps existing and is emptied in place, so
            // builders already handed to callers become detached from this one.
            if (slotInfoBuilder_ == null) {
                slotInfo_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                slotInfoBuilder_.clear();
            }
            includeMIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            needAbilities_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            includeMusicIDs_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            // Getting the mutable map also calls onChanged, and copies the map if the last build
            // made it immutable. The clear therefore never touches a built message's map.
            internalGetMutableExtraInfo().clear();
            postType_ = 0;
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return VideoTemplatePostProto.templatePostReqDescriptor;
        }

        @java.lang.Override
        public com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq getDefaultInstanceForType() {
            return com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq.getDefaultInstance();
        }

        /**
         * Because isInitialized is always true for this type, build never throws here and only
         * adds the check to buildPartial.
         */
        @java.lang.Override
        public com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq build() {
            com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq buildPartial() {
            // The private constructor gives the new message this builder's unknown fields. The
            // field values are copied one by one below.
            com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq result = new com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq(this);
            result.packageURL_ = packageURL_;
            result.videoID_ = videoID_;
            result.title_ = title_;
            result.desc_ = desc_;
            result.thumbURL_ = thumbURL_;
            result.thumbResolution_ = thumbResolution_;
            result.duration_ = duration_;
            if (slotInfoBuilder_ == null) {
                // A list this builder owns is wrapped read-only and handed to the message, and its
                // bit is cleared. A later add then copies instead of changing the built message.
                // For example: add, build, add leaves the first message with one slot.
                if (((bitField0_ & 0x00000001) != 0)) {
                    slotInfo_ = java.util.Collections.unmodifiableList(slotInfo_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.slotInfo_ = slotInfo_;
            } else {
                // In builder mode the field builder produces an immutable list of built slot
                // messages.
                result.slotInfo_ = slotInfoBuilder_.build();
            }
            // Same hand-off for field 9: the result and this builder now share one read-only list
            // until the next change here.
            if (((bitField0_ & 0x00000002) != 0)) {
                includeMIDs_ = includeMIDs_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.includeMIDs_ = includeMIDs_;
            if (((bitField0_ & 0x00000004) != 0)) {
                needAbilities_ = needAbilities_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.needAbilities_ = needAbilities_;
            if (((bitField0_ & 0x00000008) != 0)) {
                includeMusicIDs_ = includeMusicIDs_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.includeMusicIDs_ = includeMusicIDs_;
            // The message takes the same MapField and freezes it. A later put on this builder hits
            // the isMutable check and copies, so the built map stays as it was.
            result.extraInfo_ = internalGetExtraInfo();
            result.extraInfo_.makeImmutable();
            result.postType_ = postType_;
            // Marks the builder clean, so a parent builder is told again about the next change.
            onBuilt();
            return result;
        }

        @java.lang.Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * Reflective setters are overridden only to narrow the return type to Builder, which lets
         * calls chain without a cast.
         */
        @java.lang.Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
            return super.setField(field, value);
        }

        @java.lang.Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @java.lang.Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @java.lang.Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, java.lang.Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @java.lang.Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                java.lang.Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the typed merge below; any other message goes to the
         * reflective merge, which matches fields by descriptor.
         */
        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq) {
                return mergeFrom((com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings overwrite. Merging {title: ""} into a builder holding title
            // "a" keeps "a", because an empty value can't be told apart from unset.
            if (!other.getPackageURL().isEmpty()) {
                // Copies the other message's stored object, String or ByteString, without
                // converting it.
                packageURL_ = other.packageURL_;
                onChanged();
            }
            if (!other.getVideoID().isEmpty()) {
                videoID_ = other.videoID_;
                onChanged();
            }
            if (!other.getTitle().isEmpty()) {
                title_ = other.title_;
                onChanged();
            }
            if (!other.getDesc().isEmpty()) {
                desc_ = other.desc_;
                onChanged();
            }
            if (!other.getThumbURL().isEmpty()) {
                thumbURL_ = other.thumbURL_;
                onChanged();
            }
            if (!other.getThumbResolution().isEmpty()) {
                thumbResolution_ = other.thumbResolution_;
                onChanged();
            }
            // A zero duration counts as unset and is not copied, so a nonzero value already here
            // survives.
            if (other.getDuration() != 0) {
                setDuration(other.getDuration());
            }
            if (slotInfoBuilder_ == null) {
                if (!other.slotInfo_.isEmpty()) {
                    // If this builder holds no slots yet, it points at the other message's
                    // read-only list and clears the ownership bit. A later add then copies it
                    // first.
                    if (slotInfo_.isEmpty()) {
                        slotInfo_ = other.slotInfo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSlotInfoIsMutable();
                        slotInfo_.addAll(other.slotInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.slotInfo_.isEmpty()) {
                    // An empty field builder is disposed and replaced by the shared list, which
                    // avoids wrapping every incoming slot. It is recreated only when the library
                    // flag demands it.
                    if (slotInfoBuilder_.isEmpty()) {
                        slotInfoBuilder_.dispose();
                        slotInfoBuilder_ = null;
                        slotInfo_ = other.slotInfo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        slotInfoBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getSlotInfoFieldBuilder() : null;
                    } else {
                        // Otherwise the other message's slots are appended after the existing
                        // ones; lists are concatenated, not replaced.
                        slotInfoBuilder_.addAllMessages(other.slotInfo_);
                    }
                }
            }
            if (!other.includeMIDs_.isEmpty()) {
                // The same share-when-empty, copy-then-append rule applies to each repeated string
                // field.
                if (includeMIDs_.isEmpty()) {
                    includeMIDs_ = other.includeMIDs_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureIncludeMIDsIsMutable();
                    includeMIDs_.addAll(other.includeMIDs_);
                }
                onChanged();
            }
            if (!other.needAbilities_.isEmpty()) {
                if (needAbilities_.isEmpty()) {
                    needAbilities_ = other.needAbilities_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureNeedAbilitiesIsMutable();
                    needAbilities_.addAll(other.needAbilities_);
                }
                onChanged();
            }
            if (!other.includeMusicIDs_.isEmpty()) {
                if (includeMusicIDs_.isEmpty()) {
                    includeMusicIDs_ = other.includeMusicIDs_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    ensureIncludeMusicIDsIsMutable();
                    includeMusicIDs_.addAll(other.includeMusicIDs_);
                }
                onChanged();
            }
            // Copies every entry of the other map into this one; a key present in both takes the
            // other message's value.
            internalGetMutableExtraInfo().mergeFrom(
                    other.internalGetExtraInfo());
            // A raw enum value of zero is not copied, so a nonzero value already set here survives
            // the merge.
            if (other.postType_ != 0) {
                setPostTypeValue(other.getPostTypeValue());
            }
            // Unknown fields are combined as well, keeping both sides' unrecognized data.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // No field of this message is required, so a builder is always complete.
            return true;
        }

        /**
         * Parses a whole message and merges it in. Fields already in the builder stay unless the
         * parsed message overrides them under the merge rules above.
         */
        @java.lang.Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq) e.getUnfinishedMessage();
                // The partial message has been recorded; the finally block merges it before the
                // exception leaves. An underlying IOException is rethrown as itself rather than
                // wrapped.
                throw e.unwrapIOException();
            } finally {
                // Runs for success and failure alike, so after a failed parse the builder still
                // holds every field decoded before the bad byte.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bits 1, 2, 4 and 8 mean that slotInfo_, includeMIDs_, needAbilities_ and
         * includeMusicIDs_ are lists this builder allocated and may change in place.
         */
        public int bitField0_;

        /**
         * Same String-or-ByteString storage as the message field; here it is not volatile, since
         * builders are not shared across threads.
         */
        public java.lang.Object packageURL_ = "";

        /**
         * <code>string packageURL = 1;</code>
         *
         * @return The packageURL.
         */
        @java.lang.Override
        public java.lang.String getPackageURL() {
            // Decodes stored bytes once and caches the String, like the message getter.
            java.lang.Object ref = packageURL_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                packageURL_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string packageURL = 1;</code>
         *
         * @return The bytes for packageURL.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPackageURLBytes() {
            java.lang.Object ref = packageURL_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                packageURL_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string packageURL = 1;</code>
         *
         * @param value The packageURL to set.
         * @return This builder for chaining.
         */
        public Builder setPackageURL(
                java.lang.String value) {
            // Null is rejected; to reset, callers use clearPackageURL, which stores the default
            // empty string.
            if (value == null) {
                throw new NullPointerException();
            }
            packageURL_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string packageURL = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackageURL() {
            // Takes the value from the default instance, which is the empty string set by the
            // message's no-arg constructor.
            packageURL_ = getDefaultInstance().getPackageURL();
            onChanged();
            return this;
        }

        /**
         * <code>string packageURL = 1;</code>
         *
         * @param value The bytes for packageURL to set.
         * @return This builder for chaining.
         */
        public Builder setPackageURLBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, keeping the rule that every stored string
            // field decodes cleanly.
            checkByteStringIsUtf8(value);
            packageURL_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 2 in the builder; setters, clear and bytes setter follow the packageURL_ pattern.
         */
        public java.lang.Object videoID_ = "";

        /**
         * <code>string videoID = 2;</code>
         *
         * @return The videoID.
         */
        @java.lang.Override
        public java.lang.String getVideoID() {
            java.lang.Object ref = videoID_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                videoID_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string videoID = 2;</code>
         *
         * @return The bytes for videoID.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getVideoIDBytes() {
            java.lang.Object ref = videoID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                videoID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string videoID = 2;</code>
         *
         * @param value The videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoID(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            videoID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string videoID = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVideoID() {
            videoID_ = getDefaultInstance().getVideoID();
            onChanged();
            return this;
        }

        /**
         * <code>string videoID = 2;</code>
         *
         * @param value The bytes for videoID to set.
         * @return This builder for chaining.
         */
        public Builder setVideoIDBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters, before the value is stored.
            checkByteStringIsUtf8(value);
            videoID_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in the builder, same rules.
         */
        public java.lang.Object title_ = "";

        /**
         * <code>string title = 3;</code>
         *
         * @return The title.
         */
        @java.lang.Override
        public java.lang.String getTitle() {
            java.lang.Object ref = title_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string title = 3;</code>
         *
         * @return The bytes for title.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            java.lang.Object ref = title_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                title_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string title = 3;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string title = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        /**
         * <code>string title = 3;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the builder, same rules.
         */
        public java.lang.Object desc_ = "";

        /**
         * <code>string desc = 4;</code>
         *
         * @return The desc.
         */
        @java.lang.Override
        public java.lang.String getDesc() {
            java.lang.Object ref = desc_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                desc_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string desc = 4;</code>
         *
         * @return The bytes for desc.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDescBytes() {
            java.lang.Object ref = desc_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                desc_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string desc = 4;</code>
         *
         * @param value The desc to set.
         * @return This builder for chaining.
         */
        public Builder setDesc(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            desc_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string desc = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDesc() {
            desc_ = getDefaultInstance().getDesc();
            onChanged();
            return this;
        }

        /**
         * <code>string desc = 4;</code>
         *
         * @param value The bytes for desc to set.
         * @return This builder for chaining.
         */
        public Builder setDescBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            desc_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in the builder, same rules.
         */
        public java.lang.Object thumbURL_ = "";

        /**
         * <code>string thumbURL = 5;</code>
         *
         * @return The thumbURL.
         */
        @java.lang.Override
        public java.lang.String getThumbURL() {
            java.lang.Object ref = thumbURL_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                thumbURL_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string thumbURL = 5;</code>
         *
         * @return The bytes for thumbURL.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getThumbURLBytes() {
            java.lang.Object ref = thumbURL_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                thumbURL_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string thumbURL = 5;</code>
         *
         * @param value The thumbURL to set.
         * @return This builder for chaining.
         */
        public Builder setThumbURL(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            thumbURL_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string thumbURL = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThumbURL() {
            thumbURL_ = getDefaultInstance().getThumbURL();
            onChanged();
            return this;
        }

        /**
         * <code>string thumbURL = 5;</code>
         *
         * @param value The bytes for thumbURL to set.
         * @return This builder for chaining.
         */
        public Builder setThumbURLBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            thumbURL_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 in the builder, same rules.
         */
        public java.lang.Object thumbResolution_ = "";

        /**
         * <code>string thumbResolution = 6;</code>
         *
         * @return The thumbResolution.
         */
        @java.lang.Override
        public java.lang.String getThumbResolution() {
            java.lang.Object ref = thumbResolution_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                thumbResolution_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string thumbResolution = 6;</code>
         *
         * @return The bytes for thumbResolution.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getThumbResolutionBytes() {
            java.lang.Object ref = thumbResolution_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                thumbResolution_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string thumbResolution = 6;</code>
         *
         * @param value The thumbResolution to set.
         * @return This builder for chaining.
         */
        public Builder setThumbResolution(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            thumbResolution_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string thumbResolution = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThumbResolution() {
            thumbResolution_ = getDefaultInstance().getThumbResolution();
            onChanged();
            return this;
        }

        /**
         * <code>string thumbResolution = 6;</code>
         *
         * @param value The bytes for thumbResolution to set.
         * @return This builder for chaining.
         */
        public Builder setThumbResolutionBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            thumbResolution_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at zero. Zero is also the value treated as unset when writing and merging.
         */
        public int duration_;

        /**
         * <code>int32 duration = 7;</code>
         *
         * @return The duration.
         */
        @java.lang.Override
        public int getDuration() {
            return duration_;
        }

        /**
         * <code>int32 duration = 7;</code>
         *
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(int value) {

            // Any int is accepted, including negatives. A negative int32 takes ten varint bytes on
            // the wire.
            duration_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 duration = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDuration() {
            duration_ = 0;
            onChanged();
            return this;
        }

        /**
         * List-mode storage for field 8. It is set to null once slotInfoBuilder_ takes over, and
         * from then on every access goes through the field builder.
         */
        public java.util.List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail> slotInfo_ =
                java.util.Collections.emptyList();

        /**
         * Copies the current list into an ArrayList the first time this builder changes it,
         * whether that list is shared or read-only. The bit keeps later changes from copying
         * again.
         */
        private void ensureSlotInfoIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                slotInfo_ = new java.util.ArrayList<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail>(slotInfo_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a nested-builder method is first called. From then on, this builder keeps the
         * slots as nested builders.
         */
        public com.google.protobuf.RepeatedFieldBuilderV3<
                com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder> slotInfoBuilder_;

        @java.lang.Override
        public java.util.List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail> getSlotInfoList() {
            if (slotInfoBuilder_ == null) {
                // A read-only view over the live list, so later builder changes show through it.
                return java.util.Collections.unmodifiableList(slotInfo_);
            } else {
                return slotInfoBuilder_.getMessageList();
            }
        }

        @java.lang.Override
        public int getSlotInfoCount() {
            if (slotInfoBuilder_ == null) {
                return slotInfo_.size();
            } else {
                return slotInfoBuilder_.getCount();
            }
        }

        @java.lang.Override
        public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail getSlotInfo(int index) {
            if (slotInfoBuilder_ == null) {
                return slotInfo_.get(index);
            } else {
                return slotInfoBuilder_.getMessage(index);
            }
        }

        /**
         * In list mode a null value throws here. In builder mode the field builder does its own
         * check.
         */
        public Builder setSlotInfo(
                int index, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail value) {
            if (slotInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSlotInfoIsMutable();
                slotInfo_.set(index, value);
                onChanged();
            } else {
                slotInfoBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setSlotInfo(
                int index, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder builderForValue) {
            if (slotInfoBuilder_ == null) {
                ensureSlotInfoIsMutable();
                // builderForValue is built at once, so later changes to that nested builder do not
                // reach this list.
                slotInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                slotInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addSlotInfo(com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail value) {
            if (slotInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSlotInfoIsMutable();
                // Appends at the end. The indexed overloads below insert at a position and shift
                // later slots right.
                slotInfo_.add(value);
                onChanged();
            } else {
                slotInfoBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addSlotInfo(
                int index, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail value) {
            if (slotInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSlotInfoIsMutable();
                slotInfo_.add(index, value);
                onChanged();
            } else {
                slotInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addSlotInfo(
                com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder builderForValue) {
            if (slotInfoBuilder_ == null) {
                ensureSlotInfoIsMutable();
                slotInfo_.add(builderForValue.build());
                onChanged();
            } else {
                slotInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSlotInfo(
                int index, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder builderForValue) {
            if (slotInfoBuilder_ == null) {
                ensureSlotInfoIsMutable();
                slotInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                slotInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllSlotInfo(
                java.lang.Iterable<? extends com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail> values) {
            if (slotInfoBuilder_ == null) {
                ensureSlotInfoIsMutable();
                // Copies every element of the iterable into the owned list, after ensuring the
                // list is not a shared one.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, slotInfo_);
                onChanged();
            } else {
                slotInfoBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Goes back to the shared empty list in list mode; in builder mode it empties the field
         * builder instead.
         */
        public Builder clearSlotInfo() {
            if (slotInfoBuilder_ == null) {
                slotInfo_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                slotInfoBuilder_.clear();
            }
            return this;
        }

        public Builder removeSlotInfo(int index) {
            if (slotInfoBuilder_ == null) {
                ensureSlotInfoIsMutable();
                // Removes by index, shifting later slots left. A bad index throws
                // IndexOutOfBoundsException.
                slotInfo_.remove(index);
                onChanged();
            } else {
                slotInfoBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches permanently to builder mode. The returned nested builder edits slot index in
         * place, and the edit shows up in the next build.
         */
        public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder getSlotInfoBuilder(
                int index) {
            return getSlotInfoFieldBuilder().getBuilder(index);
        }

        @java.lang.Override
        public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder getSlotInfoOrBuilder(
                int index) {
            if (slotInfoBuilder_ == null) {
                return slotInfo_.get(index);
            } else {
                return slotInfoBuilder_.getMessageOrBuilder(index);
            }
        }

        @java.lang.Override
        public java.util.List<? extends com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder>
        getSlotInfoOrBuilderList() {
            if (slotInfoBuilder_ != null) {
                return slotInfoBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(slotInfo_);
            }
        }

        public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder addSlotInfoBuilder() {
            // Appends a slot built from the default stSlotDetail and returns its builder for the
            // caller to fill in.
            return getSlotInfoFieldBuilder().addBuilder(
                    com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.getDefaultInstance());
        }

        public com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder addSlotInfoBuilder(
                int index) {
            return getSlotInfoFieldBuilder().addBuilder(
                    index, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.getDefaultInstance());
        }

        public java.util.List<com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder>
        getSlotInfoBuilderList() {
            // Also forces builder mode. The returned list holds live nested builders, one per
            // slot.
            return getSlotInfoFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder>
        getSlotInfoFieldBuilder() {
            // Moves the current list into a new field builder. It passes the ownership bit so the
            // field builder knows whether it may change the list in place or must copy it.
            if (slotInfoBuilder_ == null) {
                slotInfoBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail.Builder, com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetailOrBuilder>(
                        slotInfo_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Clearing the list reference makes any list-mode code path fail fast if reached
                // after the switch.
                slotInfo_ = null;
            }
            return slotInfoBuilder_;
        }

        /**
         * Field 9 in the builder: EMPTY or a read-only list from a built message, until the first
         * change makes an owned copy.
         */
        public com.google.protobuf.LazyStringList includeMIDs_;

        /**
         * The copy keeps each element's stored form, String or ByteString.
         */
        private void ensureIncludeMIDsIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                includeMIDs_ = new com.google.protobuf.LazyStringArrayList(includeMIDs_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @return A list containing the includeMIDs.
         */
        @java.lang.Override
        public com.google.protobuf.ProtocolStringList
        getIncludeMIDsList() {
            // Returns an unmodifiable view, so callers cannot bypass the ownership bit and change
            // a shared list.
            return includeMIDs_.getUnmodifiableView();
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @return The count of includeMIDs.
         */
        @java.lang.Override
        public int getIncludeMIDsCount() {
            return includeMIDs_.size();
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param index The index of the element to return.
         * @return The includeMIDs at the given index.
         */
        @java.lang.Override
        public java.lang.String getIncludeMIDs(int index) {
            return includeMIDs_.get(index);
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the includeMIDs at the given index.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIncludeMIDsBytes(int index) {
            return includeMIDs_.getByteString(index);
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param index The index to set the value at.
         * @param value The includeMIDs to set.
         * @return This builder for chaining.
         */
        public Builder setIncludeMIDs(
                int index, java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Makes the list owned before set, so a list shared with a built message is never
            // changed. A bad index throws IndexOutOfBoundsException.
            ensureIncludeMIDsIsMutable();
            includeMIDs_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param value The includeMIDs to add.
         * @return This builder for chaining.
         */
        public Builder addIncludeMIDs(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncludeMIDsIsMutable();
            includeMIDs_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param values The includeMIDs to add.
         * @return This builder for chaining.
         */
        public Builder addAllIncludeMIDs(
                java.lang.Iterable<java.lang.String> values) {
            ensureIncludeMIDsIsMutable();
            // Appends each string from the iterable in its iteration order.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, includeMIDs_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIncludeMIDs() {
            // Goes back to the shared EMPTY list and clears the bit, so the next add allocates a
            // fresh list.
            includeMIDs_ =
                    com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMIDs = 9;</code>
         *
         * @param value The bytes of the includeMIDs to add.
         * @return This builder for chaining.
         */
        public Builder addIncludeMIDsBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes are checked as UTF-8 before the list is touched, so a bad value leaves the
            // list unchanged.
            checkByteStringIsUtf8(value);
            ensureIncludeMIDsIsMutable();
            includeMIDs_.add(value);
            onChanged();
            return this;
        }

        /**
         * Field 10 in the builder, with the same copy-on-first-change rules using bit 4.
         */
        public com.google.protobuf.LazyStringList needAbilities_;

        private void ensureNeedAbilitiesIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                needAbilities_ = new com.google.protobuf.LazyStringArrayList(needAbilities_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @return A list containing the needAbilities.
         */
        @java.lang.Override
        public com.google.protobuf.ProtocolStringList
        getNeedAbilitiesList() {
            return needAbilities_.getUnmodifiableView();
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @return The count of needAbilities.
         */
        @java.lang.Override
        public int getNeedAbilitiesCount() {
            return needAbilities_.size();
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param index The index of the element to return.
         * @return The needAbilities at the given index.
         */
        @java.lang.Override
        public java.lang.String getNeedAbilities(int index) {
            return needAbilities_.get(index);
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the needAbilities at the given index.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNeedAbilitiesBytes(int index) {
            return needAbilities_.getByteString(index);
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param index The index to set the value at.
         * @param value The needAbilities to set.
         * @return This builder for chaining.
         */
        public Builder setNeedAbilities(
                int index, java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNeedAbilitiesIsMutable();
            needAbilities_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param value The needAbilities to add.
         * @return This builder for chaining.
         */
        public Builder addNeedAbilities(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNeedAbilitiesIsMutable();
            needAbilities_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param values The needAbilities to add.
         * @return This builder for chaining.
         */
        public Builder addAllNeedAbilities(
                java.lang.Iterable<java.lang.String> values) {
            ensureNeedAbilitiesIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, needAbilities_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNeedAbilities() {
            needAbilities_ =
                    com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string needAbilities = 10;</code>
         *
         * @param value The bytes of the needAbilities to add.
         * @return This builder for chaining.
         */
        public Builder addNeedAbilitiesBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureNeedAbilitiesIsMutable();
            needAbilities_.add(value);
            onChanged();
            return this;
        }

        /**
         * Field 11 in the builder, with the same rules using bit 8.
         */
        public com.google.protobuf.LazyStringList includeMusicIDs_;

        private void ensureIncludeMusicIDsIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                includeMusicIDs_ = new com.google.protobuf.LazyStringArrayList(includeMusicIDs_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @return A list containing the includeMusicIDs.
         */
        @java.lang.Override
        public com.google.protobuf.ProtocolStringList
        getIncludeMusicIDsList() {
            return includeMusicIDs_.getUnmodifiableView();
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @return The count of includeMusicIDs.
         */
        @java.lang.Override
        public int getIncludeMusicIDsCount() {
            return includeMusicIDs_.size();
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param index The index of the element to return.
         * @return The includeMusicIDs at the given index.
         */
        @java.lang.Override
        public java.lang.String getIncludeMusicIDs(int index) {
            return includeMusicIDs_.get(index);
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the includeMusicIDs at the given index.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIncludeMusicIDsBytes(int index) {
            return includeMusicIDs_.getByteString(index);
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param index The index to set the value at.
         * @param value The includeMusicIDs to set.
         * @return This builder for chaining.
         */
        public Builder setIncludeMusicIDs(
                int index, java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncludeMusicIDsIsMutable();
            includeMusicIDs_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param value The includeMusicIDs to add.
         * @return This builder for chaining.
         */
        public Builder addIncludeMusicIDs(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncludeMusicIDsIsMutable();
            includeMusicIDs_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param values The includeMusicIDs to add.
         * @return This builder for chaining.
         */
        public Builder addAllIncludeMusicIDs(
                java.lang.Iterable<java.lang.String> values) {
            ensureIncludeMusicIDsIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, includeMusicIDs_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIncludeMusicIDs() {
            includeMusicIDs_ =
                    com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string includeMusicIDs = 11;</code>
         *
         * @param value The bytes of the includeMusicIDs to add.
         * @return This builder for chaining.
         */
        public Builder addIncludeMusicIDsBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureIncludeMusicIDsIsMutable();
            includeMusicIDs_.add(value);
            onChanged();
            return this;
        }

        /**
         * Null until first needed. After buildPartial it is shared with the built message and
         * frozen, until the next change copies it.
         */
        public com.google.protobuf.MapField<
                java.lang.String, java.lang.String> extraInfo_;

        private com.google.protobuf.MapField<java.lang.String, java.lang.String>
        internalGetExtraInfo() {
            // Reads never allocate: an unset map is served by the shared empty field.
            if (extraInfo_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry);
            }
            return extraInfo_;
        }

        private com.google.protobuf.MapField<java.lang.String, java.lang.String>
        internalGetMutableExtraInfo() {
            // onChanged runs before the map is even touched, so every mutable access marks the
            // builder dirty and notifies a parent.
            onChanged();
            if (extraInfo_ == null) {
                extraInfo_ = com.google.protobuf.MapField.newMapField(
                        ExtraInfoDefaultEntryHolder.extraInfoDefaultEntry);
            }
            // A map frozen by buildPartial is copied here, which keeps the built message unchanged
            // when this builder changes afterward.
            if (!extraInfo_.isMutable()) {
                extraInfo_ = extraInfo_.copy();
            }
            return extraInfo_;
        }

        @java.lang.Override
        public int getExtraInfoCount() {
            return internalGetExtraInfo().getMap().size();
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        @java.lang.Override
        public boolean containsExtraInfo(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtraInfo().getMap().containsKey(key);
        }

        /**
         * Use {@link #getExtraInfoMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getExtraInfo() {
            return getExtraInfoMap();
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        @java.lang.Override
        public java.util.Map<java.lang.String, java.lang.String> getExtraInfoMap() {
            return internalGetExtraInfo().getMap();
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        @java.lang.Override
        public java.lang.String getExtraInfoOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetExtraInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        @java.lang.Override
        public java.lang.String getExtraInfoOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetExtraInfo().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Empties the map in place after any needed copy. The field stays allocated rather than
         * going back to null.
         */
        public Builder clearExtraInfo() {
            internalGetMutableExtraInfo().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        public Builder removeExtraInfo(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Removing a key that is not present does nothing.
            internalGetMutableExtraInfo().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getMutableExtraInfo() {
            // Exposes the mutable map directly. Changes through it bypass the null checks in
            // putExtraInfo.
            return internalGetMutableExtraInfo().getMutableMap();
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        public Builder putExtraInfo(
                java.lang.String key,
                java.lang.String value) {
            // Both key and value must be non-null; an existing key is overwritten.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableExtraInfo().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <code>map&lt;string, string&gt; extraInfo = 12;</code>
         */
        public Builder putAllExtraInfo(
                java.util.Map<java.lang.String, java.lang.String> values) {
            // Copies every entry of values in; keys already present take the new values.
            internalGetMutableExtraInfo().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * Raw wire number for field 13, starting at zero.
         */
        public int postType_;

        /**
         * @return The enum numeric value on the wire for postType.
         */
        @java.lang.Override public int getPostTypeValue() {
            return postType_;
        }

        /**
         * @param value The enum numeric value on the wire for postType to set.
         * @return This builder for chaining.
         */
        public Builder setPostTypeValue(int value) {
            // Stores any int unchecked. A number matching no constant reads back as UNRECOGNIZED
            // from getPostType but is written as given.
            postType_ = value;
            onChanged();
            return this;
        }

        /**
         * @return The postType.
         */
        @java.lang.Override
        public TemplatePostType getPostType() {
            // Same mapping as the message getter: an unknown number gives UNRECOGNIZED, never
            // null.
            TemplatePostType result = TemplatePostType.valueOf(postType_);
            return result == null ? TemplatePostType.UNRECOGNIZED : result;
        }

        /**
         * @param value The postType to set.
         * @return This builder for chaining.
         */
        public Builder setPostType(TemplatePostType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the constant's wire number, so getPostTypeValue and the wire show the number
            // rather than the constant.
            postType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPostType() {
            // Resets to zero, the value mergeFrom treats as unset.
            postType_ = 0;
            onChanged();
            return this;
        }

        @java.lang.Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields; overridden only to return Builder for
            // chaining.
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Combines the given set with the existing unknown fields; overridden only to return
            // Builder.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The shared empty message: newBuilder starts from it, clear methods read defaults from it,
     * and mergeFrom skips it by identity.
     */
    public static final com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq DEFAULT_INSTANCE;

    static {
        // Built by the no-arg constructor, so every field holds its empty default and the map is
        // null.
        DEFAULT_INSTANCE = new com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq();
    }

    public static com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The only parser for this type. parsePartialFrom returns a message even if incomplete, and
     * the inherited parseFrom checks completeness on top.
     */
    public static final com.google.protobuf.Parser<TemplatePostReq>
            PARSER = new com.google.protobuf.AbstractParser<TemplatePostReq>() {
        @java.lang.Override
        public TemplatePostReq parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Delegates to the stream constructor, which carries the whole tag-by-tag decoding.
            return new TemplatePostReq(input, extensionRegistry);
        }
    };

    /**
     * Static access to the same parser, for code that parses nested fields of this type.
     */
    public static com.google.protobuf.Parser<TemplatePostReq> parser() {
        return PARSER;
    }

    /**
     * Instance access to the parser, used by generic code that has only a message object.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<TemplatePostReq> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the same shared default as getDefaultInstance.
     */
    @java.lang.Override
    public com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
