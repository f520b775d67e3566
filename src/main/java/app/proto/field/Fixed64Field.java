/*
 * Keeps one optional fixed64 value and a presence flag, decoding it from a ProtoReader and
 * encoding it with CodedOutputStreamMicro. The stored value only reaches the output after
 * readFrom, or setValue with true, has raised the flag; the Directly methods work on a passed
 * value alone.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: fixed64
 */
public final class Fixed64Field extends PresenceProtoField<Long> {

  public long value;

  public Fixed64Field(long value, boolean has) {
    this.value = 0L;
    setValue(value, has);
  }

  public void setValue(long value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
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
    return CodedOutputStreamMicro.g(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Long> from) {
    // The cast throws ClassCastException if from is another field class; value and presence are
    // copied together, so an absent source leaves this field absent.
    Fixed64Field other = (Fixed64Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    // Even a decoded 0 sets presence.
    value = reader.readFixed64();
    setHasFlag(true);
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out, int num) throws IOException {
    if (!has()) {
      return;
    }
    out.b(num, value);
  }

  @Override
  public Long readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readFixed64();
  }

  @Override
  public int computeSizeDirectly(int num, Long value) {
    return CodedOutputStreamMicro.g(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Long value) throws IOException {
    out.b(num, value);
  }

  static {
    new Fixed64Field(0L, false);
  }
}
