/*
 * Holds one optional fixed32 value with the presence flag from PresenceProtoField and moves it
 * through ProtoReader and CodedOutputStreamMicro. readFrom sets the flag and clear drops it.
 * computeSize and writeTo both skip the field while the flag is off, and the Directly methods
 * ignore the stored state.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: fixed32
 */
public final class Fixed32Field extends PresenceProtoField<Integer> {

  public int value;

  public Fixed32Field(int value, boolean has) {
    this.value = 0;
    setValue(value, has);
  }

  public void setValue(int value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    // clear(7) keeps 7 but turns presence off, so computeSize then gives 0 and writeTo emits
    // nothing; null or any non-Integer argument resets the value to 0.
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
    return CodedOutputStreamMicro.i(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Integer> from) {
    Fixed32Field other = (Fixed32Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    value = reader.readFixed32();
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
  public Integer readFromDirectly(ProtoReader reader) throws IOException {
    // Returns the decoded number without touching value or the presence flag.
    return reader.readFixed32();
  }

  @Override
  public int computeSizeDirectly(int num, Integer value) {
    return CodedOutputStreamMicro.i(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Integer value)
      throws IOException {
    out.b(num, value);
  }

  static {
    new Fixed32Field(0, false);
  }
}
