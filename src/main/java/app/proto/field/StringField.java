/*
 * Wraps one string field value together with the presence flag kept by PresenceProtoField.
 * computeSize and writeTo act only while the flag is set, which readFrom and setValue(value, true)
 * establish. The Directly methods take the value as an argument, so they ignore both the stored
 * value and the flag.
 */
package app.proto.field;

import com.tencent.mobileqq.pb.CodedOutputStreamMicro;

import java.io.IOException;

public final class StringField extends PresenceProtoField<String> {
   public String value = "";
   static {
      new StringField("", false);
   }

   public void setValue(String value, boolean hasValue) {
      this.value = value;
      setHasFlag(hasValue);
   }

   public StringField(String value, boolean hasValue) {
      setValue(value, hasValue);
   }

   /**
    * A default that is not a String, including null, resets the value to the empty string. The
    * flag is cleared either way, so a cleared field and a field set to "" differ only in has().
    */
   public void clear(Object defaultValue) {
      if (defaultValue instanceof String) {
         this.value = (String)defaultValue;
      } else {
         this.value = "";
      }

      setHasFlag(false);
   }

   public int computeSize(int fieldNumber) {
      return this.has() ? CodedOutputStreamMicro.b(fieldNumber, this.value) : 0;
   }

   /**
    * Requires a StringField source; any other subclass fails the cast.
    */
   public void copyFrom(ProtoField<String> source) {
      StringField other = (StringField)source;
      this.setValue(other.value, other.has());
   }

   public void readFrom(ProtoReader reader) throws IOException {
      this.value = reader.readString();
      this.setHasFlag(true);
   }

   public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
      if (this.has()) {
         output.a(fieldNumber, this.value);
      }

   }

   public String readFromDirectly(ProtoReader reader) throws IOException {
      return reader.readString();
   }

   public int computeSizeDirectly(int fieldNumber, String value) {
      return CodedOutputStreamMicro.b(fieldNumber, value);
   }

   public void writeToDirectly(CodedOutputStreamMicro output, int fieldNumber, String value) throws IOException {
      output.a(fieldNumber, value);
   }
}
