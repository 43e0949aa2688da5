package com.telrezo.ble.laundryLiquid.data.domain;

/**
 * <p>Title: TokenResponse</p>
 *
 * OAuth token reply; only the two fields the login reads.
 */
public class TokenResponse {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
