// Stand-in for the sign-in SDK's AccessToken (com.facebook): the token of a signed-in user. The
// sign-in service itself is not rebuilt.
package com.facebook;

public final class AccessToken {
}
