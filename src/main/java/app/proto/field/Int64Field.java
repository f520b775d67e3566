/*
 * Holds an optional int64 value plus a presence flag and moves it between a ProtoReader and a
 * CodedOutputStreamMicro. An instance is filled by readFrom, setValue or copyFrom and emitted by
 * computeSize and writeTo, which both do nothing while the flag is false.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: int64
 */
public final class Int64Field extends PresenceProtoField<Long> {

  public long value;

  public Int64Field(long value, boolean has) {
    this.value = 0L;
    setValue(value, has);
  }

  public void setValue(long value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    // A Long argument becomes the kept value and anything else, null included, gives 0L; the field
    // is absent afterwards in both cases.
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
    return CodedOutputStreamMicro.f(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Long> from) {
    Int64Field other = (Int64Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    value = reader.readInt64();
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
  public Long readFromDirectly(ProtoReader reader) throws IOException {
    // Does not store the result; callers keep it themselves.
    return reader.readInt64();
  }

  @Override
  public int computeSizeDirectly(int num, Long value) {
    return CodedOutputStreamMicro.f(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Long value) throws IOException {
    out.a(num, value);
  }

  static {
    new Int64Field(0L, false);
  }
}
