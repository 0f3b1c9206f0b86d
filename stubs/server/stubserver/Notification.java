// Stand-in for the app's backend, written from the app's Retrofit interfaces: a stored notification.
package stubserver;

import java.time.Instant;

/**
 * actionType: 0 like, 1 status change (newData = new status), 2 comment, 3 reply. entityId is the article id.
 * actorId is null for status changes.
 */
public final class Notification {
    public String id;
    public String userId;
    public String actorId;
    public int actionType;
    public int entityType;
    public String entityId;
    public String title;
    public int newData;
    public String actionId;
    public boolean isRead;
    public boolean deleted;
    public Instant createdAt;
}
