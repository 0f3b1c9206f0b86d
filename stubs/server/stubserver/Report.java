// Stand-in for the app's backend, written from the app's Retrofit interfaces: a stored report of an article or a user.
package stubserver;

import java.time.Instant;

/** targetType is "article" or "user"; reportType is the app's reason code (0 other, 1 spam, 2 hate, 3 sexual, 4 violence). */
public record Report(String id, String reporterId, String targetType, String targetId, int reportType, String content,
                     Instant createdAt) {
}
