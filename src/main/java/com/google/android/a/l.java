package com.google.android.a;

import java.io.IOException;

/**
 * Writes fields into a byte buffer of fixed capacity.
 */
class l implements j {

  private byte[] b;
  private com.google.b.a.a a_3;
  private final int c;

  public l(int capacity) {
    this.c = capacity;
    a();
  }

  @Override
  public void a() {
    // Each reset allocates a fresh buffer, so arrays returned earlier are not overwritten by later
    // writes.
    b = new byte[c];
    a_3 = com.google.b.a.a.a(b);
  }

  @Override
  public void a(int fieldNumber, long value) throws IOException {
    a_3.a(fieldNumber, value);
  }

  @Override
  public void a(int fieldNumber, String value) throws IOException {
    a_3.a(fieldNumber, value);
  }

  /**
   * Returns the bytes written so far; the whole buffer when no space is left in it.
   */
  @Override
  public byte[] b() throws IOException {
    // A negative count of free bytes means more was written than the buffer holds, so it is
    // reported as an I/O failure.
    int remainingSpace = a_3.a();
    if (remainingSpace < 0) {
      throw new IOException();
    }
    if (remainingSpace == 0) {
      return b;
    }
    // Copies only the written prefix; for capacity 100 with 30 bytes left, the result holds 70
    // bytes.
    byte[] result = new byte[b.length - remainingSpace];
    System.arraycopy(b, 0, result, 0, result.length);
    return result;
  }
}
