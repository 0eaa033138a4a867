// Stand-in for the app's backend, for tests and local runs: one account.
package stubserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An account as the store keeps it. The profile fields serialize to the app's UserData keys
 * (snake_case); password, socialId, pushTokens and userInterests stay on the server, and roles
 * (slugs here) are sent as role objects (see Store.userJson).
 */
final class User {
    int id;
    String email;
    String password;
    String firstName;
    String lastName;
    String pic;
    String phone;
    String callingCode;
    String callingCountryCode;
    String address;
    String county;
    String city;
    String state;
    String zip;
    String country;
    String gender;
    String birthday;
    boolean smsNotification;
    boolean pushNotification;
    boolean emailNotification;
    boolean official;
    /** "email", "simple" or the social provider's name. */
    String registerMethod;
    String device;
    String appName;
    String appVersion;
    String os;
    String osVersion;
    Date createdAt;
    Date updatedAt;
    Date lastLogin;
    /** "<provider>:<provider's account id>" for accounts made through /social/cb. */
    String socialId;
    List<String> roles = new ArrayList<>();
    List<Integer> userInterests = new ArrayList<>();
    Set<String> pushTokens = new LinkedHashSet<>();

    boolean isSimple() {
        return roles.contains(Store.ROLE_SIMPLE);
    }
}
