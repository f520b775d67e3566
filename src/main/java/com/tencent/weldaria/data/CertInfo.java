/*
 * Plain holder for a numeric id, a Base64 certificate string and a version, with a toString that
 * reports only the certificate's length instead of its text.
 */
package com.tencent.weldaria.data;

public class CertInfo {
  public long id;
  public String base64Cert;
  public int version;

  public String getBase64Cert() {
    return this.base64Cert;
  }

  public long getId() {
    return this.id;
  }

  public int getVersion() {
    return this.version;
  }

  public void setBase64Cert(String base64Cert)
  {
    this.base64Cert = base64Cert;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public String toString()
  {
    // A null certificate prints as base64CertLen='0'.
    return "CertInfo{id=" + this.id + ", base64CertLen='" + (this.base64Cert == null ? 0 : this.base64Cert.length()) + '\'' + ", version=" + this.version + '}';
  }
}
