/*
 * Wraps one optional float value with a presence flag so it can be read from a ProtoReader and
 * written with CodedOutputStreamMicro. computeSize and writeTo share the same has() check, so the
 * size counted for a message matches the bytes written: 0 and nothing for an absent field.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: float
 */
public final class FloatField extends PresenceProtoField<Float> {

  public float value;

  public FloatField(float value, boolean has) {
    this.value = 0.0f;
    setValue(value, has);
  }

  public void setValue(float value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    // Only a Float argument is kept; a Double or Integer, even of equal value, resets the value to
    // 0, and presence is cleared either way.
    if (value instanceof Float) {
      this.value = (Float) value;
    } else {
      this.value = 0;
    }
    setHasFlag(false);
  }

  @Override
  public int computeSize(int num) {
    if (!has()) {
      return 0;
    }
    return CodedOutputStreamMicro.b(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Float> from) {
    FloatField other = (FloatField) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    value = reader.readFloat();
    setHasFlag(true);
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out, int num) throws IOException {
    if (!has()) {
      return;
    }
    out.a(num, value);
  }

  @Override
  public Float readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readFloat();
  }

  @Override
  public int computeSizeDirectly(int num, Float value) {
    // value is unboxed here, so it must be non-null.
    return CodedOutputStreamMicro.b(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Float value) throws IOException {
    out.a(num, value);
  }

  static {
    new FloatField(0.0f, false);
  }
}
