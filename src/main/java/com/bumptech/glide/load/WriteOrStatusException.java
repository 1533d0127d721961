package com.bumptech.glide.load;

import java.io.IOException;

/**
 * An {@link IOException} for flat byte array writes that ran out of space and for failures with a
 * status code.
 */
public final class WriteOrStatusException extends IOException {
  /**
   * The message is always the fixed flat-array text; only the cause varies.
   */
  public WriteOrStatusException(final IndexOutOfBoundsException cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }

    /**
     * Message and cause are passed through unchanged.
     */
    public WriteOrStatusException(String message, Throwable cause) {
        super(message, cause);
    }

    // The int argument does not change the message.
    public WriteOrStatusException(String message, final IndexOutOfBoundsException cause, int variant) {
        // The message is appended after the fixed text and a colon.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
    }

    public WriteOrStatusException(String message) {
        super(message);
    }

    /**
     * Neither message nor cause is set, so getMessage() returns null.
     */
    public WriteOrStatusException() {
        super();
    }

    /**
     * For example, status code 3 with message "Load failed" gives "Load failed, status code: 3".
     */
    public WriteOrStatusException(final int statusCode, IOException cause, String message) {
        // String concatenation turns a null message into the word null instead of throwing. For
        // example, it gives "null, status code: 3".
        super(message + ", status code: " + statusCode, cause);
    }
}
