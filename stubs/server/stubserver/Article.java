// Stand-in for the app's backend, written from the app's Retrofit interfaces: a stored article.
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** status: 0 in review, 1 published, 2 inactive, 3 hidden, 4 rejected. A deleted article is only flagged. */
public final class Article {
    public String id;
    public String authorId;
    public String categoryId;
    public String title;
    public String content;
    /** The story on its source site, or null for an article written in the app. */
    public String originLink;
    public final List<String> hashtags = new ArrayList<>();
    public final List<String> mediaUrls = new ArrayList<>();
    public int status = 1;
    public Instant createdAt;
    public Instant updatedAt;
    public Instant publishedAt;
    public String rejectedReason;
    public Instant rejectedAt;
    public boolean deleted;
    public final Set<String> likedBy = new LinkedHashSet<>();
}
