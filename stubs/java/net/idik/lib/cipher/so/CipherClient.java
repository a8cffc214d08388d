// Stands in for cipher.so's CipherClient: no hidden string is decoded; the in-house ad server's
// address comes from the system property inhouse.ad.domain (default: this machine, port 8089).
package net.idik.lib.cipher.so;

public class CipherClient {
  public static String getCommonInHouseAdDomain() {
    return System.getProperty("inhouse.ad.domain", "http://127.0.0.1:8089/");
  }
}
