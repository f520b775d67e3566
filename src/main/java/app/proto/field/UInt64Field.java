/*
 * Carries an optional uint64 value in a Java long together with a presence flag, decoding from
 * ProtoReader and encoding with CodedOutputStreamMicro. Instance encoding is skipped while the
 * flag is false; the Directly methods take or return a value without touching this object's state.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: uint64
 */
public final class UInt64Field extends PresenceProtoField<Long> {

  /**
   * Kept in a signed long, so uint64 numbers of 2^63 and above read as negative longs.
   */
  public long value;

  public UInt64Field(long value, boolean has) {
    this.value = 0L;
    setValue(value, has);
  }

  public void setValue(long value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    // A Long argument is kept and anything else becomes 0L; presence is cleared in both cases.
    if (value instanceof Long) {
      this.value = (Long) value;
    } else {
      this.value = 0L;
    }
    setHasFlag(false);
  }

  @Override
  public int computeSize(int num) {
    if (!has()) {
      return 0;
    }
    return CodedOutputStreamMicro.i(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Long> from) {
    UInt64Field other = (UInt64Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    value = reader.readUInt64();
    setHasFlag(true);
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out, int num) throws IOException {
    if (!has()) {
      return;
    }
    out.d(num, value);
  }

  @Override
  public Long readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readUInt64();
  }

  @Override
  public int computeSizeDirectly(int num, Long value) {
    return CodedOutputStreamMicro.i(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Long value) throws IOException {
    out.d(num, value);
  }

  static {
    new UInt64Field(0L, false);
  }
}
