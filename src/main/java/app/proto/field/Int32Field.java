/*
 * Stores one optional int32 value and whether it is set, reading it through ProtoReader and
 * writing it with CodedOutputStreamMicro. The setters, readFrom and clear keep value and the
 * inherited flag in step; encoding checks the flag first, while the Directly methods bypass both
 * fields.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: int32
 */
public final class Int32Field extends PresenceProtoField<Integer> {

  public int value;

  /**
   * Int32Field(5, false) holds 5 but is absent, so computeSize returns 0 until the flag is set.
   */
  public Int32Field(int value, boolean has) {
    this.value = 0;
    setValue(value, has);
  }

  public void setValue(int value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    if (value instanceof Integer) {
      this.value = (Integer) value;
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
    return CodedOutputStreamMicro.h(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Integer> from) {
    Int32Field other = (Int32Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    // Presence is set for any decoded number, so a read 0 is written back out.
    value = reader.readInt32();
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
  public Integer readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readInt32();
  }

  @Override
  public int computeSizeDirectly(int num, Integer value) {
    return CodedOutputStreamMicro.h(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Integer value)
      throws IOException {
    out.a(num, value);
  }

  static {
    new Int32Field(0, false);
  }
}
