package app.proto.field;

/**
 * A {@link PresenceProtoField} tracks whether an optional proto field has been set.
 *
 * @param <T> the message field type.
 */
public abstract class PresenceProtoField<T> extends ProtoField<T> {

  /**
   * This is public, so direct writes bypass setHasFlag. has() returns it unchanged.
   */
  public boolean present = false;

  public final boolean has() {
    return present;
  }

  public final void setHasFlag(boolean hasFlag) {
    this.present = hasFlag;
  }
}
