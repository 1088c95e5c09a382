/*
 * Exposes login state, membership state and the current login record.
 */
package app.callback;

import com.quadavex.media.entity.LoginEntity;

public interface LoginProvider {
    boolean isMember();
    boolean isLoggedIn();
    LoginEntity getLoginEntity();
}
