/*
 * Holds one song record as an immutable protocol buffer message of 25 fields, with a mutable
 * Builder for creating and editing it. Bytes come in through the static parseFrom and
 * parseDelimitedFrom overloads and parser(). All of them reach PARSER, which runs the private
 * stream constructor to fill fields by wire tag and to keep tags it does not know in an
 * unknown-field set. Output goes back through writeTo and getSerializedSize, which skip any field
 * still at its zero or empty default. Each string field holds either a String or a UTF-8
 * ByteString and switches to whichever form a getter last asked for, so reading a field can write
 * to it. The Builder copies its values into a new message in buildPartial, and its mergeFrom
 * overloads lay the non-default values of a message or a stream over the builder's own.
 */
package com.tencent.trpcprotocol.dalvora.common.MetaFeed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.metafeed.proto.MetaFeedProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message type with 25 fields: one int64 (field 1), twelve strings and twelve int32 values,
 * numbered 1 to 25 with no gaps. None of them is a nested message, repeated or optional, so zero
 * and "" double as "not set".
 */
public final class stSongInfo extends
        GeneratedMessageV3 implements
        stSongInfoOrBuilder {
/**
 * Fixed serialization id for Java object serialization; it has no bearing on the protobuf wire
 * format.
 */
public static final long serialVersionUID = 0L;
  // Use stSongInfo.newBuilder() to construct.
  private stSongInfo(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the builder's unknown-field set. Every declared field is copied
    // separately in Builder.buildPartial, so a field added to the class must also be copied there.
    super(builder);
  }
  /**
   * Starts every string field at "" so that no getter ever meets null; numeric fields keep Java's
   * default of 0. Both DEFAULT_INSTANCE and the stream constructor (through this()) begin from
   * this state.
   */
  public stSongInfo() {
    strMid_ = "";
    strName_ = "";
    strGenre_ = "";
    strLanguage_ = "";
    strH5Url_ = "";
    strPlayUrl_ = "";
    strPlayUrlStandard_ = "";
    strPlayUrlHq_ = "";
    strPlayUrlSq_ = "";
    publicTime_ = "";
    songTitle_ = "";
    songDescription_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh message in its default state; the base class calls this when it needs a new
    // instance by reflection.
    return new stSongInfo();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the set frozen at the end of parsing or, for built messages, the set taken from the
    // builder in the protected constructor.
    return this.unknownFields;
  }
  /**
   * Decodes one message from the stream by reading tags until readTag returns 0 at the end of
   * input, or until parseUnknownField reports an end-group tag. Each case overwrites its field, so
   * if a field appears twice the last value wins. For example, field 17 sent with values 4 and
   * then 9 leaves iSize_ at 9.
   */
  private stSongInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the default constructor first, so fields missing from the input keep "" and 0 rather
    // than null.
    this();
    // A null registry is refused before any byte is read, even though no extensions are looked up
    // here.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects every field whose tag has no case below, so that writeTo can emit those fields
    // again unchanged.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as (number << 3) | type; a value of 0
        // cannot be a valid tag, so the stream uses it to mean end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unmatched tags are stored in unknownFields. parseUnknownField returns false only for
          // an end-group tag, which ends the loop. This case sits above the others in the source,
          // but a switch matches by value, so its position changes nothing.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
          case 8: {
            uiId_ = input.readInt64();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18.
          // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so a
          // parsed string is stored already decoded as a String.
          case 18: {
            String s = input.readStringRequireUtf8();

            strMid_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            strName_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            strGenre_ = s;
            break;
          }
          // Tag 40 is field 5 as a varint: (5 << 3) | 0 = 40. readInt32 keeps the low 32 bits of
          // the varint, and a negative value takes ten bytes on the wire.
          case 40: {

            iIsOnly_ = input.readInt32();
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            strLanguage_ = s;
            break;
          }
          case 56: {

            iPlayable_ = input.readInt32();
            break;
          }
          case 64: {

            iTrySize_ = input.readInt32();
            break;
          }
          case 72: {

            iTryBegin_ = input.readInt32();
            break;
          }
          case 80: {

            iTryEnd_ = input.readInt32();
            break;
          }
          case 88: {

            iPlayTime_ = input.readInt32();
            break;
          }
          // Tag 98 is field 12, length-delimited: (12 << 3) | 2 = 98.
          case 98: {
            String s = input.readStringRequireUtf8();

            strH5Url_ = s;
            break;
          }
          case 106: {
            String s = input.readStringRequireUtf8();

            strPlayUrl_ = s;
            break;
          }
          case 114: {
            String s = input.readStringRequireUtf8();

            strPlayUrlStandard_ = s;
            break;
          }
          case 122: {
            String s = input.readStringRequireUtf8();

            strPlayUrlHq_ = s;
            break;
          }
          // Tag 130 is field 16: (16 << 3) | 2 = 130. This is the first tag above 127, so from
          // here on each tag takes two varint bytes on the wire.
          case 130: {
            String s = input.readStringRequireUtf8();

            strPlayUrlSq_ = s;
            break;
          }
          // Tag 136 is field 17 as a varint: 17 << 3 = 136.
          case 136: {

            iSize_ = input.readInt32();
            break;
          }
          case 144: {

            iSizeStandard_ = input.readInt32();
            break;
          }
          case 152: {

            iSizeHq_ = input.readInt32();
            break;
          }
          case 160: {

            iSizeSq_ = input.readInt32();
            break;
          }
          case 168: {

            copyright_ = input.readInt32();
            break;
          }
          case 176: {

            iSource_ = input.readInt32();
            break;
          }
          // Tag 186 is field 23, length-delimited: (23 << 3) | 2 = 186.
          case 186: {
            String s = input.readStringRequireUtf8();

            publicTime_ = s;
            break;
          }
          case 194: {
            String s = input.readStringRequireUtf8();

            songTitle_ = s;
            break;
          }
          // Tag 202 is field 25, the highest field number: (25 << 3) | 2 = 202.
          case 202: {
            String s = input.readStringRequireUtf8();

            songDescription_ = s;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches this partly filled message to the exception; Builder.mergeFrom(CodedInputStream)
      // takes it back out with getUnfinishedMessage and merges what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other stream failure is wrapped the same way, so callers of the parser only have to
      // handle InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether or not parsing failed, so even an unfinished message handed out through the
      // exception has a built unknown-field set rather than none.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Shares the one descriptor held in MetaFeedProto; Builder.getDescriptor and
    // getDescriptorForType return the same object.
    return MetaFeedProto.songInfoDescriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to the getters and setters of both classes on first use;
    // setField, clearField and descriptor-based equals all depend on this table.
    return MetaFeedProto.songInfoAccessorTable
        .ensureFieldAccessorsInitialized(
            stSongInfo.class, stSongInfo.Builder.class);
  }

  /**
   * Field-number constants; hashCode mixes them in. The tags in the parse switch and the numbers
   * passed in writeTo and getSerializedSize must stay in step with them, or the message stops
   * matching its own wire format.
   */
  public static final int UIID_FIELD_NUMBER = 1;
  /**
   * Value of field 1; 0 is both the default and the value that writeTo leaves out.
   */
  public long uiId_;
  /**
   * <code>int64 uiId = 1;</code>
   */
  public long getUiId() {
    return uiId_;
  }

  public static final int STRMID_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString with the same UTF-8 content. The field is volatile, so a
   * form cached by one thread's getter is seen whole by another thread; either form gives the same
   * text.
   */
  public volatile Object strMid_;
  /**
   * <code>string strMid = 2;</code>
   */
  public String getStrMid() {
    // Decodes a ByteString once and caches the String in the field, so a later call takes the
    // instanceof fast path. For example, bytes 61 62 stored by a builder come back as "ab", and
    // strMid_ then holds "ab".
    Object ref = strMid_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strMid_ = s;
      return s;
    }
  }
  /**
   * <code>string strMid = 2;</code>
   */
  public ByteString
      getStrMidBytes() {
    // The reverse of getStrMid: encodes the String as UTF-8 and caches the ByteString, which
    // writeTo and getSerializedSize then reuse. The field flips between forms whenever the two
    // getters are called in turn.
    Object ref = strMid_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strMid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 3 arrives as tag 26, (3 << 3) | 2, and uses the same cached String/ByteString conversion
   * as strMid_.
   */
  public static final int STRNAME_FIELD_NUMBER = 3;
  public volatile Object strName_;
  /**
   * <code>string strName = 3;</code>
   */
  public String getStrName() {
    Object ref = strName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strName_ = s;
      return s;
    }
  }
  /**
   * <code>string strName = 3;</code>
   */
  public ByteString
      getStrNameBytes() {
    Object ref = strName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 4, tag 34, (4 << 3) | 2; same dual-form storage.
   */
  public static final int STRGENRE_FIELD_NUMBER = 4;
  public volatile Object strGenre_;
  /**
   * <code>string strGenre = 4;</code>
   */
  public String getStrGenre() {
    Object ref = strGenre_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strGenre_ = s;
      return s;
    }
  }
  /**
   * <code>string strGenre = 4;</code>
   */
  public ByteString
      getStrGenreBytes() {
    Object ref = strGenre_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strGenre_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 5, tag 40. A value of 0 is never written, so after a round trip a sent 0 cannot be told
   * apart from a missing field.
   */
  public static final int IISONLY_FIELD_NUMBER = 5;
  public int iIsOnly_;
  /**
   * <code>int32 iIsOnly = 5;</code>
   */
  public int getIIsOnly() {
    return iIsOnly_;
  }

  /**
   * Field 6, tag 50, (6 << 3) | 2; same dual-form storage as the other strings.
   */
  public static final int STRLANGUAGE_FIELD_NUMBER = 6;
  public volatile Object strLanguage_;
  /**
   * <code>string strLanguage = 6;</code>
   */
  public String getStrLanguage() {
    Object ref = strLanguage_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strLanguage_ = s;
      return s;
    }
  }
  /**
   * <code>string strLanguage = 6;</code>
   */
  public ByteString
      getStrLanguageBytes() {
    Object ref = strLanguage_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strLanguage_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 7, varint tag 56.
   */
  public static final int IPLAYABLE_FIELD_NUMBER = 7;
  public int iPlayable_;
  /**
   * <code>int32 iPlayable = 7;</code>
   */
  public int getIPlayable() {
    return iPlayable_;
  }

  /**
   * Field 8, varint tag 64.
   */
  public static final int ITRYSIZE_FIELD_NUMBER = 8;
  public int iTrySize_;
  /**
   * <code>int32 iTrySize = 8;</code>
   */
  public int getITrySize() {
    return iTrySize_;
  }

  /**
   * Field 9, varint tag 72.
   */
  public static final int ITRYBEGIN_FIELD_NUMBER = 9;
  public int iTryBegin_;
  /**
   * <code>int32 iTryBegin = 9;</code>
   */
  public int getITryBegin() {
    return iTryBegin_;
  }

  /**
   * Field 10, varint tag 80.
   */
  public static final int ITRYEND_FIELD_NUMBER = 10;
  public int iTryEnd_;
  /**
   * <code>int32 iTryEnd = 10;</code>
   */
  public int getITryEnd() {
    return iTryEnd_;
  }

  /**
   * Field 11, varint tag 88; the last field whose tag fits in one byte among the int32 fields.
   */
  public static final int IPLAYTIME_FIELD_NUMBER = 11;
  public int iPlayTime_;
  /**
   * <code>int32 iPlayTime = 11;</code>
   */
  public int getIPlayTime() {
    return iPlayTime_;
  }

  /**
   * Field 12, tag 98; same dual-form storage.
   */
  public static final int STRH5URL_FIELD_NUMBER = 12;
  public volatile Object strH5Url_;
  /**
   * <code>string strH5Url = 12;</code>
   */
  public String getStrH5Url() {
    Object ref = strH5Url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strH5Url_ = s;
      return s;
    }
  }
  /**
   * <code>string strH5Url = 12;</code>
   */
  public ByteString
      getStrH5UrlBytes() {
    Object ref = strH5Url_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strH5Url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 13, tag 106, (13 << 3) | 2.
   */
  public static final int STRPLAYURL_FIELD_NUMBER = 13;
  public volatile Object strPlayUrl_;
  /**
   * <code>string strPlayUrl = 13;</code>
   */
  public String getStrPlayUrl() {
    Object ref = strPlayUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strPlayUrl_ = s;
      return s;
    }
  }
  /**
   * <code>string strPlayUrl = 13;</code>
   */
  public ByteString
      getStrPlayUrlBytes() {
    Object ref = strPlayUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strPlayUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 14, tag 114.
   */
  public static final int STRPLAYURLSTANDARD_FIELD_NUMBER = 14;
  public volatile Object strPlayUrlStandard_;
  /**
   * <code>string strPlayUrlStandard = 14;</code>
   */
  public String getStrPlayUrlStandard() {
    Object ref = strPlayUrlStandard_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strPlayUrlStandard_ = s;
      return s;
    }
  }
  /**
   * <code>string strPlayUrlStandard = 14;</code>
   */
  public ByteString
      getStrPlayUrlStandardBytes() {
    Object ref = strPlayUrlStandard_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strPlayUrlStandard_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 15, tag 122, the last string tag that fits in one byte.
   */
  public static final int STRPLAYURLHQ_FIELD_NUMBER = 15;
  public volatile Object strPlayUrlHq_;
  /**
   * <code>string strPlayUrlHq = 15;</code>
   */
  public String getStrPlayUrlHq() {
    Object ref = strPlayUrlHq_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strPlayUrlHq_ = s;
      return s;
    }
  }
  /**
   * <code>string strPlayUrlHq = 15;</code>
   */
  public ByteString
      getStrPlayUrlHqBytes() {
    Object ref = strPlayUrlHq_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strPlayUrlHq_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 16, tag 130; from here on each tag costs two bytes on the wire.
   */
  public static final int STRPLAYURLSQ_FIELD_NUMBER = 16;
  public volatile Object strPlayUrlSq_;
  /**
   * <code>string strPlayUrlSq = 16;</code>
   */
  public String getStrPlayUrlSq() {
    Object ref = strPlayUrlSq_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      strPlayUrlSq_ = s;
      return s;
    }
  }
  /**
   * <code>string strPlayUrlSq = 16;</code>
   */
  public ByteString
      getStrPlayUrlSqBytes() {
    Object ref = strPlayUrlSq_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      strPlayUrlSq_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 17, varint tag 136; any non-zero value costs at least three bytes once written: two for
   * the tag and at least one for the value.
   */
  public static final int ISIZE_FIELD_NUMBER = 17;
  public int iSize_;
  /**
   * <code>int32 iSize = 17;</code>
   */
  public int getISize() {
    return iSize_;
  }

  /**
   * Field 18, varint tag 144.
   */
  public static final int ISIZESTANDARD_FIELD_NUMBER = 18;
  public int iSizeStandard_;
  /**
   * <code>int32 iSizeStandard = 18;</code>
   */
  public int getISizeStandard() {
    return iSizeStandard_;
  }

  /**
   * Field 19, varint tag 152.
   */
  public static final int ISIZEHQ_FIELD_NUMBER = 19;
  public int iSizeHq_;
  /**
   * <code>int32 iSizeHq = 19;</code>
   */
  public int getISizeHq() {
    return iSizeHq_;
  }

  /**
   * Field 20, varint tag 160.
   */
  public static final int ISIZESQ_FIELD_NUMBER = 20;
  public int iSizeSq_;
  /**
   * <code>int32 iSizeSq = 20;</code>
   */
  public int getISizeSq() {
    return iSizeSq_;
  }

  /**
   * Field 21, varint tag 168.
   */
  public static final int COPYRIGHT_FIELD_NUMBER = 21;
  public int copyright_;
  /**
   * <code>int32 copyright = 21;</code>
   */
  public int getCopyright() {
    return copyright_;
  }

  /**
   * Field 22, varint tag 176.
   */
  public static final int ISOURCE_FIELD_NUMBER = 22;
  public int iSource_;
  /**
   * <code>int32 iSource = 22;</code>
   */
  public int getISource() {
    return iSource_;
  }

  /**
   * Field 23, tag 186; kept as text, with no parsing into a time value here.
   */
  public static final int PUBLICTIME_FIELD_NUMBER = 23;
  public volatile Object publicTime_;
  /**
   * <code>string publicTime = 23;</code>
   */
  public String getPublicTime() {
    Object ref = publicTime_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      publicTime_ = s;
      return s;
    }
  }
  /**
   * <code>string publicTime = 23;</code>
   */
  public ByteString
      getPublicTimeBytes() {
    Object ref = publicTime_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      publicTime_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 24, tag 194.
   */
  public static final int SONGTITLE_FIELD_NUMBER = 24;
  public volatile Object songTitle_;
  /**
   * <code>string songTitle = 24;</code>
   */
  public String getSongTitle() {
    Object ref = songTitle_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      songTitle_ = s;
      return s;
    }
  }
  /**
   * <code>string songTitle = 24;</code>
   */
  public ByteString
      getSongTitleBytes() {
    Object ref = songTitle_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      songTitle_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 25, tag 202; the last declared field and the last one written before unknown fields.
   */
  public static final int SONGDESCRIPTION_FIELD_NUMBER = 25;
  public volatile Object songDescription_;
  /**
   * <code>string songDescription = 25;</code>
   */
  public String getSongDescription() {
    Object ref = songDescription_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      songDescription_ = s;
      return s;
    }
  }
  /**
   * <code>string songDescription = 25;</code>
   */
  public ByteString
      getSongDescriptionBytes() {
    Object ref = songDescription_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      songDescription_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches the result of isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * With no required fields there is nothing to check, so the first call with the cache at -1
   * stores 1 and returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and leaves out each one at 0 or "". The bytes
   * written must total exactly what getSerializedSize reports.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Zero is left out; for example uiId_ = 300 is written as tag byte 8 followed by the two
    // varint bytes AC 02.
    if (uiId_ != 0L) {
      output.writeInt64(1, uiId_);
    }
    // Calling the Bytes getter first both tests for emptiness and caches the UTF-8 encoding in
    // strMid_, so writeString can write the ByteString without encoding it again.
    if (!getStrMidBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, strMid_);
    }
    if (!getStrNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, strName_);
    }
    if (!getStrGenreBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, strGenre_);
    }
    if (iIsOnly_ != 0) {
      output.writeInt32(5, iIsOnly_);
    }
    if (!getStrLanguageBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, strLanguage_);
    }
    if (iPlayable_ != 0) {
      output.writeInt32(7, iPlayable_);
    }
    if (iTrySize_ != 0) {
      output.writeInt32(8, iTrySize_);
    }
    if (iTryBegin_ != 0) {
      output.writeInt32(9, iTryBegin_);
    }
    if (iTryEnd_ != 0) {
      output.writeInt32(10, iTryEnd_);
    }
    if (iPlayTime_ != 0) {
      output.writeInt32(11, iPlayTime_);
    }
    if (!getStrH5UrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 12, strH5Url_);
    }
    if (!getStrPlayUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 13, strPlayUrl_);
    }
    if (!getStrPlayUrlStandardBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 14, strPlayUrlStandard_);
    }
    if (!getStrPlayUrlHqBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 15, strPlayUrlHq_);
    }
    if (!getStrPlayUrlSqBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 16, strPlayUrlSq_);
    }
    if (iSize_ != 0) {
      output.writeInt32(17, iSize_);
    }
    if (iSizeStandard_ != 0) {
      output.writeInt32(18, iSizeStandard_);
    }
    if (iSizeHq_ != 0) {
      output.writeInt32(19, iSizeHq_);
    }
    if (iSizeSq_ != 0) {
      output.writeInt32(20, iSizeSq_);
    }
    if (copyright_ != 0) {
      output.writeInt32(21, copyright_);
    }
    if (iSource_ != 0) {
      output.writeInt32(22, iSource_);
    }
    if (!getPublicTimeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 23, publicTime_);
    }
    if (!getSongTitleBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 24, songTitle_);
    }
    if (!getSongDescriptionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 25, songDescription_);
    }
    // Unknown fields go out after the known ones, so data from fields this class does not declare
    // survives a parse-and-write round trip.
    unknownFields.writeTo(output);
  }

  /**
   * Works out the exact byte count writeTo will produce and stores it in memoizedSize; -1 means
   * not yet computed.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (uiId_ != 0L) {
      // For example uiId_ = 300 adds 1 tag byte plus 2 varint bytes, since 300 lies between 128
      // and 16383, for 3 in all.
      size += CodedOutputStream
        .computeInt64Size(1, uiId_);
    }
    if (!getStrMidBytes().isEmpty()) {
      // A string costs tag + length varint + UTF-8 bytes; "abc" in field 2 adds 1 + 1 + 3 = 5.
      size += GeneratedMessageV3.computeStringSize(2, strMid_);
    }
    if (!getStrNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, strName_);
    }
    if (!getStrGenreBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, strGenre_);
    }
    if (iIsOnly_ != 0) {
      // A negative int32 is sign-extended to 64 bits, so -1 in field 5 costs 1 + 10 = 11 bytes.
      size += CodedOutputStream
        .computeInt32Size(5, iIsOnly_);
    }
    if (!getStrLanguageBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, strLanguage_);
    }
    if (iPlayable_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(7, iPlayable_);
    }
    if (iTrySize_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(8, iTrySize_);
    }
    if (iTryBegin_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(9, iTryBegin_);
    }
    if (iTryEnd_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(10, iTryEnd_);
    }
    if (iPlayTime_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(11, iPlayTime_);
    }
    if (!getStrH5UrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(12, strH5Url_);
    }
    if (!getStrPlayUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(13, strPlayUrl_);
    }
    if (!getStrPlayUrlStandardBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(14, strPlayUrlStandard_);
    }
    if (!getStrPlayUrlHqBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(15, strPlayUrlHq_);
    }
    if (!getStrPlayUrlSqBytes().isEmpty()) {
      // Field 16 and above need a two-byte tag, so "x" here costs 2 + 1 + 1 = 4 bytes.
      size += GeneratedMessageV3.computeStringSize(16, strPlayUrlSq_);
    }
    if (iSize_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(17, iSize_);
    }
    if (iSizeStandard_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(18, iSizeStandard_);
    }
    if (iSizeHq_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(19, iSizeHq_);
    }
    if (iSizeSq_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(20, iSizeSq_);
    }
    if (copyright_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(21, copyright_);
    }
    if (iSource_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(22, iSource_);
    }
    if (!getPublicTimeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(23, publicTime_);
    }
    if (!getSongTitleBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(24, songTitle_);
    }
    if (!getSongDescriptionBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(25, songDescription_);
    }
    // Unknown fields count toward the size because writeTo emits them as well.
    size += unknownFields.getSerializedSize();
    // Stored so that later calls, such as during writeTo for a length-prefixed write, return at
    // once.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field through the getters, so a String in one message and the same text as a
   * ByteString in the other count as equal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof stSongInfo)) {
      // Other message types go to the base class's descriptor-driven comparison.
      return super.equals(obj);
    }
    stSongInfo other = (stSongInfo) obj;

    if (getUiId()
        != other.getUiId()) return false;
    if (!getStrMid()
        .equals(other.getStrMid())) return false;
    if (!getStrName()
        .equals(other.getStrName())) return false;
    if (!getStrGenre()
        .equals(other.getStrGenre())) return false;
    if (getIIsOnly()
        != other.getIIsOnly()) return false;
    if (!getStrLanguage()
        .equals(other.getStrLanguage())) return false;
    if (getIPlayable()
        != other.getIPlayable()) return false;
    if (getITrySize()
        != other.getITrySize()) return false;
    if (getITryBegin()
        != other.getITryBegin()) return false;
    if (getITryEnd()
        != other.getITryEnd()) return false;
    if (getIPlayTime()
        != other.getIPlayTime()) return false;
    if (!getStrH5Url()
        .equals(other.getStrH5Url())) return false;
    if (!getStrPlayUrl()
        .equals(other.getStrPlayUrl())) return false;
    if (!getStrPlayUrlStandard()
        .equals(other.getStrPlayUrlStandard())) return false;
    if (!getStrPlayUrlHq()
        .equals(other.getStrPlayUrlHq())) return false;
    if (!getStrPlayUrlSq()
        .equals(other.getStrPlayUrlSq())) return false;
    if (getISize()
        != other.getISize()) return false;
    if (getISizeStandard()
        != other.getISizeStandard()) return false;
    if (getISizeHq()
        != other.getISizeHq()) return false;
    if (getISizeSq()
        != other.getISizeSq()) return false;
    if (getCopyright()
        != other.getCopyright()) return false;
    if (getISource()
        != other.getISource()) return false;
    if (!getPublicTime()
        .equals(other.getPublicTime())) return false;
    if (!getSongTitle()
        .equals(other.getSongTitle())) return false;
    if (!getSongDescription()
        .equals(other.getSongDescription())) return false;
    // Unknown fields take part as well, so two messages that agree on all 25 fields but carry
    // different unknown data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Mixes the descriptor, each field number and each value in a fixed order, using the same fields
   * as equals so that equal messages hash alike. The value 0 in memoizedHashCode means "not
   * computed", so a hash that happens to come out as 0 is worked out again on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + UIID_FIELD_NUMBER;
    // Internal.hashLong folds the two halves as (int)(v ^ (v >>> 32)); for example, uiId 1L << 32
    // hashes to 1.
    hash = (53 * hash) + Internal.hashLong(
        getUiId());
    hash = (37 * hash) + STRMID_FIELD_NUMBER;
    // Hashes the decoded String, so the stored form (String or ByteString) does not change the
    // result.
    hash = (53 * hash) + getStrMid().hashCode();
    hash = (37 * hash) + STRNAME_FIELD_NUMBER;
    hash = (53 * hash) + getStrName().hashCode();
    hash = (37 * hash) + STRGENRE_FIELD_NUMBER;
    hash = (53 * hash) + getStrGenre().hashCode();
    hash = (37 * hash) + IISONLY_FIELD_NUMBER;
    hash = (53 * hash) + getIIsOnly();
    hash = (37 * hash) + STRLANGUAGE_FIELD_NUMBER;
    hash = (53 * hash) + getStrLanguage().hashCode();
    hash = (37 * hash) + IPLAYABLE_FIELD_NUMBER;
    hash = (53 * hash) + getIPlayable();
    hash = (37 * hash) + ITRYSIZE_FIELD_NUMBER;
    hash = (53 * hash) + getITrySize();
    hash = (37 * hash) + ITRYBEGIN_FIELD_NUMBER;
    hash = (53 * hash) + getITryBegin();
    hash = (37 * hash) + ITRYEND_FIELD_NUMBER;
    hash = (53 * hash) + getITryEnd();
    hash = (37 * hash) + IPLAYTIME_FIELD_NUMBER;
    hash = (53 * hash) + getIPlayTime();
    hash = (37 * hash) + STRH5URL_FIELD_NUMBER;
    hash = (53 * hash) + getStrH5Url().hashCode();
    hash = (37 * hash) + STRPLAYURL_FIELD_NUMBER;
    hash = (53 * hash) + getStrPlayUrl().hashCode();
    hash = (37 * hash) + STRPLAYURLSTANDARD_FIELD_NUMBER;
    hash = (53 * hash) + getStrPlayUrlStandard().hashCode();
    hash = (37 * hash) + STRPLAYURLHQ_FIELD_NUMBER;
    hash = (53 * hash) + getStrPlayUrlHq().hashCode();
    hash = (37 * hash) + STRPLAYURLSQ_FIELD_NUMBER;
    hash = (53 * hash) + getStrPlayUrlSq().hashCode();
    hash = (37 * hash) + ISIZE_FIELD_NUMBER;
    hash = (53 * hash) + getISize();
    hash = (37 * hash) + ISIZESTANDARD_FIELD_NUMBER;
    hash = (53 * hash) + getISizeStandard();
    hash = (37 * hash) + ISIZEHQ_FIELD_NUMBER;
    hash = (53 * hash) + getISizeHq();
    hash = (37 * hash) + ISIZESQ_FIELD_NUMBER;
    hash = (53 * hash) + getISizeSq();
    hash = (37 * hash) + COPYRIGHT_FIELD_NUMBER;
    hash = (53 * hash) + getCopyright();
    hash = (37 * hash) + ISOURCE_FIELD_NUMBER;
    hash = (53 * hash) + getISource();
    hash = (37 * hash) + PUBLICTIME_FIELD_NUMBER;
    hash = (53 * hash) + getPublicTime().hashCode();
    hash = (37 * hash) + SONGTITLE_FIELD_NUMBER;
    hash = (53 * hash) + getSongTitle().hashCode();
    hash = (37 * hash) + SONGDESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getSongDescription().hashCode();
    // Unknown fields are mixed in last with factor 29, matching their place in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each in-memory overload hands the whole buffer to PARSER. After parsing, the parser checks
   * isInitialized, which never fails for this type.
   */
  public static stSongInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSongInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stSongInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSongInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static stSongInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static stSongInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException unwraps the IOException cause of an InvalidProtocolBufferException, so a
   * failing stream surfaces as its own IOException.
   */
  public static stSongInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stSongInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes; it returns null if the
   * stream ends before any prefix byte, which lets callers read several messages in turn.
   */
  public static stSongInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static stSongInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * For callers that already hold a CodedInputStream; parsing starts at the stream's current
   * position.
   */
  public static stSongInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static stSongInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Because toBuilder tests for DEFAULT_INSTANCE, this yields a plain new Builder with every field
   * at its default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(stSongInfo prototype) {
    // Merging into a fresh builder copies every non-default field of prototype; fields at default
    // are skipped, but the fresh builder already holds the same defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check skips a merge that would copy nothing; any other message is copied into
    // the new builder through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message sits inside another message's builder, so that edits here reach the
    // parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable holder for the same 25 fields. Setters and clearers call onChanged and return this so
   * that calls can be chained; build or buildPartial turns the current values into a new
   * stSongInfo.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      stSongInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MetaFeedProto.songInfoDescriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MetaFeedProto.songInfoAccessorTable
          .ensureFieldAccessorsInitialized(
              stSongInfo.class, stSongInfo.Builder.class);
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
     * The type has no message-typed fields, so there are no nested field builders to create and
     * the branch has no body.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to the value the no-argument message constructor gives it; super.clear
     * also empties the unknown fields. The two sets of defaults must stay the same, or a cleared
     * builder would build a non-default message.
     */
    @Override
    public Builder clear() {
      super.clear();
      uiId_ = 0L;

      strMid_ = "";

      strName_ = "";

      strGenre_ = "";

      iIsOnly_ = 0;

      strLanguage_ = "";

      iPlayable_ = 0;

      iTrySize_ = 0;

      iTryBegin_ = 0;

      iTryEnd_ = 0;

      iPlayTime_ = 0;

      strH5Url_ = "";

      strPlayUrl_ = "";

      strPlayUrlStandard_ = "";

      strPlayUrlHq_ = "";

      strPlayUrlSq_ = "";

      iSize_ = 0;

      iSizeStandard_ = 0;

      iSizeHq_ = 0;

      iSizeSq_ = 0;

      copyright_ = 0;

      iSource_ = 0;

      publicTime_ = "";

      songTitle_ = "";

      songDescription_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MetaFeedProto.songInfoDescriptor;
    }

    @Override
    public stSongInfo getDefaultInstanceForType() {
      return stSongInfo.getDefaultInstance();
    }

    /**
     * buildPartial returns a new message whose memoizedIsInitialized starts at -1, and
     * isInitialized then returns true, so this never throws here.
     */
    @Override
    public stSongInfo build() {
      stSongInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each field reference across; String and ByteString are immutable, so the builder and
     * the message can share them. A later setter replaces the builder's reference and leaves the
     * built message unchanged.
     */
    @Override
    public stSongInfo buildPartial() {
      stSongInfo result = new stSongInfo(this);
      result.uiId_ = uiId_;
      result.strMid_ = strMid_;
      result.strName_ = strName_;
      result.strGenre_ = strGenre_;
      result.iIsOnly_ = iIsOnly_;
      result.strLanguage_ = strLanguage_;
      result.iPlayable_ = iPlayable_;
      result.iTrySize_ = iTrySize_;
      result.iTryBegin_ = iTryBegin_;
      result.iTryEnd_ = iTryEnd_;
      result.iPlayTime_ = iPlayTime_;
      result.strH5Url_ = strH5Url_;
      result.strPlayUrl_ = strPlayUrl_;
      result.strPlayUrlStandard_ = strPlayUrlStandard_;
      result.strPlayUrlHq_ = strPlayUrlHq_;
      result.strPlayUrlSq_ = strPlayUrlSq_;
      result.iSize_ = iSize_;
      result.iSizeStandard_ = iSizeStandard_;
      result.iSizeHq_ = iSizeHq_;
      result.iSizeSq_ = iSizeSq_;
      result.copyright_ = copyright_;
      result.iSource_ = iSource_;
      result.publicTime_ = publicTime_;
      result.songTitle_ = songTitle_;
      result.songDescription_ = songDescription_;
      // Marks the builder as clean after a build, so the next edit notifies a parent builder
      // again.
      onBuilt();
      return result;
    }

    /**
     * These overrides only forward to the base class and narrow the return type to Builder for
     * chained calls.
     */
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
    public Builder mergeFrom(Message other) {
      // Another stSongInfo takes the typed fast path; any other Message is merged field by field
      // through descriptors in the base class.
      if (other instanceof stSongInfo) {
        return mergeFrom((stSongInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Lays the other message's non-default values over this builder and leaves the rest as they
     * were. For example, a builder with iSize 5 merged with a message holding iSize 0 keeps 5,
     * while a message holding 7 sets it to 7.
     */
    public Builder mergeFrom(stSongInfo other) {
      // The default instance has nothing to contribute, so the merge returns without touching
      // unknown fields or firing onChanged.
      if (other == stSongInfo.getDefaultInstance()) return this;
      if (other.getUiId() != 0L) {
        setUiId(other.getUiId());
      }
      // The emptiness test decodes through the getter, which may cache a String in other; the raw
      // field object, String or ByteString, is then copied unchanged.
      if (!other.getStrMid().isEmpty()) {
        strMid_ = other.strMid_;
        onChanged();
      }
      if (!other.getStrName().isEmpty()) {
        strName_ = other.strName_;
        onChanged();
      }
      if (!other.getStrGenre().isEmpty()) {
        strGenre_ = other.strGenre_;
        onChanged();
      }
      if (other.getIIsOnly() != 0) {
        setIIsOnly(other.getIIsOnly());
      }
      if (!other.getStrLanguage().isEmpty()) {
        strLanguage_ = other.strLanguage_;
        onChanged();
      }
      if (other.getIPlayable() != 0) {
        setIPlayable(other.getIPlayable());
      }
      if (other.getITrySize() != 0) {
        setITrySize(other.getITrySize());
      }
      if (other.getITryBegin() != 0) {
        setITryBegin(other.getITryBegin());
      }
      if (other.getITryEnd() != 0) {
        setITryEnd(other.getITryEnd());
      }
      if (other.getIPlayTime() != 0) {
        setIPlayTime(other.getIPlayTime());
      }
      if (!other.getStrH5Url().isEmpty()) {
        strH5Url_ = other.strH5Url_;
        onChanged();
      }
      if (!other.getStrPlayUrl().isEmpty()) {
        strPlayUrl_ = other.strPlayUrl_;
        onChanged();
      }
      if (!other.getStrPlayUrlStandard().isEmpty()) {
        strPlayUrlStandard_ = other.strPlayUrlStandard_;
        onChanged();
      }
      if (!other.getStrPlayUrlHq().isEmpty()) {
        strPlayUrlHq_ = other.strPlayUrlHq_;
        onChanged();
      }
      if (!other.getStrPlayUrlSq().isEmpty()) {
        strPlayUrlSq_ = other.strPlayUrlSq_;
        onChanged();
      }
      if (other.getISize() != 0) {
        setISize(other.getISize());
      }
      if (other.getISizeStandard() != 0) {
        setISizeStandard(other.getISizeStandard());
      }
      if (other.getISizeHq() != 0) {
        setISizeHq(other.getISizeHq());
      }
      if (other.getISizeSq() != 0) {
        setISizeSq(other.getISizeSq());
      }
      if (other.getCopyright() != 0) {
        setCopyright(other.getCopyright());
      }
      if (other.getISource() != 0) {
        setISource(other.getISource());
      }
      if (!other.getPublicTime().isEmpty()) {
        publicTime_ = other.publicTime_;
        onChanged();
      }
      if (!other.getSongTitle().isEmpty()) {
        songTitle_ = other.songTitle_;
        onChanged();
      }
      if (!other.getSongDescription().isEmpty()) {
        songDescription_ = other.songDescription_;
        onChanged();
      }
      // Unknown fields from both sides are combined rather than replaced.
      this.mergeUnknownFields(other.unknownFields);
      // Fires even when nothing above changed, so a parent builder always hears about a merge.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // With no required fields the builder can always be built.
      return true;
    }

    /**
     * Parses a whole message from the stream and then merges it as in mergeFrom(stSongInfo).
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      stSongInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Recovers the partly read message attached by the stream constructor, then rethrows the
        // IOException cause when there is one.
        parsedMessage = (stSongInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so fields read before a parse error are still merged into this
        // builder before the exception leaves.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copy of field 1, starting at 0.
     */
    public long uiId_ ;
    /**
     * <code>int64 uiId = 1;</code>
     */
    public long getUiId() {
      return uiId_;
    }
    /**
     * <code>int64 uiId = 1;</code>
     */
    public Builder setUiId(long value) {
      
      // Accepts any long, including 0, which writeTo will then leave out.
      uiId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 uiId = 1;</code>
     */
    public Builder clearUiId() {
      
      // Back to the default, which both writeTo and mergeFrom treat as absent.
      uiId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Starts as "" so getters never see null; like the message field, it may hold a String or a
     * ByteString.
     */
    public Object strMid_ = "";
    /**
     * <code>string strMid = 2;</code>
     */
    public String getStrMid() {
      // Same decode-and-cache as the message getter, written with the test the other way round.
      Object ref = strMid_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strMid_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strMid = 2;</code>
     */
    public ByteString
        getStrMidBytes() {
      // Encodes once and caches; a build after this call hands the ByteString on to the message.
      Object ref = strMid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strMid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strMid = 2;</code>
     */
    public Builder setStrMid(
        String value) {
      // Null is refused because the getters and writeTo cast the field without checking for null.
      if (value == null) {
    throw new NullPointerException();
  }
  
      strMid_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strMid = 2;</code>
     */
    public Builder clearStrMid() {
      
      // Takes "" from the default instance, so the cleared value always matches a freshly built
      // message.
      strMid_ = getDefaultInstance().getStrMid();
      onChanged();
      return this;
    }
    /**
     * <code>string strMid = 2;</code>
     */
    public Builder setStrMidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 rejects malformed UTF-8 with IllegalArgumentException, keeping the same
  // guarantee that parsing gives through readStringRequireUtf8.
  checkByteStringIsUtf8(value);
      
      strMid_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 3; setters, clearer and Bytes setter follow the rules of strMid_.
     */
    public Object strName_ = "";
    /**
     * <code>string strName = 3;</code>
     */
    public String getStrName() {
      Object ref = strName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strName = 3;</code>
     */
    public ByteString
        getStrNameBytes() {
      Object ref = strName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strName = 3;</code>
     */
    public Builder setStrName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strName = 3;</code>
     */
    public Builder clearStrName() {
      
      strName_ = getDefaultInstance().getStrName();
      onChanged();
      return this;
    }
    /**
     * <code>string strName = 3;</code>
     */
    public Builder setStrNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strName_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 4; an empty value here is not copied by mergeFrom from another
     * message.
     */
    public Object strGenre_ = "";
    /**
     * <code>string strGenre = 4;</code>
     */
    public String getStrGenre() {
      Object ref = strGenre_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strGenre_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strGenre = 4;</code>
     */
    public ByteString
        getStrGenreBytes() {
      Object ref = strGenre_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strGenre_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strGenre = 4;</code>
     */
    public Builder setStrGenre(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strGenre_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strGenre = 4;</code>
     */
    public Builder clearStrGenre() {
      
      strGenre_ = getDefaultInstance().getStrGenre();
      onChanged();
      return this;
    }
    /**
     * <code>string strGenre = 4;</code>
     */
    public Builder setStrGenreBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strGenre_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 5; setting it to 0 makes it disappear from the serialized form.
     */
    public int iIsOnly_ ;
    /**
     * <code>int32 iIsOnly = 5;</code>
     */
    public int getIIsOnly() {
      return iIsOnly_;
    }
    /**
     * <code>int32 iIsOnly = 5;</code>
     */
    public Builder setIIsOnly(int value) {
      
      iIsOnly_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iIsOnly = 5;</code>
     */
    public Builder clearIIsOnly() {
      
      iIsOnly_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 6, in the same two forms as the other strings.
     */
    public Object strLanguage_ = "";
    /**
     * <code>string strLanguage = 6;</code>
     */
    public String getStrLanguage() {
      Object ref = strLanguage_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strLanguage_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strLanguage = 6;</code>
     */
    public ByteString
        getStrLanguageBytes() {
      Object ref = strLanguage_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strLanguage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strLanguage = 6;</code>
     */
    public Builder setStrLanguage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strLanguage_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strLanguage = 6;</code>
     */
    public Builder clearStrLanguage() {
      
      strLanguage_ = getDefaultInstance().getStrLanguage();
      onChanged();
      return this;
    }
    /**
     * <code>string strLanguage = 6;</code>
     */
    public Builder setStrLanguageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strLanguage_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 7; setter and clearer only store the value and call onChanged.
     */
    public int iPlayable_ ;
    /**
     * <code>int32 iPlayable = 7;</code>
     */
    public int getIPlayable() {
      return iPlayable_;
    }
    /**
     * <code>int32 iPlayable = 7;</code>
     */
    public Builder setIPlayable(int value) {
      
      iPlayable_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iPlayable = 7;</code>
     */
    public Builder clearIPlayable() {
      
      iPlayable_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 8.
     */
    public int iTrySize_ ;
    /**
     * <code>int32 iTrySize = 8;</code>
     */
    public int getITrySize() {
      return iTrySize_;
    }
    /**
     * <code>int32 iTrySize = 8;</code>
     */
    public Builder setITrySize(int value) {
      
      iTrySize_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iTrySize = 8;</code>
     */
    public Builder clearITrySize() {
      
      iTrySize_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 9; no relation to field 10 is checked here.
     */
    public int iTryBegin_ ;
    /**
     * <code>int32 iTryBegin = 9;</code>
     */
    public int getITryBegin() {
      return iTryBegin_;
    }
    /**
     * <code>int32 iTryBegin = 9;</code>
     */
    public Builder setITryBegin(int value) {
      
      iTryBegin_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iTryBegin = 9;</code>
     */
    public Builder clearITryBegin() {
      
      iTryBegin_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 10.
     */
    public int iTryEnd_ ;
    /**
     * <code>int32 iTryEnd = 10;</code>
     */
    public int getITryEnd() {
      return iTryEnd_;
    }
    /**
     * <code>int32 iTryEnd = 10;</code>
     */
    public Builder setITryEnd(int value) {
      
      iTryEnd_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iTryEnd = 10;</code>
     */
    public Builder clearITryEnd() {
      
      iTryEnd_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 11.
     */
    public int iPlayTime_ ;
    /**
     * <code>int32 iPlayTime = 11;</code>
     */
    public int getIPlayTime() {
      return iPlayTime_;
    }
    /**
     * <code>int32 iPlayTime = 11;</code>
     */
    public Builder setIPlayTime(int value) {
      
      iPlayTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iPlayTime = 11;</code>
     */
    public Builder clearIPlayTime() {
      
      iPlayTime_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 12.
     */
    public Object strH5Url_ = "";
    /**
     * <code>string strH5Url = 12;</code>
     */
    public String getStrH5Url() {
      Object ref = strH5Url_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strH5Url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strH5Url = 12;</code>
     */
    public ByteString
        getStrH5UrlBytes() {
      Object ref = strH5Url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strH5Url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strH5Url = 12;</code>
     */
    public Builder setStrH5Url(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strH5Url_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strH5Url = 12;</code>
     */
    public Builder clearStrH5Url() {
      
      strH5Url_ = getDefaultInstance().getStrH5Url();
      onChanged();
      return this;
    }
    /**
     * <code>string strH5Url = 12;</code>
     */
    public Builder setStrH5UrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strH5Url_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 13; null is refused as for every string setter.
     */
    public Object strPlayUrl_ = "";
    /**
     * <code>string strPlayUrl = 13;</code>
     */
    public String getStrPlayUrl() {
      Object ref = strPlayUrl_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strPlayUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strPlayUrl = 13;</code>
     */
    public ByteString
        getStrPlayUrlBytes() {
      Object ref = strPlayUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strPlayUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strPlayUrl = 13;</code>
     */
    public Builder setStrPlayUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strPlayUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrl = 13;</code>
     */
    public Builder clearStrPlayUrl() {
      
      strPlayUrl_ = getDefaultInstance().getStrPlayUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrl = 13;</code>
     */
    public Builder setStrPlayUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strPlayUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 14.
     */
    public Object strPlayUrlStandard_ = "";
    /**
     * <code>string strPlayUrlStandard = 14;</code>
     */
    public String getStrPlayUrlStandard() {
      Object ref = strPlayUrlStandard_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strPlayUrlStandard_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strPlayUrlStandard = 14;</code>
     */
    public ByteString
        getStrPlayUrlStandardBytes() {
      Object ref = strPlayUrlStandard_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strPlayUrlStandard_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strPlayUrlStandard = 14;</code>
     */
    public Builder setStrPlayUrlStandard(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strPlayUrlStandard_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlStandard = 14;</code>
     */
    public Builder clearStrPlayUrlStandard() {
      
      strPlayUrlStandard_ = getDefaultInstance().getStrPlayUrlStandard();
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlStandard = 14;</code>
     */
    public Builder setStrPlayUrlStandardBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strPlayUrlStandard_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 15.
     */
    public Object strPlayUrlHq_ = "";
    /**
     * <code>string strPlayUrlHq = 15;</code>
     */
    public String getStrPlayUrlHq() {
      Object ref = strPlayUrlHq_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strPlayUrlHq_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strPlayUrlHq = 15;</code>
     */
    public ByteString
        getStrPlayUrlHqBytes() {
      Object ref = strPlayUrlHq_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strPlayUrlHq_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strPlayUrlHq = 15;</code>
     */
    public Builder setStrPlayUrlHq(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strPlayUrlHq_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlHq = 15;</code>
     */
    public Builder clearStrPlayUrlHq() {
      
      strPlayUrlHq_ = getDefaultInstance().getStrPlayUrlHq();
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlHq = 15;</code>
     */
    public Builder setStrPlayUrlHqBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strPlayUrlHq_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 16, whose tag costs two bytes once written.
     */
    public Object strPlayUrlSq_ = "";
    /**
     * <code>string strPlayUrlSq = 16;</code>
     */
    public String getStrPlayUrlSq() {
      Object ref = strPlayUrlSq_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        strPlayUrlSq_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string strPlayUrlSq = 16;</code>
     */
    public ByteString
        getStrPlayUrlSqBytes() {
      Object ref = strPlayUrlSq_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strPlayUrlSq_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string strPlayUrlSq = 16;</code>
     */
    public Builder setStrPlayUrlSq(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      strPlayUrlSq_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlSq = 16;</code>
     */
    public Builder clearStrPlayUrlSq() {
      
      strPlayUrlSq_ = getDefaultInstance().getStrPlayUrlSq();
      onChanged();
      return this;
    }
    /**
     * <code>string strPlayUrlSq = 16;</code>
     */
    public Builder setStrPlayUrlSqBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      strPlayUrlSq_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 17; any int, negative values included, is accepted.
     */
    public int iSize_ ;
    /**
     * <code>int32 iSize = 17;</code>
     */
    public int getISize() {
      return iSize_;
    }
    /**
     * <code>int32 iSize = 17;</code>
     */
    public Builder setISize(int value) {
      
      iSize_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iSize = 17;</code>
     */
    public Builder clearISize() {
      
      iSize_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 18.
     */
    public int iSizeStandard_ ;
    /**
     * <code>int32 iSizeStandard = 18;</code>
     */
    public int getISizeStandard() {
      return iSizeStandard_;
    }
    /**
     * <code>int32 iSizeStandard = 18;</code>
     */
    public Builder setISizeStandard(int value) {
      
      iSizeStandard_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iSizeStandard = 18;</code>
     */
    public Builder clearISizeStandard() {
      
      iSizeStandard_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 19.
     */
    public int iSizeHq_ ;
    /**
     * <code>int32 iSizeHq = 19;</code>
     */
    public int getISizeHq() {
      return iSizeHq_;
    }
    /**
     * <code>int32 iSizeHq = 19;</code>
     */
    public Builder setISizeHq(int value) {
      
      iSizeHq_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iSizeHq = 19;</code>
     */
    public Builder clearISizeHq() {
      
      iSizeHq_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 20.
     */
    public int iSizeSq_ ;
    /**
     * <code>int32 iSizeSq = 20;</code>
     */
    public int getISizeSq() {
      return iSizeSq_;
    }
    /**
     * <code>int32 iSizeSq = 20;</code>
     */
    public Builder setISizeSq(int value) {
      
      iSizeSq_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iSizeSq = 20;</code>
     */
    public Builder clearISizeSq() {
      
      iSizeSq_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 21.
     */
    public int copyright_ ;
    /**
     * <code>int32 copyright = 21;</code>
     */
    public int getCopyright() {
      return copyright_;
    }
    /**
     * <code>int32 copyright = 21;</code>
     */
    public Builder setCopyright(int value) {
      
      copyright_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 copyright = 21;</code>
     */
    public Builder clearCopyright() {
      
      copyright_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 22.
     */
    public int iSource_ ;
    /**
     * <code>int32 iSource = 22;</code>
     */
    public int getISource() {
      return iSource_;
    }
    /**
     * <code>int32 iSource = 22;</code>
     */
    public Builder setISource(int value) {
      
      iSource_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 iSource = 22;</code>
     */
    public Builder clearISource() {
      
      iSource_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 23, stored as text with no format check.
     */
    public Object publicTime_ = "";
    /**
     * <code>string publicTime = 23;</code>
     */
    public String getPublicTime() {
      Object ref = publicTime_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        publicTime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string publicTime = 23;</code>
     */
    public ByteString
        getPublicTimeBytes() {
      Object ref = publicTime_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        publicTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string publicTime = 23;</code>
     */
    public Builder setPublicTime(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      publicTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string publicTime = 23;</code>
     */
    public Builder clearPublicTime() {
      
      publicTime_ = getDefaultInstance().getPublicTime();
      onChanged();
      return this;
    }
    /**
     * <code>string publicTime = 23;</code>
     */
    public Builder setPublicTimeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      publicTime_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 24.
     */
    public Object songTitle_ = "";
    /**
     * <code>string songTitle = 24;</code>
     */
    public String getSongTitle() {
      Object ref = songTitle_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        songTitle_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string songTitle = 24;</code>
     */
    public ByteString
        getSongTitleBytes() {
      Object ref = songTitle_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        songTitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string songTitle = 24;</code>
     */
    public Builder setSongTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      songTitle_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string songTitle = 24;</code>
     */
    public Builder clearSongTitle() {
      
      songTitle_ = getDefaultInstance().getSongTitle();
      onChanged();
      return this;
    }
    /**
     * <code>string songTitle = 24;</code>
     */
    public Builder setSongTitleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      songTitle_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 25, the last declared field.
     */
    public Object songDescription_ = "";
    /**
     * <code>string songDescription = 25;</code>
     */
    public String getSongDescription() {
      Object ref = songDescription_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        songDescription_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string songDescription = 25;</code>
     */
    public ByteString
        getSongDescriptionBytes() {
      Object ref = songDescription_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        songDescription_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string songDescription = 25;</code>
     */
    public Builder setSongDescription(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      songDescription_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string songDescription = 25;</code>
     */
    public Builder clearSongDescription() {
      
      songDescription_ = getDefaultInstance().getSongDescription();
      onChanged();
      return this;
    }
    /**
     * <code>string songDescription = 25;</code>
     */
    public Builder setSongDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as the other Bytes setters; the stored ByteString is then used as is by
  // getSongDescriptionBytes and buildPartial.
  checkByteStringIsUtf8(value);
      
      songDescription_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's unknown fields as a whole, unlike mergeUnknownFields below.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given set with the builder's existing unknown fields; mergeFrom(stSongInfo)
      // relies on this.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default message. newBuilder, toBuilder, the mergeFrom short-cut, getDefaultInstance
   * and every string clearer read it.
   */
  public static final stSongInfo DEFAULT_INSTANCE;
  static {
    // Created in the static initializer before PARSER is set up, from the no-argument constructor,
    // so every field is at its default.
    DEFAULT_INSTANCE = new stSongInfo();
  }

  public static stSongInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * All parseFrom overloads and mergeFrom(CodedInputStream) go through this parser.
   * parsePartialFrom runs the stream constructor; AbstractParser's parseFrom adds the
   * isInitialized check on the result.
   */
  public static final Parser<stSongInfo>
      PARSER = new AbstractParser<stSongInfo>() {
    @Override
    public stSongInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new stSongInfo(input, extensionRegistry);
    }
  };

  public static Parser<stSongInfo> parser() {
    // Same object as PARSER, exposed for code that takes a Parser.
    return PARSER;
  }

  @Override
  public Parser<stSongInfo> getParserForType() {
    // Lets generic code that only holds a Message parse more messages of this type.
    return PARSER;
  }

  @Override
  public stSongInfo getDefaultInstanceForType() {
    // Same shared instance as getDefaultInstance, returned through the Message interface.
    return DEFAULT_INSTANCE;
  }

}
