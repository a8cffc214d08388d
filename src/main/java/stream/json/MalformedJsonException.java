/*
 * A checked IOException subtype built from a message alone.
 */
package stream.json;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
  public MalformedJsonException(String message) {
    super(message);
  }
}
