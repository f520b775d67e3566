/*
 * Pairs one optional sint64 value with a presence flag and encodes or decodes it through
 * CodedOutputStreamMicro and ProtoReader. setValue, readFrom, clear and copyFrom decide the flag;
 * computeSize and writeTo then emit the stored value only while it is set.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * Field descriptor.
 *
 * Type: sint64
 */
public final class SInt64Field extends PresenceProtoField<Long> {

  public long value;

  public SInt64Field(long value, boolean has) {
    this.value = 0L;
    setValue(value, has);
  }

  public void setValue(long value, boolean has) {
    this.value = value;
    setHasFlag(has);
  }

  @Override
  public void clear(Object value) {
    // clear(-3L) leaves -3 in value with presence off, so nothing is written; null or a non-Long
    // gives 0L.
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
    return CodedOutputStreamMicro.h(num, value);
  }

  @Override
  public void copyFrom(ProtoField<Long> from) {
    SInt64Field other = (SInt64Field) from;
    setValue(other.value, other.has());
  }

  @Override
  public void readFrom(ProtoReader reader) throws IOException {
    // Marks presence even when the decoded value is 0.
    value = reader.readSInt64();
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
  public Long readFromDirectly(ProtoReader reader) throws IOException {
    return reader.readSInt64();
  }

  @Override
  public int computeSizeDirectly(int num, Long value) {
    // value must be non-null because it is unboxed.
    return CodedOutputStreamMicro.h(num, value);
  }

  @Override
  public void writeToDirectly(CodedOutputStreamMicro out, int num, Long value) throws IOException {
    out.c(num, value);
  }

  static {
    new SInt64Field(0L, false);
  }
}
