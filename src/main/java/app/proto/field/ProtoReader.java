/*
 * Wraps a protobuf CodedInputStream over a byte array. Each read decodes one value at the stream's
 * current position and moves past it, so calls must match the order and wire type of the fields in
 * the data.
 */
package app.proto.field;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Reads field values of a micro proto message; the caller has read the tag.
 */
public final class ProtoReader {

  /**
   * Holds the single read position that every read method shares and advances. Nothing in this
   * class resets it.
   */
  private final CodedInputStream in;

  public ProtoReader(byte[] data) {
    in = CodedInputStream.newInstance(data);
  }

  public int readInt32() throws IOException {
    return in.readInt32();
  }

  public long readInt64() throws IOException {
    return in.readInt64();
  }

  public int readUInt32() throws IOException {
    return in.readUInt32();
  }

  public long readUInt64() throws IOException {
    return in.readUInt64();
  }

  /**
   * readSInt32 and readSInt64 undo ZigZag encoding, unlike readInt32 and readInt64, so the
   * writer's field type decides which method must be called.
   */
  public int readSInt32() throws IOException {
    return in.readSInt32();
  }

  public long readSInt64() throws IOException {
    return in.readSInt64();
  }

  public int readFixed32() throws IOException {
    return in.readFixed32();
  }

  public long readFixed64() throws IOException {
    return in.readFixed64();
  }

  public float readFloat() throws IOException {
    return in.readFloat();
  }

  public String readString() throws IOException {
    return in.readString();
  }
}
