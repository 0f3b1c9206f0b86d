// Stand-in for the app's backend, written from the app's Retrofit interfaces: a stored user account.
package stubserver;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A user as the stand-in server keeps it. password is null for accounts made by Facebook login. */
public final class User {
    public String id;
    public String numericId;
    public String email;
    public String password;
    public String displayName = "";
    public String firstName = "";
    public String lastName = "";
    public Integer gender;
    public String dateOfBirth;
    public String countryCode;
    public String phoneNumber = "";
    public String languageCode = "en";
    public String avatarUrl = "";
    public int status = 1;
    public String facebookKey;
    public Instant createdAt;
    public Instant updatedAt;
    public final Set<String> followedCategoryIds = new LinkedHashSet<>();
    public final Set<String> followingUserIds = new LinkedHashSet<>();
    /** Terms the user answered (accepted or declined) and the ones accepted. */
    public final Set<String> answeredTermIds = new LinkedHashSet<>();
    public final Set<String> acceptedTermIds = new LinkedHashSet<>();
    /** Notification settings by type: 3 reactions, 4 all notifications. */
    public final Map<Integer, Boolean> notificationSettings = new LinkedHashMap<>(Map.of(3, true, 4, true));
}
