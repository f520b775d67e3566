/*
 * Holds six Float values under tags 1 to 6 in an immutable proto3 message. ADAPTER turns it into
 * protobuf bytes and back, and CREATOR carries it through an Android Parcel by way of ADAPTER.
 * Builder, copy and newBuilder all pass through the one constructor. Every field defaults to 0.0f,
 * which encode skips and decode restores when a tag is missing. Unrecognized tags are kept in
 * unknownFields and written back after the known fields.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class Transform(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val a: Float = 0.0f,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val b: Float = 0.0f,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val c: Float = 0.0f,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val d: Float = 0.0f,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val tx: Float = 0.0f,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val ty: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Transform, Transform.Builder>(ADAPTER, unknownFields) {
  /**
   * All six values and the unknown fields are moved over, so build on the returned Builder gives
   * an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.a = a
    builder.b = b
    builder.c = c
    builder.d = d
    builder.tx = tx
    builder.ty = ty
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    a: Float = this.a,
    b: Float = this.b,
    c: Float = this.c,
    d: Float = this.d,
    tx: Float = this.tx,
    ty: Float = this.ty,
    unknownFields: ByteString = this.unknownFields
  ): Transform = Transform(a, b, c, d, tx, ty, unknownFields)

  /**
   * Unknown fields are compared first, then the six floats one by one; the first difference ends
   * the check.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Transform) return false
    if (unknownFields != other.unknownFields) return false
    if (a != other.a) return false
    if (b != other.b) return false
    if (c != other.c) return false
    if (d != other.d) return false
    if (tx != other.tx) return false
    if (ty != other.ty) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; each of
   * the six floats is folded in by multiplying the running value by 37 and adding its hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + a.hashCode()
      result = result * 37 + b.hashCode()
      result = result * 37 + c.hashCode()
      result = result * 37 + d.hashCode()
      result = result * 37 + tx.hashCode()
      result = result * 37 + ty.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All six values are printed even when they are 0.0f.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """a=$a"""
    result += """b=$b"""
    result += """c=$c"""
    result += """d=$d"""
    result += """tx=$tx"""
    result += """ty=$ty"""
    return result.joinToString(prefix = "Transform{", separator = ", ", postfix = "}")
  }

  /**
   * Builder values start at 0.0f like the constructor defaults, so any setter left uncalled leaves
   * its field at the default; each setter returns the same Builder so calls can be chained.
   */
  public class Builder : Message.Builder<Transform, Builder>() {
    public var a: Float = 0.0f

    public var b: Float = 0.0f

    public var c: Float = 0.0f

    public var d: Float = 0.0f

    public var tx: Float = 0.0f

    public var ty: Float = 0.0f

    public fun a(a: Float): Builder = apply {
      this.a = a
    }

    public fun b(b: Float): Builder = apply {
      this.b = b
    }

    public fun c(c: Float): Builder = apply {
      this.c = c
    }

    public fun d(d: Float): Builder = apply {
      this.d = d
    }

    public fun tx(tx: Float): Builder = apply {
      this.tx = tx
    }

    public fun ty(ty: Float): Builder = apply {
      this.ty = ty
    }

    /**
     * buildUnknownFields supplies the bytes gathered by addUnknownFields, for example those copied
     * in by newBuilder.
     */
    public override fun build(): Transform = Transform(
      a = a,
      b = b,
      c = c,
      d = d,
      tx = tx,
      ty = ty,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Transform> = object : ProtoAdapter<Transform>(
      FieldEncoding.LENGTH_DELIMITED, 
      Transform::class, 
      "type.googleapis.com/tvc.protocol.template.Transform", 
      Syntax.PROTO_3, 
      null
    ) {
      // FLOAT is a fixed 4-byte value plus a 1-byte tag for tags 1 to 6, so each nonzero field
      // adds 5 bytes; a = 1.0f and d = 1.0f with the rest 0 gives 10 bytes plus unknownFields, and
      // all six nonzero gives 30.
      public override fun encodedSize(value: Transform): Int {
        var size = value.unknownFields.size
        if (value.a != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.a)
        if (value.b != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.b)
        if (value.c != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.c)
        if (value.d != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.d)
        if (value.tx != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.tx)
        if (value.ty != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.ty)
        return size
      }

      // The zero checks here must match encodedSize, because when a Transform is nested, its
      // length prefix comes from encodedSize while its bytes come from this method.
      public override fun encode(writer: ProtoWriter, value: Transform) {
        if (value.a != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.a)
        if (value.b != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.b)
        if (value.c != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.c)
        if (value.d != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.d)
        if (value.tx != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.tx)
        if (value.ty != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.ty)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Transform {
        var a: Float = 0.0f
        var b: Float = 0.0f
        var c: Float = 0.0f
        var d: Float = 0.0f
        var tx: Float = 0.0f
        var ty: Float = 0.0f
        // The token must be passed to endMessageAndGetUnknownFields to finish this message and
        // gather the skipped tags.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence in the input
            // wins.
            1 -> a = ProtoAdapter.FLOAT.decode(reader)
            2 -> b = ProtoAdapter.FLOAT.decode(reader)
            3 -> c = ProtoAdapter.FLOAT.decode(reader)
            4 -> d = ProtoAdapter.FLOAT.decode(reader)
            5 -> tx = ProtoAdapter.FLOAT.decode(reader)
            6 -> ty = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Transform(
          a = a,
          b = b,
          c = c,
          d = d,
          tx = tx,
          ty = ty,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked redacted, so only the unknown fields are cleared and all six values
      // stay as they are.
      public override fun redact(`value`: Transform): Transform = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so a parcelled Transform holds its protobuf
     * bytes.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Transform> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}
