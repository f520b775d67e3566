/*
 * Holds one search response message with fourteen numbered fields: two result codes, a text
 * message, three paging counters, a keyword, a finished flag, three lists of nested messages, a
 * list of strings, attach info and a search id. It converts that message to and from the protobuf
 * wire format. Incoming bytes go through the static parse methods, all of which route to PARSER
 * and then the stream-reading constructor. Outgoing bytes come from writeTo, whose length
 * getSerializedSize computes and memoizes. The nested Builder gathers values and buildPartial
 * copies them into a new message, freezing each list it hands over. String fields keep either a
 * String or a UTF-8 ByteString and switch lazily to whichever form was last requested.
 */
package com.tencent.trpcprotocol.dalvora.common.Interface;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfoOrBuilder;

import dalvora.common.api.InterfaceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message type itself. Apart from cached string forms and memoized size, hash and initialized
 * state, the shown methods do not change an instance after its constructor returns; all edits go
 * through Builder.
 */
public final class stWSSearchMusicRsp extends GeneratedMessageV3 implements stWSSearchMusicRspOrBuilder {
  public static final long serialVersionUID = 0L;
  /**
   * Shared empty message with every scalar at zero, every string empty and every list empty.
   * newBuilder, toBuilder and mergeFrom compare against this exact reference to skip needless
   * work.
   */
  public static final stWSSearchMusicRsp DEFAULT_INSTANCE = new stWSSearchMusicRsp();

