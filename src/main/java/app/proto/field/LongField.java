/*
 * Wraps one 64-bit field value together with the presence flag kept by PresenceProtoField.
 * computeSize and writeTo act only while the flag is set, and readFrom, setValue and copyFrom set
 * it. The Directly methods take the value as an argument, so they ignore both the stored value and
 * the flag.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

public final class LongField extends PresenceProtoField<Long> {
   public long value = 0L;
   static {
      new LongField(0L, false);
   }

   public void setValue(long value, boolean hasValue) {
      this.value = value;
      setHasFlag(hasValue);
   }

   public LongField(long value, boolean hasValue) {
      setValue(value, hasValue);
   }

   /**
    * A default that is not a Long, including null, falls back to 0. For example, clear(7L) leaves
    * value 7 but has() false, so nothing is written.
    */
   public void clear(Object defaultValue) {
      if (defaultValue instanceof Long) {
         this.value = (Long)defaultValue;
      } else {
         this.value = 0L;
      }

      setHasFlag(false);
   }

   public int computeSize(int fieldNumber) {
      return this.has() ? CodedOutputStreamMicro.j(fieldNumber, this.value) : 0;
   }

   /**
    * source must be a LongField or the cast throws ClassCastException; its presence flag is copied
    * along with its value.
    */
   public void copyFrom(ProtoField<Long> source) {
      LongField other = (LongField)source;
      this.setValue(other.value, other.has());
   }

   public long get() {
      return this.value;
   }

   public void readFrom(ProtoReader reader) throws IOException {
      this.value = reader.readInt64();
      this.setHasFlag(true);
   }

   public void setValue(long value) {
      this.setValue(value, true);
   }

   public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
      if (this.has()) {
         output.e(fieldNumber, this.value);
      }

   }

   public Long readFromDirectly(ProtoReader reader) throws IOException {
      return reader.readInt64();
   }

   public int computeSizeDirectly(int fieldNumber, Long value) {
      return CodedOutputStreamMicro.j(fieldNumber, value);
   }

   /**
    * Unboxing a null value throws NullPointerException.
    */
   public void writeToDirectly(CodedOutputStreamMicro output, int fieldNumber, Long value) throws IOException {
      output.e(fieldNumber, (long)value);
   }
}
