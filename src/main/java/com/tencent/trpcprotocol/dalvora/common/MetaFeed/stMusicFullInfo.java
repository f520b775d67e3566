/*
 * Holds one music record as a protobuf message with fourteen fields: nine singular nested messages
 * (numbers 1–9), a repeated label list (10) and four int32 values (11–14). Bytes come in through
 * the static parseFrom overloads or PARSER, which run the private streaming constructor to fill
 * the fields tag by tag. writeTo and getSerializedSize emit the fields again in field-number
 * order, followed by any unknown fields kept from parsing. Built messages are read through
 * getters, and changes go through the nested Builder. The Builder holds each nested field either
 * as a plain value or in a lazily created field builder, and buildPartial copies that state into a
 * new message.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message value whose singular getters return the nested type's default instance, not null, when a
 * field is unset. Presence is tested with the hasX methods, which check the stored field for null;
 * the int fields have no presence and read 0 when absent.
 */
public final class stMusicFullInfo extends
        GeneratedMessageV3 implements
        stMusicFullInfoOrBuilder {
    public static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial, which assigns every field of the new object right after
     * this returns; the superclass constructor takes the builder's unknown fields.
     */
    private stMusicFullInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every singular message field null (unset) and every int at 0, but gives labelInfo_ an
     * empty immutable list so that size, iteration and writeTo work without null checks.
     */
    public stMusicFullInfo() {
        labelInfo_ = Collections.emptyList();
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively; the result is equivalent to
     * the default instance, with an empty label list and no fields set.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new stMusicFullInfo();
    }

    /**
     * Returns the set assembled at the end of parsing, so tags this class does not recognise
     * survive a parse and are written back out by writeTo.
     */
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Streaming parser behind PARSER: reads tags until end of input or an end-group tag and routes
     * each one either to a field or to the unknown-field set. The constructor either finishes with
     * a complete object or throws with the partial object attached.
     */
    private stMusicFullInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is required even when no extensions exist; a null registry fails here
        // before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that labelInfo_ has been swapped for a private growable ArrayList during
        // this parse, so the finally block knows to seal it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.readTag();
                // Worked values: field 1 sent length-delimited (wire type 2) gives (1 << 3) | 2 =
                // 10, and field 11 sent as a varint (wire type 0) gives (11 << 3) | 0 = 88. All
                // fourteen tags here are below 128 and so fit in one byte on the wire.
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal exit from the
                    // loop.
                    case 0:
                        done = true;
                        break;
                    // Field 1, album info. If the field appears more than once in the stream, the
                    // already-read value is turned into a builder and the new occurrence is merged
                    // into it instead of replacing it.
                    case 10: {
                        stAlbumInfo.Builder subBuilder = null;
                        if (albumInfo_ != null) {
                            subBuilder = albumInfo_.toBuilder();
                        }
                        // readMessage reads the varint length prefix and then parses exactly that
                        // many bytes with the nested type's parser.
                        albumInfo_ = input.readMessage(stAlbumInfo.parser(), extensionRegistry);
                        // Merge rule for a repeated occurrence: scalar fields set in the later
                        // copy overwrite earlier ones and repeated fields append. For example, two
                        // field-1 records each carrying half the album data end up combined in one
                        // stAlbumInfo.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(albumInfo_);
                            albumInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        stSingerInfo.Builder subBuilder = null;
                        if (singerInfo_ != null) {
                            subBuilder = singerInfo_.toBuilder();
                        }
                        singerInfo_ = input.readMessage(stSingerInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(singerInfo_);
                            singerInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 26: {
                        stSongInfo.Builder subBuilder = null;
                        if (songInfo_ != null) {
                            subBuilder = songInfo_.toBuilder();
                        }
                        songInfo_ = input.readMessage(stSongInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(songInfo_);
                            songInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 34: {
                        stLyricInfo.Builder subBuilder = null;
                        if (lyricInfo_ != null) {
                            subBuilder = lyricInfo_.toBuilder();
                        }
                        lyricInfo_ = input.readMessage(stLyricInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(lyricInfo_);
                            lyricInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 42: {
                        stConfInfo.Builder subBuilder = null;
                        if (confInfo_ != null) {
                            subBuilder = confInfo_.toBuilder();
                        }
                        confInfo_ = input.readMessage(stConfInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(confInfo_);
                            confInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 6 uses the same stLyricInfo parser as fields 4 and 7; the three are
                    // told apart only by field number, not by type.
                    case 50: {
                        stLyricInfo.Builder subBuilder = null;
                        if (subtitleInfo_ != null) {
                            subBuilder = subtitleInfo_.toBuilder();
                        }
                        subtitleInfo_ = input.readMessage(stLyricInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(subtitleInfo_);
                            subtitleInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 58: {
                        stLyricInfo.Builder subBuilder = null;
                        if (foreignlyric_ != null) {
                            subBuilder = foreignlyric_.toBuilder();
                        }
                        foreignlyric_ = input.readMessage(stLyricInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(foreignlyric_);
                            foreignlyric_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        // Field 8 follows the same read-then-merge rule as the other singular
                        // message fields, here for stMusicRecommendInfo.
                        stMusicRecommendInfo.Builder subBuilder = null;
                        if (recommendInfo_ != null) {
                            subBuilder = recommendInfo_.toBuilder();
                        }
                        recommendInfo_ = input.readMessage(stMusicRecommendInfo.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(recommendInfo_);
                            recommendInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 74: {
                        stUnplayableInfo.Builder subBuilder = null;
                        if (unplayableInfo_ != null) {
                            subBuilder = unplayableInfo_.toBuilder();
                        }
                        unplayableInfo_ = input.readMessage(stUnplayableInfo.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(unplayableInfo_);
                            unplayableInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 10 is repeated: each tag-82 record adds one stLabelInfo in stream
                    // order, and duplicates are kept as separate entries.
                    case 82: {
                        // The first occurrence replaces the empty list from the no-arg constructor
                        // with an ArrayList. Without this swap, add would throw
                        // UnsupportedOperationException, because Collections.emptyList cannot
                        // grow.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            labelInfo_ = new ArrayList<stLabelInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        labelInfo_.add(
                                input.readMessage(stLabelInfo.parser(), extensionRegistry));
                        break;
                    }
                    // Scalar fields do not merge: a later occurrence overwrites an earlier one.
                    // For example, two tag-88 records carrying 2 and then 5 leave musicType_ at 5.
                    case 88: {

                        musicType_ = input.readInt32();
                        break;
                    }
                    case 96: {

                        musicSrcType_ = input.readInt32();
                        break;
                    }
                    case 104: {

                        cacheUpdateTime_ = input.readInt32();
                        break;
                    }
                    case 112: {

                        state_ = input.readInt32();
                        break;
                    }
                    // Unrecognised tags are stored in unknownFields. parseUnknownField returns
                    // false for an end-group tag, which ends this message's loop just as tag 0
                    // does.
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
            // Attaching this half-filled object lets callers such as Builder.mergeFrom recover
            // whatever fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are rewrapped so that every parse error reaches the caller as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message exposes an unmodifiable
            // label list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                labelInfo_ = Collections.unmodifiableList(labelInfo_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor held by MetaFeedProto; hashCode mixes its hash in, and reflection-based
     * protobuf APIs use it to find fields by number.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return MetaFeedProto.musicFullInfoDescriptor;
    }

    /**
     * Binds the reflective field accessors for this class and its Builder on first use; later
     * calls return the already-initialised table.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return MetaFeedProto.musicFullInfoAccessorTable
                .ensureFieldAccessorsInitialized(
                        stMusicFullInfo.class, Builder.class);
    }

    /**
     * Field numbers 1 to 14 are used by writeTo and getSerializedSize and are mixed into hashCode;
     * each must match the number encoded in the parser's case labels.
     */
    public static final int ALBUMINFO_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; hasAlbumInfo, writeTo, getSerializedSize, equals and hashCode
     * all key off this null check.
     */
    public stAlbumInfo albumInfo_;
    @Override
    public boolean hasAlbumInfo() {
        return albumInfo_ != null;
    }
    @Override
    public stAlbumInfo getAlbumInfo() {
        // Substitutes the default instance for an absent field, so chained reads such as
        // getAlbumInfo().getX() need no null check.
        return albumInfo_ == null ? stAlbumInfo.getDefaultInstance() : albumInfo_;
    }
    /**
     * On a built message the message is its own read-only view, so the OrBuilder getter just
     * returns the same object.
     */
    @Override
    public stAlbumInfoOrBuilder getAlbumInfoOrBuilder() {
        return getAlbumInfo();
    }

    public static final int SINGERINFO_FIELD_NUMBER = 2;
    public stSingerInfo singerInfo_;
    @Override
    public boolean hasSingerInfo() {
        return singerInfo_ != null;
    }
    @Override
    public stSingerInfo getSingerInfo() {
        return singerInfo_ == null ? stSingerInfo.getDefaultInstance() : singerInfo_;
    }
    @Override
    public stSingerInfoOrBuilder getSingerInfoOrBuilder() {
        return getSingerInfo();
    }

    public static final int SONGINFO_FIELD_NUMBER = 3;
    public stSongInfo songInfo_;
    @Override
    public boolean hasSongInfo() {
        return songInfo_ != null;
    }
    @Override
    public stSongInfo getSongInfo() {
        return songInfo_ == null ? stSongInfo.getDefaultInstance() : songInfo_;
    }
    @Override
    public stSongInfoOrBuilder getSongInfoOrBuilder() {
        return getSongInfo();
    }

    public static final int LYRICINFO_FIELD_NUMBER = 4;
    public stLyricInfo lyricInfo_;
    @Override
    public boolean hasLyricInfo() {
        return lyricInfo_ != null;
    }
    @Override
    public stLyricInfo getLyricInfo() {
        return lyricInfo_ == null ? stLyricInfo.getDefaultInstance() : lyricInfo_;
    }
    @Override
    public stLyricInfoOrBuilder getLyricInfoOrBuilder() {
        return getLyricInfo();
    }

    public static final int CONFINFO_FIELD_NUMBER = 5;
    public stConfInfo confInfo_;
    @Override
    public boolean hasConfInfo() {
        return confInfo_ != null;
    }
    @Override
    public stConfInfo getConfInfo() {
        return confInfo_ == null ? stConfInfo.getDefaultInstance() : confInfo_;
    }
    @Override
    public stConfInfoOrBuilder getConfInfoOrBuilder() {
        return getConfInfo();
    }

    public static final int SUBTITLEINFO_FIELD_NUMBER = 6;
    /**
     * Same stLyricInfo type as lyricInfo_ and foreignlyric_, stored as a separate field with
     * number 6.
     */
    public stLyricInfo subtitleInfo_;
    @Override
    public boolean hasSubtitleInfo() {
        return subtitleInfo_ != null;
    }
    @Override
    public stLyricInfo getSubtitleInfo() {
        return subtitleInfo_ == null ? stLyricInfo.getDefaultInstance() : subtitleInfo_;
    }
    @Override
    public stLyricInfoOrBuilder getSubtitleInfoOrBuilder() {
        return getSubtitleInfo();
    }

    public static final int FOREIGNLYRIC_FIELD_NUMBER = 7;
    public stLyricInfo foreignlyric_;
    @Override
    public boolean hasForeignlyric() {
        return foreignlyric_ != null;
    }
    @Override
    public stLyricInfo getForeignlyric() {
        return foreignlyric_ == null ? stLyricInfo.getDefaultInstance() : foreignlyric_;
    }
    @Override
    public stLyricInfoOrBuilder getForeignlyricOrBuilder() {
        return getForeignlyric();
    }

    public static final int RECOMMENDINFO_FIELD_NUMBER = 8;
    public stMusicRecommendInfo recommendInfo_;
    @Override
    public boolean hasRecommendInfo() {
        return recommendInfo_ != null;
    }
    @Override
    public stMusicRecommendInfo getRecommendInfo() {
        return recommendInfo_ == null ? stMusicRecommendInfo.getDefaultInstance() : recommendInfo_;
    }
    @Override
    public stMusicRecommendInfoOrBuilder getRecommendInfoOrBuilder() {
        return getRecommendInfo();
    }

    public static final int UNPLAYABLEINFO_FIELD_NUMBER = 9;
    public stUnplayableInfo unplayableInfo_;
    @Override
    public boolean hasUnplayableInfo() {
        return unplayableInfo_ != null;
    }
    @Override
    public stUnplayableInfo getUnplayableInfo() {
        return unplayableInfo_ == null ? stUnplayableInfo.getDefaultInstance() : unplayableInfo_;
    }
    @Override
    public stUnplayableInfoOrBuilder getUnplayableInfoOrBuilder() {
        return getUnplayableInfo();
    }

    public static final int LABELINFO_FIELD_NUMBER = 10;
    /**
     * The no-arg constructor sets this to an empty list, and parsing or buildPartial replaces it.
     * getLabelInfoCount and writeTo call methods on it directly.
     */
    public List<stLabelInfo> labelInfo_;
    @Override
    public List<stLabelInfo> getLabelInfoList() {
        // Returns the stored list itself. After parsing or buildPartial it is an unmodifiable
        // wrapper (or the empty list), so callers cannot add to it through this getter.
        return labelInfo_;
    }
    @Override
    public List<? extends stLabelInfoOrBuilder>
    getLabelInfoOrBuilderList() {
        return labelInfo_;
    }
    @Override
    public int getLabelInfoCount() {
        return labelInfo_.size();
    }
    @Override
    public stLabelInfo getLabelInfo(int index) {
        // Delegates bounds checking to List.get: an index outside 0 to count-1 throws
        // IndexOutOfBoundsException.
        return labelInfo_.get(index);
    }
    @Override
    public stLabelInfoOrBuilder getLabelInfoOrBuilder(
            int index) {
        return labelInfo_.get(index);
    }

    public static final int MUSICTYPE_FIELD_NUMBER = 11;
    /**
     * A value of 0 is indistinguishable from absent: writeTo skips it, and parsing a message
     * without tag 88 leaves it at 0.
     */
    public int musicType_;
    @Override
    public int getMusicType() {
        return musicType_;
    }

    public static final int MUSICSRCTYPE_FIELD_NUMBER = 12;
    public int musicSrcType_;
    @Override
    public int getMusicSrcType() {
        return musicSrcType_;
    }

    public static final int CACHEUPDATETIME_FIELD_NUMBER = 13;
    public int cacheUpdateTime_;
    @Override
    public int getCacheUpdateTime() {
        return cacheUpdateTime_;
    }

    public static final int STATE_FIELD_NUMBER = 14;
    public int state_;
    @Override
    public int getState() {
        return state_;
    }

    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is checked, so the first call stores 1 and every call reports true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Emits fields in ascending field-number order and then the unknown fields. Absent singular
     * messages and zero-valued ints are skipped, so a fresh default message serialises to no bytes
     * apart from its unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (albumInfo_ != null) {
            output.writeMessage(1, getAlbumInfo());
        }
        if (singerInfo_ != null) {
            output.writeMessage(2, getSingerInfo());
        }
        if (songInfo_ != null) {
            output.writeMessage(3, getSongInfo());
        }
        if (lyricInfo_ != null) {
            output.writeMessage(4, getLyricInfo());
        }
        if (confInfo_ != null) {
            output.writeMessage(5, getConfInfo());
        }
        if (subtitleInfo_ != null) {
            output.writeMessage(6, getSubtitleInfo());
        }
        if (foreignlyric_ != null) {
            output.writeMessage(7, getForeignlyric());
        }
        if (recommendInfo_ != null) {
            output.writeMessage(8, getRecommendInfo());
        }
        if (unplayableInfo_ != null) {
            output.writeMessage(9, getUnplayableInfo());
        }
        // Writes one tag-10 record per label in list order; an empty list writes nothing.
        for (int i = 0; i < labelInfo_.size(); i++) {
            output.writeMessage(10, labelInfo_.get(i));
        }
        // Example: musicType_ = 3 writes the tag byte 88 and then the varint 3, two bytes in all.
        if (musicType_ != 0) {
            output.writeInt32(11, musicType_);
        }
        if (musicSrcType_ != 0) {
            output.writeInt32(12, musicSrcType_);
        }
        if (cacheUpdateTime_ != 0) {
            output.writeInt32(13, cacheUpdateTime_);
        }
        if (state_ != 0) {
            output.writeInt32(14, state_);
        }
        // Writing unknown fields last reproduces tags that the parser did not recognise, so a
        // parse-then-write round trip keeps them.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the byte length writeTo will produce, caching it in memoizedSize; -1 means not
     * computed yet.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (albumInfo_ != null) {
            // computeMessageSize adds the tag, the varint length prefix and the nested size. For
            // example, a 5-byte album record costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getAlbumInfo());
        }
        if (singerInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getSingerInfo());
        }
        if (songInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getSongInfo());
        }
        if (lyricInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getLyricInfo());
        }
        if (confInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getConfInfo());
        }
        if (subtitleInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getSubtitleInfo());
        }
        if (foreignlyric_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getForeignlyric());
        }
        if (recommendInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getRecommendInfo());
        }
        if (unplayableInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(9, getUnplayableInfo());
        }
        for (int i = 0; i < labelInfo_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(10, labelInfo_.get(i));
        }
        // Negative int32 values are sign-extended to 64 bits on the wire. For example, musicType_
        // = 1 costs 1 + 1 = 2 bytes, while -1 costs 1 + 10 = 11.
        if (musicType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, musicType_);
        }
        if (musicSrcType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, musicSrcType_);
        }
        if (cacheUpdateTime_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(13, cacheUpdateTime_);
        }
        if (state_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(14, state_);
        }
        size += unknownFields.getSerializedSize();
        // Cached after the first call; the result assumes the fields do not change after that
        // point.
        memoizedSize = size;
        return size;
    }

    /**
     * Value equality across all fourteen fields and the unknown fields. Any other kind of object
     * goes to GeneratedMessageV3's equality.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof stMusicFullInfo)) {
            return super.equals(obj);
        }
        stMusicFullInfo other = (stMusicFullInfo) obj;

        // Presence is compared before content, so a field set to its type's default instance does
        // not equal the same field left unset.
        if (hasAlbumInfo() != other.hasAlbumInfo()) {
            return false;
        }
        if (hasAlbumInfo()) {
            if (!getAlbumInfo()
                    .equals(other.getAlbumInfo())) {
                return false;
            }
        }
        if (hasSingerInfo() != other.hasSingerInfo()) {
            return false;
        }
        if (hasSingerInfo()) {
            if (!getSingerInfo()
                    .equals(other.getSingerInfo())) {
                return false;
            }
        }
        if (hasSongInfo() != other.hasSongInfo()) {
            return false;
        }
        if (hasSongInfo()) {
            if (!getSongInfo()
                    .equals(other.getSongInfo())) {
                return false;
            }
        }
        if (hasLyricInfo() != other.hasLyricInfo()) {
            return false;
        }
        if (hasLyricInfo()) {
            if (!getLyricInfo()
                    .equals(other.getLyricInfo())) {
                return false;
            }
        }
        if (hasConfInfo() != other.hasConfInfo()) {
            return false;
        }
        if (hasConfInfo()) {
            if (!getConfInfo()
                    .equals(other.getConfInfo())) {
                return false;
            }
        }
        if (hasSubtitleInfo() != other.hasSubtitleInfo()) {
            return false;
        }
        if (hasSubtitleInfo()) {
            if (!getSubtitleInfo()
                    .equals(other.getSubtitleInfo())) {
                return false;
            }
        }
        if (hasForeignlyric() != other.hasForeignlyric()) {
            return false;
        }
        if (hasForeignlyric()) {
            if (!getForeignlyric()
                    .equals(other.getForeignlyric())) {
                return false;
            }
        }
        if (hasRecommendInfo() != other.hasRecommendInfo()) {
            return false;
        }
        if (hasRecommendInfo()) {
            if (!getRecommendInfo()
                    .equals(other.getRecommendInfo())) {
                return false;
            }
        }
        if (hasUnplayableInfo() != other.hasUnplayableInfo()) {
            return false;
        }
        if (hasUnplayableInfo()) {
            if (!getUnplayableInfo()
                    .equals(other.getUnplayableInfo())) {
                return false;
            }
        }
        // List.equals compares element by element in order, so the same labels in a different
        // order make the messages unequal.
        if (!getLabelInfoList()
                .equals(other.getLabelInfoList())) {
            return false;
        }
        // The int fields have no presence flag, so they are compared by value only; an absent
        // field and an explicit 0 compare equal.
        if (getMusicType()
                != other.getMusicType()) {
            return false;
        }
        if (getMusicSrcType()
                != other.getMusicSrcType()) {
            return false;
        }
        if (getCacheUpdateTime()
                != other.getCacheUpdateTime()) {
            return false;
        }
        if (getState()
                != other.getState()) {
            return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in unrecognised
        // tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not computed; a hash that happens to come out as
     * 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present message field is mixed in as 37·hash + fieldNumber and then 53·hash +
        // valueHash, so the same value under a different field number gives a different hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAlbumInfo()) {
            hash = (37 * hash) + ALBUMINFO_FIELD_NUMBER;
            hash = (53 * hash) + getAlbumInfo().hashCode();
        }
        if (hasSingerInfo()) {
            hash = (37 * hash) + SINGERINFO_FIELD_NUMBER;
            hash = (53 * hash) + getSingerInfo().hashCode();
        }
        if (hasSongInfo()) {
            hash = (37 * hash) + SONGINFO_FIELD_NUMBER;
            hash = (53 * hash) + getSongInfo().hashCode();
        }
        if (hasLyricInfo()) {
            hash = (37 * hash) + LYRICINFO_FIELD_NUMBER;
            hash = (53 * hash) + getLyricInfo().hashCode();
        }
        if (hasConfInfo()) {
            hash = (37 * hash) + CONFINFO_FIELD_NUMBER;
            hash = (53 * hash) + getConfInfo().hashCode();
        }
        if (hasSubtitleInfo()) {
            hash = (37 * hash) + SUBTITLEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getSubtitleInfo().hashCode();
        }
        if (hasForeignlyric()) {
            hash = (37 * hash) + FOREIGNLYRIC_FIELD_NUMBER;
            hash = (53 * hash) + getForeignlyric().hashCode();
        }
        if (hasRecommendInfo()) {
            hash = (37 * hash) + RECOMMENDINFO_FIELD_NUMBER;
            hash = (53 * hash) + getRecommendInfo().hashCode();
        }
        if (hasUnplayableInfo()) {
            hash = (37 * hash) + UNPLAYABLEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getUnplayableInfo().hashCode();
        }
        // The label list is mixed in only when non-empty, which keeps the hash consistent with
        // equals treating every empty list alike.
        if (getLabelInfoCount() > 0) {
            hash = (37 * hash) + LABELINFO_FIELD_NUMBER;
            hash = (53 * hash) + getLabelInfoList().hashCode();
        }
        // The ints are mixed in even when 0, because equals also compares them without any
        // presence check.
        hash = (37 * hash) + MUSICTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getMusicType();
        hash = (37 * hash) + MUSICSRCTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getMusicSrcType();
        hash = (37 * hash) + CACHEUPDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + getCacheUpdateTime();
        hash = (37 * hash) + STATE_FIELD_NUMBER;
        hash = (53 * hash) + getState();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go through PARSER, which runs the streaming constructor and then
     * rejects an uninitialized result; for this type the initialization check always passes.
     */
    public static stMusicFullInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stMusicFullInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stMusicFullInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stMusicFullInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static stMusicFullInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static stMusicFullInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream forms read to the end of the stream and surface read failures as IOException
     * rather than wrapping them.
     */
    public static stMusicFullInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stMusicFullInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static stMusicFullInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static stMusicFullInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static stMusicFullInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static stMusicFullInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Equivalent to new Builder(): toBuilder spots the default instance and skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so set message fields, labels, non-zero ints and
     * unknown fields are copied in.
     */
    public static Builder newBuilder(stMusicFullInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Compares by identity with DEFAULT_INSTANCE; every other message is merged field by field
     * into a fresh Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified through onChanged when this builder is edited as a nested field of
     * another builder.
     */
    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of the message. Each singular message field is held either in a plain
     * field or, after its getXBuilder is called, inside a SingleFieldBuilderV3; the label list is
     * held either in labelInfo_ or in labelInfoBuilder_.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            stMusicFullInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MetaFeedProto.musicFullInfoDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MetaFeedProto.musicFullInfoAccessorTable
                    .ensureFieldAccessorsInitialized(
                            stMusicFullInfo.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * Only the label-list builder is created eagerly when alwaysUseFieldBuilders is set; the
         * singular field builders stay lazy either way.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getLabelInfoFieldBuilder();
            }
        }
        /**
         * Resets every field to its unset or zero state and returns this builder for chaining.
         */
        @Override
        public Builder clear() {
            super.clear();
            // Both branches null the plain value; the second also drops the field builder, so a
            // later getAlbumInfoBuilder starts from the default instance.
            if (albumInfoBuilder_ == null) {
                albumInfo_ = null;
            } else {
                albumInfo_ = null;
                albumInfoBuilder_ = null;
            }
            if (singerInfoBuilder_ == null) {
                singerInfo_ = null;
            } else {
                singerInfo_ = null;
                singerInfoBuilder_ = null;
            }
            if (songInfoBuilder_ == null) {
                songInfo_ = null;
            } else {
                songInfo_ = null;
                songInfoBuilder_ = null;
            }
            if (lyricInfoBuilder_ == null) {
                lyricInfo_ = null;
            } else {
                lyricInfo_ = null;
                lyricInfoBuilder_ = null;
            }
            if (confInfoBuilder_ == null) {
                confInfo_ = null;
            } else {
                confInfo_ = null;
                confInfoBuilder_ = null;
            }
            if (subtitleInfoBuilder_ == null) {
                subtitleInfo_ = null;
            } else {
                subtitleInfo_ = null;
                subtitleInfoBuilder_ = null;
            }
            if (foreignlyricBuilder_ == null) {
                foreignlyric_ = null;
            } else {
                foreignlyric_ = null;
                foreignlyricBuilder_ = null;
            }
            if (recommendInfoBuilder_ == null) {
                recommendInfo_ = null;
            } else {
                recommendInfo_ = null;
                recommendInfoBuilder_ = null;
            }
            if (unplayableInfoBuilder_ == null) {
                unplayableInfo_ = null;
            } else {
                unplayableInfo_ = null;
                unplayableInfoBuilder_ = null;
            }
            // Without a list builder, the list goes back to the shared empty list and the mutable
            // bit is cleared so the next add copies. With a list builder, the builder is emptied
            // in place.
            if (labelInfoBuilder_ == null) {
                labelInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                labelInfoBuilder_.clear();
            }
            musicType_ = 0;

            musicSrcType_ = 0;

            cacheUpdateTime_ = 0;

            state_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MetaFeedProto.musicFullInfoDescriptor;
        }

        @Override
        public stMusicFullInfo getDefaultInstanceForType() {
            return stMusicFullInfo.getDefaultInstance();
        }

        /**
         * Unlike buildPartial, this throws if the result fails isInitialized; with no checked
         * fields that never happens here, so both build the same object.
         */
        @Override
        public stMusicFullInfo build() {
            stMusicFullInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the current state into a new message. Message fields held in field builders are
         * built at this moment; plain values are handed over by reference.
         */
        @Override
        public stMusicFullInfo buildPartial() {
            stMusicFullInfo result = new stMusicFullInfo(this);
            if (albumInfoBuilder_ == null) {
                result.albumInfo_ = albumInfo_;
            } else {
                result.albumInfo_ = albumInfoBuilder_.build();
            }
            if (singerInfoBuilder_ == null) {
                result.singerInfo_ = singerInfo_;
            } else {
                result.singerInfo_ = singerInfoBuilder_.build();
            }
            if (songInfoBuilder_ == null) {
                result.songInfo_ = songInfo_;
            } else {
                result.songInfo_ = songInfoBuilder_.build();
            }
            if (lyricInfoBuilder_ == null) {
                result.lyricInfo_ = lyricInfo_;
            } else {
                result.lyricInfo_ = lyricInfoBuilder_.build();
            }
            if (confInfoBuilder_ == null) {
                result.confInfo_ = confInfo_;
            } else {
                result.confInfo_ = confInfoBuilder_.build();
            }
            if (subtitleInfoBuilder_ == null) {
                result.subtitleInfo_ = subtitleInfo_;
            } else {
                result.subtitleInfo_ = subtitleInfoBuilder_.build();
            }
            if (foreignlyricBuilder_ == null) {
                result.foreignlyric_ = foreignlyric_;
            } else {
                result.foreignlyric_ = foreignlyricBuilder_.build();
            }
            if (recommendInfoBuilder_ == null) {
                result.recommendInfo_ = recommendInfo_;
            } else {
                result.recommendInfo_ = recommendInfoBuilder_.build();
            }
            if (unplayableInfoBuilder_ == null) {
                result.unplayableInfo_ = unplayableInfo_;
            } else {
                result.unplayableInfo_ = unplayableInfoBuilder_.build();
            }
            // The builder's list is sealed and shared with the result, and bit 0x1 is cleared. A
            // later edit on this builder then copies the list first in ensureLabelInfoIsMutable,
            // so the built message is not changed afterwards.
            if (labelInfoBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    labelInfo_ = Collections.unmodifiableList(labelInfo_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.labelInfo_ = labelInfo_;
            } else {
                result.labelInfo_ = labelInfoBuilder_.build();
            }
            result.musicType_ = musicType_;
            result.musicSrcType_ = musicSrcType_;
            result.cacheUpdateTime_ = cacheUpdateTime_;
            result.state_ = state_;
            // Marks the builder clean, so the next change notifies any parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These reflection-based overrides only narrow the return type to Builder and defer to the
         * superclass, which locates fields through the accessor table.
         */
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
         * A message of this exact class takes the typed field-by-field merge below; any other
         * Message falls back to the superclass's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof stMusicFullInfo) {
                return mergeFrom((stMusicFullInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges by protobuf rules: set singular messages merge recursively, labels are appended,
         * non-zero ints overwrite and unknown fields are merged.
         */
        public Builder mergeFrom(stMusicFullInfo other) {
            // Identity check on the default instance: merging it changes nothing, so the work and
            // the onChanged notifications are skipped.
            if (other == stMusicFullInfo.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other are merged, so an unset field in other never clears a
            // value held here.
            if (other.hasAlbumInfo()) {
                mergeAlbumInfo(other.getAlbumInfo());
            }
            if (other.hasSingerInfo()) {
                mergeSingerInfo(other.getSingerInfo());
            }
            if (other.hasSongInfo()) {
                mergeSongInfo(other.getSongInfo());
            }
            if (other.hasLyricInfo()) {
                mergeLyricInfo(other.getLyricInfo());
            }
            if (other.hasConfInfo()) {
                mergeConfInfo(other.getConfInfo());
            }
            if (other.hasSubtitleInfo()) {
                mergeSubtitleInfo(other.getSubtitleInfo());
            }
            if (other.hasForeignlyric()) {
                mergeForeignlyric(other.getForeignlyric());
            }
            if (other.hasRecommendInfo()) {
                mergeRecommendInfo(other.getRecommendInfo());
            }
            if (other.hasUnplayableInfo()) {
                mergeUnplayableInfo(other.getUnplayableInfo());
            }
            if (labelInfoBuilder_ == null) {
                if (!other.labelInfo_.isEmpty()) {
                    // If this list is empty, the other message's list is adopted by reference and
                    // bit 0x1 is cleared, so the first later edit copies it instead of writing
                    // into other's list.
                    if (labelInfo_.isEmpty()) {
                        labelInfo_ = other.labelInfo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the list is made private first and then appended to. For
                        // example, two labels here plus three from other leave five, in that
                        // order.
                        ensureLabelInfoIsMutable();
                        labelInfo_.addAll(other.labelInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.labelInfo_.isEmpty()) {
                    // An empty list builder is discarded and the other message's list adopted by
                    // reference. The builder is recreated only if alwaysUseFieldBuilders is set.
                    if (labelInfoBuilder_.isEmpty()) {
                        labelInfoBuilder_.dispose();
                        labelInfoBuilder_ = null;
                        labelInfo_ = other.labelInfo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        labelInfoBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getLabelInfoFieldBuilder() : null;
                    } else {
                        labelInfoBuilder_.addAllMessages(other.labelInfo_);
                    }
                }
            }
            // A zero in other is treated as absent, so merging can raise or change an int here but
            // can never reset it to 0.
            if (other.getMusicType() != 0) {
                setMusicType(other.getMusicType());
            }
            if (other.getMusicSrcType() != 0) {
                setMusicSrcType(other.getMusicSrcType());
            }
            if (other.getCacheUpdateTime() != 0) {
                setCacheUpdateTime(other.getCacheUpdateTime());
            }
            if (other.getState() != 0) {
                setState(other.getState());
            }
            // The trailing onChanged notifies the parent even when only some of the branches above
            // changed anything.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No field is checked, so every call reports true.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the stream into a temporary message and merges it. On a parse error the partially
         * read fields are still merged in the finally block before the error is rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            stMusicFullInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage holds the object that the streaming constructor attached
                // before throwing, so the fields already read are not lost.
                parsedMessage = (stMusicFullInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when there is one, so
                // callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Only bit 0x1 is used: it is set while labelInfo_ is a private ArrayList this builder may
         * change in place, and clear while the list is shared or immutable.
         */
        public int bitField0_;

        /**
         * At most one of albumInfo_ and albumInfoBuilder_ carries the value:
         * getAlbumInfoFieldBuilder moves the value into the builder and nulls this field.
         */
        public stAlbumInfo albumInfo_;
        public SingleFieldBuilderV3<
                stAlbumInfo, stAlbumInfo.Builder, stAlbumInfoOrBuilder> albumInfoBuilder_;
        @Override
        public boolean hasAlbumInfo() {
            // Once a field builder exists the field counts as present, even if its message is
            // still the default instance.
            return albumInfoBuilder_ != null || albumInfo_ != null;
        }
        @Override
        public stAlbumInfo getAlbumInfo() {
            if (albumInfoBuilder_ == null) {
                return albumInfo_ == null ? stAlbumInfo.getDefaultInstance() : albumInfo_;
            } else {
                return albumInfoBuilder_.getMessage();
            }
        }
        /**
         * A null value is rejected only on the plain-field path; with a field builder, the null
         * goes to SingleFieldBuilderV3.setMessage.
         */
        public Builder setAlbumInfo(stAlbumInfo value) {
            if (albumInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                albumInfo_ = value;
                onChanged();
            } else {
                albumInfoBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * The given builder is built at call time, so later edits to builderForValue are not
         * reflected in this field.
         */
        public Builder setAlbumInfo(
                stAlbumInfo.Builder builderForValue) {
            if (albumInfoBuilder_ == null) {
                albumInfo_ = builderForValue.build();
                onChanged();
            } else {
                albumInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * If a value is already present, value is merged into a copy of it with
         * newBuilder(...).mergeFrom(...).buildPartial(); otherwise value is stored as it is.
         */
        public Builder mergeAlbumInfo(stAlbumInfo value) {
            if (albumInfoBuilder_ == null) {
                if (albumInfo_ != null) {
                    albumInfo_ =
                            stAlbumInfo.newBuilder(albumInfo_).mergeFrom(value).buildPartial();
                } else {
                    albumInfo_ = value;
                }
                onChanged();
            } else {
                albumInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Both paths leave the field absent; the second also discards the field builder along with
         * any edits made through it.
         */
        public Builder clearAlbumInfo() {
            if (albumInfoBuilder_ == null) {
                albumInfo_ = null;
                onChanged();
            } else {
                albumInfo_ = null;
                albumInfoBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches the field to builder mode and returns a live nested builder; edits through it
         * appear in the next buildPartial and notify this builder.
         */
        public stAlbumInfo.Builder getAlbumInfoBuilder() {

            onChanged();
            return getAlbumInfoFieldBuilder().getBuilder();
        }
        @Override
        public stAlbumInfoOrBuilder getAlbumInfoOrBuilder() {
            // In builder mode this returns the field builder's current message or nested builder
            // without building it, so reading costs no copy.
            if (albumInfoBuilder_ != null) {
                return albumInfoBuilder_.getMessageOrBuilder();
            } else {
                return albumInfo_ == null ?
                        stAlbumInfo.getDefaultInstance() : albumInfo_;
            }
        }
        /**
         * Seeds the field builder with getAlbumInfo(), which is the default instance when unset,
         * so the field reads as present from then on.
         */
        private SingleFieldBuilderV3<
                stAlbumInfo, stAlbumInfo.Builder, stAlbumInfoOrBuilder>
        getAlbumInfoFieldBuilder() {
            if (albumInfoBuilder_ == null) {
                albumInfoBuilder_ = new SingleFieldBuilderV3<
                        stAlbumInfo, stAlbumInfo.Builder, stAlbumInfoOrBuilder>(
                        getAlbumInfo(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain value keeps the invariant that only one of the two holders is
                // in use.
                albumInfo_ = null;
            }
            return albumInfoBuilder_;
        }

        /**
         * Singer info (field 2) uses the same plain-value or field-builder split as the album pair
         * above, with stSingerInfo as the nested type.
         */
        public stSingerInfo singerInfo_;
        public SingleFieldBuilderV3<
                stSingerInfo, stSingerInfo.Builder, stSingerInfoOrBuilder> singerInfoBuilder_;
        @Override
        public boolean hasSingerInfo() {
            return singerInfoBuilder_ != null || singerInfo_ != null;
        }
        @Override
        public stSingerInfo getSingerInfo() {
            if (singerInfoBuilder_ == null) {
                return singerInfo_ == null ? stSingerInfo.getDefaultInstance() : singerInfo_;
            } else {
                return singerInfoBuilder_.getMessage();
            }
        }
        public Builder setSingerInfo(stSingerInfo value) {
            if (singerInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                singerInfo_ = value;
                onChanged();
            } else {
                singerInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setSingerInfo(
                stSingerInfo.Builder builderForValue) {
            if (singerInfoBuilder_ == null) {
                singerInfo_ = builderForValue.build();
                onChanged();
            } else {
                singerInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeSingerInfo(stSingerInfo value) {
            if (singerInfoBuilder_ == null) {
                if (singerInfo_ != null) {
                    // Existing singer info is merged with the incoming value rather than replaced,
                    // so fields set only in the old value survive.
                    singerInfo_ =
                            stSingerInfo.newBuilder(singerInfo_).mergeFrom(value).buildPartial();
                } else {
                    singerInfo_ = value;
                }
                onChanged();
            } else {
                singerInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearSingerInfo() {
            if (singerInfoBuilder_ == null) {
                singerInfo_ = null;
                onChanged();
            } else {
                singerInfo_ = null;
                singerInfoBuilder_ = null;
            }

            return this;
        }
        public stSingerInfo.Builder getSingerInfoBuilder() {

            onChanged();
            return getSingerInfoFieldBuilder().getBuilder();
        }
        @Override
        public stSingerInfoOrBuilder getSingerInfoOrBuilder() {
            if (singerInfoBuilder_ != null) {
                return singerInfoBuilder_.getMessageOrBuilder();
            } else {
                return singerInfo_ == null ?
                        stSingerInfo.getDefaultInstance() : singerInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stSingerInfo, stSingerInfo.Builder, stSingerInfoOrBuilder>
        getSingerInfoFieldBuilder() {
            if (singerInfoBuilder_ == null) {
                singerInfoBuilder_ = new SingleFieldBuilderV3<
                        stSingerInfo, stSingerInfo.Builder, stSingerInfoOrBuilder>(
                        getSingerInfo(),
                        getParentForChildren(),
                        isClean());
                singerInfo_ = null;
            }
            return singerInfoBuilder_;
        }

        /**
         * Song info (field 3) is held either in songInfo_ or in songInfoBuilder_, never both after
         * getSongInfoFieldBuilder runs.
         */
        public stSongInfo songInfo_;
        public SingleFieldBuilderV3<
                stSongInfo, stSongInfo.Builder, stSongInfoOrBuilder> songInfoBuilder_;
        @Override
        public boolean hasSongInfo() {
            return songInfoBuilder_ != null || songInfo_ != null;
        }
        @Override
        public stSongInfo getSongInfo() {
            if (songInfoBuilder_ == null) {
                return songInfo_ == null ? stSongInfo.getDefaultInstance() : songInfo_;
            } else {
                return songInfoBuilder_.getMessage();
            }
        }
        public Builder setSongInfo(stSongInfo value) {
            if (songInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                songInfo_ = value;
                onChanged();
            } else {
                songInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setSongInfo(
                stSongInfo.Builder builderForValue) {
            if (songInfoBuilder_ == null) {
                songInfo_ = builderForValue.build();
                onChanged();
            } else {
                songInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeSongInfo(stSongInfo value) {
            if (songInfoBuilder_ == null) {
                if (songInfo_ != null) {
                    songInfo_ =
                            stSongInfo.newBuilder(songInfo_).mergeFrom(value).buildPartial();
                } else {
                    songInfo_ = value;
                }
                onChanged();
            } else {
                songInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearSongInfo() {
            if (songInfoBuilder_ == null) {
                songInfo_ = null;
                onChanged();
            } else {
                songInfo_ = null;
                songInfoBuilder_ = null;
            }

            return this;
        }
        public stSongInfo.Builder getSongInfoBuilder() {

            onChanged();
            return getSongInfoFieldBuilder().getBuilder();
        }
        @Override
        public stSongInfoOrBuilder getSongInfoOrBuilder() {
            if (songInfoBuilder_ != null) {
                return songInfoBuilder_.getMessageOrBuilder();
            } else {
                return songInfo_ == null ?
                        stSongInfo.getDefaultInstance() : songInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stSongInfo, stSongInfo.Builder, stSongInfoOrBuilder>
        getSongInfoFieldBuilder() {
            if (songInfoBuilder_ == null) {
                songInfoBuilder_ = new SingleFieldBuilderV3<
                        stSongInfo, stSongInfo.Builder, stSongInfoOrBuilder>(
                        getSongInfo(),
                        getParentForChildren(),
                        isClean());
                songInfo_ = null;
            }
            return songInfoBuilder_;
        }

        /**
         * Lyric info (field 4) is one of three stLyricInfo fields; the other two are subtitleInfo_
         * and foreignlyric_, and the three are stored independently.
         */
        public stLyricInfo lyricInfo_;
        public SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder> lyricInfoBuilder_;
        @Override
        public boolean hasLyricInfo() {
            return lyricInfoBuilder_ != null || lyricInfo_ != null;
        }
        @Override
        public stLyricInfo getLyricInfo() {
            if (lyricInfoBuilder_ == null) {
                return lyricInfo_ == null ? stLyricInfo.getDefaultInstance() : lyricInfo_;
            } else {
                return lyricInfoBuilder_.getMessage();
            }
        }
        public Builder setLyricInfo(stLyricInfo value) {
            if (lyricInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                lyricInfo_ = value;
                onChanged();
            } else {
                lyricInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setLyricInfo(
                stLyricInfo.Builder builderForValue) {
            if (lyricInfoBuilder_ == null) {
                lyricInfo_ = builderForValue.build();
                onChanged();
            } else {
                lyricInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeLyricInfo(stLyricInfo value) {
            if (lyricInfoBuilder_ == null) {
                // Combines the current lyric value with the incoming one through a temporary
                // builder, so fields set in value overwrite and its repeated fields append.
                if (lyricInfo_ != null) {
                    lyricInfo_ =
                            stLyricInfo.newBuilder(lyricInfo_).mergeFrom(value).buildPartial();
                } else {
                    lyricInfo_ = value;
                }
                onChanged();
            } else {
                lyricInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearLyricInfo() {
            if (lyricInfoBuilder_ == null) {
                lyricInfo_ = null;
                onChanged();
            } else {
                lyricInfo_ = null;
                lyricInfoBuilder_ = null;
            }

            return this;
        }
        public stLyricInfo.Builder getLyricInfoBuilder() {

            onChanged();
            return getLyricInfoFieldBuilder().getBuilder();
        }
        @Override
        public stLyricInfoOrBuilder getLyricInfoOrBuilder() {
            if (lyricInfoBuilder_ != null) {
                return lyricInfoBuilder_.getMessageOrBuilder();
            } else {
                return lyricInfo_ == null ?
                        stLyricInfo.getDefaultInstance() : lyricInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>
        getLyricInfoFieldBuilder() {
            if (lyricInfoBuilder_ == null) {
                lyricInfoBuilder_ = new SingleFieldBuilderV3<
                        stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>(
                        getLyricInfo(),
                        getParentForChildren(),
                        isClean());
                lyricInfo_ = null;
            }
            return lyricInfoBuilder_;
        }

        /**
         * Conf info (field 5) follows the same two-holder rule: the plain value is used until
         * getConfInfoBuilder or getConfInfoFieldBuilder moves it into confInfoBuilder_.
         */
        public stConfInfo confInfo_;
        public SingleFieldBuilderV3<
                stConfInfo, stConfInfo.Builder, stConfInfoOrBuilder> confInfoBuilder_;
        @Override
        public boolean hasConfInfo() {
            return confInfoBuilder_ != null || confInfo_ != null;
        }
        @Override
        public stConfInfo getConfInfo() {
            if (confInfoBuilder_ == null) {
                return confInfo_ == null ? stConfInfo.getDefaultInstance() : confInfo_;
            } else {
                return confInfoBuilder_.getMessage();
            }
        }
        public Builder setConfInfo(stConfInfo value) {
            if (confInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                confInfo_ = value;
                onChanged();
            } else {
                confInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setConfInfo(
                stConfInfo.Builder builderForValue) {
            if (confInfoBuilder_ == null) {
                confInfo_ = builderForValue.build();
                onChanged();
            } else {
                confInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeConfInfo(stConfInfo value) {
            if (confInfoBuilder_ == null) {
                if (confInfo_ != null) {
                    confInfo_ =
                            stConfInfo.newBuilder(confInfo_).mergeFrom(value).buildPartial();
                } else {
                    confInfo_ = value;
                }
                onChanged();
            } else {
                confInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * After clearing, hasConfInfo reports false on both paths, because both confInfo_ and
         * confInfoBuilder_ end up null.
         */
        public Builder clearConfInfo() {
            if (confInfoBuilder_ == null) {
                confInfo_ = null;
                onChanged();
            } else {
                confInfo_ = null;
                confInfoBuilder_ = null;
            }

            return this;
        }
        public stConfInfo.Builder getConfInfoBuilder() {

            onChanged();
            return getConfInfoFieldBuilder().getBuilder();
        }
        @Override
        public stConfInfoOrBuilder getConfInfoOrBuilder() {
            if (confInfoBuilder_ != null) {
                return confInfoBuilder_.getMessageOrBuilder();
            } else {
                return confInfo_ == null ?
                        stConfInfo.getDefaultInstance() : confInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stConfInfo, stConfInfo.Builder, stConfInfoOrBuilder>
        getConfInfoFieldBuilder() {
            if (confInfoBuilder_ == null) {
                confInfoBuilder_ = new SingleFieldBuilderV3<
                        stConfInfo, stConfInfo.Builder, stConfInfoOrBuilder>(
                        getConfInfo(),
                        getParentForChildren(),
                        isClean());
                confInfo_ = null;
            }
            return confInfoBuilder_;
        }

        /**
         * Subtitle info (field 6) stores an stLyricInfo separate from lyricInfo_, so editing one
         * leaves the other unchanged.
         */
        public stLyricInfo subtitleInfo_;
        public SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder> subtitleInfoBuilder_;
        @Override
        public boolean hasSubtitleInfo() {
            return subtitleInfoBuilder_ != null || subtitleInfo_ != null;
        }
        @Override
        public stLyricInfo getSubtitleInfo() {
            if (subtitleInfoBuilder_ == null) {
                return subtitleInfo_ == null ? stLyricInfo.getDefaultInstance() : subtitleInfo_;
            } else {
                return subtitleInfoBuilder_.getMessage();
            }
        }
        public Builder setSubtitleInfo(stLyricInfo value) {
            if (subtitleInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                subtitleInfo_ = value;
                onChanged();
            } else {
                subtitleInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setSubtitleInfo(
                stLyricInfo.Builder builderForValue) {
            if (subtitleInfoBuilder_ == null) {
                subtitleInfo_ = builderForValue.build();
                onChanged();
            } else {
                subtitleInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeSubtitleInfo(stLyricInfo value) {
            if (subtitleInfoBuilder_ == null) {
                if (subtitleInfo_ != null) {
                    subtitleInfo_ =
                            stLyricInfo.newBuilder(subtitleInfo_).mergeFrom(value).buildPartial();
                } else {
                    subtitleInfo_ = value;
                }
                onChanged();
            } else {
                subtitleInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearSubtitleInfo() {
            if (subtitleInfoBuilder_ == null) {
                subtitleInfo_ = null;
                onChanged();
            } else {
                subtitleInfo_ = null;
                subtitleInfoBuilder_ = null;
            }

            return this;
        }
        /**
         * Calling this makes hasSubtitleInfo true even if nothing is then set on the returned
         * builder, and buildPartial will include field 6.
         */
        public stLyricInfo.Builder getSubtitleInfoBuilder() {

            onChanged();
            return getSubtitleInfoFieldBuilder().getBuilder();
        }
        @Override
        public stLyricInfoOrBuilder getSubtitleInfoOrBuilder() {
            if (subtitleInfoBuilder_ != null) {
                return subtitleInfoBuilder_.getMessageOrBuilder();
            } else {
                return subtitleInfo_ == null ?
                        stLyricInfo.getDefaultInstance() : subtitleInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>
        getSubtitleInfoFieldBuilder() {
            if (subtitleInfoBuilder_ == null) {
                subtitleInfoBuilder_ = new SingleFieldBuilderV3<
                        stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>(
                        getSubtitleInfo(),
                        getParentForChildren(),
                        isClean());
                subtitleInfo_ = null;
            }
            return subtitleInfoBuilder_;
        }

        /**
         * Foreign lyric (field 7) is the third stLyricInfo field; writeTo emits it after subtitle
         * info, following the field-number order.
         */
        public stLyricInfo foreignlyric_;
        public SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder> foreignlyricBuilder_;
        @Override
        public boolean hasForeignlyric() {
            return foreignlyricBuilder_ != null || foreignlyric_ != null;
        }
        @Override
        public stLyricInfo getForeignlyric() {
            if (foreignlyricBuilder_ == null) {
                return foreignlyric_ == null ? stLyricInfo.getDefaultInstance() : foreignlyric_;
            } else {
                return foreignlyricBuilder_.getMessage();
            }
        }
        public Builder setForeignlyric(stLyricInfo value) {
            if (foreignlyricBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                foreignlyric_ = value;
                onChanged();
            } else {
                foreignlyricBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setForeignlyric(
                stLyricInfo.Builder builderForValue) {
            if (foreignlyricBuilder_ == null) {
                foreignlyric_ = builderForValue.build();
                onChanged();
            } else {
                foreignlyricBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * When no value is present the incoming message is stored by reference, without a copy or
         * merge.
         */
        public Builder mergeForeignlyric(stLyricInfo value) {
            if (foreignlyricBuilder_ == null) {
                if (foreignlyric_ != null) {
                    foreignlyric_ =
                            stLyricInfo.newBuilder(foreignlyric_).mergeFrom(value).buildPartial();
                } else {
                    foreignlyric_ = value;
                }
                onChanged();
            } else {
                foreignlyricBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearForeignlyric() {
            if (foreignlyricBuilder_ == null) {
                foreignlyric_ = null;
                onChanged();
            } else {
                foreignlyric_ = null;
                foreignlyricBuilder_ = null;
            }

            return this;
        }
        public stLyricInfo.Builder getForeignlyricBuilder() {

            onChanged();
            return getForeignlyricFieldBuilder().getBuilder();
        }
        @Override
        public stLyricInfoOrBuilder getForeignlyricOrBuilder() {
            if (foreignlyricBuilder_ != null) {
                return foreignlyricBuilder_.getMessageOrBuilder();
            } else {
                return foreignlyric_ == null ?
                        stLyricInfo.getDefaultInstance() : foreignlyric_;
            }
        }
        private SingleFieldBuilderV3<
                stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>
        getForeignlyricFieldBuilder() {
            if (foreignlyricBuilder_ == null) {
                foreignlyricBuilder_ = new SingleFieldBuilderV3<
                        stLyricInfo, stLyricInfo.Builder, stLyricInfoOrBuilder>(
                        getForeignlyric(),
                        getParentForChildren(),
                        isClean());
                foreignlyric_ = null;
            }
            return foreignlyricBuilder_;
        }

        /**
         * Recommend info (field 8) holds an stMusicRecommendInfo through the same plain-value or
         * field-builder pair.
         */
        public stMusicRecommendInfo recommendInfo_;
        public SingleFieldBuilderV3<
                stMusicRecommendInfo, stMusicRecommendInfo.Builder, stMusicRecommendInfoOrBuilder> recommendInfoBuilder_;
        @Override
        public boolean hasRecommendInfo() {
            return recommendInfoBuilder_ != null || recommendInfo_ != null;
        }
        @Override
        public stMusicRecommendInfo getRecommendInfo() {
            if (recommendInfoBuilder_ == null) {
                return recommendInfo_ == null ? stMusicRecommendInfo.getDefaultInstance() : recommendInfo_;
            } else {
                return recommendInfoBuilder_.getMessage();
            }
        }
        public Builder setRecommendInfo(stMusicRecommendInfo value) {
            if (recommendInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                recommendInfo_ = value;
                onChanged();
            } else {
                recommendInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setRecommendInfo(
                stMusicRecommendInfo.Builder builderForValue) {
            if (recommendInfoBuilder_ == null) {
                recommendInfo_ = builderForValue.build();
                onChanged();
            } else {
                recommendInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Merging into an existing recommend value builds a new combined object, so the earlier
         * message object is left unchanged.
         */
        public Builder mergeRecommendInfo(stMusicRecommendInfo value) {
            if (recommendInfoBuilder_ == null) {
                if (recommendInfo_ != null) {
                    recommendInfo_ =
                            stMusicRecommendInfo.newBuilder(recommendInfo_).mergeFrom(value).buildPartial();
                } else {
                    recommendInfo_ = value;
                }
                onChanged();
            } else {
                recommendInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearRecommendInfo() {
            if (recommendInfoBuilder_ == null) {
                recommendInfo_ = null;
                onChanged();
            } else {
                recommendInfo_ = null;
                recommendInfoBuilder_ = null;
            }

            return this;
        }
        public stMusicRecommendInfo.Builder getRecommendInfoBuilder() {

            onChanged();
            return getRecommendInfoFieldBuilder().getBuilder();
        }
        @Override
        public stMusicRecommendInfoOrBuilder getRecommendInfoOrBuilder() {
            if (recommendInfoBuilder_ != null) {
                return recommendInfoBuilder_.getMessageOrBuilder();
            } else {
                return recommendInfo_ == null ?
                        stMusicRecommendInfo.getDefaultInstance() : recommendInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stMusicRecommendInfo, stMusicRecommendInfo.Builder, stMusicRecommendInfoOrBuilder>
        getRecommendInfoFieldBuilder() {
            if (recommendInfoBuilder_ == null) {
                recommendInfoBuilder_ = new SingleFieldBuilderV3<
                        stMusicRecommendInfo, stMusicRecommendInfo.Builder, stMusicRecommendInfoOrBuilder>(
                        getRecommendInfo(),
                        getParentForChildren(),
                        isClean());
                recommendInfo_ = null;
            }
            return recommendInfoBuilder_;
        }

        /**
         * Unplayable info (field 9) is the last singular message field and uses the same
         * two-holder arrangement as the others.
         */
        public stUnplayableInfo unplayableInfo_;
        public SingleFieldBuilderV3<
                stUnplayableInfo, stUnplayableInfo.Builder, stUnplayableInfoOrBuilder> unplayableInfoBuilder_;
        @Override
        public boolean hasUnplayableInfo() {
            return unplayableInfoBuilder_ != null || unplayableInfo_ != null;
        }
        @Override
        public stUnplayableInfo getUnplayableInfo() {
            if (unplayableInfoBuilder_ == null) {
                return unplayableInfo_ == null ? stUnplayableInfo.getDefaultInstance() : unplayableInfo_;
            } else {
                return unplayableInfoBuilder_.getMessage();
            }
        }
        public Builder setUnplayableInfo(stUnplayableInfo value) {
            if (unplayableInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                unplayableInfo_ = value;
                onChanged();
            } else {
                unplayableInfoBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setUnplayableInfo(
                stUnplayableInfo.Builder builderForValue) {
            if (unplayableInfoBuilder_ == null) {
                unplayableInfo_ = builderForValue.build();
                onChanged();
            } else {
                unplayableInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        public Builder mergeUnplayableInfo(stUnplayableInfo value) {
            if (unplayableInfoBuilder_ == null) {
                if (unplayableInfo_ != null) {
                    unplayableInfo_ =
                            stUnplayableInfo.newBuilder(unplayableInfo_).mergeFrom(value).buildPartial();
                } else {
                    unplayableInfo_ = value;
                }
                onChanged();
            } else {
                unplayableInfoBuilder_.mergeFrom(value);
            }

            return this;
        }
        public Builder clearUnplayableInfo() {
            if (unplayableInfoBuilder_ == null) {
                unplayableInfo_ = null;
                onChanged();
            } else {
                unplayableInfo_ = null;
                unplayableInfoBuilder_ = null;
            }

            return this;
        }
        public stUnplayableInfo.Builder getUnplayableInfoBuilder() {

            onChanged();
            return getUnplayableInfoFieldBuilder().getBuilder();
        }
        @Override
        public stUnplayableInfoOrBuilder getUnplayableInfoOrBuilder() {
            if (unplayableInfoBuilder_ != null) {
                return unplayableInfoBuilder_.getMessageOrBuilder();
            } else {
                return unplayableInfo_ == null ?
                        stUnplayableInfo.getDefaultInstance() : unplayableInfo_;
            }
        }
        private SingleFieldBuilderV3<
                stUnplayableInfo, stUnplayableInfo.Builder, stUnplayableInfoOrBuilder>
        getUnplayableInfoFieldBuilder() {
            // Created lazily on first need, seeded with the current value or the default instance,
            // then owns the field until clear.
            if (unplayableInfoBuilder_ == null) {
                unplayableInfoBuilder_ = new SingleFieldBuilderV3<
                        stUnplayableInfo, stUnplayableInfo.Builder, stUnplayableInfoOrBuilder>(
                        getUnplayableInfo(),
                        getParentForChildren(),
                        isClean());
                unplayableInfo_ = null;
            }
            return unplayableInfoBuilder_;
        }

        /**
         * Starts as the shared immutable empty list; the mutable bit tells whether it has been
         * replaced by a private ArrayList.
         */
        public List<stLabelInfo> labelInfo_ =
                Collections.emptyList();
        /**
         * Copy-on-write: the first edit after the list was shared (from emptyList, buildPartial or
         * a merged message) copies it into a new ArrayList. For example, after buildPartial a call
         * to addLabelInfo copies the two shared entries and then adds a third to the copy.
         */
        private void ensureLabelInfoIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                labelInfo_ = new ArrayList<stLabelInfo>(labelInfo_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once created, this owns the labels and labelInfo_ is null; every list method branches on
         * whether it exists.
         */
        public RepeatedFieldBuilderV3<
                stLabelInfo, stLabelInfo.Builder, stLabelInfoOrBuilder> labelInfoBuilder_;

        /**
         * Wraps the list in a read-only view, so callers must go through the add, set and remove
         * methods, which keep the mutable bit correct.
         */
        @Override
        public List<stLabelInfo> getLabelInfoList() {
            if (labelInfoBuilder_ == null) {
                return java.util.Collections.unmodifiableList(labelInfo_);
            } else {
                return labelInfoBuilder_.getMessageList();
            }
        }
        @Override
        public int getLabelInfoCount() {
            if (labelInfoBuilder_ == null) {
                return labelInfo_.size();
            } else {
                return labelInfoBuilder_.getCount();
            }
        }
        @Override
        public stLabelInfo getLabelInfo(int index) {
            if (labelInfoBuilder_ == null) {
                return labelInfo_.get(index);
            } else {
                return labelInfoBuilder_.getMessage(index);
            }
        }
        /**
         * Replaces the element at index; an index outside 0 to count-1 throws from ArrayList.set
         * after the list has been made private.
         */
        public Builder setLabelInfo(
                int index, stLabelInfo value) {
            if (labelInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLabelInfoIsMutable();
                labelInfo_.set(index, value);
                onChanged();
            } else {
                labelInfoBuilder_.setMessage(index, value);
            }
            return this;
        }
        public Builder setLabelInfo(
                int index, stLabelInfo.Builder builderForValue) {
            if (labelInfoBuilder_ == null) {
                ensureLabelInfoIsMutable();
                labelInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                labelInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends one label to the end; a null value is rejected on the plain-list path before the
         * list is copied.
         */
        public Builder addLabelInfo(stLabelInfo value) {
            if (labelInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLabelInfoIsMutable();
                labelInfo_.add(value);
                onChanged();
            } else {
                labelInfoBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * Inserts at index and shifts later labels right. For example, adding at 0 to a list of
         * two leaves the new label first and three in total.
         */
        public Builder addLabelInfo(
                int index, stLabelInfo value) {
            if (labelInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLabelInfoIsMutable();
                labelInfo_.add(index, value);
                onChanged();
            } else {
                labelInfoBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * Builds the given builder at call time and appends the resulting message; later edits to
         * builderForValue are not seen.
         */
        public Builder addLabelInfo(
                stLabelInfo.Builder builderForValue) {
            if (labelInfoBuilder_ == null) {
                ensureLabelInfoIsMutable();
                labelInfo_.add(builderForValue.build());
                onChanged();
            } else {
                labelInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addLabelInfo(
                int index, stLabelInfo.Builder builderForValue) {
            if (labelInfoBuilder_ == null) {
                ensureLabelInfoIsMutable();
                labelInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                labelInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends every element of values in iteration order through
         * AbstractMessageLite.Builder.addAll, after making the list private.
         */
        public Builder addAllLabelInfo(
                Iterable<? extends stLabelInfo> values) {
            if (labelInfoBuilder_ == null) {
                ensureLabelInfoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, labelInfo_);
                onChanged();
            } else {
                labelInfoBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * Returns the plain-list path to the shared empty list and clears the mutable bit, so no
         * copy is held until the next edit.
         */
        public Builder clearLabelInfo() {
            if (labelInfoBuilder_ == null) {
                labelInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                labelInfoBuilder_.clear();
            }
            return this;
        }
        /**
         * Removes one label and shifts later ones left; the list is made private first so a list
         * shared with a built message is not modified.
         */
        public Builder removeLabelInfo(int index) {
            if (labelInfoBuilder_ == null) {
                ensureLabelInfoIsMutable();
                labelInfo_.remove(index);
                onChanged();
            } else {
                labelInfoBuilder_.remove(index);
            }
            return this;
        }
        /**
         * Switches the list into builder mode, moving every label into labelInfoBuilder_, and
         * returns a live builder for the element at index.
         */
        public stLabelInfo.Builder getLabelInfoBuilder(
                int index) {
            return getLabelInfoFieldBuilder().getBuilder(index);
        }
        @Override
        public stLabelInfoOrBuilder getLabelInfoOrBuilder(
                int index) {
            if (labelInfoBuilder_ == null) {
                // Without a list builder the stored message itself serves as the read-only view.
                return labelInfo_.get(index);  } else {
                return labelInfoBuilder_.getMessageOrBuilder(index);
            }
        }
        @Override
        public List<? extends stLabelInfoOrBuilder>
        getLabelInfoOrBuilderList() {
            if (labelInfoBuilder_ != null) {
                return labelInfoBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(labelInfo_);
            }
        }
        /**
         * Appends a new default stLabelInfo and returns its builder; the entry is counted
         * immediately, even before any of its fields are set.
         */
        public stLabelInfo.Builder addLabelInfoBuilder() {
            return getLabelInfoFieldBuilder().addBuilder(
                    stLabelInfo.getDefaultInstance());
        }
        public stLabelInfo.Builder addLabelInfoBuilder(
                int index) {
            return getLabelInfoFieldBuilder().addBuilder(
                    index, stLabelInfo.getDefaultInstance());
        }
        public List<stLabelInfo.Builder>
        getLabelInfoBuilderList() {
            return getLabelInfoFieldBuilder().getBuilderList();
        }
        /**
         * Passes the current list and whether it is privately owned, so the repeated builder knows
         * whether it may change the list in place or must copy it first.
         */
        private RepeatedFieldBuilderV3<
                stLabelInfo, stLabelInfo.Builder, stLabelInfoOrBuilder>
        getLabelInfoFieldBuilder() {
            if (labelInfoBuilder_ == null) {
                labelInfoBuilder_ = new RepeatedFieldBuilderV3<
                        stLabelInfo, stLabelInfo.Builder, stLabelInfoOrBuilder>(
                        labelInfo_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling labelInfo_ keeps only one holder active; the plain-list branches
                // elsewhere are skipped from now on.
                labelInfo_ = null;
            }
            return labelInfoBuilder_;
        }

        /**
         * Builder copy of field 11. Any int is accepted, and 0 behaves like an absent field once
         * built and serialised.
         */
        public int musicType_ ;
        @Override
        public int getMusicType() {
            return musicType_;
        }
        /**
         * Setting 0 has the same effect as clearMusicType for serialisation, because writeTo skips
         * zero-valued ints.
         */
        public Builder setMusicType(int value) {

            musicType_ = value;
            onChanged();
            return this;
        }
        public Builder clearMusicType() {

            musicType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 12, handled like musicType_: a plain int with no presence flag.
         */
        public int musicSrcType_ ;
        @Override
        public int getMusicSrcType() {
            return musicSrcType_;
        }
        public Builder setMusicSrcType(int value) {

            musicSrcType_ = value;
            onChanged();
            return this;
        }
        public Builder clearMusicSrcType() {

            musicSrcType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 13, an int32 that takes 10 bytes on the wire when negative and is
         * omitted when 0.
         */
        public int cacheUpdateTime_ ;
        @Override
        public int getCacheUpdateTime() {
            return cacheUpdateTime_;
        }
        public Builder setCacheUpdateTime(int value) {

            cacheUpdateTime_ = value;
            onChanged();
            return this;
        }
        public Builder clearCacheUpdateTime() {

            cacheUpdateTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 14, copied into the message by buildPartial and overwritten by
         * mergeFrom only when the source value is non-zero.
         */
        public int state_ ;
        @Override
        public int getState() {
            return state_;
        }
        public Builder setState(int value) {

            state_ = value;
            onChanged();
            return this;
        }
        public Builder clearState() {

            state_ = 0;
            onChanged();
            return this;
        }
        /**
         * Replaces the whole unknown-field set, whereas mergeUnknownFields below combines the new
         * set with the existing one.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message created once at class load; toBuilder and mergeFrom compare against it
     * by identity to take their shortcuts.
     */
    public static final stMusicFullInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new stMusicFullInfo();
    }
    public static stMusicFullInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Stateless parser shared by every parseFrom overload; parsePartialFrom runs the streaming
     * constructor, and a failure carries the partial object through the exception.
     */
    public static final Parser<stMusicFullInfo>
            PARSER = new AbstractParser<stMusicFullInfo>() {
        @Override
        public stMusicFullInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new stMusicFullInfo(input, extensionRegistry);
        }
    };
    /**
     * Returns the same PARSER instance that the static parseFrom methods use, for callers that
     * need a Parser object.
     */
    public static Parser<stMusicFullInfo> parser() {
        return PARSER;
    }
    @Override
    public Parser<stMusicFullInfo> getParserForType() {
        return PARSER;
    }
    /**
     * Returns the shared DEFAULT_INSTANCE, the same object getDefaultInstance returns, so identity
     * checks against it hold.
     */
    @Override
    public stMusicFullInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
