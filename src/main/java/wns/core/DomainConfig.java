/*
 * Holds the domain string that WnsGlobal2.init checks and passes on.
 */
package wns.core;

public class DomainConfig{


    public String domain;

    public DomainConfig(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
