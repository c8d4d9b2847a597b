// Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: a SOAP Fault in a reply.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultstring;

    public SoapFault(String faultstring) {
        super(faultstring);
        this.faultstring = faultstring;
    }
}
