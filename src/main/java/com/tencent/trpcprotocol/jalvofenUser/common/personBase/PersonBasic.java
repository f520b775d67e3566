/*
 * Holds a person's basic profile as a protobuf message of 21 fields: eleven UTF-8 strings, four
 * int32 numbers, four int64 numbers and two nested messages, FormatAddr and PersonMarker. Bytes
 * come in through PARSER, whose parsePartialFrom runs the private stream constructor; that
 * constructor reads tag after tag into the fields and keeps tags it does not recognise in
 * unknownFields. writeTo and getSerializedSize walk the same fields in field-number order and skip
 * any field that holds its default. The nested Builder is the mutable side: its setters, clears
 * and mergeFrom change its own copy of each field, and buildPartial copies them into a new
 * PersonBasic. String fields in both classes hold either a String or a ByteString, and each getter
 * converts to the form it needs and caches it.
 */
package com.tencent.trpcprotocol.jalvofenUser.common.personBase;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import generated.protocol.wesee.person.base.descriptors.PersonBaseProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Adding a field means changing every member that walks the field list: the parsing switch,
 * writeTo, getSerializedSize, equals and hashCode here, and in Builder the clear, buildPartial and
 * mergeFrom(PersonBasic) methods, plus a field, a getter pair and the setters. Instances come from
 * the no-argument constructor, from the parsing constructor, or from Builder.buildPartial, which
 * assigns the fields directly after it constructs the message.
 */
public final class PersonBasic extends GeneratedMessageV3 implements PersonBasicOrBuilder {
    public static final long serialVersionUID = 0L;

    /**
     * Only Builder.buildPartial calls this constructor, and it passes itself so the base class can
     * take over the builder's unknown fields. Every known field is still at its Java default at
     * this point, with null for the Object-typed strings, until buildPartial assigns it.
     */
    private PersonBasic(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts every string field at "" so that the getters' instanceof test finds a String. Numbers
     * stay 0, and formatAddr_ and marker_ stay null, which hasFormatAddr and hasMarker report as
     * unset. DEFAULT_INSTANCE and the parsing constructor both begin from this state.
     */
    public PersonBasic() {
        this.id_ = "";
        this.nick_ = "";
        this.avatar_ = "";
        this.signature_ = "";
        this.address_ = "";
        this.dalvoraID_ = "";
        this.originalAvatar_ = "";
        this.bgPicUrl_ = "";
        this.feedid_ = "";
        this.pinyinFirst_ = "";
        this.realNick_ = "";
    }

    /**
     * Returns the descriptor held by PersonBaseProto. Builder.getDescriptor and
     * getDescriptorForType return the same object, and hashCode mixes its hash into every message
     * hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return PersonBaseProto.descriptor;
    }

    /**
     * The reflection code in GeneratedMessageV3 calls this to get a blank instance. The parameter
     * only marks the call as internal and is ignored.
     */
    @Override
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new PersonBasic();
    }

    /**
     * Returns the set filled during parsing with fields whose numbers this class has no case for.
     * writeTo and getSerializedSize add it after the known fields, so unrecognised data survives a
     * parse followed by a re-serialisation.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from input until readTag gives 0 or an end-group tag stops it. Each case
     * label is (field number << 3) | wire type. For example, 10 is field 1 with length-delimited
     * wire type 2, 16 is field 2 as a varint, 130 is field 16 (16 * 8 + 2), and 168 is field 21
     * (21 * 8 + 0). If a scalar field appears twice, the later value overwrites the earlier one.
     * If a message field appears twice, the two copies are merged.
     */
    private PersonBasic(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so the strings start as "" rather than null. Any
        // field absent from the input keeps these defaults.
        this();
        // A null registry is rejected before any byte is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every tag that falls to the default branch. The finally block below builds it
        // into this.unknownFields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        // Unknown fields are kept even when parsing stops with an error.
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, and the first case turns that
                // into the loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so one bad string stops the whole parse, and the catch below
                        // handles it.
                        String s = input.readStringRequireUtf8();

                        this.id_ = s;
                        break;
                    case 16:
                        // readInt32 decodes the varint and keeps its low 32 bits, so a negative
                        // value written as a ten-byte varint comes back with the same value.
                        this.personType_ = input.readInt32();
                        break;
                    case 26:
                        String s1 = input.readStringRequireUtf8();

                        this.nick_ = s1;
                        break;
                    case 34:
                        String s2 = input.readStringRequireUtf8();

                        this.avatar_ = s2;
                        break;
                    case 40:
                        this.sex_ = input.readInt32();
                        break;
                    case 48:
                        this.age_ = input.readInt32();
                        break;
                    case 58:
                        String s3 = input.readStringRequireUtf8();

                        this.signature_ = s3;
                        break;
                    case 66:
                        String s4 = input.readStringRequireUtf8();

                        this.address_ = s4;
                        break;
                    case 74:
                        // Field 9 may occur more than once in the input. On a second occurrence,
                        // the value already held is turned into a builder, the newly read message
                        // is merged into it, and the result replaces the field. For example, a
                        // first FormatAddr with only one field set, followed by a second
                        // FormatAddr with only a different field set, yields one FormatAddr with
                        // both fields set.
                        FormatAddr.Builder subBuilder = null;
                        if (this.formatAddr_ != null) {
                            subBuilder = this.formatAddr_.toBuilder();
                        }
                        // readMessage reads a length prefix, parses exactly that many bytes with
                        // FormatAddr's parser, and passes the same registry down.
                        this.formatAddr_ = input.readMessage(FormatAddr.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.formatAddr_);
                            // buildPartial stores the merged nested value without running an
                            // initialization check on it.
                            this.formatAddr_ = subBuilder.buildPartial();
                        }

                        break;
                    case 82:
                        String s5 = input.readStringRequireUtf8();

                        this.dalvoraID_ = s5;
                        break;
                    case 90:
                        String s6 = input.readStringRequireUtf8();

                        this.originalAvatar_ = s6;
                        break;
                    case 98:
                        String s7 = input.readStringRequireUtf8();

                        this.bgPicUrl_ = s7;
                        break;
                    case 106:
                        String s8 = input.readStringRequireUtf8();

                        this.feedid_ = s8;
                        break;
                    case 112:
                        this.coverType_ = input.readInt32();
                        break;
                    case 122:
                        String s9 = input.readStringRequireUtf8();

                        this.pinyinFirst_ = s9;
                        break;
                    case 130:
                        String s10 = input.readStringRequireUtf8();

                        this.realNick_ = s10;
                        break;
                    case 136:
                        // Tag 136 is field 17 (17 << 3 = 136) as a varint. readInt64 keeps all 64
                        // bits.
                        this.createtime_ = input.readInt64();
                        break;
                    case 144:
                        this.authorizetime_ = input.readInt64();
                        break;
                    case 154:
                        // Handles a repeated occurrence the same way as field 9, here for the
                        // PersonMarker at tag 154 (19 << 3 | 2).
                        PersonMarker.Builder subBuilder0 = null;
                        if (this.marker_ != null) {
                            subBuilder0 = this.marker_.toBuilder();
                        }
                        this.marker_ = input.readMessage(PersonMarker.parser(), extensionRegistry);
                        if (subBuilder0 != null) {
                            subBuilder0.mergeFrom(this.marker_);
                            this.marker_ = subBuilder0.buildPartial();
                        }

