/*
 * Holds one immutable category message with thirty numbered fields: eight strings, twelve 32-bit
 * integers, three repeated message lists, three repeated string lists, three single nested
 * messages and one string-to-int map. Field 3 holds further categories, so the structure can nest.
 * Bytes come in through the static parseFrom methods, which pass a CodedInputStream to PARSER; its
 * parsePartialFrom runs the private stream constructor, which fills the fields and then makes
 * every list it grew unmodifiable. Output goes out through writeTo, and getSerializedSize, which
 * caches its total in memoizedSize, must add up exactly what writeTo emits. Changes go through the
 * nested Builder: newBuilder or toBuilder copies state in, setters change it, and buildPartial
 * hands the builder's lists and map to a new message after making them unmodifiable.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import app.metafeed.proto.MetaFeedProto;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * No method here changes a field after construction except the lazy String and ByteString swaps,
 * which keep the same text. equals and hashCode cover all thirty fields plus unknown fields, and
 * hashCode caches its result in memoizedHashCode on first use. The fields are public, but they
 * must not be assigned once the message has been hashed or sized, because memoizedHashCode and
 * memoizedSize would still describe the old contents.
 */
public final class stMetaCategory extends GeneratedMessageV3 implements
        stMetaCategoryOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use stMetaCategory.newBuilder() to construct.
    private stMetaCategory(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial. The superclass constructor takes the builder's
        // unknown fields, and buildPartial then copies every declared field into the new object
        // one by one. The message is therefore incomplete until buildPartial returns and must not
        // be shared before that.
        super(builder);
    }
    /**
     * Gives every string the empty text and every repeated field a shared immutable empty list.
     * Integers keep the Java default 0 and the three sub-message fields stay null, which the
     * has-methods report as absent. materialRecommendPosition_ also stays null, and
     * internalGetMaterialRecommendPosition substitutes an empty map field whenever it is read.
     */
    public stMetaCategory() {
        id_ = "";
        name_ = "";
        subCategory_ = Collections.emptyList();
        materials_ = Collections.emptyList();
        thumbUrlAnd_ = "";
        thumbUrlIos_ = "";
        musicInfos_ = Collections.emptyList();
        recommendSubCategoryId_ = "";
        videoStoryType_ = "";
        // LazyStringArrayList.EMPTY is one shared, unmodifiable instance. Before its first add,
        // the parser and the builder always swap it for a fresh list instead of adding to it.
        bgmList_ = LazyStringArrayList.EMPTY;
        materialIds_ = LazyStringArrayList.EMPTY;
        hash_ = "";
        cardIDs_ = LazyStringArrayList.EMPTY;
        extraThumbURL_ = "";
    }

    /**
     * Hook used by the protobuf runtime when it needs a fresh instance of this type. It returns a
     * blank message equal in content to DEFAULT_INSTANCE, but as a separate object.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new stMetaCategory();
    }

    /**
     * Fields whose tags the parser did not recognise are kept here. writeTo writes them back out
     * after all known fields, and equals and hashCode include them, so a round trip through this
     * class keeps data it does not understand.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until the input ends and stores each recognised field. Scalars and strings take
     * the last value seen. Repeated fields append one element per occurrence, in wire order.
     * Singular sub-messages merge across occurrences, and map entries are put by key. Any parse
     * failure still ends in the finally block, so the partial message attached to the exception
     * has its lists made unmodifiable as well.
     */
    private stMetaCategory(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is checked before any byte is read, so a null registry fails at once
        // instead of partway through parsing a nested message.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local ownership bits for this parse: 0x1 subCategory_, 0x2 materials_, 0x4 musicInfos_,
        // 0x8 bgmList_, 0x10 materialIds_, 0x20 the map and 0x40 cardIDs_. A set bit means a fresh
        // mutable container was created for that field, and the finally block makes exactly those
        // lists unmodifiable.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs the field number and wire type as number * 8 + type. For example,
                // 10 is field 1 with type 2 (length-delimited) and 40 is field 5 with type 0
                // (varint). readTag returns 0 once the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up. Without this case the loop would never
                    // stop at the end of a well-formed message.
                    case 0:
                        done = true;
                        break;
                    // Field 1 is a length-delimited string. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so id_
                    // only ever receives a decoded String here. If the tag appears twice, the
                    // later value overwrites the earlier one.
                    case 10: {
                        java.lang.String s = input.readStringRequireUtf8();

                        id_ = s;
                        break;
                    }
                    case 18: {
                        java.lang.String s = input.readStringRequireUtf8();

                        name_ = s;
                        break;
                    }
                    case 26: {
                        // The first tag 26 replaces the shared empty list with a private ArrayList
                        // and sets bit 0x1. Later occurrences skip the swap and keep appending.
                        // Example: three tag-26 records give a three-element list in wire order.
                        // Each element is parsed by this same class's parser, so nesting recurses.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            subCategory_ = new java.util.ArrayList<stMetaCategory>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        subCategory_.add(
                                input.readMessage(stMetaCategory.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 34 is field 4. Elements are parsed by stMetaMaterial's parser and
                    // appended under ownership bit 0x2, following the same first-occurrence rule
                    // as field 3.
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            materials_ = new java.util.ArrayList<stMetaMaterial>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        materials_.add(
                                input.readMessage(stMetaMaterial.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 40 is field 5 as a varint. readInt32 keeps the low 32 bits, so a
                    // negative value that was written as a ten-byte varint still comes back as the
                    // same int.
                    case 40: {

                        mask_ = input.readInt32();
                        break;
                    }
                    case 48: {

                        richFlag_ = input.readInt32();
                        break;
                    }
                    case 56: {

                        version_ = input.readInt32();
                        break;
                    }
                    case 64: {

                        timestamp_ = input.readInt32();
                        break;
                    }
                    case 72: {

                        // Field 9 is read as an unsigned 32-bit value into a Java int. Values
                        // above 2147483647 therefore show up as negative numbers. Example:
                        // 3000000000 on the wire becomes -1294967296 here, and writeUInt32 turns
                        // it back into the same unsigned bytes.
                        rgbColor_ = input.readUInt32();
                        break;
                    }
                    case 82: {
                        java.lang.String s = input.readStringRequireUtf8();

                        thumbUrlAnd_ = s;
                        break;
                    }
                    case 90: {
                        java.lang.String s = input.readStringRequireUtf8();

                        thumbUrlIos_ = s;
                        break;
                    }
                    // Tag 98 is field 12. It appends stMusicFullInfo elements under ownership bit
                    // 0x4, following the same first-occurrence swap as the other message lists.
                    case 98: {
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            musicInfos_ = new java.util.ArrayList<stMusicFullInfo>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        musicInfos_.add(
                                input.readMessage(stMusicFullInfo.parser(), extensionRegistry));
                        break;
                    }
                    case 104: {

                        bigicon_ = input.readInt32();
                        break;
                    }
                    // If tag 114 appears again in the same input, the new copy merges into the
                    // earlier one instead of replacing it. The earlier value becomes a builder,
                    // the newly read message is merged over it, and buildPartial gives the
                    // combined result. Example: if the first copy sets only one of its fields and
                    // the second sets only another, the result carries both.
                    case 114: {
                        stMetaMaterial.Builder subBuilder = null;
                        if (recommendMaterial_ != null) {
                            subBuilder = recommendMaterial_.toBuilder();
                        }
                        recommendMaterial_ = input.readMessage(stMetaMaterial.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(recommendMaterial_);
                            recommendMaterial_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 122: {
                        java.lang.String s = input.readStringRequireUtf8();

                        recommendSubCategoryId_ = s;
                        break;
                    }
                    // Tag 130 is field 16. Because the number is above 15, its tag needs two
                    // varint bytes on the wire. It follows the same merge-on-repeat rule as field
                    // 14.
                    case 130: {
                        stRcmdMaterialInfo.Builder subBuilder = null;
                        if (rcmdMaterialInfo_ != null) {
                            subBuilder = rcmdMaterialInfo_.toBuilder();
                        }
                        rcmdMaterialInfo_ = input.readMessage(stRcmdMaterialInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(rcmdMaterialInfo_);
                            rcmdMaterialInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 136: {

                        hasBgm_ = input.readInt32();
                        break;
                    }
                    // Field 18 follows the same merge-on-repeat rule as fields 14 and 16. Only the
                    // latest merged result is stored, and a null field means the tag never
                    // appeared.
                    case 146: {
                        stVipMaterialConf.Builder subBuilder = null;
                        if (vipMaterialConf_ != null) {
                            subBuilder = vipMaterialConf_.toBuilder();
                        }
                        vipMaterialConf_ = input.readMessage(stVipMaterialConf.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(vipMaterialConf_);
                            vipMaterialConf_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 154: {
                        java.lang.String s = input.readStringRequireUtf8();

                        videoStoryType_ = s;
                        break;
                    }
                    // Tag 162 is field 20, a repeated string. The string is decoded and checked
                    // for UTF-8 before the list is created, so a bad element throws without
                    // leaving an empty private list behind. Bit 0x8 marks the list for freezing.
                    case 162: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            bgmList_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        bgmList_.add(s);
                        break;
                    }
                    case 168: {

                        materialCount_ = input.readInt32();
                        break;
                    }
                    case 176: {

                        hideType_ = input.readInt32();
                        break;
                    }
                    // Tag 186 is field 23. It follows the same pattern as field 20, with ownership
                    // bit 0x10.
                    case 186: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            materialIds_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        materialIds_.add(s);
                        break;
                    }
                    case 194: {
                        java.lang.String s = input.readStringRequireUtf8();

                        hash_ = s;
                        break;
                    }
                    case 200: {

                        showTag_ = input.readInt32();
                        break;
                    }
                    case 208: {

                        randomStart_ = input.readInt32();
                        break;
                    }
                    case 216: {

                        recommendable_ = input.readInt32();
                        break;
                    }
                    // Each tag 226 carries one entry message holding one key and one value,
                    // decoded with the template in MaterialRecommendPositionDefaults. The map
                    // field is created on the first entry, and bit 0x20 records that. The finally
                    // block does not freeze the map; that step belongs to buildPartial on the
                    // builder path.
                    case 226: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            materialRecommendPosition_ = com.google.protobuf.MapField.newMapField(
                                    MaterialRecommendPositionDefaults.defaultEntry);
                            mutable_bitField0_ |= 0x00000020;
                        }
                        com.google.protobuf.MapEntry<java.lang.String, java.lang.Integer>
                                materialRecommendPosition__ = input.readMessage(
                                MaterialRecommendPositionDefaults.defaultEntry.getParserForType(), extensionRegistry);
                        // put overwrites, so a key that appears in several entries keeps the value
                        // from the last one. Example: entries ("a",1) then ("a",4) leave "a"
                        // mapped to 4.
                        materialRecommendPosition_.getMutableMap().put(
                                materialRecommendPosition__.getKey(), materialRecommendPosition__.getValue());
                        break;
                    }
                    // Tag 234 is field 29, appended under ownership bit 0x40. Bit 0x20 belongs to
                    // the map, which is why the bits skip a value here.
                    case 234: {
                        java.lang.String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            cardIDs_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        cardIDs_.add(s);
                        break;
                    }
                    case 242: {
                        java.lang.String s = input.readStringRequireUtf8();

                        extraThumbURL_ = s;
                        break;
                    }
                    // Tags this class does not know are copied into unknownFields so they survive
                    // a round trip. parseUnknownField returns false for an end-group tag, and that
                    // also ends the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so a caller can inspect the
            // fields read before the failure. The finally block still runs first and freezes
            // whatever lists were grown.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so every parse error reaches the caller as
            // InvalidProtocolBufferException with the partial message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Only lists that this parse allocated are wrapped. Fields that never appeared still
            // hold the shared empty instances, which are already unmodifiable.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                subCategory_ = Collections.unmodifiableList(subCategory_);
            }
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                materials_ = Collections.unmodifiableList(materials_);
            }
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                musicInfos_ = Collections.unmodifiableList(musicInfos_);
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                bgmList_ = bgmList_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                materialIds_ = materialIds_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                cardIDs_ = cardIDs_.getUnmodifiableView();
            }
            // Unknown fields are built into an immutable set only once, at the very end. This
            // happens even on failure, because it sits in the finally block.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Static descriptor for this message type. Reflection uses it, and hashCode mixes its hash in
     * so messages of different types with equal fields still tend to hash apart.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return MetaFeedProto.metaCategoryDescriptor;
    }

    /**
     * Reflection hook for map fields. Field 28 is the only map in this message, so any other
     * number throws a RuntimeException.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        switch (number) {
            case 28:
                return internalGetMaterialRecommendPosition();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    /**
     * The accessor table is set up lazily on first call, binding reflective field access to this
     * class and its Builder.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MetaFeedProto.metaCategoryAccessorTable
                .ensureFieldAccessorsInitialized(
                        stMetaCategory.class, Builder.class);
    }

    /**
     * Each public FIELD_NUMBER constant matches the number used in the wire tags and in hashCode.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same text. The two getters below swap the
     * stored form as needed. The field is volatile so a swapped reference written by one thread is
     * seen whole by another.
     */
    public volatile Object id_;

    /**
     * If the stored form is a ByteString, it is decoded as UTF-8 and the String is stored back.
     * Later calls then return without decoding again.
     */
    @Override
    public String getId() {
        Object ref = id_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }

    /**
     * The reverse of getId: a stored String is encoded once and the ByteString is kept. writeTo
     * and getSerializedSize call this to test for emptiness, so after serialization id_ usually
     * holds the ByteString form until getId is called again.
     */
    @Override
    public ByteString
    getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            id_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NAME_FIELD_NUMBER = 2;
    public volatile Object name_;

    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SUBCATEGORY_FIELD_NUMBER = 3;
    /**
     * After parsing or buildPartial this list is unmodifiable, so the getters below can return it
     * directly without copying.
     */
    public List<stMetaCategory> subCategory_;

    @Override
    public List<stMetaCategory> getSubCategoryList() {
        return subCategory_;
    }

    /**
     * Returns the same list typed as OrBuilder. That works because each element message also
     * implements stMetaCategoryOrBuilder.
     */
    @Override
    public List<? extends stMetaCategoryOrBuilder>
    getSubCategoryOrBuilderList() {
        return subCategory_;
    }

    @Override
    public int getSubCategoryCount() {
        return subCategory_.size();
    }

    @Override
    public stMetaCategory getSubCategory(int index) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException from List.get.
        return subCategory_.get(index);
    }

    @Override
    public stMetaCategoryOrBuilder getSubCategoryOrBuilder(
            int index) {
        return subCategory_.get(index);
    }

    public static final int MATERIALS_FIELD_NUMBER = 4;
    /**
     * Field 4 list. The rules match subCategory_: unmodifiable after construction and returned
     * without copying.
     */
    public List<stMetaMaterial> materials_;

    @Override
    public List<stMetaMaterial> getMaterialsList() {
        return materials_;
    }

    @Override
    public List<? extends stMetaMaterialOrBuilder>
    getMaterialsOrBuilderList() {
        return materials_;
    }

    @Override
    public int getMaterialsCount() {
        return materials_.size();
    }

    @Override
    public stMetaMaterial getMaterials(int index) {
        return materials_.get(index);
    }

    @Override
    public stMetaMaterialOrBuilder getMaterialsOrBuilder(
            int index) {
        return materials_.get(index);
    }

    public static final int MASK_FIELD_NUMBER = 5;
    /**
     * Integer fields have no has-method. 0 is both the default and the value that means unset, and
     * writeTo skips it, so a stored 0 cannot be told apart from a missing one.
     */
    public int mask_;

    @Override
    public int getMask() {
        return mask_;
    }

    public static final int RICH_FLAG_FIELD_NUMBER = 6;
    public int richFlag_;

    @Override
    public int getRichFlag() {
        return richFlag_;
    }

    public static final int VERSION_FIELD_NUMBER = 7;
    public int version_;

    @Override
    public int getVersion() {
        return version_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 8;
    public int timestamp_;

    @Override
    public int getTimestamp() {
        return timestamp_;
    }

    public static final int RGBCOLOR_FIELD_NUMBER = 9;
    /**
     * Holds the field 9 bits as a signed int. Compare or display it with Integer.toUnsignedLong
     * when values may exceed 2147483647.
     */
    public int rgbColor_;

    @Override
    public int getRgbColor() {
        return rgbColor_;
    }

    public static final int THUMBURLAND_FIELD_NUMBER = 10;
    /**
     * Same dual String or ByteString storage as id_, for field 10.
     */
    public volatile Object thumbUrlAnd_;

    @Override
    public String getThumbUrlAnd() {
        Object ref = thumbUrlAnd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thumbUrlAnd_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getThumbUrlAndBytes() {
        Object ref = thumbUrlAnd_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thumbUrlAnd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int THUMBURLIOS_FIELD_NUMBER = 11;
    /**
     * Same dual storage, for field 11.
     */
    public volatile Object thumbUrlIos_;

    @Override
    public String getThumbUrlIos() {
        Object ref = thumbUrlIos_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thumbUrlIos_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getThumbUrlIosBytes() {
        Object ref = thumbUrlIos_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thumbUrlIos_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MUSICINFOS_FIELD_NUMBER = 12;
    /**
     * Field 12 list, unmodifiable after construction. The count and index getters below read it
     * directly.
     */
    public List<stMusicFullInfo> musicInfos_;

    @Override
    public List<stMusicFullInfo> getMusicInfosList() {
        return musicInfos_;
    }

    @Override
    public List<? extends stMusicFullInfoOrBuilder>
    getMusicInfosOrBuilderList() {
        return musicInfos_;
    }

    @Override
    public int getMusicInfosCount() {
        return musicInfos_.size();
    }

    @Override
    public stMusicFullInfo getMusicInfos(int index) {
        return musicInfos_.get(index);
    }

    @Override
    public stMusicFullInfoOrBuilder getMusicInfosOrBuilder(
            int index) {
        return musicInfos_.get(index);
    }

    public static final int BIGICON_FIELD_NUMBER = 13;
    public int bigicon_;

    @Override
    public int getBigicon() {
        return bigicon_;
    }

    public static final int RECOMMENDMATERIAL_FIELD_NUMBER = 14;
    /**
     * null means field 14 was never set. hasRecommendMaterial tests exactly that, while the getter
     * hides the null behind the default instance.
     */
    public stMetaMaterial recommendMaterial_;

    @Override
    public boolean hasRecommendMaterial() {
        return recommendMaterial_ != null;
    }

    @Override
    public stMetaMaterial getRecommendMaterial() {
        // Never returns null. A caller that must tell an absent value from an empty one has to
        // call hasRecommendMaterial first.
        return recommendMaterial_ == null ? stMetaMaterial.getDefaultInstance() : recommendMaterial_;
    }

    @Override
    public stMetaMaterialOrBuilder getRecommendMaterialOrBuilder() {
        return getRecommendMaterial();
    }

    public static final int RECOMMENDSUBCATEGORYID_FIELD_NUMBER = 15;
    /**
     * Dual String or ByteString storage for field 15.
     */
    public volatile Object recommendSubCategoryId_;

    @Override
    public String getRecommendSubCategoryId() {
        Object ref = recommendSubCategoryId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            recommendSubCategoryId_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getRecommendSubCategoryIdBytes() {
        Object ref = recommendSubCategoryId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            recommendSubCategoryId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RCMDMATERIALINFO_FIELD_NUMBER = 16;
    /**
     * Field 16 follows the same presence rules as recommendMaterial_: null means absent, and the
     * getter substitutes stRcmdMaterialInfo's default instance.
     */
    public stRcmdMaterialInfo rcmdMaterialInfo_;

    @Override
    public boolean hasRcmdMaterialInfo() {
        return rcmdMaterialInfo_ != null;
    }

    @Override
    public stRcmdMaterialInfo getRcmdMaterialInfo() {
        return rcmdMaterialInfo_ == null ? stRcmdMaterialInfo.getDefaultInstance() : rcmdMaterialInfo_;
    }

    @Override
    public stRcmdMaterialInfoOrBuilder getRcmdMaterialInfoOrBuilder() {
        return getRcmdMaterialInfo();
    }

    public static final int HAS_BGM_FIELD_NUMBER = 17;
    /**
     * A plain int like the other scalars. getHasBgm returns the stored number, and it is not a
     * presence test like hasVipMaterialConf.
     */
    public int hasBgm_;

    @Override
    public int getHasBgm() {
        return hasBgm_;
    }

    public static final int VIP_MATERIAL_CONF_FIELD_NUMBER = 18;
    /**
     * Field 18 uses null for absence. The getter falls back to stVipMaterialConf's default
     * instance.
     */
    public stVipMaterialConf vipMaterialConf_;

    @Override
    public boolean hasVipMaterialConf() {
        return vipMaterialConf_ != null;
    }

    @Override
    public stVipMaterialConf getVipMaterialConf() {
        return vipMaterialConf_ == null ? stVipMaterialConf.getDefaultInstance() : vipMaterialConf_;
    }

    @Override
    public stVipMaterialConfOrBuilder getVipMaterialConfOrBuilder() {
        return getVipMaterialConf();
    }

    public static final int VIDEO_STORY_TYPE_FIELD_NUMBER = 19;
    /**
     * Dual String or ByteString storage for field 19.
     */
    public volatile Object videoStoryType_;

    @Override
    public String getVideoStoryType() {
        Object ref = videoStoryType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            videoStoryType_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getVideoStoryTypeBytes() {
        Object ref = videoStoryType_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            videoStoryType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BGM_LIST_FIELD_NUMBER = 20;
    /**
     * Each element is stored lazily as String or ByteString. getBgmList decodes an element on
     * demand, and getBgmListBytes returns its bytes without forcing a decode.
     */
    public LazyStringList bgmList_;

    @Override
    public ProtocolStringList
    getBgmListList() {
        return bgmList_;
    }

    @Override
    public int getBgmListCount() {
        return bgmList_.size();
    }

    @Override
    public String getBgmList(int index) {
        return bgmList_.get(index);
    }

    @Override
    public ByteString
    getBgmListBytes(int index) {
        // Returns the element's UTF-8 bytes, encoding a String element if needed, for callers that
        // forward raw bytes.
        return bgmList_.getByteString(index);
    }

    public static final int MATERIAL_COUNT_FIELD_NUMBER = 21;
    public int materialCount_;

    @Override
    public int getMaterialCount() {
        return materialCount_;
    }

    public static final int HIDETYPE_FIELD_NUMBER = 22;
    public int hideType_;

    @Override
    public int getHideType() {
        return hideType_;
    }

    public static final int MATERIALIDS_FIELD_NUMBER = 23;
    /**
     * Field 23 list with the same lazy element storage as bgmList_.
     */
    public LazyStringList materialIds_;

    @Override
    public ProtocolStringList
    getMaterialIdsList() {
        return materialIds_;
    }

    @Override
    public int getMaterialIdsCount() {
        return materialIds_.size();
    }

    @Override
    public String getMaterialIds(int index) {
        return materialIds_.get(index);
    }

    @Override
    public ByteString
    getMaterialIdsBytes(int index) {
        return materialIds_.getByteString(index);
    }

    public static final int HASH_FIELD_NUMBER = 24;
    /**
     * Dual String or ByteString storage for field 24.
     */
    public volatile Object hash_;

    @Override
    public String getHash() {
        Object ref = hash_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            hash_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getHashBytes() {
        Object ref = hash_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            hash_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SHOWTAG_FIELD_NUMBER = 25;
    public int showTag_;

    @Override
    public int getShowTag() {
        return showTag_;
    }

    public static final int RANDOMSTART_FIELD_NUMBER = 26;
    public int randomStart_;

    @Override
    public int getRandomStart() {
        return randomStart_;
    }

    public static final int RECOMMENDABLE_FIELD_NUMBER = 27;
    /**
     * Field 27 is the last plain integer. It is written only when non-zero.
     */
    public int recommendable_;

    @Override
    public int getRecommendable() {
        return recommendable_;
    }

    public static final int MATERIALRECOMMENDPOSITION_FIELD_NUMBER = 28;

    /**
     * Template entry for field 28 with key "" and value 0, tied to the map-entry descriptor. The
     * parser uses it to decode entries, getSerializedSize uses it to build entries for measuring,
     * and writeTo uses it to encode them.
     */
    public static final class MaterialRecommendPositionDefaults {
        public static final MapEntry<
                String, Integer> defaultEntry =
                MapEntry.<String, Integer>newDefaultInstance(
                        MetaFeedProto.metaCategoryMaterialRecommendPositionEntryDescriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT32,
                        0);
    }

    /**
     * Stays null until a parse sees field 28 or buildPartial assigns the builder's map. Readers
     * always go through internalGetMaterialRecommendPosition instead of touching this field.
     */
    public com.google.protobuf.MapField<
            String, Integer> materialRecommendPosition_;

    /**
     * Substitutes an empty map field for null, so count, lookup, equals and hashCode all treat a
     * never-set map the same as an empty one.
     */
    private com.google.protobuf.MapField<String, Integer>
    internalGetMaterialRecommendPosition() {
        if (materialRecommendPosition_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    MaterialRecommendPositionDefaults.defaultEntry);
        }
        return materialRecommendPosition_;
    }

    @Override
    public int getMaterialRecommendPositionCount() {
        return internalGetMaterialRecommendPosition().getMap().size();
    }

    /**
     * Null keys are rejected up front, because map keys in this field are never null.
     */
    @Override
    public boolean containsMaterialRecommendPosition(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }

        return internalGetMaterialRecommendPosition().getMap().containsKey(key);
    }

    /**
     * Deprecated alias that returns the same map as getMaterialRecommendPositionMap.
     */
    @Override
    @Deprecated
    public Map<String, Integer> getMaterialRecommendPosition() {
        return getMaterialRecommendPositionMap();
    }

    /**
     * The map returned comes from the message's map field; on the parse and build paths it has
     * been frozen or filled once.
     */
    @Override
    public Map<String, Integer> getMaterialRecommendPositionMap() {
        return internalGetMaterialRecommendPosition().getMap();
    }

    /**
     * Checks containsKey before get, so a stored value can be returned as a plain int without a
     * null unboxing. Example: with {"a"->3}, key "a" gives 3, and key "b" with default -1 gives
     * -1.
     */
    @Override
    public int getMaterialRecommendPositionOrDefault(
            String key,
            int defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }

        Map<String, Integer> map =
                internalGetMaterialRecommendPosition().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * Missing keys throw IllegalArgumentException instead of returning a default, for callers that
     * treat absence as an error.
     */
    @Override
    public int getMaterialRecommendPositionOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }

        Map<String, Integer> map =
                internalGetMaterialRecommendPosition().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int CARDIDS_FIELD_NUMBER = 29;
    /**
     * Field 29 list with the same lazy element storage as the other string lists.
     */
    public LazyStringList cardIDs_;

    @Override
    public ProtocolStringList
    getCardIDsList() {
        return cardIDs_;
    }

    @Override
    public int getCardIDsCount() {
        return cardIDs_.size();
    }

    @Override
    public String getCardIDs(int index) {
        return cardIDs_.get(index);
    }

    @Override
    public ByteString
    getCardIDsBytes(int index) {
        return cardIDs_.getByteString(index);
    }

    public static final int EXTRATHUMBURL_FIELD_NUMBER = 30;
    /**
     * Dual String or ByteString storage for field 30, the last field.
     */
    public volatile Object extraThumbURL_;

    @Override
    public String getExtraThumbURL() {
        Object ref = extraThumbURL_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            extraThumbURL_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getExtraThumbURLBytes() {
        Object ref = extraThumbURL_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            extraThumbURL_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * No field here is checked for being set, so the first call stores 1 and later calls return
     * true from the cache.
     */
    @Override
    public final boolean isInitialized() {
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

    /**
     * Writes fields in ascending number order. Zero integers, empty strings, empty lists and null
     * sub-messages are skipped. Each repeated element becomes its own tagged record, map entries
     * are written as field 28 entry messages, and unknown fields come last. Every branch must
     * match a term in getSerializedSize, or a caller that sizes a buffer first would get a short
     * write.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Tests emptiness on the bytes form so encoding happens once and is cached in id_.
        // writeString then writes whatever id_ now holds without encoding again.
        if (!getIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, id_);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, name_);
        }
        // Each sub-message is written with a length prefix, which computeMessageSize in
        // getSerializedSize accounts for.
        for (int i = 0; i < subCategory_.size(); i++) {
            output.writeMessage(3, subCategory_.get(i));
        }
        for (int i = 0; i < materials_.size(); i++) {
            output.writeMessage(4, materials_.get(i));
        }
        if (mask_ != 0) {
            output.writeInt32(5, mask_);
        }
        if (richFlag_ != 0) {
            output.writeInt32(6, richFlag_);
        }
        if (version_ != 0) {
            output.writeInt32(7, version_);
        }
        if (timestamp_ != 0) {
            output.writeInt32(8, timestamp_);
        }
        if (rgbColor_ != 0) {
            // Field 9 is written as unsigned, so a negative int goes out as its unsigned twin in
            // five bytes or fewer, not as a ten-byte signed varint.
            output.writeUInt32(9, rgbColor_);
        }
        if (!getThumbUrlAndBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, thumbUrlAnd_);
        }
        if (!getThumbUrlIosBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, thumbUrlIos_);
        }
        for (int i = 0; i < musicInfos_.size(); i++) {
            output.writeMessage(12, musicInfos_.get(i));
        }
        if (bigicon_ != 0) {
            output.writeInt32(13, bigicon_);
        }
        // The check is on the raw field, not on content. A present but empty sub-message is still
        // written as tag 114 followed by length 0, which takes two bytes.
        if (recommendMaterial_ != null) {
            output.writeMessage(14, getRecommendMaterial());
        }
        if (!getRecommendSubCategoryIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 15, recommendSubCategoryId_);
        }
        if (rcmdMaterialInfo_ != null) {
            output.writeMessage(16, getRcmdMaterialInfo());
        }
        if (hasBgm_ != 0) {
            output.writeInt32(17, hasBgm_);
        }
        if (vipMaterialConf_ != null) {
            output.writeMessage(18, getVipMaterialConf());
        }
        if (!getVideoStoryTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 19, videoStoryType_);
        }
        // getRaw yields the stored String or ByteString without converting it, and writeString
        // handles both.
        for (int i = 0; i < bgmList_.size(); i++) {
            GeneratedMessageV3.writeString(output, 20, bgmList_.getRaw(i));
        }
        if (materialCount_ != 0) {
            output.writeInt32(21, materialCount_);
        }
        if (hideType_ != 0) {
            output.writeInt32(22, hideType_);
        }
        for (int i = 0; i < materialIds_.size(); i++) {
            GeneratedMessageV3.writeString(output, 23, materialIds_.getRaw(i));
        }
        if (!getHashBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 24, hash_);
        }
        if (showTag_ != 0) {
            output.writeInt32(25, showTag_);
        }
        if (randomStart_ != 0) {
            output.writeInt32(26, randomStart_);
        }
        if (recommendable_ != 0) {
            output.writeInt32(27, recommendable_);
        }
        // Writes each map entry as its own field 28 record, built from the default entry template.
        // An empty or null map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetMaterialRecommendPosition(),
                        MaterialRecommendPositionDefaults.defaultEntry,
                        28);
        for (int i = 0; i < cardIDs_.size(); i++) {
            GeneratedMessageV3.writeString(output, 29, cardIDs_.getRaw(i));
        }
        if (!getExtraThumbURLBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 30, extraThumbURL_);
        }
        // Unknown fields kept from parsing are written after all known ones.
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed. Once computed the total is cached, which is
     * correct only because fields do not change after construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, id_);
        }
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, name_);
        }
        for (int i = 0; i < subCategory_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size, which the nested message caches separately.
            size += CodedOutputStream
                    .computeMessageSize(3, subCategory_.get(i));
        }
        for (int i = 0; i < materials_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, materials_.get(i));
        }
        if (mask_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, mask_);
        }
        if (richFlag_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, richFlag_);
        }
        if (version_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, version_);
        }
        if (timestamp_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, timestamp_);
        }
        if (rgbColor_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(9, rgbColor_);
        }
        if (!getThumbUrlAndBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, thumbUrlAnd_);
        }
        if (!getThumbUrlIosBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, thumbUrlIos_);
        }
        for (int i = 0; i < musicInfos_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(12, musicInfos_.get(i));
        }
        if (bigicon_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(13, bigicon_);
        }
        if (recommendMaterial_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(14, getRecommendMaterial());
        }
        if (!getRecommendSubCategoryIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(15, recommendSubCategoryId_);
        }
        if (rcmdMaterialInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(16, getRcmdMaterialInfo());
        }
        if (hasBgm_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(17, hasBgm_);
        }
        if (vipMaterialConf_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(18, getVipMaterialConf());
        }
        if (!getVideoStoryTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(19, videoStoryType_);
        }
        {
            // Strings in field 20 are not packed, so each one costs a tag plus a length-prefixed
            // body. The tag 162 is above 127 and needs two varint bytes, hence 2 per element.
            // Example: ["ab","c"] gives bodies 3 + 2 = 5, plus tags 4, for 9 bytes.
            int dataSize = 0;
            for (int i = 0; i < bgmList_.size(); i++) {
                dataSize += computeStringSizeNoTag(bgmList_.getRaw(i));
            }
            size += dataSize;
            size += 2 * getBgmListList().size();
        }
        if (materialCount_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(21, materialCount_);
        }
        if (hideType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(22, hideType_);
        }
        {
            // Field 23 uses tag 186, which also needs two varint bytes, so the same formula
            // applies.
            int dataSize = 0;
            for (int i = 0; i < materialIds_.size(); i++) {
                dataSize += computeStringSizeNoTag(materialIds_.getRaw(i));
            }
            size += dataSize;
            size += 2 * getMaterialIdsList().size();
        }
        if (!getHashBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(24, hash_);
        }
        if (showTag_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(25, showTag_);
        }
        if (randomStart_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(26, randomStart_);
        }
        if (recommendable_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(27, recommendable_);
        }
        // Each entry is put into a temporary MapEntry only to measure it. That means one
        // allocation per entry every time the size is computed rather than read from cache.
        for (Map.Entry<String, Integer> entry : internalGetMaterialRecommendPosition().getMap().entrySet()) {
            com.google.protobuf.MapEntry<java.lang.String, java.lang.Integer>
                    materialRecommendPosition__ = MaterialRecommendPositionDefaults.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(28, materialRecommendPosition__);
        }
        {
            // Field 29 uses tag 234, also two varint bytes, with one tag per element.
            int dataSize = 0;
            for (int i = 0; i < cardIDs_.size(); i++) {
                dataSize += computeStringSizeNoTag(cardIDs_.getRaw(i));
            }
            size += dataSize;
            size += 2 * getCardIDsList().size();
        }
        if (!getExtraThumbURLBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(30, extraThumbURL_);
        }
        // Unknown fields are counted last, just as writeTo writes them last.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field using the decoded getters, so a String stored in one message and a
     * ByteString with the same text in the other still compare equal. Objects of another type fall
     * back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stMetaCategory)) {
            return super.equals(obj);
        }
        stMetaCategory other = (stMetaCategory) obj;

        if (!getId()
                .equals(other.getId())) {
            return false;
        }
        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        if (!getSubCategoryList()
                .equals(other.getSubCategoryList())) {
            return false;
        }
        if (!getMaterialsList()
                .equals(other.getMaterialsList())) {
            return false;
        }
        if (getMask()
                != other.getMask()) {
            return false;
        }
        if (getRichFlag()
                != other.getRichFlag()) {
            return false;
        }
        if (getVersion()
                != other.getVersion()) {
            return false;
        }
        if (getTimestamp()
                != other.getTimestamp()) {
            return false;
        }
        if (getRgbColor()
                != other.getRgbColor()) {
            return false;
        }
        if (!getThumbUrlAnd()
                .equals(other.getThumbUrlAnd())) {
            return false;
        }
        if (!getThumbUrlIos()
                .equals(other.getThumbUrlIos())) {
            return false;
        }
        if (!getMusicInfosList()
                .equals(other.getMusicInfosList())) {
            return false;
        }
        if (getBigicon()
                != other.getBigicon()) {
            return false;
        }
        // Presence must match before content is compared. An absent field 14 and a present but
        // default-valued field 14 make two messages unequal, even though both getters return equal
        // content.
        if (hasRecommendMaterial() != other.hasRecommendMaterial()) {
            return false;
        }
        if (hasRecommendMaterial()) {
            if (!getRecommendMaterial()
                    .equals(other.getRecommendMaterial())) {
                return false;
            }
        }
        if (!getRecommendSubCategoryId()
                .equals(other.getRecommendSubCategoryId())) {
            return false;
        }
        if (hasRcmdMaterialInfo() != other.hasRcmdMaterialInfo()) {
            return false;
        }
        if (hasRcmdMaterialInfo()) {
            if (!getRcmdMaterialInfo()
                    .equals(other.getRcmdMaterialInfo())) {
                return false;
            }
        }
        if (getHasBgm()
                != other.getHasBgm()) {
            return false;
        }
        if (hasVipMaterialConf() != other.hasVipMaterialConf()) {
            return false;
        }
        if (hasVipMaterialConf()) {
            if (!getVipMaterialConf()
                    .equals(other.getVipMaterialConf())) {
                return false;
            }
        }
        if (!getVideoStoryType()
                .equals(other.getVideoStoryType())) {
            return false;
        }
        if (!getBgmListList()
                .equals(other.getBgmListList())) {
            return false;
        }
        if (getMaterialCount()
                != other.getMaterialCount()) {
            return false;
        }
        if (getHideType()
                != other.getHideType()) {
            return false;
        }
        if (!getMaterialIdsList()
                .equals(other.getMaterialIdsList())) {
            return false;
        }
        if (!getHash()
                .equals(other.getHash())) {
            return false;
        }
        if (getShowTag()
                != other.getShowTag()) {
            return false;
        }
        if (getRandomStart()
                != other.getRandomStart()) {
            return false;
        }
        if (getRecommendable()
                != other.getRecommendable()) {
            return false;
        }
        // The maps are compared through their map fields; a null field on either side reads as
        // empty, so a never-set map equals an empty one.
        if (!internalGetMaterialRecommendPosition().equals(
                other.internalGetMaterialRecommendPosition())) {
            return false;
        }
        if (!getCardIDsList()
                .equals(other.getCardIDsList())) {
            return false;
        }
        if (!getExtraThumbURL()
                .equals(other.getExtraThumbURL())) {
            return false;
        }
        // Unknown fields take part in equality, so two messages parsed from inputs that differ
        // only in unrecognised tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed. A result that happens to be 0 is
     * recomputed on every call. Each field first mixes in its number and then its value. Lists,
     * the map and sub-messages contribute only when non-empty or present, which keeps the hash
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        if (getSubCategoryCount() > 0) {
            hash = (37 * hash) + SUBCATEGORY_FIELD_NUMBER;
            hash = (53 * hash) + getSubCategoryList().hashCode();
        }
        if (getMaterialsCount() > 0) {
            hash = (37 * hash) + MATERIALS_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialsList().hashCode();
        }
        hash = (37 * hash) + MASK_FIELD_NUMBER;
        hash = (53 * hash) + getMask();
        hash = (37 * hash) + RICH_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + getRichFlag();
        hash = (37 * hash) + VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getVersion();
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getTimestamp();
        hash = (37 * hash) + RGBCOLOR_FIELD_NUMBER;
        hash = (53 * hash) + getRgbColor();
        hash = (37 * hash) + THUMBURLAND_FIELD_NUMBER;
        hash = (53 * hash) + getThumbUrlAnd().hashCode();
        hash = (37 * hash) + THUMBURLIOS_FIELD_NUMBER;
        hash = (53 * hash) + getThumbUrlIos().hashCode();
        if (getMusicInfosCount() > 0) {
            hash = (37 * hash) + MUSICINFOS_FIELD_NUMBER;
            hash = (53 * hash) + getMusicInfosList().hashCode();
        }
        hash = (37 * hash) + BIGICON_FIELD_NUMBER;
        hash = (53 * hash) + getBigicon();
        if (hasRecommendMaterial()) {
            hash = (37 * hash) + RECOMMENDMATERIAL_FIELD_NUMBER;
            hash = (53 * hash) + getRecommendMaterial().hashCode();
        }
        hash = (37 * hash) + RECOMMENDSUBCATEGORYID_FIELD_NUMBER;
        hash = (53 * hash) + getRecommendSubCategoryId().hashCode();
        if (hasRcmdMaterialInfo()) {
            hash = (37 * hash) + RCMDMATERIALINFO_FIELD_NUMBER;
            hash = (53 * hash) + getRcmdMaterialInfo().hashCode();
        }
        hash = (37 * hash) + HAS_BGM_FIELD_NUMBER;
        hash = (53 * hash) + getHasBgm();
        if (hasVipMaterialConf()) {
            hash = (37 * hash) + VIP_MATERIAL_CONF_FIELD_NUMBER;
            hash = (53 * hash) + getVipMaterialConf().hashCode();
        }
        hash = (37 * hash) + VIDEO_STORY_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getVideoStoryType().hashCode();
        if (getBgmListCount() > 0) {
            hash = (37 * hash) + BGM_LIST_FIELD_NUMBER;
            hash = (53 * hash) + getBgmListList().hashCode();
        }
        hash = (37 * hash) + MATERIAL_COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getMaterialCount();
        hash = (37 * hash) + HIDETYPE_FIELD_NUMBER;
        hash = (53 * hash) + getHideType();
        if (getMaterialIdsCount() > 0) {
            hash = (37 * hash) + MATERIALIDS_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialIdsList().hashCode();
        }
        hash = (37 * hash) + HASH_FIELD_NUMBER;
        hash = (53 * hash) + getHash().hashCode();
        hash = (37 * hash) + SHOWTAG_FIELD_NUMBER;
        hash = (53 * hash) + getShowTag();
        hash = (37 * hash) + RANDOMSTART_FIELD_NUMBER;
        hash = (53 * hash) + getRandomStart();
        hash = (37 * hash) + RECOMMENDABLE_FIELD_NUMBER;
        hash = (53 * hash) + getRecommendable();
        if (!internalGetMaterialRecommendPosition().getMap().isEmpty()) {
            hash = (37 * hash) + MATERIALRECOMMENDPOSITION_FIELD_NUMBER;
            hash = (53 * hash) + internalGetMaterialRecommendPosition().hashCode();
        }
        if (getCardIDsCount() > 0) {
            hash = (37 * hash) + CARDIDS_FIELD_NUMBER;
            hash = (53 * hash) + getCardIDsList().hashCode();
        }
        hash = (37 * hash) + EXTRATHUMBURL_FIELD_NUMBER;
        hash = (53 * hash) + getExtraThumbURL().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom variant goes through PARSER. The byte array, ByteString and ByteBuffer forms
     * report errors as InvalidProtocolBufferException, while the stream forms below can also throw
     * plain IOException.
     */
    public static stMetaCategory parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMetaCategory parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stMetaCategory parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMetaCategory parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static stMetaCategory parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static stMetaCategory parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses until the stream ends, so the stream must hold exactly one message; the delimited
     * variants handle several in a row.
     */
    public static stMetaCategory parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stMetaCategory parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then parses exactly that many bytes. This lets several
     * messages sit back to back in one stream.
     */
    public static stMetaCategory parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static stMetaCategory parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream, for callers that already wrap their input.
     */
    public static stMetaCategory parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static stMetaCategory parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on DEFAULT_INSTANCE returns a fresh empty Builder without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into an empty builder. Because mergeFrom skips zero and empty values,
     * the result holds the prototype's set fields and defaults elsewhere.
     */
    public static Builder newBuilder(stMetaCategory prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity check avoids a pointless merge when copying the default instance.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder linked to a parent builder, so changes made through it mark the parent as
     * changed too.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code stMetaCategory}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stMetaCategoryOrBuilder {
        /**
         * Ownership bits for the builder's lists, using the same values as the parser. A set bit
         * means the field holds a private mutable list. A clear bit means the list may be shared
         * with a built message or be the empty constant, and it must be copied before any edit.
         */
        public int bitField0_;
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MetaFeedProto.metaCategoryDescriptor;
        }

        /**
         * Reflection hook that gives read access to field 28 only; any other number throws
         * RuntimeException.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 28:
                    return internalGetMaterialRecommendPosition();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Mutable counterpart used by reflective setters. It goes through
         * internalGetMutableMaterialRecommendPosition, which copies a frozen map first.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 28:
                    return internalGetMutableMaterialRecommendPosition();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetaFeedProto.metaCategoryAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stMetaCategory.class, Builder.class);
        }

        // Construct using stMetaCategory.newBuilder()
        private Builder() {
            // Plain builders start with list fields and no field builders, unless the base class
            // forces field builders.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the base class flag alwaysUseFieldBuilders is set, the three message-list field
         * builders are created eagerly. The single sub-message fields are not affected here.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getSubCategoryFieldBuilder();
                getMaterialsFieldBuilder();
                getMusicInfosFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. For message lists already handed to a field builder,
         * it clears that builder instead of swapping lists. Single sub-message builders are
         * dropped, and the map is cleared through the mutable accessor, which also calls
         * onChanged.
         */
        @Override
        public Builder clear() {
            super.clear();
            id_ = "";

            name_ = "";

            // In the list branch, assigning the empty constant and clearing bit 0x1 means the next
            // add will allocate a fresh list instead of touching one a built message may share.
            if (subCategoryBuilder_ == null) {
                subCategory_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                subCategoryBuilder_.clear();
            }
            if (materialsBuilder_ == null) {
                materials_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                materialsBuilder_.clear();
            }
            mask_ = 0;

            richFlag_ = 0;

            version_ = 0;

            timestamp_ = 0;

            rgbColor_ = 0;

            thumbUrlAnd_ = "";

            thumbUrlIos_ = "";

            if (musicInfosBuilder_ == null) {
                musicInfos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                musicInfosBuilder_.clear();
            }
            bigicon_ = 0;

            // Both branches null the value, and the else also drops the field builder.
            // hasRecommendMaterial then reports absent, because it checks both.
            if (recommendMaterialBuilder_ == null) {
                recommendMaterial_ = null;
            } else {
                recommendMaterial_ = null;
                recommendMaterialBuilder_ = null;
            }
            recommendSubCategoryId_ = "";

            if (rcmdMaterialInfoBuilder_ == null) {
                rcmdMaterialInfo_ = null;
            } else {
                rcmdMaterialInfo_ = null;
                rcmdMaterialInfoBuilder_ = null;
            }
            hasBgm_ = 0;

            if (vipMaterialConfBuilder_ == null) {
                vipMaterialConf_ = null;
            } else {
                vipMaterialConf_ = null;
                vipMaterialConfBuilder_ = null;
            }
            videoStoryType_ = "";

            // String lists are reset by swapping in the shared empty constant, never by clearing
            // in place, since the current list may belong to a built message.
            bgmList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            materialCount_ = 0;

            hideType_ = 0;

            materialIds_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000010);
            hash_ = "";

            showTag_ = 0;

            randomStart_ = 0;

            recommendable_ = 0;

            internalGetMutableMaterialRecommendPosition().clear();
            cardIDs_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000040);
            extraThumbURL_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetaFeedProto.metaCategoryDescriptor;
        }

        @Override
        public stMetaCategory getDefaultInstanceForType() {
            return stMetaCategory.getDefaultInstance();
        }

        /**
         * Calls buildPartial and then checks isInitialized, throwing UninitializedMessageException
         * if the check fails. Since no required fields are checked, the check passes for any
         * content.
         */
        @Override
        public stMetaCategory build() {
            stMetaCategory result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the builder's state into a new message. A list the builder owns is wrapped
         * unmodifiable and its bit cleared, so message and builder share it, and the builder's
         * next edit copies it first. Example: build, then addMaterials on the same builder, and
         * the first message still has its old list.
         */
        @Override
        public stMetaCategory buildPartial() {
            stMetaCategory result = new stMetaCategory(this);
            result.id_ = id_;
            result.name_ = name_;
            if (subCategoryBuilder_ == null) {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subCategory_ = Collections.unmodifiableList(subCategory_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.subCategory_ = subCategory_;
            } else {
                // When a field builder manages the list, it produces its own immutable list of
                // built elements.
                result.subCategory_ = subCategoryBuilder_.build();
            }
            if (materialsBuilder_ == null) {
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    materials_ = Collections.unmodifiableList(materials_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.materials_ = materials_;
            } else {
                result.materials_ = materialsBuilder_.build();
            }
            result.mask_ = mask_;
            result.richFlag_ = richFlag_;
            result.version_ = version_;
            result.timestamp_ = timestamp_;
            result.rgbColor_ = rgbColor_;
            result.thumbUrlAnd_ = thumbUrlAnd_;
            result.thumbUrlIos_ = thumbUrlIos_;
            if (musicInfosBuilder_ == null) {
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    musicInfos_ = Collections.unmodifiableList(musicInfos_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.musicInfos_ = musicInfos_;
            } else {
                result.musicInfos_ = musicInfosBuilder_.build();
            }
            result.bigicon_ = bigicon_;
            // Without a field builder the stored message is shared as it is. With one, the nested
            // builder is built now, capturing its current state.
            if (recommendMaterialBuilder_ == null) {
                result.recommendMaterial_ = recommendMaterial_;
            } else {
                result.recommendMaterial_ = recommendMaterialBuilder_.build();
            }
            result.recommendSubCategoryId_ = recommendSubCategoryId_;
            if (rcmdMaterialInfoBuilder_ == null) {
                result.rcmdMaterialInfo_ = rcmdMaterialInfo_;
            } else {
                result.rcmdMaterialInfo_ = rcmdMaterialInfoBuilder_.build();
            }
            result.hasBgm_ = hasBgm_;
            if (vipMaterialConfBuilder_ == null) {
                result.vipMaterialConf_ = vipMaterialConf_;
            } else {
                result.vipMaterialConf_ = vipMaterialConfBuilder_.build();
            }
            result.videoStoryType_ = videoStoryType_;
            // The same hand-over applies to the string lists: wrap as an unmodifiable view, clear
            // the bit and share.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                bgmList_ = bgmList_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.bgmList_ = bgmList_;
            result.materialCount_ = materialCount_;
            result.hideType_ = hideType_;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                materialIds_ = materialIds_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.materialIds_ = materialIds_;
            result.hash_ = hash_;
            result.showTag_ = showTag_;
            result.randomStart_ = randomStart_;
            result.recommendable_ = recommendable_;
            // The builder's map field object is given to the message and made immutable. A later
            // edit through the builder then goes through
            // internalGetMutableMaterialRecommendPosition, which sees it is not mutable and copies
            // it.
            result.materialRecommendPosition_ = internalGetMaterialRecommendPosition();
            result.materialRecommendPosition_.makeImmutable();
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                cardIDs_ = cardIDs_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000040);
            }
            result.cardIDs_ = cardIDs_;
            result.extraThumbURL_ = extraThumbURL_;
            // Tells the base class this state has been built, so later changes notify a parent
            // builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path for a message of this class and the reflective field-by-field path
         * for anything else.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof stMetaCategory) {
                return mergeFrom((stMetaCategory) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Integers overwrite only when the other value is non-zero, and strings only when
         * non-empty. Lists are appended, sub-messages merged recursively, map entries put by key
         * and unknown fields merged. A zero or empty value in other can never clear a value here.
         * Example: mask 5 merged with other mask 0 stays 5; with other mask 7 it becomes 7.
         */
        public Builder mergeFrom(stMetaCategory other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == stMetaCategory.getDefaultInstance()) {
                return this;
            }
            if (!other.getId().isEmpty()) {
                id_ = other.id_;
                onChanged();
            }
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            if (subCategoryBuilder_ == null) {
                if (!other.subCategory_.isEmpty()) {
                    // If this builder's list is empty, it adopts other's unmodifiable list by
                    // reference and clears the bit, so a later edit copies before writing.
                    // Otherwise it copies on write and appends.
                    if (subCategory_.isEmpty()) {
                        subCategory_ = other.subCategory_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSubCategoryIsMutable();
                        subCategory_.addAll(other.subCategory_);
                    }
                    onChanged();
                }
            } else {
                if (!other.subCategory_.isEmpty()) {
                    // An empty field builder is discarded and replaced by other's list. It is
                    // recreated only when the base class forces field builders, which avoids
                    // building element wrappers nobody asked for.
                    if (subCategoryBuilder_.isEmpty()) {
                        subCategoryBuilder_.dispose();
                        subCategoryBuilder_ = null;
                        subCategory_ = other.subCategory_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        subCategoryBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getSubCategoryFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends other's elements after its own.
                        subCategoryBuilder_.addAllMessages(other.subCategory_);
                    }
                }
            }
            if (materialsBuilder_ == null) {
                if (!other.materials_.isEmpty()) {
                    if (materials_.isEmpty()) {
                        materials_ = other.materials_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureMaterialsIsMutable();
                        materials_.addAll(other.materials_);
                    }
                    onChanged();
                }
            } else {
                if (!other.materials_.isEmpty()) {
                    if (materialsBuilder_.isEmpty()) {
                        materialsBuilder_.dispose();
                        materialsBuilder_ = null;
                        materials_ = other.materials_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        materialsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getMaterialsFieldBuilder() : null;
                    } else {
                        materialsBuilder_.addAllMessages(other.materials_);
                    }
                }
            }
            if (other.getMask() != 0) {
                setMask(other.getMask());
            }
            if (other.getRichFlag() != 0) {
                setRichFlag(other.getRichFlag());
            }
            if (other.getVersion() != 0) {
                setVersion(other.getVersion());
            }
            if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
            }
            if (other.getRgbColor() != 0) {
                setRgbColor(other.getRgbColor());
            }
            if (!other.getThumbUrlAnd().isEmpty()) {
                thumbUrlAnd_ = other.thumbUrlAnd_;
                onChanged();
            }
            if (!other.getThumbUrlIos().isEmpty()) {
                thumbUrlIos_ = other.thumbUrlIos_;
                onChanged();
            }
            if (musicInfosBuilder_ == null) {
                if (!other.musicInfos_.isEmpty()) {
                    if (musicInfos_.isEmpty()) {
                        musicInfos_ = other.musicInfos_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureMusicInfosIsMutable();
                        musicInfos_.addAll(other.musicInfos_);
                    }
                    onChanged();
                }
            } else {
                if (!other.musicInfos_.isEmpty()) {
                    if (musicInfosBuilder_.isEmpty()) {
                        musicInfosBuilder_.dispose();
                        musicInfosBuilder_ = null;
                        musicInfos_ = other.musicInfos_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        musicInfosBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getMusicInfosFieldBuilder() : null;
                    } else {
                        musicInfosBuilder_.addAllMessages(other.musicInfos_);
                    }
                }
            }
            if (other.getBigicon() != 0) {
                setBigicon(other.getBigicon());
            }
            // Uses mergeRecommendMaterial rather than a set, so fields already present in this
            // builder's sub-message survive unless other sets them too.
            if (other.hasRecommendMaterial()) {
                mergeRecommendMaterial(other.getRecommendMaterial());
            }
            if (!other.getRecommendSubCategoryId().isEmpty()) {
                recommendSubCategoryId_ = other.recommendSubCategoryId_;
                onChanged();
            }
            if (other.hasRcmdMaterialInfo()) {
                mergeRcmdMaterialInfo(other.getRcmdMaterialInfo());
            }
            if (other.getHasBgm() != 0) {
                setHasBgm(other.getHasBgm());
            }
            if (other.hasVipMaterialConf()) {
                mergeVipMaterialConf(other.getVipMaterialConf());
            }
            if (!other.getVideoStoryType().isEmpty()) {
                videoStoryType_ = other.videoStoryType_;
                onChanged();
            }
            // String lists follow the same adopt-or-append rule as the message lists, clearing bit
            // 0x8 when other's list is adopted.
            if (!other.bgmList_.isEmpty()) {
                if (bgmList_.isEmpty()) {
                    bgmList_ = other.bgmList_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    ensureBgmListIsMutable();
                    bgmList_.addAll(other.bgmList_);
                }
                onChanged();
            }
            if (other.getMaterialCount() != 0) {
                setMaterialCount(other.getMaterialCount());
            }
            if (other.getHideType() != 0) {
                setHideType(other.getHideType());
            }
            if (!other.materialIds_.isEmpty()) {
                if (materialIds_.isEmpty()) {
                    materialIds_ = other.materialIds_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureMaterialIdsIsMutable();
                    materialIds_.addAll(other.materialIds_);
                }
                onChanged();
            }
            if (!other.getHash().isEmpty()) {
                hash_ = other.hash_;
                onChanged();
            }
            if (other.getShowTag() != 0) {
                setShowTag(other.getShowTag());
            }
            if (other.getRandomStart() != 0) {
                setRandomStart(other.getRandomStart());
            }
            if (other.getRecommendable() != 0) {
                setRecommendable(other.getRecommendable());
            }
            // Merges other's entries into this map, so for keys present in both, other's value
            // wins.
            internalGetMutableMaterialRecommendPosition().mergeFrom(
                    other.internalGetMaterialRecommendPosition());
            if (!other.cardIDs_.isEmpty()) {
                if (cardIDs_.isEmpty()) {
                    cardIDs_ = other.cardIDs_;
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    ensureCardIDsIsMutable();
                    cardIDs_.addAll(other.cardIDs_);
                }
                onChanged();
            }
            if (!other.getExtraThumbURL().isEmpty()) {
                extraThumbURL_ = other.extraThumbURL_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's set, and onChanged is then
            // called even if nothing else changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No required fields are checked, so any builder state counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream first and then merges it in. If parsing fails,
         * the finally block still merges whatever was read before the failure, and then the
         * exception propagates. unwrapIOException rethrows the underlying IOException when that
         * was the cause.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            stMetaCategory parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (stMetaCategory) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of the dual String or ByteString storage, starting as the empty text.
         */
        public Object id_ = "";

        @Override
        public String getId() {
            Object ref = id_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. The value is stored as given, and the bytes form is created only when
         * first requested.
         */
        public Builder setId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's text, which is the empty string set by the no-argument
         * constructor.
         */
        public Builder clearId() {

            id_ = getDefaultInstance().getId();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so a later getId
         * can always decode what was stored.
         */
        public Builder setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            id_ = value;
            onChanged();
            return this;
        }

        public Object name_ = "";

        @Override
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
            onChanged();
            return this;
        }

        public Builder clearName() {

            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            name_ = value;
            onChanged();
            return this;
        }
        /**
         * Starts as the shared immutable empty list. It becomes null once subCategoryBuilder_
         * takes over, and every accessor below checks which of the two is live.
         */
        public List<stMetaCategory> subCategory_ =
                Collections.emptyList();

        /**
         * Copy-on-write: the first edit after construction, adoption or build copies the current
         * list into a private ArrayList and sets bit 0x1. Later edits skip the copy.
         */
        private void ensureSubCategoryIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                subCategory_ = new ArrayList<stMetaCategory>(subCategory_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once created, this field builder owns the elements for the rest of the builder's life,
         * unless clear or a merge into an empty builder replaces it.
         */
        public RepeatedFieldBuilderV3<
                stMetaCategory, Builder, stMetaCategoryOrBuilder> subCategoryBuilder_;

        /**
         * In list mode the caller gets an unmodifiable view of the list, so it cannot change the
         * builder without a setter.
         */
        @Override
        public List<stMetaCategory> getSubCategoryList() {
            if (subCategoryBuilder_ == null) {
                return Collections.unmodifiableList(subCategory_);
            } else {
                return subCategoryBuilder_.getMessageList();
            }
        }

        @Override
        public int getSubCategoryCount() {
            if (subCategoryBuilder_ == null) {
                return subCategory_.size();
            } else {
                return subCategoryBuilder_.getCount();
            }
        }

        @Override
        public stMetaCategory getSubCategory(int index) {
            if (subCategoryBuilder_ == null) {
                return subCategory_.get(index);
            } else {
                return subCategoryBuilder_.getMessage(index);
            }
        }

        /**
         * In list mode a null value throws NullPointerException before the list is copied or
         * changed. An index outside the list throws IndexOutOfBoundsException from List.set.
         */
        public Builder setSubCategory(
                int index, stMetaCategory value) {
            if (subCategoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubCategoryIsMutable();
                subCategory_.set(index, value);
                onChanged();
            } else {
                subCategoryBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * builderForValue is built at call time. Later changes to that builder do not reach the
         * stored element.
         */
        public Builder setSubCategory(
                int index, Builder builderForValue) {
            if (subCategoryBuilder_ == null) {
                ensureSubCategoryIsMutable();
                subCategory_.set(index, builderForValue.build());
                onChanged();
            } else {
                subCategoryBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to the end. In list mode the list is copied first if it is still shared.
         */
        public Builder addSubCategory(stMetaCategory value) {
            if (subCategoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubCategoryIsMutable();
                subCategory_.add(value);
                onChanged();
            } else {
                subCategoryBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index, shifting later elements right. Index may equal the current size, which
         * appends.
         */
        public Builder addSubCategory(
                int index, stMetaCategory value) {
            if (subCategoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubCategoryIsMutable();
                subCategory_.add(index, value);
                onChanged();
            } else {
                subCategoryBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addSubCategory(
                Builder builderForValue) {
            if (subCategoryBuilder_ == null) {
                ensureSubCategoryIsMutable();
                subCategory_.add(builderForValue.build());
                onChanged();
            } else {
                subCategoryBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSubCategory(
                int index, Builder builderForValue) {
            if (subCategoryBuilder_ == null) {
                ensureSubCategoryIsMutable();
                subCategory_.add(index, builderForValue.build());
                onChanged();
            } else {
                subCategoryBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Copies the elements of values into the list. AbstractMessageLite.Builder.addAll handles
         * the iteration.
         */
        public Builder addAllSubCategory(
                Iterable<? extends stMetaCategory> values) {
            if (subCategoryBuilder_ == null) {
                ensureSubCategoryIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, subCategory_);
                onChanged();
            } else {
                subCategoryBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * In list mode this swaps in the empty constant instead of clearing, because the old list
         * may be shared with a built message.
         */
        public Builder clearSubCategory() {
            if (subCategoryBuilder_ == null) {
                subCategory_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                subCategoryBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts later ones left, copying the list first if it is shared.
         */
        public Builder removeSubCategory(int index) {
            if (subCategoryBuilder_ == null) {
                ensureSubCategoryIsMutable();
                subCategory_.remove(index);
                onChanged();
            } else {
                subCategoryBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Moves the field into field-builder mode for good and returns a live builder for one
         * element. Edits to it show up in the next buildPartial.
         */
        public Builder getSubCategoryBuilder(
                int index) {
            return getSubCategoryFieldBuilder().getBuilder(index);
        }

        @Override
        public stMetaCategoryOrBuilder getSubCategoryOrBuilder(
                int index) {
            if (subCategoryBuilder_ == null) {
                return subCategory_.get(index);
            } else {
                return subCategoryBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends stMetaCategoryOrBuilder>
        getSubCategoryOrBuilderList() {
            if (subCategoryBuilder_ != null) {
                return subCategoryBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(subCategory_);
            }
        }

        /**
         * Appends a default-valued element and returns its builder for editing in place.
         */
        public Builder addSubCategoryBuilder() {
            return getSubCategoryFieldBuilder().addBuilder(
                    stMetaCategory.getDefaultInstance());
        }

        public Builder addSubCategoryBuilder(
                int index) {
            return getSubCategoryFieldBuilder().addBuilder(
                    index, stMetaCategory.getDefaultInstance());
        }

        public List<Builder>
        getSubCategoryBuilderList() {
            return getSubCategoryFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder from the current list and tells it whether the list is
         * privately owned, so it knows whether it must copy before editing. The list field is then
         * nulled so only one source of truth remains.
         */
        private RepeatedFieldBuilderV3<
                stMetaCategory, Builder, stMetaCategoryOrBuilder>
        getSubCategoryFieldBuilder() {
            if (subCategoryBuilder_ == null) {
                subCategoryBuilder_ = new RepeatedFieldBuilderV3<
                        stMetaCategory, Builder, stMetaCategoryOrBuilder>(
                        subCategory_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                subCategory_ = null;
            }
            return subCategoryBuilder_;
        }

        /**
         * Field 4 builder list, with the same copy-on-write rules as subCategory_ and bit 0x2.
         */
        public List<stMetaMaterial> materials_ =
                Collections.emptyList();

        /**
         * Copies a shared list the first time an edit needs it.
         */
        private void ensureMaterialsIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                materials_ = new ArrayList<stMetaMaterial>(materials_);
                bitField0_ |= 0x00000002;
            }
        }

        public RepeatedFieldBuilderV3<
                stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> materialsBuilder_;

        @Override
        public List<stMetaMaterial> getMaterialsList() {
            if (materialsBuilder_ == null) {
                return Collections.unmodifiableList(materials_);
            } else {
                return materialsBuilder_.getMessageList();
            }
        }

        @Override
        public int getMaterialsCount() {
            if (materialsBuilder_ == null) {
                return materials_.size();
            } else {
                return materialsBuilder_.getCount();
            }
        }

        @Override
        public stMetaMaterial getMaterials(int index) {
            if (materialsBuilder_ == null) {
                return materials_.get(index);
            } else {
                return materialsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index. In list mode a null value throws before any copy is made.
         */
        public Builder setMaterials(
                int index, stMetaMaterial value) {
            if (materialsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMaterialsIsMutable();
                materials_.set(index, value);
                onChanged();
            } else {
                materialsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setMaterials(
                int index, stMetaMaterial.Builder builderForValue) {
            if (materialsBuilder_ == null) {
                ensureMaterialsIsMutable();
                materials_.set(index, builderForValue.build());
                onChanged();
            } else {
                materialsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one material. The first append after sharing copies the list.
         */
        public Builder addMaterials(stMetaMaterial value) {
            if (materialsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMaterialsIsMutable();
                materials_.add(value);
                onChanged();
            } else {
                materialsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addMaterials(
                int index, stMetaMaterial value) {
            if (materialsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMaterialsIsMutable();
                materials_.add(index, value);
                onChanged();
            } else {
                materialsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addMaterials(
                stMetaMaterial.Builder builderForValue) {
            if (materialsBuilder_ == null) {
                ensureMaterialsIsMutable();
                materials_.add(builderForValue.build());
                onChanged();
            } else {
                materialsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addMaterials(
                int index, stMetaMaterial.Builder builderForValue) {
            if (materialsBuilder_ == null) {
                ensureMaterialsIsMutable();
                materials_.add(index, builderForValue.build());
                onChanged();
            } else {
                materialsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Adds each element of values after copying the list if needed.
         */
        public Builder addAllMaterials(
                Iterable<? extends stMetaMaterial> values) {
            if (materialsBuilder_ == null) {
                ensureMaterialsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, materials_);
                onChanged();
            } else {
                materialsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Swaps in the empty constant rather than clearing a list that may be shared.
         */
        public Builder clearMaterials() {
            if (materialsBuilder_ == null) {
                materials_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                materialsBuilder_.clear();
            }
            return this;
        }

        public Builder removeMaterials(int index) {
            if (materialsBuilder_ == null) {
                ensureMaterialsIsMutable();
                materials_.remove(index);
                onChanged();
            } else {
                materialsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches field 4 to field-builder mode and returns the element's live builder.
         */
        public stMetaMaterial.Builder getMaterialsBuilder(
                int index) {
            return getMaterialsFieldBuilder().getBuilder(index);
        }

        @Override
        public stMetaMaterialOrBuilder getMaterialsOrBuilder(
                int index) {
            if (materialsBuilder_ == null) {
                return materials_.get(index);
            } else {
                return materialsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends stMetaMaterialOrBuilder>
        getMaterialsOrBuilderList() {
            if (materialsBuilder_ != null) {
                return materialsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(materials_);
            }
        }

        public stMetaMaterial.Builder addMaterialsBuilder() {
            return getMaterialsFieldBuilder().addBuilder(
                    stMetaMaterial.getDefaultInstance());
        }

        public stMetaMaterial.Builder addMaterialsBuilder(
                int index) {
            return getMaterialsFieldBuilder().addBuilder(
                    index, stMetaMaterial.getDefaultInstance());
        }

        public List<stMetaMaterial.Builder>
        getMaterialsBuilderList() {
            return getMaterialsFieldBuilder().getBuilderList();
        }

        /**
         * Seeds the field builder with the current list and its ownership flag, then nulls the
         * list field.
         */
        private RepeatedFieldBuilderV3<
                stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
        getMaterialsFieldBuilder() {
            if (materialsBuilder_ == null) {
                materialsBuilder_ = new RepeatedFieldBuilderV3<
                        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>(
                        materials_,
                        ((bitField0_ & 0x00000002) == 0x00000002),
                        getParentForChildren(),
                        isClean());
                materials_ = null;
            }
            return materialsBuilder_;
        }

        /**
         * Builder copy of field 5. Zero means unset and is not written on output.
         */
        public int mask_;

        @Override
        public int getMask() {
            return mask_;
        }

        /**
         * Any int is accepted, including 0, which effectively clears the field on the wire.
         */
        public Builder setMask(int value) {

            mask_ = value;
            onChanged();
            return this;
        }

        public Builder clearMask() {

            mask_ = 0;
            onChanged();
            return this;
        }

        public int richFlag_;

        @Override
        public int getRichFlag() {
            return richFlag_;
        }

        public Builder setRichFlag(int value) {

            richFlag_ = value;
            onChanged();
            return this;
        }

        public Builder clearRichFlag() {

            richFlag_ = 0;
            onChanged();
            return this;
        }

        public int version_;

        @Override
        public int getVersion() {
            return version_;
        }

        public Builder setVersion(int value) {

            version_ = value;
            onChanged();
            return this;
        }

        public Builder clearVersion() {

            version_ = 0;
            onChanged();
            return this;
        }

        public int timestamp_;

        @Override
        public int getTimestamp() {
            return timestamp_;
        }

        public Builder setTimestamp(int value) {

            timestamp_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimestamp() {

            timestamp_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 9. The setter takes a signed int, so an unsigned value above
         * 2147483647 must be passed as its negative twin. Example: 3000000000 is passed as
         * -1294967296.
         */
        public int rgbColor_;

        @Override
        public int getRgbColor() {
            return rgbColor_;
        }

        public Builder setRgbColor(int value) {

            rgbColor_ = value;
            onChanged();
            return this;
        }

        public Builder clearRgbColor() {

            rgbColor_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder string fields begin as the empty text and follow the same lazy String or
         * ByteString swap as the message.
         */
        public Object thumbUrlAnd_ = "";

        @Override
        public String getThumbUrlAnd() {
            Object ref = thumbUrlAnd_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thumbUrlAnd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getThumbUrlAndBytes() {
            Object ref = thumbUrlAnd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thumbUrlAnd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. The new text takes effect in the next build.
         */
        public Builder setThumbUrlAnd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            thumbUrlAnd_ = value;
            onChanged();
            return this;
        }

        public Builder clearThumbUrlAnd() {

            thumbUrlAnd_ = getDefaultInstance().getThumbUrlAnd();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked for UTF-8 before they are stored.
         */
        public Builder setThumbUrlAndBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            thumbUrlAnd_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 11 builder storage, with the same rules as field 10.
         */
        public Object thumbUrlIos_ = "";

        @Override
        public String getThumbUrlIos() {
            Object ref = thumbUrlIos_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thumbUrlIos_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getThumbUrlIosBytes() {
            Object ref = thumbUrlIos_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thumbUrlIos_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setThumbUrlIos(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            thumbUrlIos_ = value;
            onChanged();
            return this;
        }

        public Builder clearThumbUrlIos() {

            thumbUrlIos_ = getDefaultInstance().getThumbUrlIos();
            onChanged();
            return this;
        }

        public Builder setThumbUrlIosBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            thumbUrlIos_ = value;
            onChanged();
            return this;
        }
        /**
         * Field 12 builder list, with ownership bit 0x4 and the same copy-on-write rules.
         */
        public List<stMusicFullInfo> musicInfos_ =
                Collections.emptyList();

        private void ensureMusicInfosIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                musicInfos_ = new ArrayList<stMusicFullInfo>(musicInfos_);
                bitField0_ |= 0x00000004;
            }
        }

        public RepeatedFieldBuilderV3<
                stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder> musicInfosBuilder_;

        @Override
        public List<stMusicFullInfo> getMusicInfosList() {
            if (musicInfosBuilder_ == null) {
                return Collections.unmodifiableList(musicInfos_);
            } else {
                return musicInfosBuilder_.getMessageList();
            }
        }

        @Override
        public int getMusicInfosCount() {
            if (musicInfosBuilder_ == null) {
                return musicInfos_.size();
            } else {
                return musicInfosBuilder_.getCount();
            }
        }

        @Override
        public stMusicFullInfo getMusicInfos(int index) {
            if (musicInfosBuilder_ == null) {
                return musicInfos_.get(index);
            } else {
                return musicInfosBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces one element. In list mode a null value throws NullPointerException.
         */
        public Builder setMusicInfos(
                int index, stMusicFullInfo value) {
            if (musicInfosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicInfosIsMutable();
                musicInfos_.set(index, value);
                onChanged();
            } else {
                musicInfosBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setMusicInfos(
                int index, stMusicFullInfo.Builder builderForValue) {
            if (musicInfosBuilder_ == null) {
                ensureMusicInfosIsMutable();
                musicInfos_.set(index, builderForValue.build());
                onChanged();
            } else {
                musicInfosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addMusicInfos(stMusicFullInfo value) {
            if (musicInfosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicInfosIsMutable();
                musicInfos_.add(value);
                onChanged();
            } else {
                musicInfosBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addMusicInfos(
                int index, stMusicFullInfo value) {
            if (musicInfosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicInfosIsMutable();
                musicInfos_.add(index, value);
                onChanged();
            } else {
                musicInfosBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addMusicInfos(
                stMusicFullInfo.Builder builderForValue) {
            if (musicInfosBuilder_ == null) {
                ensureMusicInfosIsMutable();
                musicInfos_.add(builderForValue.build());
                onChanged();
            } else {
                musicInfosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addMusicInfos(
                int index, stMusicFullInfo.Builder builderForValue) {
            if (musicInfosBuilder_ == null) {
                ensureMusicInfosIsMutable();
                musicInfos_.add(index, builderForValue.build());
                onChanged();
            } else {
                musicInfosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllMusicInfos(
                Iterable<? extends stMusicFullInfo> values) {
            if (musicInfosBuilder_ == null) {
                ensureMusicInfosIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, musicInfos_);
                onChanged();
            } else {
                musicInfosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the empty constant and clears bit 0x4.
         */
        public Builder clearMusicInfos() {
            if (musicInfosBuilder_ == null) {
                musicInfos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                musicInfosBuilder_.clear();
            }
            return this;
        }

        public Builder removeMusicInfos(int index) {
            if (musicInfosBuilder_ == null) {
                ensureMusicInfosIsMutable();
                musicInfos_.remove(index);
                onChanged();
            } else {
                musicInfosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches field 12 into field-builder mode and returns the element's live builder.
         */
        public stMusicFullInfo.Builder getMusicInfosBuilder(
                int index) {
            return getMusicInfosFieldBuilder().getBuilder(index);
        }

        @Override
        public stMusicFullInfoOrBuilder getMusicInfosOrBuilder(
                int index) {
            if (musicInfosBuilder_ == null) {
                return musicInfos_.get(index);
            } else {
                return musicInfosBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends stMusicFullInfoOrBuilder>
        getMusicInfosOrBuilderList() {
            if (musicInfosBuilder_ != null) {
                return musicInfosBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(musicInfos_);
            }
        }

        public stMusicFullInfo.Builder addMusicInfosBuilder() {
            return getMusicInfosFieldBuilder().addBuilder(
                    stMusicFullInfo.getDefaultInstance());
        }

        public stMusicFullInfo.Builder addMusicInfosBuilder(
                int index) {
            return getMusicInfosFieldBuilder().addBuilder(
                    index, stMusicFullInfo.getDefaultInstance());
        }

        public List<stMusicFullInfo.Builder>
        getMusicInfosBuilderList() {
            return getMusicInfosFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list and its ownership flag to a new field builder, then nulls the
         * list.
         */
        private RepeatedFieldBuilderV3<
                stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>
        getMusicInfosFieldBuilder() {
            if (musicInfosBuilder_ == null) {
                musicInfosBuilder_ = new RepeatedFieldBuilderV3<
                        stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>(
                        musicInfos_,
                        ((bitField0_ & 0x00000004) == 0x00000004),
                        getParentForChildren(),
                        isClean());
                musicInfos_ = null;
            }
            return musicInfosBuilder_;
        }

        /**
         * Builder copy of field 13, written only when non-zero.
         */
        public int bigicon_;

        @Override
        public int getBigicon() {
            return bigicon_;
        }

        public Builder setBigicon(int value) {

            bigicon_ = value;
            onChanged();
            return this;
        }

        public Builder clearBigicon() {

            bigicon_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds field 14 while no field builder exists. Once getRecommendMaterialFieldBuilder
         * runs, the value moves into recommendMaterialBuilder_ and this field is nulled.
         */
        public stMetaMaterial recommendMaterial_;
        public SingleFieldBuilderV3<
                stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> recommendMaterialBuilder_;

        @Override
        public boolean hasRecommendMaterial() {
            // True as soon as a field builder exists, even an untouched one. Example: calling
            // getRecommendMaterialBuilder alone makes this true, and the built message will then
            // write an empty field 14.
            return recommendMaterialBuilder_ != null || recommendMaterial_ != null;
        }

        @Override
        public stMetaMaterial getRecommendMaterial() {
            if (recommendMaterialBuilder_ == null) {
                return recommendMaterial_ == null ? stMetaMaterial.getDefaultInstance() : recommendMaterial_;
            } else {
                return recommendMaterialBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier value. In plain mode a null value throws NullPointerException.
         */
        public Builder setRecommendMaterial(stMetaMaterial value) {
            if (recommendMaterialBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                recommendMaterial_ = value;
                onChanged();
            } else {
                recommendMaterialBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Stores a snapshot built from builderForValue now; later edits to that builder are not
         * seen.
         */
        public Builder setRecommendMaterial(
                stMetaMaterial.Builder builderForValue) {
            if (recommendMaterialBuilder_ == null) {
                recommendMaterial_ = builderForValue.build();
                onChanged();
            } else {
                recommendMaterialBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * If a value already exists, a copy of it is merged with value field by field. Otherwise
         * value is adopted as it is. Example: existing value with only field A set, merged with
         * one that sets only field B, gives both.
         */
        public Builder mergeRecommendMaterial(stMetaMaterial value) {
            if (recommendMaterialBuilder_ == null) {
                if (recommendMaterial_ != null) {
                    recommendMaterial_ =
                            stMetaMaterial.newBuilder(recommendMaterial_).mergeFrom(value).buildPartial();
                } else {
                    recommendMaterial_ = value;
                }
                onChanged();
            } else {
                recommendMaterialBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder, so hasRecommendMaterial returns false again.
         */
        public Builder clearRecommendMaterial() {
            if (recommendMaterialBuilder_ == null) {
                recommendMaterial_ = null;
                onChanged();
            } else {
                recommendMaterial_ = null;
                recommendMaterialBuilder_ = null;
            }

            return this;
        }

        /**
         * onChanged runs first. The returned builder is seeded with the current value, or the
         * default one when absent.
         */
        public stMetaMaterial.Builder getRecommendMaterialBuilder() {

            onChanged();
            return getRecommendMaterialFieldBuilder().getBuilder();
        }

        @Override
        public stMetaMaterialOrBuilder getRecommendMaterialOrBuilder() {
            if (recommendMaterialBuilder_ != null) {
                return recommendMaterialBuilder_.getMessageOrBuilder();
            } else {
                return recommendMaterial_ == null ?
                        stMetaMaterial.getDefaultInstance() : recommendMaterial_;
            }
        }

        /**
         * Creates the single-field builder from the current message, or the default when null, and
         * nulls the plain field so only the builder holds the value.
         */
        private SingleFieldBuilderV3<
                stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
        getRecommendMaterialFieldBuilder() {
            if (recommendMaterialBuilder_ == null) {
                recommendMaterialBuilder_ = new SingleFieldBuilderV3<
                        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>(
                        getRecommendMaterial(),
                        getParentForChildren(),
                        isClean());
                recommendMaterial_ = null;
            }
            return recommendMaterialBuilder_;
        }

        /**
         * Field 15 builder storage, with the same String or ByteString rules as the other strings.
         */
        public Object recommendSubCategoryId_ = "";

        @Override
        public String getRecommendSubCategoryId() {
            Object ref = recommendSubCategoryId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                recommendSubCategoryId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getRecommendSubCategoryIdBytes() {
            Object ref = recommendSubCategoryId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                recommendSubCategoryId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null and stores the new text for the next build.
         */
        public Builder setRecommendSubCategoryId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            recommendSubCategoryId_ = value;
            onChanged();
            return this;
        }

        public Builder clearRecommendSubCategoryId() {

            recommendSubCategoryId_ = getDefaultInstance().getRecommendSubCategoryId();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes for UTF-8 before storing them.
         */
        public Builder setRecommendSubCategoryIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            recommendSubCategoryId_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 16 builder storage. The plain value is used until a field builder takes over,
         * after which the value lives in rcmdMaterialInfoBuilder_.
         */
        public stRcmdMaterialInfo rcmdMaterialInfo_;
        public SingleFieldBuilderV3<
                stRcmdMaterialInfo, stRcmdMaterialInfo.Builder, stRcmdMaterialInfoOrBuilder> rcmdMaterialInfoBuilder_;

        @Override
        public boolean hasRcmdMaterialInfo() {
            // Reports present once either form exists, including an untouched field builder.
            return rcmdMaterialInfoBuilder_ != null || rcmdMaterialInfo_ != null;
        }

        @Override
        public stRcmdMaterialInfo getRcmdMaterialInfo() {
            if (rcmdMaterialInfoBuilder_ == null) {
                return rcmdMaterialInfo_ == null ? stRcmdMaterialInfo.getDefaultInstance() : rcmdMaterialInfo_;
            } else {
                return rcmdMaterialInfoBuilder_.getMessage();
            }
        }

        public Builder setRcmdMaterialInfo(stRcmdMaterialInfo value) {
            if (rcmdMaterialInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rcmdMaterialInfo_ = value;
                onChanged();
            } else {
                rcmdMaterialInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setRcmdMaterialInfo(
                stRcmdMaterialInfo.Builder builderForValue) {
            if (rcmdMaterialInfoBuilder_ == null) {
                rcmdMaterialInfo_ = builderForValue.build();
                onChanged();
            } else {
                rcmdMaterialInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into an existing value or adopts value directly, following the same rules as
         * mergeRecommendMaterial.
         */
        public Builder mergeRcmdMaterialInfo(stRcmdMaterialInfo value) {
            if (rcmdMaterialInfoBuilder_ == null) {
                if (rcmdMaterialInfo_ != null) {
                    rcmdMaterialInfo_ =
                            stRcmdMaterialInfo.newBuilder(rcmdMaterialInfo_).mergeFrom(value).buildPartial();
                } else {
                    rcmdMaterialInfo_ = value;
                }
                onChanged();
            } else {
                rcmdMaterialInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Clears both the stored value and the field builder, so the field reads as absent.
         */
        public Builder clearRcmdMaterialInfo() {
            if (rcmdMaterialInfoBuilder_ == null) {
                rcmdMaterialInfo_ = null;
                onChanged();
            } else {
                rcmdMaterialInfo_ = null;
                rcmdMaterialInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * Calls onChanged and returns a live builder seeded with the current or default value.
         */
        public stRcmdMaterialInfo.Builder getRcmdMaterialInfoBuilder() {

            onChanged();
            return getRcmdMaterialInfoFieldBuilder().getBuilder();
        }

        @Override
        public stRcmdMaterialInfoOrBuilder getRcmdMaterialInfoOrBuilder() {
            if (rcmdMaterialInfoBuilder_ != null) {
                return rcmdMaterialInfoBuilder_.getMessageOrBuilder();
            } else {
                return rcmdMaterialInfo_ == null ?
                        stRcmdMaterialInfo.getDefaultInstance() : rcmdMaterialInfo_;
            }
        }

        private SingleFieldBuilderV3<
                stRcmdMaterialInfo, stRcmdMaterialInfo.Builder, stRcmdMaterialInfoOrBuilder>
        getRcmdMaterialInfoFieldBuilder() {
            if (rcmdMaterialInfoBuilder_ == null) {
                rcmdMaterialInfoBuilder_ = new SingleFieldBuilderV3<
                        stRcmdMaterialInfo, stRcmdMaterialInfo.Builder, stRcmdMaterialInfoOrBuilder>(
                        getRcmdMaterialInfo(),
                        getParentForChildren(),
                        isClean());
                rcmdMaterialInfo_ = null;
            }
            return rcmdMaterialInfoBuilder_;
        }

        /**
         * Builder copy of field 17, an int that is written only when non-zero.
         */
        public int hasBgm_;

        @Override
        public int getHasBgm() {
            return hasBgm_;
        }

        public Builder setHasBgm(int value) {

            hasBgm_ = value;
            onChanged();
            return this;
        }

        public Builder clearHasBgm() {

            hasBgm_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 18 builder storage with the same single-field-builder handover as fields 14 and
         * 16.
         */
        public stVipMaterialConf vipMaterialConf_;
        public SingleFieldBuilderV3<
                stVipMaterialConf, stVipMaterialConf.Builder, stVipMaterialConfOrBuilder> vipMaterialConfBuilder_;

        @Override
        public boolean hasVipMaterialConf() {
            // Present once either a value or a field builder exists.
            return vipMaterialConfBuilder_ != null || vipMaterialConf_ != null;
        }

        @Override
        public stVipMaterialConf getVipMaterialConf() {
            if (vipMaterialConfBuilder_ == null) {
                return vipMaterialConf_ == null ? stVipMaterialConf.getDefaultInstance() : vipMaterialConf_;
            } else {
                return vipMaterialConfBuilder_.getMessage();
            }
        }

        public Builder setVipMaterialConf(stVipMaterialConf value) {
            if (vipMaterialConfBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                vipMaterialConf_ = value;
                onChanged();
            } else {
                vipMaterialConfBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setVipMaterialConf(
                stVipMaterialConf.Builder builderForValue) {
            if (vipMaterialConfBuilder_ == null) {
                vipMaterialConf_ = builderForValue.build();
                onChanged();
            } else {
                vipMaterialConfBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into an existing value field by field, or adopts value when nothing is stored
         * yet.
         */
        public Builder mergeVipMaterialConf(stVipMaterialConf value) {
            if (vipMaterialConfBuilder_ == null) {
                if (vipMaterialConf_ != null) {
                    vipMaterialConf_ =
                            stVipMaterialConf.newBuilder(vipMaterialConf_).mergeFrom(value).buildPartial();
                } else {
                    vipMaterialConf_ = value;
                }
                onChanged();
            } else {
                vipMaterialConfBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops the value and the field builder together.
         */
        public Builder clearVipMaterialConf() {
            if (vipMaterialConfBuilder_ == null) {
                vipMaterialConf_ = null;
                onChanged();
            } else {
                vipMaterialConf_ = null;
                vipMaterialConfBuilder_ = null;
            }

            return this;
        }

        public stVipMaterialConf.Builder getVipMaterialConfBuilder() {

            onChanged();
            return getVipMaterialConfFieldBuilder().getBuilder();
        }

        @Override
        public stVipMaterialConfOrBuilder getVipMaterialConfOrBuilder() {
            if (vipMaterialConfBuilder_ != null) {
                return vipMaterialConfBuilder_.getMessageOrBuilder();
            } else {
                return vipMaterialConf_ == null ?
                        stVipMaterialConf.getDefaultInstance() : vipMaterialConf_;
            }
        }

        /**
         * Seeds the field builder with the current or default value and nulls the plain field.
         */
        private SingleFieldBuilderV3<
                stVipMaterialConf, stVipMaterialConf.Builder, stVipMaterialConfOrBuilder>
        getVipMaterialConfFieldBuilder() {
            if (vipMaterialConfBuilder_ == null) {
                vipMaterialConfBuilder_ = new SingleFieldBuilderV3<
                        stVipMaterialConf, stVipMaterialConf.Builder, stVipMaterialConfOrBuilder>(
                        getVipMaterialConf(),
                        getParentForChildren(),
                        isClean());
                vipMaterialConf_ = null;
            }
            return vipMaterialConfBuilder_;
        }

        /**
         * Field 19 builder storage with lazy String or ByteString form.
         */
        public Object videoStoryType_ = "";

        @Override
        public String getVideoStoryType() {
            Object ref = videoStoryType_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                videoStoryType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getVideoStoryTypeBytes() {
            Object ref = videoStoryType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                videoStoryType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setVideoStoryType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            videoStoryType_ = value;
            onChanged();
            return this;
        }

        public Builder clearVideoStoryType() {

            videoStoryType_ = getDefaultInstance().getVideoStoryType();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing the bytes form.
         */
        public Builder setVideoStoryTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            videoStoryType_ = value;
            onChanged();
            return this;
        }
        /**
         * Starts as the shared empty constant. ensureBgmListIsMutable copies it into a private
         * LazyStringArrayList and sets bit 0x8 before the first edit.
         */
        public LazyStringList bgmList_ = LazyStringArrayList.EMPTY;

        private void ensureBgmListIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                bgmList_ = new LazyStringArrayList(bgmList_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Returns an unmodifiable view, so callers must use the setters to change the list.
         */
        @Override
        public ProtocolStringList
        getBgmListList() {
            return bgmList_.getUnmodifiableView();
        }

        @Override
        public int getBgmListCount() {
            return bgmList_.size();
        }

        @Override
        public String getBgmList(int index) {
            return bgmList_.get(index);
        }

        @Override
        public ByteString
        getBgmListBytes(int index) {
            return bgmList_.getByteString(index);
        }

        /**
         * Rejects null, copies a shared list if needed, then replaces the element at index; an
         * index outside the list throws.
         */
        public Builder setBgmList(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBgmListIsMutable();
            bgmList_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addBgmList(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBgmListIsMutable();
            bgmList_.add(value);
            onChanged();
            return this;
        }

        /**
         * Copies the list if it is shared, then appends every element of values in order.
         */
        public Builder addAllBgmList(
                Iterable<String> values) {
            ensureBgmListIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, bgmList_);
            onChanged();
            return this;
        }

        /**
         * Swaps in the empty constant and clears bit 0x8 rather than clearing a list that a built
         * message may share.
         */
        public Builder clearBgmList() {
            bgmList_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 and appends the raw bytes, which are decoded only when read as a String.
         */
        public Builder addBgmListBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureBgmListIsMutable();
            bgmList_.add(value);
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 21, written only when non-zero.
         */
        public int materialCount_;

        @Override
        public int getMaterialCount() {
            return materialCount_;
        }

        public Builder setMaterialCount(int value) {

            materialCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearMaterialCount() {

            materialCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 22, written only when non-zero.
         */
        public int hideType_;

        @Override
        public int getHideType() {
            return hideType_;
        }

        public Builder setHideType(int value) {

            hideType_ = value;
            onChanged();
            return this;
        }

        public Builder clearHideType() {

            hideType_ = 0;
            onChanged();
            return this;
        }
        /**
         * Field 23 builder list with ownership bit 0x10 and the same copy-on-write rules as
         * bgmList_.
         */
        public LazyStringList materialIds_ = LazyStringArrayList.EMPTY;

        private void ensureMaterialIdsIsMutable() {
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                materialIds_ = new LazyStringArrayList(materialIds_);
                bitField0_ |= 0x00000010;
            }
        }

        @Override
        public ProtocolStringList
        getMaterialIdsList() {
            return materialIds_.getUnmodifiableView();
        }

        @Override
        public int getMaterialIdsCount() {
            return materialIds_.size();
        }

        @Override
        public String getMaterialIds(int index) {
            return materialIds_.get(index);
        }

        @Override
        public ByteString
        getMaterialIdsBytes(int index) {
            return materialIds_.getByteString(index);
        }

        /**
         * Replaces one element after the null check and a copy if needed.
         */
        public Builder setMaterialIds(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIdsIsMutable();
            materialIds_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addMaterialIds(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMaterialIdsIsMutable();
            materialIds_.add(value);
            onChanged();
            return this;
        }

        public Builder addAllMaterialIds(
                Iterable<String> values) {
            ensureMaterialIdsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, materialIds_);
            onChanged();
            return this;
        }

        /**
         * Resets to the empty constant and clears bit 0x10.
         */
        public Builder clearMaterialIds() {
            materialIds_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8, then appends the bytes without decoding them.
         */
        public Builder addMaterialIdsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureMaterialIdsIsMutable();
            materialIds_.add(value);
            onChanged();
            return this;
        }

        /**
         * Field 24 builder storage with lazy String or ByteString form.
         */
        public Object hash_ = "";

        @Override
        public String getHash() {
            Object ref = hash_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                hash_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getHashBytes() {
            Object ref = hash_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                hash_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setHash(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            hash_ = value;
            onChanged();
            return this;
        }

        public Builder clearHash() {

            hash_ = getDefaultInstance().getHash();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing the bytes form.
         */
        public Builder setHashBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            hash_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 25. Zero is skipped on output.
         */
        public int showTag_;

        @Override
        public int getShowTag() {
            return showTag_;
        }

        public Builder setShowTag(int value) {

            showTag_ = value;
            onChanged();
            return this;
        }

        public Builder clearShowTag() {

            showTag_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 26. Zero is skipped on output.
         */
        public int randomStart_;

        @Override
        public int getRandomStart() {
            return randomStart_;
        }

        public Builder setRandomStart(int value) {

            randomStart_ = value;
            onChanged();
            return this;
        }

        public Builder clearRandomStart() {

            randomStart_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 27. Zero is skipped on output.
         */
        public int recommendable_;

        @Override
        public int getRecommendable() {
            return recommendable_;
        }

        public Builder setRecommendable(int value) {

            recommendable_ = value;
            onChanged();
            return this;
        }

        public Builder clearRecommendable() {

            recommendable_ = 0;
            onChanged();
            return this;
        }
        /**
         * Null until first written. After buildPartial this object is shared with the built
         * message and marked immutable.
         */
        public com.google.protobuf.MapField<
                String, Integer> materialRecommendPosition_;

        /**
         * Read-only access. It neither allocates nor calls onChanged, and a null field reads as an
         * empty map.
         */
        private com.google.protobuf.MapField<String, Integer>
        internalGetMaterialRecommendPosition() {
            if (materialRecommendPosition_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        MaterialRecommendPositionDefaults.defaultEntry);
            }
            return materialRecommendPosition_;
        }

        /**
         * onChanged runs even when the caller then changes nothing. The map field is created on
         * first need, and if buildPartial froze the current one, it is copied so the built
         * message's map stays unchanged.
         */
        private com.google.protobuf.MapField<String, Integer>
        internalGetMutableMaterialRecommendPosition() {
            onChanged();
            if (materialRecommendPosition_ == null) {
                materialRecommendPosition_ = com.google.protobuf.MapField.newMapField(
                        MaterialRecommendPositionDefaults.defaultEntry);
            }
            if (!materialRecommendPosition_.isMutable()) {
                materialRecommendPosition_ = materialRecommendPosition_.copy();
            }
            return materialRecommendPosition_;
        }

        @Override
        public int getMaterialRecommendPositionCount() {
            return internalGetMaterialRecommendPosition().getMap().size();
        }

        @Override
        public boolean containsMaterialRecommendPosition(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetMaterialRecommendPosition().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Integer> getMaterialRecommendPosition() {
            return getMaterialRecommendPositionMap();
        }

        @Override
        public Map<String, Integer> getMaterialRecommendPositionMap() {
            return internalGetMaterialRecommendPosition().getMap();
        }

        @Override
        public int getMaterialRecommendPositionOrDefault(
                String key,
                int defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, Integer> map =
                    internalGetMaterialRecommendPosition().getMap();
            // Checks containsKey before get, so a missing key returns defaultValue instead of
            // unboxing a null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public int getMaterialRecommendPositionOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, Integer> map =
                    internalGetMaterialRecommendPosition().getMap();
            // Throws IllegalArgumentException for a missing key.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Clears through the mutable accessor, so a map shared with a built message is copied
         * first and that message keeps its entries.
         */
        public Builder clearMaterialRecommendPosition() {
            internalGetMutableMaterialRecommendPosition().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * Rejects a null key. Removing a key that is not present leaves the map unchanged.
         */
        public Builder removeMaterialRecommendPosition(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            internalGetMutableMaterialRecommendPosition().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Deprecated direct access to the mutable map. Getting it already copies a frozen map, so
         * writes never reach a built message.
         */
        @Deprecated
        public Map<String, Integer> getMutableMaterialRecommendPosition() {
            return internalGetMutableMaterialRecommendPosition().getMutableMap();
        }

        /**
         * Overwrites any existing value. Example: put("x",1) then put("x",2) leaves "x" mapped to
         * 2.
         */
        public Builder putMaterialRecommendPosition(
                String key,
                int value) {
            if (key == null) {
                throw new NullPointerException();
            }

            internalGetMutableMaterialRecommendPosition().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * Copies every entry of values into the map; for keys that already exist, the values from
         * the argument win.
         */
        public Builder putAllMaterialRecommendPosition(
                Map<String, Integer> values) {
            internalGetMutableMaterialRecommendPosition().getMutableMap()
                    .putAll(values);
            return this;
        }
        /**
         * Field 29 builder list with ownership bit 0x40, copied on first edit.
         */
        public LazyStringList cardIDs_ = LazyStringArrayList.EMPTY;

        private void ensureCardIDsIsMutable() {
            if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                cardIDs_ = new LazyStringArrayList(cardIDs_);
                bitField0_ |= 0x00000040;
            }
        }

        @Override
        public ProtocolStringList
        getCardIDsList() {
            return cardIDs_.getUnmodifiableView();
        }

        @Override
        public int getCardIDsCount() {
            return cardIDs_.size();
        }

        @Override
        public String getCardIDs(int index) {
            return cardIDs_.get(index);
        }

        @Override
        public ByteString
        getCardIDsBytes(int index) {
            return cardIDs_.getByteString(index);
        }

        /**
         * Replaces one element after the null check, copying a shared list first.
         */
        public Builder setCardIDs(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCardIDsIsMutable();
            cardIDs_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addCardIDs(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCardIDsIsMutable();
            cardIDs_.add(value);
            onChanged();
            return this;
        }

        public Builder addAllCardIDs(
                Iterable<String> values) {
            ensureCardIDsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, cardIDs_);
            onChanged();
            return this;
        }

        /**
         * Resets to the empty constant and clears bit 0x40, leaving any shared list untouched.
         */
        public Builder clearCardIDs() {
            cardIDs_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 and appends the bytes as they are.
         */
        public Builder addCardIDsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureCardIDsIsMutable();
            cardIDs_.add(value);
            onChanged();
            return this;
        }

        /**
         * Field 30 builder storage with lazy String or ByteString form.
         */
        public Object extraThumbURL_ = "";

        @Override
        public String getExtraThumbURL() {
            Object ref = extraThumbURL_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                extraThumbURL_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getExtraThumbURLBytes() {
            Object ref = extraThumbURL_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                extraThumbURL_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setExtraThumbURL(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            extraThumbURL_ = value;
            onChanged();
            return this;
        }

        public Builder clearExtraThumbURL() {

            extraThumbURL_ = getDefaultInstance().getExtraThumbURL();
            onChanged();
            return this;
        }

        /**
         * Validates UTF-8 before storing the bytes form.
         */
        public Builder setExtraThumbURLBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            extraThumbURL_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the builder's unknown fields entirely; buildPartial passes them to the message
         * through the superclass constructor.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the builder's existing unknown fields; mergeFrom(stMetaCategory) uses this for
         * other's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared message with every field at its default. toBuilder and mergeFrom recognise it by
     * identity, and the sub-message getters of other messages return default instances like it.
     */
    public static final stMetaCategory DEFAULT_INSTANCE = new stMetaCategory();
    /**
     * Stateless parser: each call builds a new message with the private stream constructor, so one
     * PARSER can be shared across threads.
     */
    public static final com.google.protobuf.Parser<stMetaCategory>
            PARSER = new com.google.protobuf.AbstractParser<stMetaCategory>() {
        @Override
        public stMetaCategory parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stMetaCategory(input, extensionRegistry);
        }
    };

    /**
     * Returns the shared instance, not a copy.
     */
    public static stMetaCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same object as PARSER. The stream constructor uses it to parse nested categories in field 3.
     */
    public static com.google.protobuf.Parser<stMetaCategory> parser() {
        return PARSER;
    }

    /**
     * Instance-level access to PARSER, used by code that only holds a message and needs its type's
     * parser.
     */
    @Override
    public com.google.protobuf.Parser<stMetaCategory> getParserForType() {
        return PARSER;
    }

    /**
     * Instance-level access to the shared default, matching getDefaultInstance.
     */
    @Override
    public stMetaCategory getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
