// Stand-in for the publisher's SDK sign-in result: the account's uid and token.
package com.newsea.login;

public class LoginResult {
	private final String uid;
	private final String token;

	public LoginResult(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