  /**
   * Single parser used by every static parseFrom overload and by Builder.mergeFrom.
   * parsePartialFrom runs the stream constructor, so a message missing fields is still returned
   * rather than rejected.
   */
  public static final Parser<stWSSearchMusicRsp> PARSER =
      new AbstractParser<stWSSearchMusicRsp>() {
        @Override
        public stWSSearchMusicRsp parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // A failure inside the constructor surfaces as InvalidProtocolBufferException carrying
          // whatever was parsed so far as the unfinished message.
          return new stWSSearchMusicRsp(input, extensionRegistry);
        }
      };
  /**
   * Field numbers from the schema, used by hashCode to mix in field identity and matching the
   * numbers passed to the output stream in writeTo. Each wire tag read in the constructor is the
   * field number shifted left by three, ORed with the wire type.
   */
  public static final int SEARCHID_FIELD_NUMBER = 14;
  public static final int VECTOPRCMD_FIELD_NUMBER = 12;
  public static final int VECABOUT_FIELD_NUMBER = 11;
  public static final int VECMUSIC_FIELD_NUMBER = 10;
  public static final int IISFINISHED_FIELD_NUMBER = 9;
  public static final int STRKEYWORD_FIELD_NUMBER = 8;
  public static final int ITOTALNUM_FIELD_NUMBER = 7;
  public static final int ICURPAGE_FIELD_NUMBER = 6;
  public static final int ICURNUM_FIELD_NUMBER = 5;
  public static final int STRMSG_FIELD_NUMBER = 4;
  public static final int ISUBRET_FIELD_NUMBER = 3;
  public static final int VECMATMUSIC_FIELD_NUMBER = 13;
  public static final int IRET_FIELD_NUMBER = 2;
  public static final int ATTACH_INFO_FIELD_NUMBER = 1;
  /** <code>string searchId = 14;</code> */
  public volatile Object searchId_;
  /**
   * Holds either Collections.emptyList or, after parsing or building, an unmodifiable list, so
   * callers of the list getters cannot change it.
   */
  public List<stMusicFullInfo> vecTopRcmd_;
  public List<stMusicFullInfo> vecMusic_;

  /**
   * Cached answer for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized = -1;

  /** <code>repeated string vecAbout = 11;</code> */
  public LazyStringList vecAbout_;

  /** <code>int32 iIsFinished = 9;</code> */
  public int iIsFinished_;
  /** <code>string strKeyword = 8;</code> */
  public volatile Object strKeyword_;
  /**
   * int32 iTotalNum = 7, decoded as a varint and written only when nonzero.
   */
  public int iTotalNum_;

  /** <code>int32 iCurPage = 6;</code> */
  public int iCurPage_;

  /** <code>int32 iCurNum = 5;</code> */
  public int iCurNum_;

  /** <code>int32 iSubRet = 3;</code> */
  public int iSubRet_;

  /**
   * Elements of repeated field 13, each parsed with the nested message type's own parser;
   * unmodifiable once the constructor or buildPartial has finished.
   */
  public List<stMetaMaterial> vecMatMusic_;

  /** <code>int32 iRet = 2;</code> */
  public int iRet_;

  /** <code>string strMsg = 4;</code> */
  public volatile Object strMsg_;

  /** <code>string attach_info = 1;</code> */
  public volatile Object attachInfo_;

  // Use stWSSearchMusicRsp.newBuilder() to construct.
  private stWSSearchMusicRsp(GeneratedMessageV3.Builder<?> builder) {
    // Used only by Builder.buildPartial, which fills every field right after this call; the
    // superclass takes the builder's unknown fields.
    super(builder);
  }

  /**
   * Sets every string to empty and every list to a shared empty list, so no getter ever sees null.
   * The scalar fields keep Java's zero default.
   */
  public stWSSearchMusicRsp() {
    attachInfo_ = "";
    strMsg_ = "";
    strKeyword_ = "";
    vecMusic_ = Collections.emptyList();
    vecAbout_ = LazyStringArrayList.EMPTY;
    vecTopRcmd_ = Collections.emptyList();
    vecMatMusic_ = Collections.emptyList();
    searchId_ = "";
  }

  /**
   * Reads tag after tag until the stream ends, filling fields as it goes. A scalar field that
   * appears twice keeps the last value, while repeated fields append in arrival order.
   */
  private stWSSearchMusicRsp(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-argument constructor first, so any field absent from the input keeps its empty
    // or zero default.
    this();
    // The registry is required even though this message declares no extensions; passing null fails
    // here before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // One bit per repeated field (0x1 vecMusic, 0x2 vecAbout, 0x4 vecTopRcmd, 0x8 vecMatMusic)
    // records whether a fresh mutable list has been allocated. The shared empty default is then
    // replaced only once, on the first element.
    int mutable_bitField0_ = 0;
    // Collects fields whose tags this message does not know, so they survive a parse then write
    // round trip.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Each iteration consumes one field. The loop ends on tag 0, the end of input, or when
      // parseUnknownField reports a group end tag.
      while (!done) {
        // readTag returns 0 at end of input, which the first case turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          // End of input: leave the loop normally.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
          // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
          case 10: {
            String s = input.readStringRequireUtf8();

            attachInfo_ = s;
            break;
          }
          // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint read as int32; tags 24, 40,
          // 48, 56 and 72 follow the same pattern for fields 3, 5, 6, 7 and 9.
          case 16: {

            iRet_ = input.readInt32();
            break;
          }
          case 24: {

            iSubRet_ = input.readInt32();
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            strMsg_ = s;
            break;
          }
          case 40: {

            iCurNum_ = input.readInt32();
            break;
          }
          case 48: {

            iCurPage_ = input.readInt32();
            break;
          }
          case 56: {

            iTotalNum_ = input.readInt32();
            break;
          }
          case 66: {
            String s = input.readStringRequireUtf8();

            strKeyword_ = s;
            break;
          }
          case 72: {

            iIsFinished_ = input.readInt32();
            break;
          }
          // Tag 82 is field 10 (10 << 3 | 2), one embedded message per occurrence; each occurrence
          // adds one list element.
          case 82: {
            // First element of this field: replace the shared immutable empty list with an
            // ArrayList, since adding to Collections.emptyList would throw.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              vecMusic_ = new ArrayList<stMusicFullInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            vecMusic_.add(
                input.readMessage(stMusicFullInfo.parser(), extensionRegistry));
            break;
          }
          // Tag 90 is field 11 (11 << 3 | 2), one UTF-8 string per occurrence. The string is read
          // before the list is allocated, so a bad string leaves the list untouched.
          case 90: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              vecAbout_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            // LazyStringArrayList stores the string here; getRaw later hands writeTo the stored
            // form without conversion.
            vecAbout_.add(s);
            break;
          }
          case 98: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              vecTopRcmd_ = new ArrayList<stMusicFullInfo>();
              mutable_bitField0_ |= 0x00000004;
            }
            vecTopRcmd_.add(
                input.readMessage(stMusicFullInfo.parser(), extensionRegistry));
            break;
          }
          case 106: {
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              vecMatMusic_ = new ArrayList<stMetaMaterial>();
              mutable_bitField0_ |= 0x00000008;
            }
            vecMatMusic_.add(
                input.readMessage(stMetaMaterial.parser(), extensionRegistry));
            break;
          }
          case 114: {
            String s = input.readStringRequireUtf8();

            searchId_ = s;
            break;
          }
          // Any tag not listed above, including known field numbers arriving with an unexpected
          // wire type, is passed to parseUnknownField.
          default: {
            // parseUnknownField returns false on an end-group tag, which ends this message's loop;
            // otherwise the field is kept in unknownFields and parsing continues.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can still recover
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped in the protobuf exception type so every failure path of the
      // parser throws one type, still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike. Only lists this parse allocated are wrapped as
      // unmodifiable; untouched fields already hold the immutable shared empty list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        vecMusic_ = Collections.unmodifiableList(vecMusic_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        vecAbout_ = vecAbout_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        vecTopRcmd_ = Collections.unmodifiableList(vecTopRcmd_);
      }
      if (((mutable_bitField0_ & 0x00000008) != 0)) {
        vecMatMusic_ = Collections.unmodifiableList(vecMatMusic_);
      }
      // Unknown fields are frozen even on failure, so the partial message attached to the
      // exception is complete enough to merge.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Returns the shared empty message; it is the same object every time.
   */
  public static stWSSearchMusicRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return InterfaceProto.stWSSearchMusicRspDescriptor;
  }

  public static Builder newBuilder() {
    // Starts from the default instance, for which toBuilder returns a blank Builder instead of
    // merging an empty message.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(stWSSearchMusicRsp prototype) {
    // Creates a blank builder and copies the prototype's nonempty fields into it with
    // mergeFrom(stWSSearchMusicRsp).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from the same stream. Stream errors propagate as IOException.
   */
  public static stWSSearchMusicRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static stWSSearchMusicRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Parses the remaining bytes of the buffer as one whole message; a message missing fields is not
   * rejected because isInitialized always returns true.
   */
  public static stWSSearchMusicRsp parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static stWSSearchMusicRsp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * parseWithIOException unwraps an underlying IOException so stream failures reach the caller as
   * IOException rather than the protobuf exception type.
   */
  public static stWSSearchMusicRsp parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static stWSSearchMusicRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static stWSSearchMusicRsp parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static stWSSearchMusicRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static stWSSearchMusicRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static stWSSearchMusicRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static stWSSearchMusicRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static stWSSearchMusicRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Exposes the same PARSER instance that getParserForType returns.
   */
  public static Parser<stWSSearchMusicRsp> parser() {
    return PARSER;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table is initialized on first use and maps descriptor fields to this class's
    // and Builder's getters and setters for reflection-based calls.
    return InterfaceProto.stWSSearchMusicRspFieldTable
        .ensureFieldAccessorsInitialized(
            stWSSearchMusicRsp.class, Builder.class);
  }

  @Override
  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Used by the runtime to create a blank instance; it runs the default constructor, so all
    // fields start empty.
    return new stWSSearchMusicRsp();
  }

  /**
   * <code>string searchId = 14;</code>
   *
   * @return The searchId.
   */
  public String getSearchId() {
    // searchId_ holds a String or a ByteString. A String is returned directly; otherwise the bytes
    // are decoded once and the String replaces them, so later calls skip decoding.
    Object ref = searchId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Only a ByteString can reach this branch, because the field is assigned only Strings and
      // ByteStrings.
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      searchId_ = s;
      return s;
    }
  }

  /**
   * <code>string searchId = 14;</code>
   *
   * @return The bytes for searchId.
   */
  public ByteString getSearchIdBytes() {
    // The mirror of getSearchId: a String is encoded to UTF-8 once and cached, so writeTo and
    // getSerializedSize, which both call this getter, encode it at most once.
    Object ref = searchId_;
    if (ref instanceof String) {
      // For example "ab" becomes a two-byte ByteString; an empty String becomes an empty
      // ByteString, which writeTo then skips.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      searchId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Returns the stored list itself, which is unmodifiable after parsing or building, so callers
   * cannot change the message through it.
   */
  @Override
  public List<stMusicFullInfo> getVecTopRcmdList() {
    return vecTopRcmd_;
  }

  @Override
  public List<? extends stMusicFullInfoOrBuilder>
      getVecTopRcmdOrBuilderList() {
    return vecTopRcmd_;
  }

  @Override
  public int getVecTopRcmdCount() {
    // Size of the stored list; zero for a message that never received field 12.
    return vecTopRcmd_.size();
  }

  @Override
  public stMusicFullInfo getVecTopRcmd(int index) {
    return vecTopRcmd_.get(index);
  }

  @Override
  public stMusicFullInfoOrBuilder getVecTopRcmdOrBuilder(
      int index) {
    return vecTopRcmd_.get(index);
  }

  @Override
  public List<stMusicFullInfo> getVecMusicList() {
    return vecMusic_;
  }

  @Override
  public List<? extends stMusicFullInfoOrBuilder>
      getVecMusicOrBuilderList() {
    return vecMusic_;
  }

  @Override
  public int getVecMusicCount() {
    return vecMusic_.size();
  }

  @Override
  public stMusicFullInfo getVecMusic(int index) {
    return vecMusic_.get(index);
  }

  @Override
  public stMusicFullInfoOrBuilder getVecMusicOrBuilder(
      int index) {
    return vecMusic_.get(index);
  }

  /**
   * <code>int32 iIsFinished = 9;</code>
   *
   * @return The iIsFinished.
   */
  @Override
  public int getIIsFinished() {
    // Zero both when the field was absent and when it was sent as 0, because proto3 scalars carry
    // no presence bit.
    return iIsFinished_;
  }

  /**
   * <code>string strKeyword = 8;</code>
   *
   * @return The strKeyword.
   */
  @Override
  public String getStrKeyword() {
    // Same lazy String or ByteString caching as getSearchId, applied to field 8.
    Object ref = strKeyword_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strKeyword_ = s;
      return s;
    }
  }

  /**
   * <code>string strKeyword = 8;</code>
   *
   * @return The bytes for strKeyword.
   */
  @Override
  public ByteString getStrKeywordBytes() {
    // Caches the UTF-8 form of strKeyword_ for writeTo and getSerializedSize.
    Object ref = strKeyword_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      strKeyword_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * <code>int32 iTotalNum = 7;</code>
   *
   * @return The iTotalNum.
   */
  @Override
  public int getITotalNum() {
    return iTotalNum_;
  }

  /**
   * <code>int32 iCurPage = 6;</code>
   *
   * @return The iCurPage.
   */
  @Override
  public int getICurPage() {
    return iCurPage_;
  }

  /**
   * <code>int32 iCurNum = 5;</code>
   *
   * @return The iCurNum.
   */
  @Override
  public int getICurNum() {
    return iCurNum_;
  }

  /**
   * <code>int32 iSubRet = 3;</code>
   *
   * @return The iSubRet.
   */
  @Override
  public int getISubRet() {
    return iSubRet_;
  }

  /**
   * <code>int32 iRet = 2;</code>
   *
   * @return The iRet.
   */
  @Override
  public int getIRet() {
    return iRet_;
  }

  /**
   * <code>string attach_info = 1;</code>
   *
   * @return The attachInfo.
   */
  @Override
  public String getAttachInfo() {
    Object ref = attachInfo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      attachInfo_ = s;
      return s;
    }
  }

  /**
   * <code>string attach_info = 1;</code>
   *
   * @return The bytes for attachInfo.
   */
  @Override
  public ByteString getAttachInfoBytes() {
    Object ref = attachInfo_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      attachInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * <code>string strMsg = 4;</code>
   *
   * @return The strMsg.
   */
  @Override
  public String getStrMsg() {
    Object ref = strMsg_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strMsg_ = s;
      return s;
    }
  }

  /**
   * <code>string strMsg = 4;</code>
   *
   * @return The bytes for strMsg.
   */
  @Override
  public ByteString getStrMsgBytes() {
    Object ref = strMsg_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      strMsg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /** <code>repeated string vecAbout = 11;</code> */
  @Override
  public ProtocolStringList getVecAboutList() {
    // Returns the stored LazyStringList directly; after parsing or building it is either the
    // shared empty list or an unmodifiable view.
    return vecAbout_;
  }

  /** <code>repeated string vecAbout = 11;</code> */
  @Override
  public int getVecAboutCount() {
    return vecAbout_.size();
  }

  /**
   * <code>repeated string vecAbout = 11;</code>
   * @param index The index of the element to return.
   * @return The vecAbout at the given index.
   */
  @Override
  public String getVecAbout(int index) {
    return vecAbout_.get(index);
  }

  /**
   * <code>repeated string vecAbout = 11;</code>
   * @param index The index of the value to return.
   * @return The bytes of the vecAbout at the given index.
   */
  @Override
  public ByteString getVecAboutBytes(int index) {
    // Returns the element as bytes, converting it from a String if that is how it is stored.
    return vecAbout_.getByteString(index);
  }

  @Override
  public List<stMetaMaterial> getVecMatMusicList() {
    return vecMatMusic_;
  }

  @Override
  public List<? extends stMetaMaterialOrBuilder>
      getVecMatMusicOrBuilderList() {
    return vecMatMusic_;
  }

  @Override
  public int getVecMatMusicCount() {
    return vecMatMusic_.size();
  }

  @Override
  public stMetaMaterial getVecMatMusic(int index) {
    return vecMatMusic_.get(index);
  }

  @Override
  public stMetaMaterialOrBuilder getVecMatMusicOrBuilder(
      int index) {
    return vecMatMusic_.get(index);
  }

  @Override
  public final boolean isInitialized() {
    // No field here is required, so the check can only come out true; the cache merely avoids
    // repeating the check.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // Records the result so later calls return at the first test.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending field-number order. Each scalar or string equal to its
    // default (0 or empty) is skipped, so a default message writes only its unknown fields.
    if (!getAttachInfoBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, attachInfo_);
    }
    if (iRet_ != 0) {
      output.writeInt32(2, iRet_);
    }
    if (iSubRet_ != 0) {
      output.writeInt32(3, iSubRet_);
    }
    if (!getStrMsgBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, strMsg_);
    }
    if (iCurNum_ != 0) {
      output.writeInt32(5, iCurNum_);
    }
    if (iCurPage_ != 0) {
      output.writeInt32(6, iCurPage_);
    }
    if (iTotalNum_ != 0) {
      output.writeInt32(7, iTotalNum_);
    }
    if (!getStrKeywordBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, strKeyword_);
    }
    if (iIsFinished_ != 0) {
      output.writeInt32(9, iIsFinished_);
    }
    // Each list element is written as its own tagged, length-prefixed record; an empty list writes
    // nothing.
    for (int i = 0; i < vecMusic_.size(); i++) {
      output.writeMessage(10, vecMusic_.get(i));
    }
    // getRaw passes the stored String or ByteString so writeString can choose the encoding path
    // without forcing a conversion here.
    for (int i = 0; i < vecAbout_.size(); i++) {
      GeneratedMessageV3.writeString(output, 11, vecAbout_.getRaw(i));
    }
    for (int i = 0; i < vecTopRcmd_.size(); i++) {
      output.writeMessage(12, vecTopRcmd_.get(i));
    }
    for (int i = 0; i < vecMatMusic_.size(); i++) {
      output.writeMessage(13, vecMatMusic_.get(i));
    }
    if (!getSearchIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 14, searchId_);
    }
    // Unknown fields kept from parsing are written last, after field 14.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1. Once computed the size is reused, which relies on the message not
    // changing after construction.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    // Sums exactly the bytes writeTo would emit, skipping the same default-valued fields.
    size = 0;
    if (!getAttachInfoBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, attachInfo_);
    }
    if (iRet_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, iRet_);
    }
    if (iSubRet_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, iSubRet_);
    }
    if (!getStrMsgBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, strMsg_);
    }
    if (iCurNum_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, iCurNum_);
    }
    if (iCurPage_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, iCurPage_);
    }
    if (iTotalNum_ != 0) {
      size += CodedOutputStream.computeInt32Size(7, iTotalNum_);
    }
    if (!getStrKeywordBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, strKeyword_);
    }
    if (iIsFinished_ != 0) {
      size += CodedOutputStream.computeInt32Size(9, iIsFinished_);
    }
    for (int i = 0; i < vecMusic_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(10, vecMusic_.get(i));
    }
    {
      // Sums only the length prefix and UTF-8 bytes of each string; the tags are added separately
      // below.
      int dataSize = 0;
      for (int i = 0; i < vecAbout_.size(); i++) {
        dataSize += computeStringSizeNoTag(vecAbout_.getRaw(i));
      }
      size += dataSize;
      // Field 11 has tag 90, which is under 128 and so takes one varint byte; three strings
      // therefore add three tag bytes.
      size += 1 * getVecAboutList().size();
    }
    for (int i = 0; i < vecTopRcmd_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(12, vecTopRcmd_.get(i));
    }
    for (int i = 0; i < vecMatMusic_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(13, vecMatMusic_.get(i));
    }
    if (!getSearchIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(14, searchId_);
    }
    // Unknown fields are counted too, because writeTo writes them.
    size += unknownFields.getSerializedSize();
    // Caches the total; getSerializedSize is called before writing delimited or nested output, so
    // this saves a second pass.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Same object: equal without comparing fields.
    if (obj == this) {
      return true;
    }
    // A different type goes to the superclass comparison instead of a field-by-field one.
    if (!(obj instanceof stWSSearchMusicRsp)) {
      return super.equals(obj);
    }
    stWSSearchMusicRsp other = (stWSSearchMusicRsp) obj;

    if (!getAttachInfo()
        .equals(other.getAttachInfo())) {
      return false;
    }
    if (getIRet()
        != other.getIRet()) {
      return false;
    }
    if (getISubRet()
        != other.getISubRet()) {
      return false;
    }
    if (!getStrMsg()
        .equals(other.getStrMsg())) {
      return false;
    }
    if (getICurNum()
        != other.getICurNum()) {
      return false;
    }
    if (getICurPage()
        != other.getICurPage()) {
      return false;
    }
    if (getITotalNum()
        != other.getITotalNum()) {
      return false;
    }
    if (!getStrKeyword()
        .equals(other.getStrKeyword())) {
      return false;
    }
    if (getIIsFinished()
        != other.getIIsFinished()) {
      return false;
    }
    // List equality compares elements in order, so the same messages in another order make the two
    // messages unequal.
    if (!getVecMusicList()
        .equals(other.getVecMusicList())) {
      return false;
    }
    if (!getVecAboutList()
        .equals(other.getVecAboutList())) {
      return false;
    }
    if (!getVecTopRcmdList()
        .equals(other.getVecTopRcmdList())) {
      return false;
    }
    if (!getVecMatMusicList()
        .equals(other.getVecMatMusicList())) {
      return false;
    }
    if (!getSearchId()
        .equals(other.getSearchId())) {
      return false;
    }
    // Unknown fields count as well, so two messages with identical known fields but different
    // unknown ones are unequal.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A computed hash that happens to be 0 would simply be recomputed
    // each time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field number followed by its value, so equal values under
    // different fields hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ATTACH_INFO_FIELD_NUMBER;
    hash = (53 * hash) + getAttachInfo().hashCode();
    hash = (37 * hash) + IRET_FIELD_NUMBER;
    hash = (53 * hash) + getIRet();
    hash = (37 * hash) + ISUBRET_FIELD_NUMBER;
    hash = (53 * hash) + getISubRet();
    hash = (37 * hash) + STRMSG_FIELD_NUMBER;
    hash = (53 * hash) + getStrMsg().hashCode();
    hash = (37 * hash) + ICURNUM_FIELD_NUMBER;
    hash = (53 * hash) + getICurNum();
    hash = (37 * hash) + ICURPAGE_FIELD_NUMBER;
    hash = (53 * hash) + getICurPage();
    hash = (37 * hash) + ITOTALNUM_FIELD_NUMBER;
    hash = (53 * hash) + getITotalNum();
    hash = (37 * hash) + STRKEYWORD_FIELD_NUMBER;
    hash = (53 * hash) + getStrKeyword().hashCode();
    hash = (37 * hash) + IISFINISHED_FIELD_NUMBER;
    hash = (53 * hash) + getIIsFinished();
    // Repeated fields are mixed in only when nonempty, so an empty list leaves the hash unchanged;
    // scalars and strings are always mixed in.
    if (getVecMusicCount() > 0) {
      hash = (37 * hash) + VECMUSIC_FIELD_NUMBER;
      hash = (53 * hash) + getVecMusicList().hashCode();
    }
    if (getVecAboutCount() > 0) {
      hash = (37 * hash) + VECABOUT_FIELD_NUMBER;
      hash = (53 * hash) + getVecAboutList().hashCode();
    }
    if (getVecTopRcmdCount() > 0) {
      hash = (37 * hash) + VECTOPRCMD_FIELD_NUMBER;
      hash = (53 * hash) + getVecTopRcmdList().hashCode();
    }
    if (getVecMatMusicCount() > 0) {
      hash = (37 * hash) + VECMATMUSIC_FIELD_NUMBER;
      hash = (53 * hash) + getVecMatMusicList().hashCode();
    }
    hash = (37 * hash) + SEARCHID_FIELD_NUMBER;
    hash = (53 * hash) + getSearchId().hashCode();
    // Unknown fields join the hash just as they join equals, keeping the two consistent.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  @Override
  public Parser<stWSSearchMusicRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public stWSSearchMusicRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Builder toBuilder() {
    // For the default instance a fresh Builder already matches it, so the merge is skipped; any
    // other message is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Mutable counterpart of the message. It stores each list either as a plain List or, once a
   * nested builder is requested, inside a RepeatedFieldBuilderV3, and never uses both at the same
   * time.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stWSSearchMusicRspOrBuilder {
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 cover vecMusic_, vecAbout_, vecTopRcmd_ and vecMatMusic_. A set
     * bit means the list is a private ArrayList this builder may change; a clear bit means it may
     * be shared or immutable and must be copied before any edit.
     */
    public int bitField0_;
    /**
     * Starts as the shared immutable empty list, so the first add goes through
     * ensureVecTopRcmdIsMutable, which copies it.
     */
    public List<stMusicFullInfo> vecTopRcmd_ =
        Collections.emptyList();
    /**
     * Null until a nested builder for field 12 is requested; once created, vecTopRcmd_ is set to
     * null and every list operation goes through it.
     */
    public RepeatedFieldBuilderV3<
        stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder> vecTopRcmdBuilder_;
    public List<stMusicFullInfo> vecMusic_ =
        Collections.emptyList();
    public RepeatedFieldBuilderV3<
        stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder> vecMusicBuilder_;
    /**
     * Holds a String or a UTF-8 ByteString, just like the message's string fields, and is copied
     * to the built message as is.
     */
    public Object attachInfo_ = "";
    public int iRet_;
    public int iSubRet_;
    public Object strMsg_ = "";
    public int iCurNum_;
    public int iCurPage_;
    public int iTotalNum_;
    public Object strKeyword_ = "";
    public int iIsFinished_;
    /**
     * Starts as the shared empty lazy list; mutating methods copy it first through
     * ensureVecAboutIsMutable.
     */
    public LazyStringList vecAbout_ = LazyStringArrayList.EMPTY;
    public List<stMetaMaterial> vecMatMusic_ =
        Collections.emptyList();
    public RepeatedFieldBuilderV3<
        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder> vecMatMusicBuilder_;
    public Object searchId_ = "";

    // Construct using
    // com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicRsp.newBuilder()
    private Builder() {
      // Creates the three repeated field builders up front only when the runtime flag
      // alwaysUseFieldBuilders is set; otherwise they stay null until requested.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return InterfaceProto.stWSSearchMusicRspDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return InterfaceProto.stWSSearchMusicRspFieldTable
          .ensureFieldAccessorsInitialized(
              stWSSearchMusicRsp.class, Builder.class);
    }

    /**
     * Forces all three message-list field builders into existence, so list access goes through
     * them from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
        getVecMusicFieldBuilder();
        getVecTopRcmdFieldBuilder();
        getVecMatMusicFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      // Resets every field to its default. The superclass clears unknown fields.
      super.clear();
      attachInfo_ = "";

      iRet_ = 0;

      iSubRet_ = 0;

      strMsg_ = "";

      iCurNum_ = 0;

      iCurPage_ = 0;

      iTotalNum_ = 0;

      strKeyword_ = "";

      iIsFinished_ = 0;

      // With no field builder the list is replaced by the shared empty list and its mutable bit
      // dropped; with one, the field builder is emptied and stays in charge.
      if (vecMusicBuilder_ == null) {
        vecMusic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        vecMusicBuilder_.clear();
      }
      // vecAbout has no field builder, so it is always reset directly.
      vecAbout_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (vecTopRcmdBuilder_ == null) {
        vecTopRcmd_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        vecTopRcmdBuilder_.clear();
      }
      if (vecMatMusicBuilder_ == null) {
        vecMatMusic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        vecMatMusicBuilder_.clear();
      }
      searchId_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return InterfaceProto.stWSSearchMusicRspDescriptor;
    }

    @Override
    public stWSSearchMusicRsp
        getDefaultInstanceForType() {
      return stWSSearchMusicRsp.getDefaultInstance();
    }

    @Override
    public stWSSearchMusicRsp build() {
      // buildPartial does the copying; the check that follows can never fail here because
      // isInitialized always returns true.
      stWSSearchMusicRsp result = buildPartial();
      // Would report missing required fields, of which this message declares none.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public stWSSearchMusicRsp buildPartial() {
      // The private constructor takes unknown fields from this builder; every other field is
      // copied below.
      stWSSearchMusicRsp result = new stWSSearchMusicRsp(this);
      result.attachInfo_ = attachInfo_;
      result.iRet_ = iRet_;
      result.iSubRet_ = iSubRet_;
      result.strMsg_ = strMsg_;
      result.iCurNum_ = iCurNum_;
      result.iCurPage_ = iCurPage_;
      result.iTotalNum_ = iTotalNum_;
      result.strKeyword_ = strKeyword_;
      result.iIsFinished_ = iIsFinished_;
      // Without a field builder the list is handed over directly. With one, the field builder
      // produces the list.
      if (vecMusicBuilder_ == null) {
        // If the builder owns a mutable list, it is wrapped as unmodifiable and the bit cleared.
        // The message and builder can then share it, and a later edit to the builder copies it
        // first instead of changing the built message.
        if (((bitField0_ & 0x00000001) != 0)) {
          vecMusic_ = Collections.unmodifiableList(vecMusic_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.vecMusic_ = vecMusic_;
      } else {
        result.vecMusic_ = vecMusicBuilder_.build();
      }
      // Same hand-off for the string list: freeze it, clear bit 0x2, and share the frozen view
      // with the result.
      if (((bitField0_ & 0x00000002) != 0)) {
        vecAbout_ = vecAbout_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.vecAbout_ = vecAbout_;
      if (vecTopRcmdBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          vecTopRcmd_ = Collections.unmodifiableList(vecTopRcmd_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.vecTopRcmd_ = vecTopRcmd_;
      } else {
        result.vecTopRcmd_ = vecTopRcmdBuilder_.build();
      }
      if (vecMatMusicBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          vecMatMusic_ = Collections.unmodifiableList(vecMatMusic_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.vecMatMusic_ = vecMatMusic_;
      } else {
        result.vecMatMusic_ = vecMatMusicBuilder_.build();
      }
      result.searchId_ = searchId_;
      // Notifies the superclass that a message was built from this builder's current state.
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

    @Override
    public Builder mergeFrom(
        Message other) {
      // Same-type messages take the field-aware merge below; other Message types fall back to the
      // superclass's reflection-based merge.
      if (other instanceof stWSSearchMusicRsp) {
        return mergeFrom((stWSSearchMusicRsp) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(stWSSearchMusicRsp other) {
      // Merging the default instance changes nothing, so the method returns at once.
      if (other == stWSSearchMusicRsp
          .getDefaultInstance()) {
        return this;
      }
      // Strings merge only when nonempty, so an empty string in other never overwrites a value
      // already set here. The raw field is copied, keeping whichever form other holds.
      if (!other.getAttachInfo().isEmpty()) {
        attachInfo_ = other.attachInfo_;
        onChanged();
      }
      // Scalars likewise merge only when nonzero: merging iRet 0 into a builder holding 5 leaves
      // 5.
      if (other.getIRet() != 0) {
        setIRet(other.getIRet());
      }
      if (other.getISubRet() != 0) {
        setISubRet(other.getISubRet());
      }
      if (!other.getStrMsg().isEmpty()) {
        strMsg_ = other.strMsg_;
        onChanged();
      }
      if (other.getICurNum() != 0) {
        setICurNum(other.getICurNum());
      }
      if (other.getICurPage() != 0) {
        setICurPage(other.getICurPage());
      }
      if (other.getITotalNum() != 0) {
        setITotalNum(other.getITotalNum());
      }
      if (!other.getStrKeyword().isEmpty()) {
        strKeyword_ = other.strKeyword_;
        onChanged();
      }
      if (other.getIIsFinished() != 0) {
        setIIsFinished(other.getIIsFinished());
      }
      // Lists append rather than replace. Merging a list of two into a list of three gives five
      // elements, this builder's first.
      if (vecMusicBuilder_ == null) {
        if (!other.vecMusic_.isEmpty()) {
          // When this builder's list is empty, other's unmodifiable list is shared instead of
          // copied and the mutable bit is cleared, so a later edit copies it first.
          if (vecMusic_.isEmpty()) {
            vecMusic_ = other.vecMusic_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Copies into a private ArrayList if needed, then appends all of other's elements.
            ensureVecMusicIsMutable();
            vecMusic_.addAll(other.vecMusic_);
          }
          onChanged();
        }
      } else {
        // With a field builder present, an empty one is thrown away and other's list adopted, the
        // same sharing shortcut as above.
        if (!other.vecMusic_.isEmpty()) {
          // dispose detaches the old field builder before it is dropped; a new one is recreated
          // only when alwaysUseFieldBuilders is set.
          if (vecMusicBuilder_.isEmpty()) {
            vecMusicBuilder_.dispose();
            vecMusicBuilder_ = null;
            vecMusic_ = other.vecMusic_;
            bitField0_ = (bitField0_ & ~0x00000001);
            vecMusicBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getVecMusicFieldBuilder() : null;
          } else {
            // A nonempty field builder appends other's messages after its own.
            vecMusicBuilder_.addAllMessages(other.vecMusic_);
          }
        }
      }
      // The string list follows the same share-if-empty, otherwise copy-and-append rule as the
      // message lists.
      if (!other.vecAbout_.isEmpty()) {
        if (vecAbout_.isEmpty()) {
          vecAbout_ = other.vecAbout_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureVecAboutIsMutable();
          vecAbout_.addAll(other.vecAbout_);
        }
        onChanged();
      }
      if (vecTopRcmdBuilder_ == null) {
        if (!other.vecTopRcmd_.isEmpty()) {
          if (vecTopRcmd_.isEmpty()) {
            vecTopRcmd_ = other.vecTopRcmd_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureVecTopRcmdIsMutable();
            vecTopRcmd_.addAll(other.vecTopRcmd_);
          }
          onChanged();
        }
      } else {
        if (!other.vecTopRcmd_.isEmpty()) {
          if (vecTopRcmdBuilder_.isEmpty()) {
            vecTopRcmdBuilder_.dispose();
            vecTopRcmdBuilder_ = null;
            vecTopRcmd_ = other.vecTopRcmd_;
            bitField0_ = (bitField0_ & ~0x00000004);
            vecTopRcmdBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getVecTopRcmdFieldBuilder() : null;
          } else {
            vecTopRcmdBuilder_.addAllMessages(other.vecTopRcmd_);
          }
        }
      }
      if (vecMatMusicBuilder_ == null) {
        if (!other.vecMatMusic_.isEmpty()) {
          if (vecMatMusic_.isEmpty()) {
            vecMatMusic_ = other.vecMatMusic_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureVecMatMusicIsMutable();
            vecMatMusic_.addAll(other.vecMatMusic_);
          }
          onChanged();
        }
      } else {
        if (!other.vecMatMusic_.isEmpty()) {
          if (vecMatMusicBuilder_.isEmpty()) {
            vecMatMusicBuilder_.dispose();
            vecMatMusicBuilder_ = null;
            vecMatMusic_ = other.vecMatMusic_;
            bitField0_ = (bitField0_ & ~0x00000008);
            vecMatMusicBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getVecMatMusicFieldBuilder() : null;
          } else {
            vecMatMusicBuilder_.addAllMessages(other.vecMatMusic_);
          }
        }
      }
      // searchId, like the other strings, is taken from other only when nonempty.
      if (!other.getSearchId().isEmpty()) {
        searchId_ = other.searchId_;
        onChanged();
      }
      // Unknown fields from other are merged into this builder's set.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole message and merges it. On failure the fields decoded before the error are
      // still merged, in the finally block, before the exception leaves.
      stWSSearchMusicRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The constructor attached its partial state to the exception, so that state is recovered
        // here for merging.
        parsedMessage = (stWSSearchMusicRsp) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when one caused the failure, otherwise the protobuf
        // exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          // Runs on success and on failure; if the exception carried no partial message,
          // parsedMessage is null and nothing is merged.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Copy-on-write guard: the first edit after sharing, building or starting empty copies the
     * list into a private ArrayList and sets bit 0x1; later edits change it in place.
     */
    private void ensureVecMusicIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        vecMusic_ =
            new ArrayList<stMusicFullInfo>(vecMusic_);
        bitField0_ |= 0x00000001;
      }
    }

    @Override
    public List<stMusicFullInfo> getVecMusicList() {
      if (vecMusicBuilder_ == null) {
        // Wraps the list so callers cannot change the builder's private list behind its back.
        return Collections.unmodifiableList(vecMusic_);
      } else {
        return vecMusicBuilder_.getMessageList();
      }
    }

    @Override
    public int getVecMusicCount() {
      if (vecMusicBuilder_ == null) {
        return vecMusic_.size();
      } else {
        return vecMusicBuilder_.getCount();
      }
    }

    @Override
    public stMusicFullInfo getVecMusic(int index) {
      if (vecMusicBuilder_ == null) {
        return vecMusic_.get(index);
      } else {
        return vecMusicBuilder_.getMessage(index);
      }
    }

    /**
     * Replaces one element. Null is rejected before the list is copied, so a rejected call leaves
     * the builder unchanged.
     */
    public Builder setVecMusic(
        int index, stMusicFullInfo value) {
      if (vecMusicBuilder_ == null) {
        // Only the plain-list branch checks null here; the field-builder branch leaves that to
        // RepeatedFieldBuilderV3.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMusicIsMutable();
        vecMusic_.set(index, value);
        onChanged();
      } else {
        vecMusicBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * Builds the given builder immediately, so later changes to builderForValue do not reach this
     * list.
     */
    public Builder setVecMusic(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (vecMusicBuilder_ == null) {
        ensureVecMusicIsMutable();
        // An index outside 0..size-1 throws from List.set after the copy has been made.
        vecMusic_.set(index, builderForValue.build());
        onChanged();
      } else {
        vecMusicBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends one message to the end of field 10.
     */
    public Builder addVecMusic(stMusicFullInfo value) {
      if (vecMusicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMusicIsMutable();
        vecMusic_.add(value);
        onChanged();
      } else {
        vecMusicBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * Inserts at index, shifting later elements right; index may equal the size, which appends.
     */
    public Builder addVecMusic(
        int index, stMusicFullInfo value) {
      if (vecMusicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMusicIsMutable();
        vecMusic_.add(index, value);
        onChanged();
      } else {
        vecMusicBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     * Appends the message built from builderForValue at this moment.
     */
    public Builder addVecMusic(
        stMusicFullInfo.Builder builderForValue) {
      if (vecMusicBuilder_ == null) {
        ensureVecMusicIsMutable();
        vecMusic_.add(builderForValue.build());
        onChanged();
      } else {
        vecMusicBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addVecMusic(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (vecMusicBuilder_ == null) {
        ensureVecMusicIsMutable();
        vecMusic_.add(index, builderForValue.build());
        onChanged();
      } else {
        vecMusicBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends every element of values in iteration order.
     */
    public Builder addAllVecMusic(
        Iterable<? extends stMusicFullInfo> values) {
      if (vecMusicBuilder_ == null) {
        ensureVecMusicIsMutable();
        // AbstractMessageLite.Builder.addAll checks the elements for null while adding them into
        // the builder's private list.
        AbstractMessageLite.Builder.addAll(
            values, vecMusic_);
        onChanged();
      } else {
        vecMusicBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Restores the shared empty list and clears bit 0x1, so the next add copies again.
     */
    public Builder clearVecMusic() {
      if (vecMusicBuilder_ == null) {
        vecMusic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        vecMusicBuilder_.clear();
      }
      return this;
    }

    /**
     * Removes one element, shifting later ones left; an index out of range throws from
     * List.remove.
     */
    public Builder removeVecMusic(int index) {
      if (vecMusicBuilder_ == null) {
        ensureVecMusicIsMutable();
        vecMusic_.remove(index);
        onChanged();
      } else {
        vecMusicBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Switches field 10 into field-builder mode if needed and returns the live nested builder at
     * index; changes to it show up in the next build.
     */
    public stMusicFullInfo.Builder getVecMusicBuilder(
        int index) {
      return getVecMusicFieldBuilder().getBuilder(index);
    }

    @Override
    public stMusicFullInfoOrBuilder getVecMusicOrBuilder(
        int index) {
      // Returns the stored message in plain-list mode, or the nested builder or message in
      // field-builder mode.
      if (vecMusicBuilder_ == null) {
        return vecMusic_.get(index);
      } else {
        return vecMusicBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends stMusicFullInfoOrBuilder>
        getVecMusicOrBuilderList() {
      if (vecMusicBuilder_ != null) {
        return vecMusicBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(vecMusic_);
      }
    }

    /**
     * Appends a new element starting from the nested type's default instance and returns its
     * builder for filling in.
     */
    public stMusicFullInfo.Builder addVecMusicBuilder() {
      return getVecMusicFieldBuilder().addBuilder(
          stMusicFullInfo.getDefaultInstance());
    }

    public stMusicFullInfo.Builder addVecMusicBuilder(
        int index) {
      return getVecMusicFieldBuilder().addBuilder(
          index, stMusicFullInfo.getDefaultInstance());
    }

    /**
     * Returns the builders for all elements, turning field 10 into field-builder mode first.
     */
    public List<stMusicFullInfo.Builder>
        getVecMusicBuilderList() {
      return getVecMusicFieldBuilder().getBuilderList();
    }

    private
    RepeatedFieldBuilderV3<
        stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>
            getVecMusicFieldBuilder() {
      // Creates the field builder once from the current list. The flag tells it whether that list
      // is privately owned and may be changed in place or must be copied first.
      if (vecMusicBuilder_ == null) {
        vecMusicBuilder_ =
            new RepeatedFieldBuilderV3<
                stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>(
                    vecMusic_,
                    ((bitField0_ & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
        // From here on the field builder holds the elements; clearing the plain field ensures no
        // code path reads a stale copy.
        vecMusic_ = null;
      }
      return vecMusicBuilder_;
    }

    /**
     * Copy-on-write guard for the string list: copies the shared or frozen list into a new
     * LazyStringArrayList once, then sets bit 0x2.
     */
    private void ensureVecAboutIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        vecAbout_ = new LazyStringArrayList(vecAbout_);
        bitField0_ |= 0x00000002;
      }
    }

    /** <code>repeated string vecAbout = 11;</code> */
    @Override
    public ProtocolStringList getVecAboutList() {
      // Returns a read-only view, so callers cannot bypass the copy-on-write rule.
      return vecAbout_.getUnmodifiableView();
    }

    /** <code>repeated string vecAbout = 11;</code> */
    @Override
    public int getVecAboutCount() {
      return vecAbout_.size();
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param index The index of the element to return.
     * @return The vecAbout at the given index.
     */
    @Override
    public String getVecAbout(int index) {
      return vecAbout_.get(index);
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param index The index of the value to return.
     * @return The bytes of the vecAbout at the given index.
     */
    @Override
    public ByteString
        getVecAboutBytes(int index) {
      return vecAbout_.getByteString(index);
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param index The index to set the value at.
     * @param value The vecAbout to set.
     * @return This builder for chaining.
     */
    public Builder setVecAbout(
        int index, String value) {
      // Null is rejected before any copying, so a failed call changes nothing.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureVecAboutIsMutable();
      vecAbout_.set(index, value);
      onChanged();
      return this;
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param value The vecAbout to add.
     * @return This builder for chaining.
     */
    public Builder addVecAbout(
        String value) {
      // Appends one string; null throws and leaves the list as it was.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureVecAboutIsMutable();
      vecAbout_.add(value);
      onChanged();
      return this;
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param values The vecAbout to add.
     * @return This builder for chaining.
     */
    public Builder addAllVecAbout(
        Iterable<String> values) {
      // Copies the list if needed, then appends every string from values in order.
      ensureVecAboutIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, vecAbout_);
      onChanged();
      return this;
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearVecAbout() {
      // Drops the list back to the shared empty instance and clears bit 0x2, so later adds start a
      // fresh copy.
      vecAbout_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    /**
     * <code>repeated string vecAbout = 11;</code>
     * @param value The bytes of the vecAbout to add.
     * @return This builder for chaining.
     */
    public Builder addVecAboutBytes(
        ByteString value) {
      // Byte form of add. Null throws before the UTF-8 check runs.
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected here, matching the check the parser applies to
      // field 11.
      checkByteStringIsUtf8(value);
      ensureVecAboutIsMutable();
      vecAbout_.add(value);
      onChanged();
      return this;
    }

    /**
     * Copy-on-write guard for field 12, using bit 0x4 exactly as ensureVecMusicIsMutable uses bit
     * 0x1.
     */
    private void ensureVecTopRcmdIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        vecTopRcmd_ =
            new ArrayList<stMusicFullInfo>(vecTopRcmd_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Read-only view in plain-list mode; the field builder's own message list otherwise.
     */
    @Override
    public List<stMusicFullInfo> getVecTopRcmdList() {
      if (vecTopRcmdBuilder_ == null) {
        return Collections.unmodifiableList(vecTopRcmd_);
      } else {
        return vecTopRcmdBuilder_.getMessageList();
      }
    }

    @Override
    public int getVecTopRcmdCount() {
      if (vecTopRcmdBuilder_ == null) {
        return vecTopRcmd_.size();
      } else {
        return vecTopRcmdBuilder_.getCount();
      }
    }

    @Override
    public stMusicFullInfo getVecTopRcmd(int index) {
      if (vecTopRcmdBuilder_ == null) {
        return vecTopRcmd_.get(index);
      } else {
        return vecTopRcmdBuilder_.getMessage(index);
      }
    }

    /**
     * Replaces element index of field 12; null throws in plain-list mode before the copy.
     */
    public Builder setVecTopRcmd(
        int index, stMusicFullInfo value) {
      if (vecTopRcmdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.set(index, value);
        onChanged();
      } else {
        vecTopRcmdBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * Stores the message built from builderForValue at this moment; later edits to that builder
     * are not seen.
     */
    public Builder setVecTopRcmd(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (vecTopRcmdBuilder_ == null) {
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.set(index, builderForValue.build());
        onChanged();
      } else {
        vecTopRcmdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addVecTopRcmd(stMusicFullInfo value) {
      if (vecTopRcmdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.add(value);
        onChanged();
      } else {
        vecTopRcmdBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addVecTopRcmd(
        int index, stMusicFullInfo value) {
      if (vecTopRcmdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.add(index, value);
        onChanged();
      } else {
        vecTopRcmdBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addVecTopRcmd(
        stMusicFullInfo.Builder builderForValue) {
      if (vecTopRcmdBuilder_ == null) {
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.add(builderForValue.build());
        onChanged();
      } else {
        vecTopRcmdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addVecTopRcmd(
        int index, stMusicFullInfo.Builder builderForValue) {
      if (vecTopRcmdBuilder_ == null) {
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.add(index, builderForValue.build());
        onChanged();
      } else {
        vecTopRcmdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends all values to field 12 in iteration order, copying the list first if it is shared.
     */
    public Builder addAllVecTopRcmd(
        Iterable<? extends stMusicFullInfo> values) {
      if (vecTopRcmdBuilder_ == null) {
        ensureVecTopRcmdIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, vecTopRcmd_);
        onChanged();
      } else {
        vecTopRcmdBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Resets field 12 to the shared empty list and clears bit 0x4, or empties the field builder
     * when one exists.
     */
    public Builder clearVecTopRcmd() {
      if (vecTopRcmdBuilder_ == null) {
        vecTopRcmd_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        vecTopRcmdBuilder_.clear();
      }
      return this;
    }

    public Builder removeVecTopRcmd(int index) {
      if (vecTopRcmdBuilder_ == null) {
        ensureVecTopRcmdIsMutable();
        vecTopRcmd_.remove(index);
        onChanged();
      } else {
        vecTopRcmdBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Puts field 12 into field-builder mode and returns the live builder for one element.
     */
    public stMusicFullInfo.Builder getVecTopRcmdBuilder(
        int index) {
      return getVecTopRcmdFieldBuilder().getBuilder(index);
    }

    @Override
    public stMusicFullInfoOrBuilder getVecTopRcmdOrBuilder(
        int index) {
      if (vecTopRcmdBuilder_ == null) {
        return vecTopRcmd_.get(index);
      } else {
        return vecTopRcmdBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends stMusicFullInfoOrBuilder>
        getVecTopRcmdOrBuilderList() {
      if (vecTopRcmdBuilder_ != null) {
        return vecTopRcmdBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(vecTopRcmd_);
      }
    }

    /**
     * Appends a default-valued element to field 12 and returns its builder.
     */
    public stMusicFullInfo.Builder addVecTopRcmdBuilder() {
      return getVecTopRcmdFieldBuilder().addBuilder(
          stMusicFullInfo.getDefaultInstance());
    }

    public stMusicFullInfo.Builder addVecTopRcmdBuilder(
        int index) {
      return getVecTopRcmdFieldBuilder().addBuilder(
          index, stMusicFullInfo.getDefaultInstance());
    }

    public List<stMusicFullInfo.Builder>
        getVecTopRcmdBuilderList() {
      return getVecTopRcmdFieldBuilder().getBuilderList();
    }

    /**
     * Lazily wraps vecTopRcmd_ in a field builder, passing bit 0x4 as the ownership flag, then
     * nulls the plain field.
     */
    private
    RepeatedFieldBuilderV3<
        stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>
            getVecTopRcmdFieldBuilder() {
      if (vecTopRcmdBuilder_ == null) {
        vecTopRcmdBuilder_ =
            new RepeatedFieldBuilderV3<
                stMusicFullInfo, stMusicFullInfo.Builder, stMusicFullInfoOrBuilder>(
                    vecTopRcmd_,
                    ((bitField0_ & 0x00000004) != 0),
                    getParentForChildren(),
                    isClean());
        vecTopRcmd_ = null;
      }
      return vecTopRcmdBuilder_;
    }

    /**
     * Copy-on-write guard for field 13 using bit 0x8.
     */
    private void ensureVecMatMusicIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        vecMatMusic_ =
            new ArrayList<stMetaMaterial>(vecMatMusic_);
        bitField0_ |= 0x00000008;
      }
    }

    /**
     * Read-only view of field 13, or the field builder's message list when one exists.
     */
    @Override
    public List<stMetaMaterial> getVecMatMusicList() {
      if (vecMatMusicBuilder_ == null) {
        return Collections.unmodifiableList(vecMatMusic_);
      } else {
        return vecMatMusicBuilder_.getMessageList();
      }
    }

    @Override
    public int getVecMatMusicCount() {
      if (vecMatMusicBuilder_ == null) {
        return vecMatMusic_.size();
      } else {
        return vecMatMusicBuilder_.getCount();
      }
    }

    @Override
    public stMetaMaterial getVecMatMusic(int index) {
      if (vecMatMusicBuilder_ == null) {
        return vecMatMusic_.get(index);
      } else {
        return vecMatMusicBuilder_.getMessage(index);
      }
    }

    /**
     * Replaces one element of field 13; in plain-list mode a null value throws before the list is
     * copied.
     */
    public Builder setVecMatMusic(
        int index, stMetaMaterial value) {
      if (vecMatMusicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMatMusicIsMutable();
        vecMatMusic_.set(index, value);
        onChanged();
      } else {
        vecMatMusicBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setVecMatMusic(
        int index, stMetaMaterial.Builder builderForValue) {
      if (vecMatMusicBuilder_ == null) {
        ensureVecMatMusicIsMutable();
        vecMatMusic_.set(index, builderForValue.build());
        onChanged();
      } else {
        vecMatMusicBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addVecMatMusic(stMetaMaterial value) {
      if (vecMatMusicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMatMusicIsMutable();
        vecMatMusic_.add(value);
        onChanged();
      } else {
        vecMatMusicBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addVecMatMusic(
        int index, stMetaMaterial value) {
      if (vecMatMusicBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVecMatMusicIsMutable();
        vecMatMusic_.add(index, value);
        onChanged();
      } else {
        vecMatMusicBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addVecMatMusic(
        stMetaMaterial.Builder builderForValue) {
      if (vecMatMusicBuilder_ == null) {
        ensureVecMatMusicIsMutable();
        vecMatMusic_.add(builderForValue.build());
        onChanged();
      } else {
        vecMatMusicBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addVecMatMusic(
        int index, stMetaMaterial.Builder builderForValue) {
      if (vecMatMusicBuilder_ == null) {
        ensureVecMatMusicIsMutable();
        vecMatMusic_.add(index, builderForValue.build());
        onChanged();
      } else {
        vecMatMusicBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends all values to field 13 in iteration order.
     */
    public Builder addAllVecMatMusic(
        Iterable<? extends stMetaMaterial> values) {
      if (vecMatMusicBuilder_ == null) {
        ensureVecMatMusicIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, vecMatMusic_);
        onChanged();
      } else {
        vecMatMusicBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Empties field 13 and, in plain-list mode, clears bit 0x8 so the next add copies again.
     */
    public Builder clearVecMatMusic() {
      if (vecMatMusicBuilder_ == null) {
        vecMatMusic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        vecMatMusicBuilder_.clear();
      }
      return this;
    }

    public Builder removeVecMatMusic(int index) {
      if (vecMatMusicBuilder_ == null) {
        ensureVecMatMusicIsMutable();
        vecMatMusic_.remove(index);
        onChanged();
      } else {
        vecMatMusicBuilder_.remove(index);
      }
      return this;
    }

    public stMetaMaterial.Builder getVecMatMusicBuilder(
        int index) {
      return getVecMatMusicFieldBuilder().getBuilder(index);
    }

    @Override
    public stMetaMaterialOrBuilder getVecMatMusicOrBuilder(
        int index) {
      if (vecMatMusicBuilder_ == null) {
        return vecMatMusic_.get(index);
      } else {
        return vecMatMusicBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public List<? extends stMetaMaterialOrBuilder>
        getVecMatMusicOrBuilderList() {
      if (vecMatMusicBuilder_ != null) {
        return vecMatMusicBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(vecMatMusic_);
      }
    }

    /**
     * Appends a default-valued element to field 13 and returns its live builder.
     */
    public stMetaMaterial.Builder addVecMatMusicBuilder() {
      return getVecMatMusicFieldBuilder().addBuilder(
          stMetaMaterial.getDefaultInstance());
    }

    public stMetaMaterial.Builder addVecMatMusicBuilder(
        int index) {
      return getVecMatMusicFieldBuilder().addBuilder(
          index, stMetaMaterial.getDefaultInstance());
    }

    public List<stMetaMaterial.Builder>
        getVecMatMusicBuilderList() {
      return getVecMatMusicFieldBuilder().getBuilderList();
    }

    /**
     * Creates the field-13 field builder once from vecMatMusic_ with bit 0x8 as the ownership
     * flag, then hands all access to it.
     */
    private
    RepeatedFieldBuilderV3<
        stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>
            getVecMatMusicFieldBuilder() {
      if (vecMatMusicBuilder_ == null) {
        vecMatMusicBuilder_ =
            new RepeatedFieldBuilderV3<
                stMetaMaterial, stMetaMaterial.Builder, stMetaMaterialOrBuilder>(
                    vecMatMusic_,
                    ((bitField0_ & 0x00000008) != 0),
                    getParentForChildren(),
                    isClean());
        vecMatMusic_ = null;
      }
      return vecMatMusicBuilder_;
    }

    /**
     * <code>int32 iIsFinished = 9;</code>
     *
     * @return The iIsFinished.
     */
    @Override
    public int getIIsFinished() {
      return iIsFinished_;
    }

    /**
     * <code>int32 iIsFinished = 9;</code>
     *
     * @param value The iIsFinished to set.
     * @return This builder for chaining.
     */
    public Builder setIIsFinished(int value) {

      // Any int32 value is stored. Setting 0 is the same as clearing, because writeTo omits
      // zero-valued scalars.
      iIsFinished_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iIsFinished = 9;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearIIsFinished() {

      iIsFinished_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>string strKeyword = 8;</code>
     *
     * @return The strKeyword.
     */
    public String getStrKeyword() {
      // Decodes a ByteString to a String once and caches it; the branches are in the opposite
      // order to the message's getter but give the same results.
      Object ref = strKeyword_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strKeyword_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string strKeyword = 8;</code>
     *
     * @return The bytes for strKeyword.
     */
    public ByteString
        getStrKeywordBytes() {
      // Caches the UTF-8 encoding so repeated byte access does not encode again.
      Object ref = strKeyword_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        strKeyword_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string strKeyword = 8;</code>
     *
     * @param value The strKeyword to set.
     * @return This builder for chaining.
     */
    public Builder setStrKeyword(
        String value) {
      // Null is rejected; an empty string is accepted but is then treated as unset by writeTo and
      // mergeFrom.
      if (value == null) {
        throw new NullPointerException();
      }

      strKeyword_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string strKeyword = 8;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearStrKeyword() {

      // Resets to the default instance's value, the empty string.
      strKeyword_ = getDefaultInstance().getStrKeyword();
      onChanged();
      return this;
    }

    /**
     * <code>string strKeyword = 8;</code>
     *
     * @param value The bytes for strKeyword to set.
     * @return This builder for chaining.
     */
    public Builder setStrKeywordBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 throws here, so the builder never holds bytes the parser would refuse.
      checkByteStringIsUtf8(value);

      strKeyword_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iTotalNum = 7;</code>
     *
     * @return The iTotalNum.
     */
    @Override
    public int getITotalNum() {
      return iTotalNum_;
    }

    /**
     * <code>int32 iTotalNum = 7;</code>
     *
     * @param value The iTotalNum to set.
     * @return This builder for chaining.
     */
    public Builder setITotalNum(int value) {

      // Stores the value as is; nothing checks it against the list sizes or page counters.
      iTotalNum_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iTotalNum = 7;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearITotalNum() {

      iTotalNum_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iCurPage = 6;</code>
     *
     * @return The iCurPage.
     */
    @Override
    public int getICurPage() {
      return iCurPage_;
    }

    /**
     * <code>int32 iCurPage = 6;</code>
     *
     * @param value The iCurPage to set.
     * @return This builder for chaining.
     */
    public Builder setICurPage(int value) {

      // Stores the page value unchecked; zero is omitted when written.
      iCurPage_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iCurPage = 6;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearICurPage() {

      iCurPage_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iCurNum = 5;</code>
     *
     * @return The iCurNum.
     */
    @Override
    public int getICurNum() {
      return iCurNum_;
    }

    /**
     * <code>int32 iCurNum = 5;</code>
     *
     * @param value The iCurNum to set.
     * @return This builder for chaining.
     */
    public Builder setICurNum(int value) {

      // Stores the count unchecked; zero is omitted when written.
      iCurNum_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iCurNum = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearICurNum() {

      iCurNum_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @return The strMsg.
     */
    public String getStrMsg() {
      // Lazy decode-and-cache of strMsg_, as in getStrKeyword.
      Object ref = strMsg_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strMsg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @return The bytes for strMsg.
     */
    public ByteString
        getStrMsgBytes() {
      Object ref = strMsg_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        strMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @param value The strMsg to set.
     * @return This builder for chaining.
     */
    public Builder setStrMsg(
        String value) {
      // Null throws; any other String, including an empty one, is stored.
      if (value == null) {
        throw new NullPointerException();
      }

      strMsg_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearStrMsg() {

      // Resets strMsg_ to the empty string held by the default instance.
      strMsg_ = getDefaultInstance().getStrMsg();
      onChanged();
      return this;
    }

    /**
     * <code>string strMsg = 4;</code>
     *
     * @param value The bytes for strMsg to set.
     * @return This builder for chaining.
     */
    public Builder setStrMsgBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 before storing the bytes.
      checkByteStringIsUtf8(value);

      strMsg_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iSubRet = 3;</code>
     *
     * @return The iSubRet.
     */
    @Override
    public int getISubRet() {
      return iSubRet_;
    }

    /**
     * <code>int32 iSubRet = 3;</code>
     *
     * @param value The iSubRet to set.
     * @return This builder for chaining.
     */
    public Builder setISubRet(int value) {

      // Stores the sub-result code unchecked; merging another message copies it only when nonzero.
      iSubRet_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iSubRet = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearISubRet() {

      iSubRet_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iRet = 2;</code>
     *
     * @return The iRet.
     */
    @Override
    public int getIRet() {
      return iRet_;
    }

    /**
     * <code>int32 iRet = 2;</code>
     *
     * @param value The iRet to set.
     * @return This builder for chaining.
     */
    public Builder setIRet(int value) {

      // Stores the result code unchecked; a value of 0 is never written to the wire.
      iRet_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>int32 iRet = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearIRet() {

      iRet_ = 0;
      onChanged();
      return this;
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @return The attachInfo.
     */
    public String getAttachInfo() {
      // Lazy decode-and-cache of attachInfo_.
      Object ref = attachInfo_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        attachInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @return The bytes for attachInfo.
     */
    public ByteString
        getAttachInfoBytes() {
      Object ref = attachInfo_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        attachInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @param value The attachInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAttachInfo(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the String form; it is encoded only when bytes are first needed.
      attachInfo_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearAttachInfo() {

      // Resets attachInfo_ to the default instance's empty string.
      attachInfo_ = getDefaultInstance().getAttachInfo();
      onChanged();
      return this;
    }

    /**
     * <code>string attach_info = 1;</code>
     *
     * @param value The bytes for attachInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAttachInfoBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8 so a built message always holds decodable text.
      checkByteStringIsUtf8(value);

      attachInfo_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string searchId = 14;</code>
     *
     * @return The searchId.
     */
    public String getSearchId() {
      // Lazy decode-and-cache of searchId_.
      Object ref = searchId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        searchId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string searchId = 14;</code>
     *
     * @return The bytes for searchId.
     */
    public ByteString
        getSearchIdBytes() {
      Object ref = searchId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        searchId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string searchId = 14;</code>
     *
     * @param value The searchId to set.
     * @return This builder for chaining.
     */
    public Builder setSearchId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Stores the String form; getSearchIdBytes encodes it on demand.
      searchId_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string searchId = 14;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSearchId() {

      // Resets searchId_ to the default instance's empty string.
      searchId_ = getDefaultInstance().getSearchId();
      onChanged();
      return this;
    }

    /**
     * <code>string searchId = 14;</code>
     *
     * @param value The bytes for searchId to set.
     * @return This builder for chaining.
     */
    public Builder setSearchIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects invalid UTF-8, matching the parser's check on field 14.
      checkByteStringIsUtf8(value);

      searchId_ = value;
      onChanged();
      return this;
    }

    /**
     * Replaces every unknown field kept by this builder with the given set.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Combines the given unknown fields with those already held; mergeFrom(stWSSearchMusicRsp)
     * relies on this to keep both messages' unknown fields.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }
}
