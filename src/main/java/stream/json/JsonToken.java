/*
 * Names each kind of JSON token, from array and object bounds through END_DOCUMENT.
 */
package stream.json;

public enum JsonToken {
  BEGIN_ARRAY,
  END_ARRAY,
  BEGIN_OBJECT,
  END_OBJECT,
  NAME,
  STRING,
  NUMBER,
  BOOLEAN,
  NULL,
  END_DOCUMENT;

  JsonToken() {
  }
}
