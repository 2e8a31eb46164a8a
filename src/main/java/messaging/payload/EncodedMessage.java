/*
 * Wraps one optional MessagePayload: callers get a Builder from newBuilder, optionally set the
 * payload and call build, and toByteArray then passes the whole message to j0_2.a and returns the
 * bytes it gives back.
 */
package messaging.payload;

import com.google.firebase.messaging.j0_2;

public final class EncodedMessage {

  /**
   * An instance whose payload is null, built once when the class is initialized.
   */
  private static final EncodedMessage DEFAULT = newBuilder().build();

  private final MessagePayload payload;

  /** Use {@link EncodedMessage#newBuilder()} to construct. */
  EncodedMessage(MessagePayload payload) {
    this.payload = payload;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder for {@link EncodedMessage}. */
  public static final class Builder {
    private MessagePayload payload = null;

    Builder() {}

    public EncodedMessage build() {
      return new EncodedMessage(payload);
    }

    /** Optional. Defaults to null. */
    public Builder setPayload(MessagePayload payload) {
      this.payload = payload;
      return this;
    }
  }

  public MessagePayload getPayload() {
    return payload;
  }

  public byte[] toByteArray() {
    return j0_2.a(this);
  }
}