                        break;
                    case 160:
                        this.avatarUpdatetime_ = input.readInt64();
                        break;
                    case 168:
                        this.nickUpdatetime_ = input.readInt64();
                        break;
                    // Every other tag goes here, including a known field number that arrives with
                    // an unexpected wire type, because the switch matches the whole tag.
                    // parseUnknownField stores the field in unknownFields and returns false for an
                    // end-group tag, which ends this message.
                    default:
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly filled object to the exception. A caller
            // such as Builder.mergeFrom can then still use the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain IOExceptions from the stream are wrapped, so the constructor throws only
            // InvalidProtocolBufferException, and the wrapper also carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs before either exception leaves the constructor, so the partial message
            // attached above already has its unknownFields assigned when a caller reads it.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the reflection accessor table from PersonBaseProto after binding it to this class
     * and its Builder. The binding is done on the first call and reused afterwards.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PersonBaseProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
                PersonBasic.class, Builder.class);
    }

    /**
     * Field numbers are public constants so callers and hashCode can name a field without the
     * literal. This one matches tag 10 in the parser and the field number 1 passed to writeString.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Parsing stores a String, getIdBytes replaces it with
     * the ByteString form, and getId replaces it back again. volatile makes each replacement
     * visible to other threads reading the same message.
     */
    public volatile Object id_;

    /**
     * <pre>
     *ID
     * </pre>
     * <p>
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    public String getId() {
        // Reads the field once into a local, so a replacement by another thread between the type
        // test and the cast cannot mix the two forms.
        Object ref = id_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Only a ByteString reaches this branch, for example one stored by getIdBytes or
            // copied over by Builder.buildPartial after setIdBytes. The decoded String replaces
            // it, so the next call skips decoding.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *ID
     * </pre>
     * <p>
     * <code>string id = 1;</code>
     *
     * @return The bytes for id.
     */
    public ByteString
    getIdBytes() {
        // Encodes the String once and caches the bytes in the field. writeTo and getSerializedSize
        // call this method before writing, so serialising reuses these bytes instead of encoding
        // the String again.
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

    public static final int PERSONTYPE_FIELD_NUMBER = 2;
    /**
     * A plain int32 with no range check. 0 is both the default and the value writeTo skips, so a
     * personType of 0 and a missing field 2 produce the same bytes.
     */
    public int personType_;

    /**
     * <pre>
     * 用户名片类型
     * </pre>
     * <p>
     * <code>int32 personType = 2;</code>
     *
     * @return The personType.
     */
    @Override
    public int getPersonType() {
        return personType_;
    }

    public static final int NICK_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage as id_. getNick and getNickBytes switch it to whichever
     * form they return.
     */
    public volatile Object nick_;

    /**
     * <pre>
     * 昵称
     * </pre>
     * <p>
     * <code>string nick = 3;</code>
     *
     * @return The nick.
     */
    public String getNick() {
        // Decodes a ByteString with toStringUtf8 only on the first call after a switch to bytes.
        // Later calls return the cached String directly.
        Object ref = nick_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            nick_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 昵称
     * </pre>
     * <p>
     * <code>string nick = 3;</code>
     *
     * @return The bytes for nick.
     */
    public ByteString
    getNickBytes() {
        // Caches the UTF-8 bytes so the emptiness checks in writeTo and getSerializedSize encode
        // the nickname only once.
        Object ref = nick_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            nick_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AVATAR_FIELD_NUMBER = 4;
    /**
     * Another String-or-ByteString field. Both "" and a missing field 4 leave tag 34 out of the
     * output.
     */
    public volatile Object avatar_;

    /**
     * <pre>
     * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
     * </pre>
     * <p>
     * <code>string avatar = 4;</code>
     *
     * @return The avatar.
     */
    public String getAvatar() {
        // Converts the field to String form if needed, keeping the converted value for later
        // calls.
        Object ref = avatar_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            avatar_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
     * </pre>
     * <p>
     * <code>string avatar = 4;</code>
     *
     * @return The bytes for avatar.
     */
    public ByteString
    getAvatarBytes() {
        // Converts the field to ByteString form if needed. After this call the field holds bytes
        // until getAvatar is called again.
        Object ref = avatar_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            avatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SEX_FIELD_NUMBER = 5;
    /**
     * Stored exactly as given. Any int32 round-trips through the wire format, and 0 is never
     * written.
     */
    public int sex_;

    /**
     * <pre>
     * 性别
     * </pre>
     * <p>
     * <code>int32 sex = 5;</code>
     *
     * @return The sex.
     */
    @Override
    public int getSex() {
        return sex_;
    }

    public static final int AGE_FIELD_NUMBER = 6;
    /**
     * No bounds are enforced here. A negative age serialises as a ten-byte varint, because
     * negative int32 values are sign-extended to 64 bits on the wire.
     */
    public int age_;

    /**
     * <pre>
     * 年龄
     * </pre>
     * <p>
     * <code>int32 age = 6;</code>
     *
     * @return The age.
     */
    @Override
    public int getAge() {
        return age_;
    }

    public static final int SIGNATURE_FIELD_NUMBER = 7;
    /**
     * String-or-ByteString storage, like the other string fields.
     */
    public volatile Object signature_;

    /**
     * <pre>
     * 个性签名
     * </pre>
     * <p>
     * <code>string signature = 7;</code>
     *
     * @return The signature.
     */
    @Override
    public String getSignature() {
        // The same lazy conversion as getId, applied to signature_.
        Object ref = signature_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            signature_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 个性签名
     * </pre>
     * <p>
     * <code>string signature = 7;</code>
     *
     * @return The bytes for signature.
     */
    @Override
    public ByteString
    getSignatureBytes() {
        // The same caching as getIdBytes. writeTo relies on this call happening before
        // writeString(output, 7, signature_).
        Object ref = signature_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            signature_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ADDRESS_FIELD_NUMBER = 8;
    /**
     * Holds the raw address text, in either String or ByteString form.
     */
    public volatile Object address_;

    /**
     * <pre>
     * 服务器返回的原始定位信息
     * </pre>
     * <p>
     * <code>string address = 8;</code>
     *
     * @return The address.
     */
    @Override
    public String getAddress() {
        // Converts bytes to a String on the first call after a switch to bytes, then caches the
        // result.
        Object ref = address_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            address_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 服务器返回的原始定位信息
     * </pre>
     * <p>
     * <code>string address = 8;</code>
     *
     * @return The bytes for address.
     */
    @Override
    public ByteString
    getAddressBytes() {
        Object ref = address_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            address_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * null means field 9 is unset. The getters below substitute FormatAddr's default instance, so
     * callers never see null.
     */
    public static final int FORMATADDR_FIELD_NUMBER = 9;
    public FormatAddr formatAddr_;

    /**
     * <pre>
     * 格式化后的定位信息
     * </pre>
     * <p>
     * <code>FormatAddr formatAddr = 9;</code>
     *
     * @return Whether the formatAddr field is set.
     */
    @Override
    public boolean hasFormatAddr() {
        // Presence is tracked only for the two message fields. Scalars and strings have no
        // has-method, because their zero or empty value counts as absent.
        return formatAddr_ != null;
    }

    /**
     * <pre>
     * 格式化后的定位信息
     * </pre>
     * <p>
     * <code>FormatAddr formatAddr = 9;</code>
     *
     * @return The formatAddr.
     */
    @Override
    public FormatAddr getFormatAddr() {
        // An unset field returns the shared default instance, so a caller can read nested values
        // without a null check. Only hasFormatAddr tells an unset field apart from one set to an
        // empty FormatAddr.
        return formatAddr_ == null ? FormatAddr.getDefaultInstance() : formatAddr_;
    }

    /**
     * <pre>
     * 格式化后的定位信息
     * </pre>
     * <p>
     * <code>FormatAddr formatAddr = 9;</code>
     */
    @Override
    public FormatAddrOrBuilder getFormatAddrOrBuilder() {
        // On a built message there is no nested builder, so this returns the same object as
        // getFormatAddr.
        return getFormatAddr();
    }

    /**
     * Holds 10, the number of the dalvoraID field. It matches tag 82 (10 << 3 | 2) in the parser
     * and is used by hashCode.
     */
    public static final int WEISHIID_FIELD_NUMBER = 10;
    /**
     * String-or-ByteString storage for field 10.
     */
    public volatile Object dalvoraID_;

    /**
     * <pre>
     * 微示ID
     * </pre>
     * <p>
     * <code>string dalvoraID = 10;</code>
     *
     * @return The dalvoraID.
     */
    @Override
    public String getDalvoraID() {
        // Decodes and caches, like getId.
        Object ref = dalvoraID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dalvoraID_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 微示ID
     * </pre>
     * <p>
     * <code>string dalvoraID = 10;</code>
     *
     * @return The bytes for dalvoraID.
     */
    @Override
    public ByteString
    getDalvoraIDBytes() {
        // Encodes and caches, like getIdBytes.
        Object ref = dalvoraID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            dalvoraID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ORIGINALAVATAR_FIELD_NUMBER = 11;
    /**
     * String-or-ByteString storage for field 11.
     */
    public volatile Object originalAvatar_;

    /**
     * <pre>
     * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
     * </pre>
     * <p>
     * <code>string originalAvatar = 11;</code>
     *
     * @return The originalAvatar.
     */
    @Override
    public String getOriginalAvatar() {
        // Returns the String form and keeps it cached in originalAvatar_.
        Object ref = originalAvatar_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            originalAvatar_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
     * </pre>
     * <p>
     * <code>string originalAvatar = 11;</code>
     *
     * @return The bytes for originalAvatar.
     */
    @Override
    public ByteString
    getOriginalAvatarBytes() {
        Object ref = originalAvatar_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            originalAvatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BGPICURL_FIELD_NUMBER = 12;
    /**
     * String-or-ByteString storage for field 12.
     */
    public volatile Object bgPicUrl_;

    /**
     * <pre>
     * 背景图Url
     * </pre>
     * <p>
     * <code>string bgPicUrl = 12;</code>
     *
     * @return The bgPicUrl.
     */
    @Override
    public String getBgPicUrl() {
        // Returns the String form, decoding bytes only when the field currently holds a
        // ByteString.
        Object ref = bgPicUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bgPicUrl_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 背景图Url
     * </pre>
     * <p>
     * <code>string bgPicUrl = 12;</code>
     *
     * @return The bytes for bgPicUrl.
     */
    @Override
    public ByteString
    getBgPicUrlBytes() {
        Object ref = bgPicUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bgPicUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FEEDID_FIELD_NUMBER = 13;
    /**
     * String-or-ByteString storage for field 13.
     */
    public volatile Object feedid_;

    /**
     * <pre>
     * 当前背景图所属的视频feedid
     * </pre>
     * <p>
     * <code>string feedid = 13;</code>
     *
     * @return The feedid.
     */
    @Override
    public String getFeedid() {
        // Lazy decode with caching, as in the other string getters.
        Object ref = feedid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            feedid_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 当前背景图所属的视频feedid
     * </pre>
     * <p>
     * <code>string feedid = 13;</code>
     *
     * @return The bytes for feedid.
     */
    @Override
    public ByteString
    getFeedidBytes() {
        Object ref = feedid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            feedid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int COVERTYPE_FIELD_NUMBER = 14;
    /**
     * A plain int32 with no range check. 0 is the default and is not written.
     */
    public int coverType_;

    /**
     * <pre>
     * 封面类型
     * </pre>
     * <p>
     * <code>int32 coverType = 14;</code>
     *
     * @return The coverType.
     */
    @Override
    public int getCoverType() {
        return coverType_;
    }

    public static final int PINYINFIRST_FIELD_NUMBER = 15;
    /**
     * String-or-ByteString storage for field 15. This class stores the value as given and does not
     * derive it from nick_.
     */
    public volatile Object pinyinFirst_;

    /**
     * <pre>
     * 昵称的首字母大写
     * </pre>
     * <p>
     * <code>string pinyinFirst = 15;</code>
     *
     * @return The pinyinFirst.
     */
    @Override
    public String getPinyinFirst() {
        // Returns the String form, caching any decoded value.
        Object ref = pinyinFirst_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            pinyinFirst_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 昵称的首字母大写
     * </pre>
     * <p>
     * <code>string pinyinFirst = 15;</code>
     *
     * @return The bytes for pinyinFirst.
     */
    @Override
    public ByteString
    getPinyinFirstBytes() {
        Object ref = pinyinFirst_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pinyinFirst_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REALNICK_FIELD_NUMBER = 16;
    /**
     * String-or-ByteString storage for field 16, independent of nick_.
     */
    public volatile Object realNick_;

    /**
     * <pre>
     * 对应微信&amp;&amp;QQ的备注名
     * </pre>
     * <p>
     * <code>string realNick = 16;</code>
     *
     * @return The realNick.
     */
    @Override
    public String getRealNick() {
        // Returns the String form, caching any decoded value.
        Object ref = realNick_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            realNick_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 对应微信&amp;&amp;QQ的备注名
     * </pre>
     * <p>
     * <code>string realNick = 16;</code>
     *
     * @return The bytes for realNick.
     */
    @Override
    public ByteString
    getRealNickBytes() {
        Object ref = realNick_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            realNick_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CREATETIME_FIELD_NUMBER = 17;
    /**
     * A 64-bit value stored as given. Its tag, 136, needs two bytes, because field numbers from 16
     * upward no longer fit a one-byte tag.
     */
    public long createtime_;

    /**
     * <code>int64 createtime = 17;</code>
     *
     * @return The createtime.
     */
    @Override
    public long getCreatetime() {
        // Returns the raw long. A value of 0 cannot be told apart from an unset field.
        return createtime_;
    }

    public static final int AUTHORIZETIME_FIELD_NUMBER = 18;
    /**
     * A 64-bit value stored as given. 0 is skipped on write.
     */
    public long authorizetime_;

    /**
     * <pre>
     * 授权微示体系的时间
     * </pre>
     * <p>
     * <code>int64 authorizetime = 18;</code>
     *
     * @return The authorizetime.
     */
    @Override
    public long getAuthorizetime() {
        return authorizetime_;
    }

    public static final int MARKER_FIELD_NUMBER = 19;
    /**
     * null means field 19 is unset. It is handled the same way as formatAddr_.
     */
    public PersonMarker marker_;

    /**
     * <pre>
     * 用户标记信息
     * </pre>
     * <p>
     * <code>PersonMarker marker = 19;</code>
     *
     * @return Whether the marker field is set.
     */
    @Override
    public boolean hasMarker() {
        // true only when a PersonMarker was parsed or assigned, even if every field in that
        // PersonMarker is at its default.
        return marker_ != null;
    }

    /**
     * <pre>
     * 用户标记信息
     * </pre>
     * <p>
     * <code>PersonMarker marker = 19;</code>
     *
     * @return The marker.
     */
    @Override
    public PersonMarker getMarker() {
        // An unset field returns PersonMarker's shared default instance instead of null.
        return marker_ == null ? PersonMarker.getDefaultInstance() : marker_;
    }

    /**
     * <pre>
     * 用户标记信息
     * </pre>
     * <p>
     * <code>PersonMarker marker = 19;</code>
     */
    @Override
    public PersonMarkerOrBuilder getMarkerOrBuilder() {
        // A built message has no nested builder, so this returns the same object as getMarker.
        return getMarker();
    }

    public static final int AVATARUPDATETIME_FIELD_NUMBER = 20;
    /**
     * A 64-bit value. Its two-byte tag is 160, that is 20 << 3.
     */
    public long avatarUpdatetime_;

    /**
     * <pre>
     * 头像更新(上传)的时间戳
     * </pre>
     * <p>
     * <code>int64 avatarUpdatetime = 20;</code>
     *
     * @return The avatarUpdatetime.
     */
    @Override
    public long getAvatarUpdatetime() {
        return avatarUpdatetime_;
    }

    public static final int NICKUPDATETIME_FIELD_NUMBER = 21;
    /**
     * A 64-bit value. Its two-byte tag is 168, that is 21 << 3.
     */
    public long nickUpdatetime_;

    /**
     * <pre>
     * 昵称更新的时间戳
     * </pre>
     * <p>
     * <code>int64 nickUpdatetime = 21;</code>
     *
     * @return The nickUpdatetime.
     */
    @Override
    public long getNickUpdatetime() {
        return nickUpdatetime_;
    }

    /**
     * Caches the initialization check: -1 means not yet checked, 1 means initialized, and 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Reads the cache once, so the tests below act on one consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field in this message is checked here, so the first call stores 1 and later calls
        // return from the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and each is skipped when it holds
        // its default. For example, a message whose only set value is id "abc" writes just the
        // bytes 10, 3, 'a', 'b', 'c'.
        if (!getIdBytes().isEmpty()) {
            // After getIdBytes the field holds a ByteString, so writeString writes those cached
            // bytes without encoding the String again.
            GeneratedMessageV3.writeString(output, 1, id_);
        }
        if (personType_ != 0) {
            output.writeInt32(2, personType_);
        }
        if (!getNickBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, nick_);
        }
        if (!getAvatarBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, avatar_);
        }
        if (sex_ != 0) {
            output.writeInt32(5, sex_);
        }
        if (age_ != 0) {
            output.writeInt32(6, age_);
        }
        if (!getSignatureBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, signature_);
        }
        if (!getAddressBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, address_);
        }
        // The presence test uses the raw field, not hasFormatAddr, but the two are the same test.
        // The nested message is written with a length prefix taken from its own getSerializedSize.
        if (formatAddr_ != null) {
            output.writeMessage(9, getFormatAddr());
        }
        if (!getDalvoraIDBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, dalvoraID_);
        }
        if (!getOriginalAvatarBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, originalAvatar_);
        }
        if (!getBgPicUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, bgPicUrl_);
        }
        if (!getFeedidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 13, feedid_);
        }
        if (coverType_ != 0) {
            output.writeInt32(14, coverType_);
        }
        if (!getPinyinFirstBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 15, pinyinFirst_);
        }
        if (!getRealNickBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, realNick_);
        }
        // A long field is compared with 0L, and only a non-zero value is written as a varint with
        // tag 136.
        if (createtime_ != 0L) {
            output.writeInt64(17, createtime_);
        }
        if (authorizetime_ != 0L) {
            output.writeInt64(18, authorizetime_);
        }
        if (marker_ != null) {
            output.writeMessage(19, getMarker());
        }
        if (avatarUpdatetime_ != 0L) {
            output.writeInt64(20, avatarUpdatetime_);
        }
        if (nickUpdatetime_ != 0L) {
            output.writeInt64(21, nickUpdatetime_);
        }
        // Unknown fields are appended after all known ones, so they come out at the end even if
        // they sat between known fields in the parsed input.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class. The first call stores the total here, and
        // later calls return it without recounting.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Mirrors writeTo field by field, so the size always matches the bytes written. Any change
        // to writeTo must be made here as well.
        size = 0;
        // For id "abc", computeStringSize(1, ...) gives 1 tag byte + 1 length byte + 3 data bytes
        // = 5.
        if (!getIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, id_);
        }
        if (personType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, personType_);
        }
        if (!getNickBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, nick_);
        }
        if (!getAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, avatar_);
        }
        if (sex_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, sex_);
        }
        if (age_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, age_);
        }
        if (!getSignatureBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, signature_);
        }
        if (!getAddressBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, address_);
        }
        // Adds the tag, the length varint and the nested message's own size. For example, an empty
        // FormatAddr adds 2 bytes, tag 74 and length 0.
        if (formatAddr_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(9, getFormatAddr());
        }
        if (!getDalvoraIDBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, dalvoraID_);
        }
        if (!getOriginalAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, originalAvatar_);
        }
        if (!getBgPicUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, bgPicUrl_);
        }
        if (!getFeedidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(13, feedid_);
        }
        if (coverType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(14, coverType_);
        }
        if (!getPinyinFirstBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(15, pinyinFirst_);
        }
        if (!getRealNickBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(16, realNick_);
        }
        // For createtime 1, computeInt64Size(17, 1) gives 2 tag bytes + 1 value byte = 3.
        if (createtime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(17, createtime_);
        }
        if (authorizetime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(18, authorizetime_);
        }
        if (marker_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(19, getMarker());
        }
        if (avatarUpdatetime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(20, avatarUpdatetime_);
        }
        if (nickUpdatetime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(21, nickUpdatetime_);
        }
        // Counts the retained unknown fields, which writeTo emits last.
        size += unknownFields.getSerializedSize();
        // The cached size is stored only after the whole sum is complete.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check returns true before any string is decoded.
        if (obj == this) {
            return true;
        }
        // A non-PersonBasic argument is passed to the base class, which compares by descriptor and
        // field values.
        if (!(obj instanceof PersonBasic)) {
            return super.equals(obj);
        }
        PersonBasic other = (PersonBasic) obj;

        // The String getters are used so that a field holding bytes and a field holding a String
        // with the same text compare equal. As a side effect, each compared field is converted to
        // String form and cached.
        if (!getId()
                .equals(other.getId())) {
            return false;
        }
        if (personType_ != other.personType_) {
            return false;
        }
        if (!getNick()
                .equals(other.getNick())) {
            return false;
        }
        if (!getAvatar()
                .equals(other.getAvatar())) {
            return false;
        }
        if (sex_ != other.sex_) {
            return false;
        }
        if (getAge()
                != other.getAge()) {
            return false;
        }
        if (!getSignature()
                .equals(other.getSignature())) {
            return false;
        }
        if (!getAddress()
                .equals(other.getAddress())) {
            return false;
        }
        // Presence must match before values are compared. An empty FormatAddr that is set and an
        // unset one are unequal, even though getFormatAddr returns equal values for both.
        if (hasFormatAddr() != other.hasFormatAddr()) {
            return false;
        }
        // The values are compared only when both sides have the field set, which the check above
        // has already ensured.
        if (hasFormatAddr()) {
            if (!getFormatAddr()
                    .equals(other.getFormatAddr())) {
                return false;
            }
        }
        if (!getDalvoraID()
                .equals(other.getDalvoraID())) {
            return false;
        }
        if (!getOriginalAvatar()
                .equals(other.getOriginalAvatar())) {
            return false;
        }
        if (!getBgPicUrl()
                .equals(other.getBgPicUrl())) {
            return false;
        }
        if (!getFeedid()
                .equals(other.getFeedid())) {
            return false;
        }
        if (coverType_ != other.coverType_) {
            return false;
        }
        if (!getPinyinFirst()
                .equals(other.getPinyinFirst())) {
            return false;
        }
        if (!getRealNick()
                .equals(other.getRealNick())) {
            return false;
        }
        if (getCreatetime()
                != other.getCreatetime()) {
            return false;
        }
        if (getAuthorizetime()
                != other.getAuthorizetime()) {
            return false;
        }
        if (hasMarker() != other.hasMarker()) {
            return false;
        }
        if (hasMarker()) {
            if (!getMarker()
                    .equals(other.getMarker())) {
                return false;
            }
        }
        if (getAvatarUpdatetime()
                != other.getAvatarUpdatetime()) {
            return false;
        }
        if (getNickUpdatetime()
                != other.getNickUpdatetime()) {
            return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in retained
        // unrecognised data are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed. The first full computation is saved in
        // memoizedHashCode below.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each step multiplies the running int, which wraps on overflow. Starting from 41, the
        // descriptor step gives 19 * 41 + D = 779 + D, where D is the descriptor's hash.
        int hash = 41;
        // Mixing in the descriptor separates this type from another message type with the same
        // field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field first mixes in its number with factor 37, then its value with factor 53. For
        // example, the next value is 37 * (779 + D) + 1.
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + PERSONTYPE_FIELD_NUMBER;
        hash = (53 * hash) + personType_;
        hash = (37 * hash) + NICK_FIELD_NUMBER;
        hash = (53 * hash) + getNick().hashCode();
        hash = (37 * hash) + AVATAR_FIELD_NUMBER;
        hash = (53 * hash) + getAvatar().hashCode();
        hash = (37 * hash) + SEX_FIELD_NUMBER;
        hash = (53 * hash) + sex_;
        hash = (37 * hash) + AGE_FIELD_NUMBER;
        hash = (53 * hash) + getAge();
        hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
        hash = (53 * hash) + getSignature().hashCode();
        hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getAddress().hashCode();
        // The message fields are hashed only when set. This keeps hashCode consistent with equals,
        // which also tests presence first.
        if (hasFormatAddr()) {
            hash = (37 * hash) + FORMATADDR_FIELD_NUMBER;
            hash = (53 * hash) + getFormatAddr().hashCode();
        }
        hash = (37 * hash) + WEISHIID_FIELD_NUMBER;
        hash = (53 * hash) + getDalvoraID().hashCode();
        hash = (37 * hash) + ORIGINALAVATAR_FIELD_NUMBER;
        hash = (53 * hash) + getOriginalAvatar().hashCode();
        hash = (37 * hash) + BGPICURL_FIELD_NUMBER;
        hash = (53 * hash) + getBgPicUrl().hashCode();
        hash = (37 * hash) + FEEDID_FIELD_NUMBER;
        hash = (53 * hash) + getFeedid().hashCode();
        hash = (37 * hash) + COVERTYPE_FIELD_NUMBER;
        hash = (53 * hash) + coverType_;
        hash = (37 * hash) + PINYINFIRST_FIELD_NUMBER;
        hash = (53 * hash) + getPinyinFirst().hashCode();
        hash = (37 * hash) + REALNICK_FIELD_NUMBER;
        hash = (53 * hash) + getRealNick().hashCode();
        hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
        // Internal.hashLong folds a long into an int as (int) (v ^ (v >>> 32)). For example, 1L
        // hashes to 1.
        hash = (53 * hash) + Internal.hashLong(
                getCreatetime());
        hash = (37 * hash) + AUTHORIZETIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAuthorizetime());
        if (hasMarker()) {
            hash = (37 * hash) + MARKER_FIELD_NUMBER;
            hash = (53 * hash) + getMarker().hashCode();
        }
        hash = (37 * hash) + AVATARUPDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAvatarUpdatetime());
        hash = (37 * hash) + NICKUPDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getNickUpdatetime());
        // Unknown fields are mixed in with factor 29, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        // The hash is cached only after every field has been mixed in.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER. PARSER builds the message with the stream
     * constructor and throws InvalidProtocolBufferException on malformed bytes.
     */
    public static PersonBasic parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonBasic parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonBasic parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonBasic parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonBasic parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonBasic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which lets ordinary IOExceptions from the
     * stream reach the caller as IOException, not wrapped.
     */
    public static PersonBasic parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PersonBasic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream. If the stream is already at its end, null is returned.
     */
    public static PersonBasic parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PersonBasic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from an already positioned CodedInputStream. The caller keeps control of any size or
     * recursion limits set on it.
     */
    public static PersonBasic parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PersonBasic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh Builder that is independent of this instance's values.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Takes the DEFAULT_INSTANCE branch of toBuilder, so no merge work is done.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PersonBasic prototype) {
        // Only the non-default fields of prototype are copied in, because mergeFrom(PersonBasic)
        // skips empty strings, zeros and unset messages.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity test avoids merging the shared default into a new Builder, which would
        // change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Used when PersonBasic sits inside another message's builder. The parent is told about
        // changes through onChanged.
        return new Builder(parent);
    }

    /**
     * Keeps its own copy of every field. Scalars and strings are set directly, while each message
     * field is held either as a plain value or as a SingleFieldBuilderV3 once a nested builder has
     * been requested. buildPartial reads whichever of the two forms is in use.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PersonBasicOrBuilder {
        /**
         * Returns the same descriptor as PersonBasic.getDescriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PersonBaseProto.descriptor;
        }

        /**
         * Binds the same accessor table as the message class, so reflective setField and getField
         * calls on this Builder reach these fields.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PersonBaseProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PersonBasic.class, Builder.class);
        }

        /**
         * Private, so builders are created only through newBuilder, toBuilder and
         * newBuilderForType.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * The parent reference is passed to the base class, which uses it to tell the parent
         * builder about changes.
         */
        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Field builders are created lazily on first use.
        }

        /**
         * Returns every field to its default and, through super.clear, empties the unknown fields
         * as well.
         */
        @Override
        public Builder clear() {
            // super.clear runs first, and the field resets follow it.
            super.clear();
            id_ = "";

            personType_ = 0;

            nick_ = "";

            avatar_ = "";

            sex_ = 0;

            age_ = 0;

            signature_ = "";

            address_ = "";

            // Both branches leave formatAddr_ null. The else branch also drops the nested builder,
            // so any builder handed out earlier by getFormatAddrBuilder no longer affects this
            // one.
            if (formatAddrBuilder_ == null) {
                formatAddr_ = null;
            } else {
                formatAddr_ = null;
                formatAddrBuilder_ = null;
            }
            dalvoraID_ = "";

            originalAvatar_ = "";

            bgPicUrl_ = "";

            feedid_ = "";

            coverType_ = 0;

            pinyinFirst_ = "";

            realNick_ = "";

            createtime_ = 0L;

            authorizetime_ = 0L;

            // Same reset as formatAddr, applied to marker.
            if (markerBuilder_ == null) {
                marker_ = null;
            } else {
                marker_ = null;
                markerBuilder_ = null;
            }
            avatarUpdatetime_ = 0L;

            nickUpdatetime_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PersonBaseProto.descriptor;
        }

        /**
         * Returns the shared DEFAULT_INSTANCE.
         */
        @Override
        public PersonBasic getDefaultInstanceForType() {
            return PersonBasic.getDefaultInstance();
        }

        /**
         * Builds a new message and then checks it. With no field checks in isInitialized, the
         * exception branch is not reached in the shown code.
         */
        @Override
        public PersonBasic build() {
            PersonBasic result = buildPartial();
            // The new message starts with memoizedIsInitialized at -1, so this call sets it to 1
            // and returns true.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PersonBasic buildPartial() {
            // The constructor only hands over the builder's unknown fields. Every known field is
            // copied one by one below.
            PersonBasic result = new PersonBasic(this);
            // String fields are shared as the same String or ByteString object, not converted. A
            // ByteString set through setIdBytes reaches the message still in byte form.
            result.id_ = id_;
            result.personType_ = personType_;
            result.nick_ = nick_;
            result.avatar_ = avatar_;
            result.sex_ = sex_;
            result.age_ = age_;
            result.signature_ = signature_;
            result.address_ = address_;
            // If getFormatAddrBuilder was ever called, the value comes from that nested builder.
            // The build call then includes every edit made through it.
            if (formatAddrBuilder_ == null) {
                result.formatAddr_ = formatAddr_;
            } else {
                result.formatAddr_ = formatAddrBuilder_.build();
            }
            result.dalvoraID_ = dalvoraID_;
            result.originalAvatar_ = originalAvatar_;
            result.bgPicUrl_ = bgPicUrl_;
            result.feedid_ = feedid_;
            result.coverType_ = coverType_;
            result.pinyinFirst_ = pinyinFirst_;
            result.realNick_ = realNick_;
            result.createtime_ = createtime_;
            result.authorizetime_ = authorizetime_;
            if (markerBuilder_ == null) {
                result.marker_ = marker_;
            } else {
                result.marker_ = markerBuilder_.build();
            }
            result.avatarUpdatetime_ = avatarUpdatetime_;
            result.nickUpdatetime_ = nickUpdatetime_;
            // onBuilt tells the base class a message was produced from the current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Returns a new Builder created by the base class's copy.
            return super.clone();
        }

        /**
         * This and the following overrides delegate to the base class, which works through the
         * reflection accessor table. They narrow the return type to Builder for chaining.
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

        @Override
        public Builder mergeFrom(Message other) {
            // A PersonBasic argument takes the typed path below, which avoids reflection.
            if (other instanceof PersonBasic) {
                return mergeFrom((PersonBasic) other);
            } else {
                // Any other Message is merged by the base class using descriptors and reflection.
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields of other that differ from their defaults. For example, if this
         * builder has nick "a" and other has nick "" and age 30, the result keeps nick "a" and
         * gets age 30. A merge can therefore never clear a field.
         */
        public Builder mergeFrom(PersonBasic other) {
            // Merging the shared default instance changes nothing, so the method returns before
            // any notification.
            if (other == PersonBasic.getDefaultInstance()) {
                return this;
            }
            // getId decodes other.id_ for the emptiness test, but the stored value is the raw
            // other.id_ object, which may be in either form.
            if (!other.getId().isEmpty()) {
                // Assigns the field directly instead of calling setId, which skips the null and
                // UTF-8 checks, since the value already came from a message.
                id_ = other.id_;
                onChanged();
            }
            // Scalars go through their setters, each of which calls onChanged.
            if (other.personType_ != 0) {
                setPersonType(other.getPersonType());
            }
            if (!other.getNick().isEmpty()) {
                nick_ = other.nick_;
                onChanged();
            }
            if (!other.getAvatar().isEmpty()) {
                avatar_ = other.avatar_;
                onChanged();
            }
            if (other.sex_ != 0) {
                setSex(other.getSex());
            }
            if (other.getAge() != 0) {
                setAge(other.getAge());
            }
            if (!other.getSignature().isEmpty()) {
                signature_ = other.signature_;
                onChanged();
            }
            if (!other.getAddress().isEmpty()) {
                address_ = other.address_;
                onChanged();
            }
            // A set FormatAddr is merged into this builder's one field by field, not substituted
            // for it.
            if (other.hasFormatAddr()) {
                mergeFormatAddr(other.getFormatAddr());
            }
            if (!other.getDalvoraID().isEmpty()) {
                dalvoraID_ = other.dalvoraID_;
                onChanged();
            }
            if (!other.getOriginalAvatar().isEmpty()) {
                originalAvatar_ = other.originalAvatar_;
                onChanged();
            }
            if (!other.getBgPicUrl().isEmpty()) {
                bgPicUrl_ = other.bgPicUrl_;
                onChanged();
            }
            if (!other.getFeedid().isEmpty()) {
                feedid_ = other.feedid_;
                onChanged();
            }
            if (other.coverType_ != 0) {
                setCoverType(other.getCoverType());
            }
            if (!other.getPinyinFirst().isEmpty()) {
                pinyinFirst_ = other.pinyinFirst_;
                onChanged();
            }
            if (!other.getRealNick().isEmpty()) {
                realNick_ = other.realNick_;
                onChanged();
            }
            if (other.getCreatetime() != 0L) {
                setCreatetime(other.getCreatetime());
            }
            if (other.getAuthorizetime() != 0L) {
                setAuthorizetime(other.getAuthorizetime());
            }
            // A set PersonMarker is merged the same way.
            if (other.hasMarker()) {
                mergeMarker(other.getMarker());
            }
            if (other.getAvatarUpdatetime() != 0L) {
                setAvatarUpdatetime(other.getAvatarUpdatetime());
            }
            if (other.getNickUpdatetime() != 0L) {
                setNickUpdatetime(other.getNickUpdatetime());
            }
            // Unknown fields are accumulated, not replaced.
            this.mergeUnknownFields(other.unknownFields);
            // A final notification covers the direct field assignments above, which did not call
            // onChanged themselves.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is checked, so build never rejects a Builder.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole PersonBasic first and merges it afterwards, so the merge rules of
            // mergeFrom(PersonBasic) apply to parsed data too.
            PersonBasic parsedMessage = null;
            try {
                // parsePartialFrom runs the stream constructor without the initialization check
                // that parseFrom would add.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // A failed parse still yields the partial message attached in the constructor's
                // catch blocks.
                parsedMessage = (PersonBasic) e.getUnfinishedMessage();
                // unwrapIOException returns the original IOException when the failure was one that
                // the constructor wrapped, and otherwise returns this exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on both success and failure, so fields read before an error are merged
                    // into this builder before the exception reaches the caller.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder's copy of field 1, holding a String or a ByteString and starting at "".
         */
        public Object
                id_ = "";

        /**
         * <pre>
         *ID
         * </pre>
         * <p>
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        public String getId() {
            Object ref = id_;
            // The test is written the other way round from the message's getId, but the result is
            // the same: bytes are decoded once and the String is cached.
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

        /**
         * <pre>
         *ID
         * </pre>
         * <p>
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        public ByteString
        getIdBytes() {
            // Encodes a String once and keeps the bytes in the builder's field.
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
         * <pre>
         *ID
         * </pre>
         * <p>
         * <code>string id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            // Null is rejected, so the field always holds one of the two expected types.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *ID
         * </pre>
         * <p>
         * <code>string id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {

            // Resets to the default instance's value, which is "".
            id_ = getDefaultInstance().getId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *ID
         * </pre>
         * <p>
         * <code>string id = 1;</code>
         *
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, matching
            // the UTF-8 check the parser applies to this field.
            checkByteStringIsUtf8(value);

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 2.
         */
        public int personType_;

        /**
         * <pre>
         * 用户名片类型
         * </pre>
         * <p>
         * <code>int32 personType = 2;</code>
         *
         * @return The personType.
         */
        @Override
        public int getPersonType() {
            return personType_;
        }

        /**
         * <pre>
         * 用户名片类型
         * </pre>
         * <p>
         * <code>int32 personType = 2;</code>
         *
         * @param value The personType to set.
         * @return This builder for chaining.
         */
        public Builder setPersonType(int value) {

            // Stores any int32 as given. setPersonType(0) behaves like clearPersonType for
            // serialisation.
            personType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户名片类型
         * </pre>
         * <p>
         * <code>int32 personType = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPersonType() {

            // Setting 0 means writeTo will omit field 2.
            personType_ = 0;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 3, holding a String or a ByteString.
         */
        public Object
                nick_ = "";

        /**
         * <pre>
         * 昵称
         * </pre>
         * <p>
         * <code>string nick = 3;</code>
         *
         * @return The nick.
         */
        public String getNick() {
            Object ref = nick_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                nick_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         * <p>
         * <code>string nick = 3;</code>
         *
         * @return The bytes for nick.
         */
        public ByteString
        getNickBytes() {
            Object ref = nick_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nick_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         * <p>
         * <code>string nick = 3;</code>
         *
         * @param value The nick to set.
         * @return This builder for chaining.
         */
        public Builder setNick(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nick_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         * <p>
         * <code>string nick = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNick() {

            // Resets to "" from the default instance.
            nick_ = getDefaultInstance().getNick();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 昵称
         * </pre>
         * <p>
         * <code>string nick = 3;</code>
         *
         * @param value The bytes for nick to set.
         * @return This builder for chaining.
         */
        public Builder setNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here, before it can reach a built message.
            checkByteStringIsUtf8(value);

            nick_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 4, holding a String or a ByteString.
         */
        public Object
                avatar_ = "";

        /**
         * <pre>
         * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string avatar = 4;</code>
         *
         * @return The avatar.
         */
        public String getAvatar() {
            Object ref = avatar_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                avatar_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string avatar = 4;</code>
         *
         * @return The bytes for avatar.
         */
        public ByteString
        getAvatarBytes() {
            Object ref = avatar_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                avatar_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string avatar = 4;</code>
         *
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            avatar_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string avatar = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 经过压缩的头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string avatar = 4;</code>
         *
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setIdBytes.
            checkByteStringIsUtf8(value);

            avatar_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 5.
         */
        public int sex_;

        /**
         * <pre>
         * 性别
         * </pre>
         * <p>
         * <code>int32 sex = 5;</code>
         *
         * @return The sex.
         */
        @Override
        public int getSex() {
            return sex_;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         * <p>
         * <code>int32 sex = 5;</code>
         *
         * @param value The sex to set.
         * @return This builder for chaining.
         */
        public Builder setSex(int value) {

            // No range check. The value is stored and onChanged informs any parent builder.
            sex_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         * <p>
         * <code>int32 sex = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSex() {

            sex_ = 0;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 6.
         */
        public int age_;

        /**
         * <pre>
         * 年龄
         * </pre>
         * <p>
         * <code>int32 age = 6;</code>
         *
         * @return The age.
         */
        @Override
        public int getAge() {
            return age_;
        }

        /**
         * <pre>
         * 年龄
         * </pre>
         * <p>
         * <code>int32 age = 6;</code>
         *
         * @param value The age to set.
         * @return This builder for chaining.
         */
        public Builder setAge(int value) {

            // Negative values are accepted and later written as ten-byte varints.
            age_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 年龄
         * </pre>
         * <p>
         * <code>int32 age = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAge() {

            age_ = 0;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 7, holding a String or a ByteString.
         */
        public Object
                signature_ = "";

        /**
         * <pre>
         * 个性签名
         * </pre>
         * <p>
         * <code>string signature = 7;</code>
         *
         * @return The signature.
         */
        public String getSignature() {
            Object ref = signature_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                signature_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 个性签名
         * </pre>
         * <p>
         * <code>string signature = 7;</code>
         *
         * @return The bytes for signature.
         */
        public ByteString
        getSignatureBytes() {
            Object ref = signature_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                signature_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 个性签名
         * </pre>
         * <p>
         * <code>string signature = 7;</code>
         *
         * @param value The signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignature(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            signature_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 个性签名
         * </pre>
         * <p>
         * <code>string signature = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSignature() {

            signature_ = getDefaultInstance().getSignature();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 个性签名
         * </pre>
         * <p>
         * <code>string signature = 7;</code>
         *
         * @param value The bytes for signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignatureBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            signature_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 8, holding a String or a ByteString.
         */
        public Object
                address_ = "";

        /**
         * <pre>
         * 服务器返回的原始定位信息
         * </pre>
         * <p>
         * <code>string address = 8;</code>
         *
         * @return The address.
         */
        public String getAddress() {
            Object ref = address_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                address_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 服务器返回的原始定位信息
         * </pre>
         * <p>
         * <code>string address = 8;</code>
         *
         * @return The bytes for address.
         */
        public ByteString
        getAddressBytes() {
            Object ref = address_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                address_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 服务器返回的原始定位信息
         * </pre>
         * <p>
         * <code>string address = 8;</code>
         *
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            address_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 服务器返回的原始定位信息
         * </pre>
         * <p>
         * <code>string address = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAddress() {

            // Resets to "".
            address_ = getDefaultInstance().getAddress();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 服务器返回的原始定位信息
         * </pre>
         * <p>
         * <code>string address = 8;</code>
         *
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            address_ = value;
            onChanged();
            return this;
        }

        /**
         * The plain value of field 9, used while no nested builder exists.
         * getFormatAddrFieldBuilder sets it to null once a nested builder takes over.
         */
        public FormatAddr formatAddr_;
        /**
         * Created on demand by getFormatAddrFieldBuilder. While it exists, it alone holds the
         * value of field 9.
         */
        public SingleFieldBuilderV3<
                FormatAddr, FormatAddr.Builder, FormatAddrOrBuilder> formatAddrBuilder_;

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         *
         * @return Whether the formatAddr field is set.
         */
        public boolean hasFormatAddr() {
            // true as soon as a nested builder exists, even one that was never edited. The built
            // message then has field 9 set.
            return formatAddrBuilder_ != null || formatAddr_ != null;
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         *
         * @return The formatAddr.
         */
        public FormatAddr getFormatAddr() {
            // Reads from whichever holder is active, so the value is the same whether or not a
            // nested builder was requested.
            if (formatAddrBuilder_ == null) {
                return formatAddr_ == null ? FormatAddr.getDefaultInstance() : formatAddr_;
            } else {
                return formatAddrBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public Builder setFormatAddr(FormatAddr value) {
            // The null check applies only on this path. With a nested builder, the value is handed
            // to setMessage.
            if (formatAddrBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                formatAddr_ = value;
                onChanged();
            } else {
                // Replaces the nested builder's message, which also drops any edits made through
                // it earlier.
                formatAddrBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public Builder setFormatAddr(
                FormatAddr.Builder builderForValue) {
            // builderForValue is built now, so later changes to that builder do not reach this
            // one.
            if (formatAddrBuilder_ == null) {
                formatAddr_ = builderForValue.build();
                onChanged();
            } else {
                formatAddrBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public Builder mergeFormatAddr(FormatAddr value) {
            // Field-by-field merge: set fields of value overwrite, and unset ones keep the current
            // data.
            if (formatAddrBuilder_ == null) {
                if (formatAddr_ != null) {
                    // Merges into a copy built from the current value and stores the result,
                    // leaving the earlier FormatAddr object unchanged.
                    formatAddr_ =
                            FormatAddr.newBuilder(formatAddr_).mergeFrom(value).buildPartial();
                } else {
                    formatAddr_ = value;
                }
                onChanged();
            } else {
                formatAddrBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public Builder clearFormatAddr() {
            // Both branches leave field 9 unset. With a nested builder, the nested builder itself
            // is discarded.
            if (formatAddrBuilder_ == null) {
                formatAddr_ = null;
                onChanged();
            } else {
                // Any FormatAddr.Builder obtained earlier from getFormatAddrBuilder is cut off
                // from this builder from this point.
                formatAddr_ = null;
                formatAddrBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public FormatAddr.Builder getFormatAddrBuilder() {

            // Notifies first, because edits made through the returned builder change this
            // builder's output. Afterwards hasFormatAddr is true, so even an unedited FormatAddr
            // is written as tag 74 followed by length 0.
            onChanged();
            return getFormatAddrFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        public FormatAddrOrBuilder getFormatAddrOrBuilder() {
            // Returns a live view when a nested builder exists, otherwise the stored value or the
            // default instance.
            if (formatAddrBuilder_ != null) {
                return formatAddrBuilder_.getMessageOrBuilder();
            } else {
                return formatAddr_ == null ?
                        FormatAddr.getDefaultInstance() : formatAddr_;
            }
        }

        /**
         * <pre>
         * 格式化后的定位信息
         * </pre>
         * <p>
         * <code>FormatAddr formatAddr = 9;</code>
         */
        private SingleFieldBuilderV3<
                FormatAddr, FormatAddr.Builder, FormatAddrOrBuilder>
        getFormatAddrFieldBuilder() {
            // The first call seeds the nested builder with the current value, or with the default
            // instance if unset, and links it to this builder for change notices.
            if (formatAddrBuilder_ == null) {
                formatAddrBuilder_ = new SingleFieldBuilderV3<
                        FormatAddr, FormatAddr.Builder, FormatAddrOrBuilder>(
                        getFormatAddr(),
                        getParentForChildren(),
                        isClean());
                // Clears the plain field so the nested builder holds the only copy of field 9.
                formatAddr_ = null;
            }
            return formatAddrBuilder_;
        }

        /**
         * The builder's copy of field 10, holding a String or a ByteString.
         */
        public Object
                dalvoraID_ = "";

        /**
         * <pre>
         * 微示ID
         * </pre>
         * <p>
         * <code>string dalvoraID = 10;</code>
         *
         * @return The dalvoraID.
         */
        public String getDalvoraID() {
            Object ref = dalvoraID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dalvoraID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 微示ID
         * </pre>
         * <p>
         * <code>string dalvoraID = 10;</code>
         *
         * @return The bytes for dalvoraID.
         */
        public ByteString
        getDalvoraIDBytes() {
            Object ref = dalvoraID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dalvoraID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 微示ID
         * </pre>
         * <p>
         * <code>string dalvoraID = 10;</code>
         *
         * @param value The dalvoraID to set.
         * @return This builder for chaining.
         */
        public Builder setDalvoraID(
                String value) {
            // Null is rejected. Any other String, including "", is stored.
            if (value == null) {
                throw new NullPointerException();
            }

            dalvoraID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 微示ID
         * </pre>
         * <p>
         * <code>string dalvoraID = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDalvoraID() {

            dalvoraID_ = getDefaultInstance().getDalvoraID();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 微示ID
         * </pre>
         * <p>
         * <code>string dalvoraID = 10;</code>
         *
         * @param value The bytes for dalvoraID to set.
         * @return This builder for chaining.
         */
        public Builder setDalvoraIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            dalvoraID_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 11, holding a String or a ByteString.
         */
        public Object
                originalAvatar_ = "";

        /**
         * <pre>
         * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string originalAvatar = 11;</code>
         *
         * @return The originalAvatar.
         */
        public String getOriginalAvatar() {
            Object ref = originalAvatar_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                originalAvatar_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string originalAvatar = 11;</code>
         *
         * @return The bytes for originalAvatar.
         */
        public ByteString
        getOriginalAvatarBytes() {
            Object ref = originalAvatar_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                originalAvatar_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string originalAvatar = 11;</code>
         *
         * @param value The originalAvatar to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            originalAvatar_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string originalAvatar = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOriginalAvatar() {

            // Resets to "".
            originalAvatar_ = getDefaultInstance().getOriginalAvatar();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 未经过压缩的原头像Url（实际为除去根域名后的相对Url地址）
         * </pre>
         * <p>
         * <code>string originalAvatar = 11;</code>
         *
         * @param value The bytes for originalAvatar to set.
         * @return This builder for chaining.
         */
        public Builder setOriginalAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            originalAvatar_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 12, holding a String or a ByteString.
         */
        public Object
                bgPicUrl_ = "";

        /**
         * <pre>
         * 背景图Url
         * </pre>
         * <p>
         * <code>string bgPicUrl = 12;</code>
         *
         * @return The bgPicUrl.
         */
        public String getBgPicUrl() {
            Object ref = bgPicUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bgPicUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 背景图Url
         * </pre>
         * <p>
         * <code>string bgPicUrl = 12;</code>
         *
         * @return The bytes for bgPicUrl.
         */
        public ByteString
        getBgPicUrlBytes() {
            Object ref = bgPicUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bgPicUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 背景图Url
         * </pre>
         * <p>
         * <code>string bgPicUrl = 12;</code>
         *
         * @param value The bgPicUrl to set.
         * @return This builder for chaining.
         */
        public Builder setBgPicUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bgPicUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 背景图Url
         * </pre>
         * <p>
         * <code>string bgPicUrl = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBgPicUrl() {

            bgPicUrl_ = getDefaultInstance().getBgPicUrl();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 背景图Url
         * </pre>
         * <p>
         * <code>string bgPicUrl = 12;</code>
         *
         * @param value The bytes for bgPicUrl to set.
         * @return This builder for chaining.
         */
        public Builder setBgPicUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            bgPicUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 13, holding a String or a ByteString.
         */
        public Object
                feedid_ = "";

        /**
         * <pre>
         * 当前背景图所属的视频feedid
         * </pre>
         * <p>
         * <code>string feedid = 13;</code>
         *
         * @return The feedid.
         */
        public String getFeedid() {
            Object ref = feedid_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                feedid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 当前背景图所属的视频feedid
         * </pre>
         * <p>
         * <code>string feedid = 13;</code>
         *
         * @return The bytes for feedid.
         */
        public ByteString
        getFeedidBytes() {
            Object ref = feedid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                feedid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 当前背景图所属的视频feedid
         * </pre>
         * <p>
         * <code>string feedid = 13;</code>
         *
         * @param value The feedid to set.
         * @return This builder for chaining.
         */
        public Builder setFeedid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            feedid_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 当前背景图所属的视频feedid
         * </pre>
         * <p>
         * <code>string feedid = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFeedid() {

            // Resets to "".
            feedid_ = getDefaultInstance().getFeedid();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 当前背景图所属的视频feedid
         * </pre>
         * <p>
         * <code>string feedid = 13;</code>
         *
         * @param value The bytes for feedid to set.
         * @return This builder for chaining.
         */
        public Builder setFeedidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            feedid_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 14.
         */
        public int coverType_;

        /**
         * <pre>
         * 封面类型
         * </pre>
         * <p>
         * <code>int32 coverType = 14;</code>
         *
         * @return The coverType.
         */
        @Override
        public int getCoverType() {
            return coverType_;
        }

        /**
         * <pre>
         * 封面类型
         * </pre>
         * <p>
         * <code>int32 coverType = 14;</code>
         *
         * @param value The coverType to set.
         * @return This builder for chaining.
         */
        public Builder setCoverType(int value) {

            // Stored as given. 0 is omitted on write.
            coverType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 封面类型
         * </pre>
         * <p>
         * <code>int32 coverType = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCoverType() {

            coverType_ = 0;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 15, holding a String or a ByteString, set independently of
         * nick.
         */
        public Object
                pinyinFirst_ = "";

        /**
         * <pre>
         * 昵称的首字母大写
         * </pre>
         * <p>
         * <code>string pinyinFirst = 15;</code>
         *
         * @return The pinyinFirst.
         */
        public String getPinyinFirst() {
            Object ref = pinyinFirst_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pinyinFirst_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 昵称的首字母大写
         * </pre>
         * <p>
         * <code>string pinyinFirst = 15;</code>
         *
         * @return The bytes for pinyinFirst.
         */
        public ByteString
        getPinyinFirstBytes() {
            Object ref = pinyinFirst_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pinyinFirst_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 昵称的首字母大写
         * </pre>
         * <p>
         * <code>string pinyinFirst = 15;</code>
         *
         * @param value The pinyinFirst to set.
         * @return This builder for chaining.
         */
        public Builder setPinyinFirst(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pinyinFirst_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 昵称的首字母大写
         * </pre>
         * <p>
         * <code>string pinyinFirst = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPinyinFirst() {

            pinyinFirst_ = getDefaultInstance().getPinyinFirst();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 昵称的首字母大写
         * </pre>
         * <p>
         * <code>string pinyinFirst = 15;</code>
         *
         * @param value The bytes for pinyinFirst to set.
         * @return This builder for chaining.
         */
        public Builder setPinyinFirstBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other bytes setters.
            checkByteStringIsUtf8(value);

            pinyinFirst_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 16, holding a String or a ByteString.
         */
        public Object
                realNick_ = "";

        /**
         * <pre>
         * 对应微信&amp;&amp;QQ的备注名
         * </pre>
         * <p>
         * <code>string realNick = 16;</code>
         *
         * @return The realNick.
         */
        public String getRealNick() {
            Object ref = realNick_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                realNick_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 对应微信&amp;&amp;QQ的备注名
         * </pre>
         * <p>
         * <code>string realNick = 16;</code>
         *
         * @return The bytes for realNick.
         */
        public ByteString
        getRealNickBytes() {
            Object ref = realNick_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                realNick_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 对应微信&amp;&amp;QQ的备注名
         * </pre>
         * <p>
         * <code>string realNick = 16;</code>
         *
         * @param value The realNick to set.
         * @return This builder for chaining.
         */
        public Builder setRealNick(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            realNick_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 对应微信&amp;&amp;QQ的备注名
         * </pre>
         * <p>
         * <code>string realNick = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRealNick() {

            // Resets to "".
            realNick_ = getDefaultInstance().getRealNick();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 对应微信&amp;&amp;QQ的备注名
         * </pre>
         * <p>
         * <code>string realNick = 16;</code>
         *
         * @param value The bytes for realNick to set.
         * @return This builder for chaining.
         */
        public Builder setRealNickBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            realNick_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 17.
         */
        public long createtime_;

        /**
         * <code>int64 createtime = 17;</code>
         *
         * @return The createtime.
         */
        @Override
        public long getCreatetime() {
            return createtime_;
        }

        /**
         * <code>int64 createtime = 17;</code>
         *
         * @param value The createtime to set.
         * @return This builder for chaining.
         */
        public Builder setCreatetime(long value) {

            // Any long is accepted. mergeFrom(PersonBasic) calls this only for non-zero values.
            createtime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 createtime = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreatetime() {

            createtime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 18.
         */
        public long authorizetime_;

        /**
         * <pre>
         * 授权微示体系的时间
         * </pre>
         * <p>
         * <code>int64 authorizetime = 18;</code>
         *
         * @return The authorizetime.
         */
        @Override
        public long getAuthorizetime() {
            return authorizetime_;
        }

        /**
         * <pre>
         * 授权微示体系的时间
         * </pre>
         * <p>
         * <code>int64 authorizetime = 18;</code>
         *
         * @param value The authorizetime to set.
         * @return This builder for chaining.
         */
        public Builder setAuthorizetime(long value) {

            authorizetime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 授权微示体系的时间
         * </pre>
         * <p>
         * <code>int64 authorizetime = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAuthorizetime() {

            authorizetime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The plain value of field 19, used while markerBuilder_ is null.
         */
        public PersonMarker marker_;
        public SingleFieldBuilderV3<
                PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder> markerBuilder_;

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         *
         * @return Whether the marker field is set.
         */
        public boolean hasMarker() {
            // true once a nested builder exists, even an empty one, just as for formatAddr.
            return markerBuilder_ != null || marker_ != null;
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         *
         * @return The marker.
         */
        public PersonMarker getMarker() {
            // Reads from whichever holder is active, or returns the default instance when field 19
            // is unset.
            if (markerBuilder_ == null) {
                return marker_ == null ? PersonMarker.getDefaultInstance() : marker_;
            } else {
                return markerBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public Builder setMarker(PersonMarker value) {
            // Throws on null only when no nested builder exists. Otherwise the value is handed to
            // setMessage.
            if (markerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                marker_ = value;
                onChanged();
            } else {
                markerBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public Builder setMarker(
                PersonMarker.Builder builderForValue) {
            // Builds builderForValue immediately, so later edits to it are not seen here.
            if (markerBuilder_ == null) {
                marker_ = builderForValue.build();
                onChanged();
            } else {
                markerBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public Builder mergeMarker(PersonMarker value) {
            // Merges set fields of value into the current PersonMarker, or adopts value itself
            // when none is held.
            if (markerBuilder_ == null) {
                if (marker_ != null) {
                    marker_ =
                            PersonMarker.newBuilder(marker_).mergeFrom(value).buildPartial();
                } else {
                    marker_ = value;
                }
                onChanged();
            } else {
                markerBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public Builder clearMarker() {
            // Leaves field 19 unset and, on the else path, discards the nested builder.
            if (markerBuilder_ == null) {
                marker_ = null;
                onChanged();
            } else {
                marker_ = null;
                markerBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public PersonMarker.Builder getMarkerBuilder() {

            // Forces a nested builder into existence. From then on buildPartial reads field 19
            // from that builder.
            onChanged();
            return getMarkerFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        public PersonMarkerOrBuilder getMarkerOrBuilder() {
            // Returns a live view when a nested builder exists, otherwise the stored value or the
            // default instance.
            if (markerBuilder_ != null) {
                return markerBuilder_.getMessageOrBuilder();
            } else {
                return marker_ == null ?
                        PersonMarker.getDefaultInstance() : marker_;
            }
        }

        /**
         * <pre>
         * 用户标记信息
         * </pre>
         * <p>
         * <code>PersonMarker marker = 19;</code>
         */
        private SingleFieldBuilderV3<
                PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>
        getMarkerFieldBuilder() {
            // Seeds the nested builder with the current or default value, then sets marker_ to
            // null so only the nested builder holds the value.
            if (markerBuilder_ == null) {
                markerBuilder_ = new SingleFieldBuilderV3<
                        PersonMarker, PersonMarker.Builder, PersonMarkerOrBuilder>(
                        getMarker(),
                        getParentForChildren(),
                        isClean());
                marker_ = null;
            }
            return markerBuilder_;
        }

        /**
         * The builder's copy of field 20.
         */
        public long avatarUpdatetime_;

        /**
         * <pre>
         * 头像更新(上传)的时间戳
         * </pre>
         * <p>
         * <code>int64 avatarUpdatetime = 20;</code>
         *
         * @return The avatarUpdatetime.
         */
        @Override
        public long getAvatarUpdatetime() {
            return avatarUpdatetime_;
        }

        /**
         * <pre>
         * 头像更新(上传)的时间戳
         * </pre>
         * <p>
         * <code>int64 avatarUpdatetime = 20;</code>
         *
         * @param value The avatarUpdatetime to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarUpdatetime(long value) {

            avatarUpdatetime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 头像更新(上传)的时间戳
         * </pre>
         * <p>
         * <code>int64 avatarUpdatetime = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatarUpdatetime() {

            avatarUpdatetime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 21.
         */
        public long nickUpdatetime_;

        /**
         * <pre>
         * 昵称更新的时间戳
         * </pre>
         * <p>
         * <code>int64 nickUpdatetime = 21;</code>
         *
         * @return The nickUpdatetime.
         */
        @Override
        public long getNickUpdatetime() {
            return nickUpdatetime_;
        }

        /**
         * <pre>
         * 昵称更新的时间戳
         * </pre>
         * <p>
         * <code>int64 nickUpdatetime = 21;</code>
         *
         * @param value The nickUpdatetime to set.
         * @return This builder for chaining.
         */
        public Builder setNickUpdatetime(long value) {

            // Stored as given. 0 is omitted on write.
            nickUpdatetime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 昵称更新的时间戳
         * </pre>
         * <p>
         * <code>int64 nickUpdatetime = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNickUpdatetime() {

            nickUpdatetime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Replaces the whole unknown-field set. The override only narrows the return type.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the existing unknown fields. mergeFrom(PersonBasic) uses this to carry over
         * another message's unknown data.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared all-default instance. toBuilder and mergeFrom compare against it by identity, so it
     * must stay a single object.
     */
    public static final PersonBasic DEFAULT_INSTANCE;

    static {
        // Created once when the class loads, with every string "" and no message field set.
        DEFAULT_INSTANCE = new PersonBasic();
    }

    /**
     * Returns the one shared instance. Callers compare against it with == in toBuilder and
     * mergeFrom.
     */
    public static PersonBasic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type. Its parseFrom wrappers call parsePartialFrom and then the
     * initialization check, which passes for every message here.
     */
    public static final Parser<PersonBasic>
            PARSER = new AbstractParser<PersonBasic>() {
        @Override
        public PersonBasic parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse goes through the stream constructor, so its tag handling and error
            // handling apply to all parseFrom overloads.
            return new PersonBasic(input, extensionRegistry);
        }
    };

    /**
     * Lets other code, such as an enclosing message's parser, read a nested PersonBasic with this
     * parser.
     */
    public static Parser<PersonBasic> parser() {
        return PARSER;
    }

    @Override
    public Parser<PersonBasic> getParserForType() {
        // Used by the base class for generic parsing. It returns the same PARSER as parser().
        return PARSER;
    }

    @Override
    public PersonBasic getDefaultInstanceForType() {
        // Returns the shared default instance, the same object as getDefaultInstance().
        return DEFAULT_INSTANCE;
    }

}
