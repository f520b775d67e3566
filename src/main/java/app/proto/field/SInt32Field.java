/*
 * Keeps one optional sint32 value with a presence flag and converts it via ProtoReader and
 * CodedOutputStreamMicro. Besides the instance and Directly methods, get() returns the stored
 * value whether or not the flag is set.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: sint32
 */
public final class SInt32Field extends PresenceProtoField<Integer> {

  public int value;

  public SInt32Field(int value, boolean has) {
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
    return CodedOutputStreamMicro.j(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Integer> from) {
    // Throws ClassCastException when from is not an SInt32Field.
    SInt32Field other = (SInt32Field) from;
    setValue(other.value, other.has());
  }

  /**
   * Returns the stored number even when has() is false, for example 0 after clear(null), so check
   * has() to tell absent from zero.
   */
  public int get() {
    return value;
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    value = reader.readSInt32();
    setHasFlag(true);
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out, int num) throws IOException {
    if (!has()) {
      return;
    }
    out.c(num, value);
  }

  @Override
  public Integer readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readSInt32();
  }

  @Override
  public int computeSizeDirectly(int num, Integer value) {
    return CodedOutputStreamMicro.j(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Integer value)
      throws IOException {
    // Writes regardless of any presence flag.
    out.c(num, value);
  }

  static {
    new SInt32Field(0, false);
  }
}
