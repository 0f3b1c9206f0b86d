// Stand-in for the app's backend, written from the app's Retrofit interfaces: a stored comment or reply.
package stubserver;

import java.time.Instant;

/** parentId is null for a comment on the article and the comment's id for a reply. */
public final class Comment {
    public String id;
    public String articleId;
    public String authorId;
    public String parentId;
    public String content;
    public Instant createdAt;
    public Instant updatedAt;
}
