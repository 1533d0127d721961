package com.bumptech.glide.load;

import java.io.IOException;

/**
 * An {@link IOException} for flat byte array writes that ran out of space and for failures with a
 * status code.
 */
public final class c extends IOException {
  /**
   * The message is always the fixed flat-array text; only the cause varies.
   */
  public c(final IndexOutOfBoundsException routingResponse) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", routingResponse);
  }

    public c(String message, Throwable cause) {
        super(message, cause);
    }

    // The int argument does not change the message.
    public c(String message, final IndexOutOfBoundsException routingResponse, int variant) {
        // The message is appended after the fixed text and a colon.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), routingResponse);
    }

    public c(String message) {
        super(message);
    }

    public c() {
        super();
    }

    /**
     * For example, status code 3 with message "Load failed" gives "Load failed, status code: 3".
     */
    public c(final int statusCode, IOException cause, String message) {
        super(message + ", status code: " + statusCode, cause);
    }
}
