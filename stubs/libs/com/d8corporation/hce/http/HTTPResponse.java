// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.http;

public class HTTPResponse {
    private final int statusCode;
    private final byte[] content;

    public HTTPResponse(int statusCode, byte[] content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "HTTPResponse(" + statusCode + ", " + (content == null ? 0 : content.length) + " bytes)";
    }
}
