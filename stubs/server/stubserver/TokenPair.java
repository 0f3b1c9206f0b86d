// Stand-in for the app's backend, written from the app's Retrofit interfaces: an access/refresh token pair issued to a user.
package stubserver;

/** Tokens issued by the stand-in server; expiresIn and refreshExpiresIn are in seconds. */
public record TokenPair(String accessToken, String refreshToken, String userId, int expiresIn, int refreshExpiresIn) {
}
