package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

/**
 * One field of a micro proto message: its size, how it is written under a field number and read
 * back, and the same for a value passed in directly.
 *
 * @param <T> the message field type.
 */
public abstract class ProtoField<T> {

  public abstract void clear(Object value);

  public abstract int computeSize(int num);

  public abstract void copyFrom(ProtoField<T> from);

  public abstract void readFrom(ProtoReader reader) throws IOException;

  public abstract void writeTo(CodedOutputStreamMicro out, int num) throws IOException;

  public abstract T readFromDirectly(ProtoReader reader) throws IOException;

  public abstract int computeSizeDirectly(int num, T value);

  public abstract void writeToDirectly(CodedOutputStreamMicro out, int num, T value)
      throws IOException;
}
