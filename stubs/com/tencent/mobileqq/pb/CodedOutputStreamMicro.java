// Stand-in for the micro protobuf writer (com.tencent.mobileqq.pb, outside code): writes and sizes fields through protobuf-java's CodedOutputStream.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a protobuf-java CodedOutputStream made over the given stream and forwards each write to
 * it, so bytes reach that stream only when flush is called or its buffer fills. The static methods
 * return a field's encoded size, tag included, from CodedOutputStream's compute methods.
 */
public final class CodedOutputStreamMicro {

    private final CodedOutputStream out;

    public CodedOutputStreamMicro(OutputStream output) {
        out = CodedOutputStream.newInstance(output);
    }

    public void flush() throws IOException {
        out.flush();
    }

    // int32 / int64 / float / string
    public void a(int num, int value) throws IOException {
        out.writeInt32(num, value);
    }

    public void a(int num, long value) throws IOException {
        out.writeInt64(num, value);
    }

    public void a(int num, float value) throws IOException {
        out.writeFloat(num, value);
    }

    public void a(int num, String value) throws IOException {
        out.writeString(num, value);
    }

    // fixed32 / fixed64
    public void b(int num, int value) throws IOException {
        out.writeFixed32(num, value);
    }

    public void b(int num, long value) throws IOException {
        out.writeFixed64(num, value);
    }

    // sint32 / sint64
    public void c(int num, int value) throws IOException {
        out.writeSInt32(num, value);
    }

    public void c(int num, long value) throws IOException {
        out.writeSInt64(num, value);
    }

    // uint32 / uint64
    public void d(int num, int value) throws IOException {
        out.writeUInt32(num, value);
    }

    public void d(int num, long value) throws IOException {
        out.writeUInt64(num, value);
    }

    // plain long (LongField), written as int64
    public void e(int num, long value) throws IOException {
        out.writeInt64(num, value);
    }

    public static int b(int num, float value) {
        return CodedOutputStream.computeFloatSize(num, value);
    }

    public static int b(int num, String value) {
        return CodedOutputStream.computeStringSize(num, value);
    }

    public static int f(int num, long value) {
        return CodedOutputStream.computeInt64Size(num, value);
    }

    public static int g(int num, long value) {
        return CodedOutputStream.computeFixed64Size(num, value);
    }

    public static int h(int num, int value) {
        return CodedOutputStream.computeInt32Size(num, value);
    }

    public static int h(int num, long value) {
        return CodedOutputStream.computeSInt64Size(num, value);
    }

    public static int i(int num, int value) {
        return CodedOutputStream.computeFixed32Size(num, value);
    }

    public static int i(int num, long value) {
        return CodedOutputStream.computeUInt64Size(num, value);
    }

    public static int j(int num, int value) {
        return CodedOutputStream.computeSInt32Size(num, value);
    }

    public static int j(int num, long value) {
        return CodedOutputStream.computeInt64Size(num, value);
    }

    public static int k(int num, int value) {
        return CodedOutputStream.computeUInt32Size(num, value);
    }
}
