/*
 * Holds one optional uint32 value in a Java int with a presence flag, reading via ProtoReader and
 * writing via CodedOutputStreamMicro. The flag governs computeSize and writeTo only; the Directly
 * methods encode or decode whatever value they are given.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: uint32
 */
public final class UInt32Field extends PresenceProtoField<Integer> {

  /**
   * Stored in a signed int, so uint32 numbers above Integer.MAX_VALUE show up here as negative
   * ints.
   */
  public int value;

  public UInt32Field(int value, boolean has) {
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
    return CodedOutputStreamMicro.k(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Integer> from) {
    // Copies presence along with the value, and throws ClassCastException for any other field
    // class.
    UInt32Field other = (UInt32Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    // Even a decoded 0 marks the field present.
    value = reader.readUInt32();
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
  public Integer readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readUInt32();
  }

  @Override
  public int computeSizeDirectly(int num, Integer value) {
    return CodedOutputStreamMicro.k(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Integer value)
      throws IOException {
    out.d(num, value);
  }

  static {
    new UInt32Field(0, false);
  }
}
