// Stand-in for the X5 web view SDK (com.tencent.smtt): a server's request for a client certificate.
package com.tencent.smtt.export.external.interfaces;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface ClientCertRequest {
    String getHost();

    void proceed(PrivateKey privateKey, X509Certificate[] chain);

    void cancel();
}
