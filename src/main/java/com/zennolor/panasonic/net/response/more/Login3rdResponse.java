/*
 * Pairs a PTKind value with an ID3rd value; both are final and set only in the constructor.
 */
package com.zennolor.panasonic.net.response.more;

public class Login3rdResponse {
    final String PTKind;
    final String ID3rd;

    public Login3rdResponse(String PTKind, String ID3rd) {
        this.PTKind = PTKind;
        this.ID3rd = ID3rd;
    }
}
